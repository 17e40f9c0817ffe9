/*
 * Lists every image found by MediaImageLoader in one directory that PhotoPickerAdapter shows as a
 * grid, and shows an empty label when there are none. Taps come back through onPhotoClick, which
 * toggles the photo in the adapter's selection. When the selection reaches maxCount, the editor
 * opens with the path of the photo just tapped, and the picker finishes.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.picedit.features.picker;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.picedit.activities.Pe_EditImageActivity;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import unnamed.MediaImageLoader;
import unnamed.OnPhotoClickListener;
import unnamed.Photo;
import unnamed.PhotoDirectory;
import unnamed.PhotoPickerAdapter;

/**
 * A grid of the device's photos (extras MAX_COUNT, SHOW_CAMERA). Tapping selects a photo; once
 * MAX_COUNT are selected, the tapped one opens in the Pe editor and the picker closes.
 */
public class PePhotoPickerActivity extends AppCompatActivity implements OnPhotoClickListener {
    public PhotoPickerAdapter adapter;
    public int maxCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pe_activity_photo_picker);
        // Without the extra, maxCount is 9. With MAX_COUNT 1 the first tap opens the editor. With
        // 9, the editor opens on the ninth selected photo and receives only that photo's path.
        maxCount = getIntent().getIntExtra("MAX_COUNT", 9);
        PhotoDirectory all = new PhotoDirectory();
        List<PhotoDirectory> directories = new ArrayList<>();
        directories.add(all);
        // The cursor is read right here in onCreate. Try-with-resources closes it, and a null
        // cursor simply leaves the list empty.
        try (Cursor cursor = new MediaImageLoader(this, false).loadInBackground()) {
            while (cursor != null && cursor.moveToNext()) {
                // Column index 1 of each row is taken as the photo's path.
                all.photos.add(new Photo(cursor.getString(1)));
            }
        }
        adapter = new PhotoPickerAdapter(this, Glide.with(this), directories, null, 3);
        adapter.showCamera = getIntent().getBooleanExtra("SHOW_CAMERA", true);
        adapter.itemClickListener = this;
        RecyclerView list = findViewById(R.id.rv_photos);
        // The grid takes its span from adapter.columnCount, so the layout and the adapter agree on
        // the number of columns.
        list.setLayoutManager(new GridLayoutManager(this, adapter.columnCount));
        list.setAdapter(adapter);
        findViewById(R.id.tv_empty).setVisibility(all.photos.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPhotoClick(View view, Photo photo) {
        // remove returns true when the path was already selected, so a tap on a selected photo
        // deselects it. Only an unselected photo is added.
        if (!adapter.selectedPaths.remove(photo.path)) {
            adapter.selectedPaths.add(photo.path);
        }
        adapter.notifyDataSetChanged();
        // The check runs after the toggle, so a tap that deselects makes the selection smaller and
        // can never trigger the hand-off.
        if (adapter.selectedPaths.size() >= maxCount) {
            startActivity(new Intent(this, Pe_EditImageActivity.class).putExtra("path", photo.path));
            finish();
        }
    }
}
