package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.imageEditor;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.imageEditor.base.ps_BaseActivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ja.burhanrashid52.photoeditor.BrushViewChangeListener;
import ja.burhanrashid52.photoeditor.DrawingView;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.SaveSettings;
import ja.burhanrashid52.photoeditor.ViewType;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

import unnamed.DialogDismissClickListener;
import unnamed.DialogDismissListener;
import unnamed.EditingToolsAdapter;
import unnamed.FilterListener;
import unnamed.FilterViewAdapter;
import unnamed.PhotoEditor;
import unnamed.ToolType;
import unnamed.ViewChangeListener;

/**
 * Image editing screen. This activity is the listener for the editor, the three bottom sheets, the
 * tool list and the filter list.
 */
public class ps_EditImageActivity extends ps_BaseActivity implements ViewChangeListener,
        View.OnClickListener, ps_PropertiesBSFragment.PropertiesChangeListener, ps_EmojiBSFragment.EmojiSelectionListener, ps_StickerBSFragment.StickerListener, EditingToolsAdapter.ToolSelectedListener, FilterListener {

    public static final String TAG = ps_EditImageActivity.class.getSimpleName();

    public PhotoEditor photoEditor;
    public PhotoEditorView photoEditorView;

    public RecyclerView toolsRecyclerView, filterRecyclerView;
    public ps_PropertiesBSFragment propertiesFragment;
    public ps_EmojiBSFragment emojiFragment;
    public ps_StickerBSFragment stickerFragment;
    public EditingToolsAdapter toolsAdapter = new EditingToolsAdapter(this);
    public TextView titleText;
    public RelativeLayout filterLayout, editLayout;

    public FilterViewAdapter filterAdapter = new FilterViewAdapter(this);
    public String imagePath;
    public Uri imageUri;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {

            if (requestCode == 52) {
                photoEditor.clearAll();
                // A capture intent without an output URI returns only a small bitmap in the "data"
                // extra.
                Bitmap bitmap = (Bitmap) intent.getExtras().get("data");
                photoEditorView.getSource().setImageBitmap(bitmap);
            } else if (requestCode == 53) {
                try {
                    // Read first, so an unreadable pick keeps the photo and its edits.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), intent.getData());
                    photoEditor.clearAll();
                    photoEditorView.getSource().setImageBitmap(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                    showMessage(getString(R.string.pe_cannot_open));
                }
            }
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {
        if (filterLayout.getVisibility() == View.VISIBLE) {
            filterLayout.setVisibility(View.GONE);
            editLayout.setVisibility(View.VISIBLE);
            titleText.setText("Image Editor");
        } else if (!(photoEditor.addedViews.size() == 0 && photoEditor.redoViews.size() == 0)) {
            final Dialog dialog = new Dialog(ps_EditImageActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.back_dialog_ps_new);
            final TextView no = (TextView) dialog.findViewById(R.id.tvNo);
            final TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
            final TextView textDes = (TextView) dialog.findViewById(R.id.tvDes);
            final TextView yes = (TextView) dialog.findViewById(R.id.tvYes);
            yes.setOnClickListener(new DialogDismissClickListener(ps_EditImageActivity.this, dialog));
            no.setOnClickListener(new DialogDismissListener(ps_EditImageActivity.this, dialog));

            // Copying the current attributes first means only width, height and gravity change.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            dialog.getWindow().setAttributes(lp);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Turning on cancel-on-outside-touch also makes the dialog cancelable again, so the
            // back key dismisses it as well.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgUndo: {
                // undo the last brush stroke, or take back the last added view
                PhotoEditor editor = this.photoEditor;
                if (editor.addedViews.size() > 0) {
                    List<View> addedViews = editor.addedViews;
                    View lastView = addedViews.get(addedViews.size() - 1);
                    if (lastView instanceof DrawingView) {
                        DrawingView brushView = editor.brushDrawingView;
                        if (brushView != null) {
                            if (!brushView.getDrawingPath().first.empty()) {
                                brushView.getDrawingPath().second.push(brushView.getDrawingPath().first.pop());
                                brushView.invalidate();
                            }
                            BrushViewChangeListener brushListener = editor; // the editor listens to its brush view
                            if (brushListener != null) {
                                // This cast assumes the brush view's listener is a PhotoEditor.
                                PhotoEditor brushEditor = (PhotoEditor) brushListener;
                                if (brushEditor.addedViews.size() > 0) {
                                    List<View> brushAddedViews = brushEditor.addedViews;
                                    View removedView = brushAddedViews.remove(brushAddedViews.size() - 1);
                                    // A brush entry is kept in the layout; only other views are
                                    // detached. Either way the entry moves to the redo list.
                                    if (!(removedView instanceof DrawingView)) {
                                        brushEditor.photoEditorView.removeView(removedView);
                                    }
                                    brushEditor.redoViews.add(removedView);
                                }
                                ViewChangeListener editorListener = brushEditor.listener;
                                if (editorListener != null) {
                                    brushEditor.addedViews.size();
                                    // The editor's listener is assumed to be this activity, as set
                                    // in onCreate.
                                    ps_EditImageActivity activity = (ps_EditImageActivity) editorListener;
                                }
                            }
                            boolean canUndo = !brushView.getDrawingPath().first.empty();
                        }
                        // Returning here skips the trailing statements of this case.
                        return;
                    }
                    addedViews.remove(addedViews.size() - 1);
                    editor.photoEditorView.removeView(lastView);
                    editor.redoViews.add(lastView);
                    if (editor.listener != null) {
                        Object tag = lastView.getTag();
                        if (tag != null && tag instanceof ViewType) {
                            ViewChangeListener editorListener = editor.listener;
                            ViewType viewType = (ViewType) tag;
                            editor.addedViews.size();
                            Objects.requireNonNull((ps_EditImageActivity) editorListener);
                        }
                    }
                }
                editor.addedViews.size();
                break;
            }
            case R.id.imgRedo: {
                // redo the last brush stroke, or put back the last removed view
                PhotoEditor editor = this.photoEditor;
                if (editor.redoViews.size() > 0) {
                    List<View> redoViews = editor.redoViews;
                    View lastView = redoViews.get(redoViews.size() - 1);
                    if (lastView instanceof DrawingView) {
                        DrawingView brushView = editor.brushDrawingView;
                        if (brushView != null) {
                            if (!brushView.getDrawingPath().second.empty()) {
                                brushView.getDrawingPath().first.push(brushView.getDrawingPath().second.pop());
                                brushView.invalidate();
                            }
                            BrushViewChangeListener brushListener = editor; // the editor listens to its brush view
                            if (brushListener != null) {
                                ((PhotoEditor) brushListener).onViewAdd(brushView);
                            }
                            boolean canRedo = !brushView.getDrawingPath().second.empty();
                        }
                        return;
                    }
                    List<View> redoList = editor.redoViews;
                    // The view is reattached and appended, so addedViews and the layout keep the
                    // same order undo relies on.
                    redoList.remove(redoList.size() - 1);
                    editor.photoEditorView.addView(lastView);
                    editor.addedViews.add(lastView);
                    Object tag = lastView.getTag();
                    ViewChangeListener editorListener = editor.listener;
                    if (editorListener != null && tag != null && tag instanceof ViewType) {
                        ViewType viewType = (ViewType) tag;
                        editor.addedViews.size();
                        ps_EditImageActivity activity = (ps_EditImageActivity) editorListener;
                    }
                }
                editor.redoViews.size();
                break;
            }
            case R.id.imgSave:
                saveImage();
                break;
            case R.id.imgClose:
                onBackPressed();
                break;
            case R.id.imgShare:
                // Sharing needs a saved image; with no URI only a message is shown.
                if (imageUri == null) {
                    showMessage(getString(R.string.msg_save_image_to_share));
                } else {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/*");
                    // The authority must match a provider declared in the manifest, and the file
                    // must lie under its configured paths, or getUriForFile throws
                    // IllegalArgumentException.
                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ps_EditImageActivity.this, getPackageName() + ".provider", new File(imageUri.getPath())));
                    startActivity(Intent.createChooser(intent, getString(R.string.msg_share_image)));
                }
                break;
            case R.id.imgCamera:
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, 52);
                break;
            case R.id.imgGallery:
                Intent intent1 = new Intent();
                intent1.setType("image/*");
                intent1.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent1, "Select Picture"), 53);
                break;


        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_edit_image_ps);

        photoEditorView = findViewById(R.id.photoEditorView);

        titleText = findViewById(R.id.txtCurrentTool);
        toolsRecyclerView = findViewById(R.id.rvConstraintTools);
        filterRecyclerView = findViewById(R.id.rvFilterView);
        ConstraintLayout rootView = findViewById(R.id.rootView);


        ImageView imgUndo = findViewById(R.id.imgUndo);
        imgUndo.setOnClickListener(this);

        ImageView imgRedo = findViewById(R.id.imgRedo);
        imgRedo.setOnClickListener(this);

        ImageView imgCamera = findViewById(R.id.imgCamera);
        imgCamera.setOnClickListener(this);


        ImageView imgGallery = findViewById(R.id.imgGallery);
        imgGallery.setOnClickListener(this);

        TextView imgSave = findViewById(R.id.imgSave);
        imgSave.setOnClickListener(this);

        ImageView imgClose = findViewById(R.id.imgClose);
        imgClose.setOnClickListener(this);

        ImageView imgShare = findViewById(R.id.imgShare);
        imgShare.setOnClickListener(this);

        // The launching intent must carry "path"; Uri.parse throws on null.
        imagePath = getIntent().getStringExtra("path");

        photoEditorView.getSource().setImageURI(Uri.parse(imagePath));

        ImageView imghead = (ImageView) photoEditorView.getSource();
        Intent intent = getIntent();
        if (intent != null) {
            String type = intent.getType();
            if (type != null && type.startsWith("image/")) {
                // This local shadows the imageUri field, which this block leaves as it is.
                Uri imageUri = intent.getData();
                if (imageUri != null) {
                    imghead.setImageURI(imageUri);
                }
            }
        }


        Typeface newFont = Typeface.createFromAsset(getAssets(), "beyond_wonderland.ttf");

        propertiesFragment = new ps_PropertiesBSFragment();
        emojiFragment = new ps_EmojiBSFragment();
        stickerFragment = new ps_StickerBSFragment();
        // The sheets call back through these fields, so they are set before any sheet is shown.
        // The emoji sheet casts its listener to this activity.
        stickerFragment.stickerListener = this;
        emojiFragment.listener = this;
        propertiesFragment.listener = this;


        filterLayout = findViewById(R.id.filterlayout);
        editLayout = findViewById(R.id.editlayout);

        LinearLayoutManager llmTools = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        toolsRecyclerView.setLayoutManager(llmTools);
        toolsRecyclerView.setAdapter(toolsAdapter);

        LinearLayoutManager llmFilters = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        filterRecyclerView.setLayoutManager(llmFilters);
        filterRecyclerView.setAdapter(filterAdapter);

        PhotoEditor.Builder pb = new PhotoEditor.Builder(this, photoEditorView);
        // The option is set on the builder, before the editor is built from it.
        pb.clipSourceImage = true;
        photoEditor = new PhotoEditor(pb);
        // Undo and redo cast this listener back to ps_EditImageActivity.
        photoEditor.listener = this;

    }


    @Override
    public void onPermissionResult(boolean isGranted, String message) {
        if (isGranted) {
            saveImage();
        }
    }

    /**
     * Without write permission this only asks for it; saving resumes in onPermissionResult.
     * Request code 52 reaches the permission callback, not onActivityResult, so it does not clash
     * with the camera code.
     */
    public final void saveImage() {
        boolean granted = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    52);
        }

        if (granted) {
            progressDialog = new Dialog(this, R.style.MaterialDialogSheet);
            progressDialog.setContentView(R.layout.dialog_loading_ps);
            progressDialog.setCancelable(false);
            progressDialog.show();
            String path = Environment.getExternalStorageDirectory()
                    + File.separator + Environment.DIRECTORY_PICTURES;
            // The name is the current time in milliseconds, so saves never overwrite each other.
            // createNewFile throws IOException when the Pictures directory is missing.
            File file = new File(path + File.separator + System.currentTimeMillis() + ".png");
            try {
                file.createNewFile();
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                SaveSettings.Builder saveBuilder = new SaveSettings.Builder();
                saveBuilder.isClearViewsEnabled = true;
                saveBuilder.isTransparencyEnabled = true;
                SaveSettings saveSettings = saveBuilder.build();

                photoEditor.saveImage(file.getAbsolutePath(), saveSettings, new ImageSaveListener(this, file));
            } catch (IOException e) {
                // The loading dialog is hidden on failure, and the exception message is shown.
                e.printStackTrace();
                hideLoading();
                showMessage(e.getMessage());
            }
        }
    }


    /** The save callback: SaveTask reports the saved file to this activity through it. */
    public static class ImageSaveListener implements PhotoEditor.SaveCallback {
        public final ps_EditImageActivity activity;
        public final File file;

        public ImageSaveListener(ps_EditImageActivity activity, File file) {
            this.activity = activity;
            this.file = file;
        }
    }

    /** A tap in the tool list: brush, filter, sticker and emoji are this screen's tools. */
    @Override
    public void onToolSelected(ToolType toolType) {
        switch (toolType) {
            case BRUSH:
                photoEditor.brushDrawingView.enableDrawing(true);
                propertiesFragment.show(getSupportFragmentManager(), propertiesFragment.getTag());
                break;
            case FILTER:
                showFilterPanel();
                break;
            case STICKER:
                stickerFragment.show(getSupportFragmentManager(), stickerFragment.getTag());
                break;
            case EMOJI:
                emojiFragment.show(getSupportFragmentManager(), emojiFragment.getTag());
                break;
        }
    }

    @SuppressLint("WrongConstant")
    public void showFilterPanel() {
        filterLayout.setVisibility(View.VISIBLE);
        editLayout.setVisibility(View.INVISIBLE);
    }


}
