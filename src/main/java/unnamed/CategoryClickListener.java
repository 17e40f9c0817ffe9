/*
 * Bound to one fixed category position. A tap moves the drawer's highlight to that category, loads
 * its stickers into the grid, refreshes both lists and closes the drawer.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.sticker.ClgStickerGalleryFragment;

import android.view.View;

/** A tap on a category of the sticker gallery's drawer: shows that category's stickers. */
public class CategoryClickListener implements View.OnClickListener {
    public ClgStickerGalleryFragment.StickerCategoryAdapter adapter;
    public int position;

    public CategoryClickListener(ClgStickerGalleryFragment.StickerCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        // Captured at creation, so it must still be a valid index into adapter.items when tapped.
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ClgStickerGalleryFragment fragment = adapter.fragment;
        adapter.setSelectedPosition(position);
        // Refreshes the drawer rows so the old highlight is cleared as well.
        adapter.notifyDataSetChanged();
        fragment.loadStickers(adapter.items.get(position));
        // The grid is refreshed only after loadStickers, so it shows the new category.
        fragment.stickerGridAdapter.notifyDataSetChanged();
        // Closing last leaves the drawer until the grid has been updated.
        fragment.drawerLayout.closeDrawer(fragment.categoryRecycler);
    }
}
