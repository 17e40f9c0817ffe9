/*
 * Stand-in for the Matisse image picker (com.zhihu.matisse), which is not served here. It lists
 * the device's images of the allowed types (PickerOptions.Holder.instance) from the media store,
 * lets the user tick up to maxSelectable of them and returns them in "extra_result_selection"
 * (ArrayList<Uri>) with RESULT_OK; Apply stays disabled while nothing is ticked; back cancels.
 */
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.MimeType;
import unnamed.PickerOptions;

public class MatisseActivity extends Activity {
    private final PickerOptions options = PickerOptions.Holder.instance;
    private final ArrayList<Uri> images = new ArrayList<>();
    private final ArrayList<Uri> selected = new ArrayList<>();
    private TextView countView;
    private Button apply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(options.themeId);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(options.orientation);
        Uri store = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = getContentResolver().query(store, new String[]{MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.MIME_TYPE}, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                if (allowed(cursor.getString(1))) {
                    images.add(ContentUris.withAppendedId(store, cursor.getLong(0)));
                }
            }
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        countView = new TextView(this);
        root.addView(countView);
        GridView grid = new GridView(this);
        grid.setNumColumns(Math.max(1, options.spanCount));
        grid.setAdapter(new Thumbnails());
        grid.setOnItemClickListener((parent, view, position, id) -> {
            Uri uri = images.get(position);
            if (!selected.remove(uri) && selected.size() < options.maxSelectable) {
                selected.add(uri);
            }
            ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
            showCount();
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        apply = new Button(this);
        apply.setText("Apply");
        apply.setOnClickListener(v -> {
            // Only the Uri list goes back. Matisse's own activity also returns the selected file
            // paths under extra_result_selection_path, so a caller reading those paths gets null
            // here.
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_selection", selected));
            finish();
        });
        root.addView(apply);
        setContentView(root);
        showCount();
    }

    private boolean allowed(String mimeType) {
        if (options.mimeTypeSet == null) {
            return true;
        }
        for (MimeType type : options.mimeTypeSet) {
            if (type.mimeTypeName.equals(mimeType)) {
                return true;
            }
        }
        return false;
    }

    private void showCount() {
        countView.setText(selected.size() + " / " + options.maxSelectable);
        apply.setEnabled(!selected.isEmpty());
    }

    private class Thumbnails extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView view = convertView != null ? (ImageView) convertView : new ImageView(MatisseActivity.this);
            int size = parent.getWidth() / Math.max(1, options.spanCount);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            boolean ticked = selected.contains(images.get(position));
            // A ticked image sits in a blue frame.
            view.setPadding(ticked ? 12 : 0, ticked ? 12 : 0, ticked ? 12 : 0, ticked ? 12 : 0);
            view.setBackgroundColor(ticked ? Color.BLUE : Color.TRANSPARENT);
            options.imageEngine.loadThumbnail(MatisseActivity.this,
                    Math.max(1, (int) (size * options.thumbnailScale)), view, images.get(position));
            return view;
        }
    }
}
