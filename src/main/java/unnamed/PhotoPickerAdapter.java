/*
 * Grid adapter for the photo picker. It shows the photos of the current directory, with a camera
 * tile as the first cell when showCamera is set and directory 0 is current. Cell width is the
 * screen width divided by the column count, and it is also the image load size. Binding loads each
 * photo's file through the shared Glide RequestManager, marks the cell selected if its path is in
 * selectedPaths, and attaches a click listener. Recycling clears any pending load for that cell.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 相册 GridView 的适配器.
 */
public class PhotoPickerAdapter extends SelectableAdapter {
    public OnPhotoClickListener itemClickListener = null;

    public View.OnClickListener cameraClickListener = null;

    public RequestManager requestManager;

    /**
     * 是否显示相机
     * 相机固定为第一个且只有第一页显示
     */
    public boolean showCamera = true;

    /**
     * GridView 要分成几列
     */
    public int columnCount = 3;

    /**
     * GridView 的每列的宽度
     */
    public int columnWidth;

    public PhotoPickerAdapter(Context context, RequestManager requestManager, List<PhotoDirectory> albumList, ArrayList<String> selectedPhotos, int columnCount) {
        this.photoDirectories = albumList;
        this.requestManager = requestManager;
        // The call with 3 is replaced at once by the call with the given count, so only the
        // argument's column width remains.
        setColumnCount(context, 3);

        setColumnCount(context, columnCount);

        // A new list receives the given paths, so later changes to the caller's list do not reach
        // the adapter. A null list means nothing is selected.
        this.selectedPaths = new ArrayList<>();

        if (selectedPhotos != null) {
            selectedPaths.addAll(selectedPhotos);
        }

    }

    public final void setColumnCount(Context context, int columnCount) {
        this.columnCount = columnCount;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        // Integer division: a 1080-pixel screen with 3 columns gives 360-pixel cells. A column
        // count of 0 throws ArithmeticException.
        this.columnWidth = screenWidth / columnCount;
    }


    /**
     * 判断当前的 adapter 是否可以显示相机
     */
    public boolean shouldShowCamera() {
        return showCamera && currentDirectoryIndex == 0;
    }

    @Override
    public int getItemCount() {
        // With no directories the photo count is 0, so only the camera tile is counted, if it is
        // shown.
        int count = photoDirectories.size() == 0 ? 0 : getCurrentPhotos().size();
        if (shouldShowCamera()) {
            count += 1;
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (shouldShowCamera() && position == 0) {
            // 100 marks the camera tile and 101 a photo cell. onCreateViewHolder and
            // onBindViewHolder test these same values.
            return 100;
        } else {
            return 101;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
        if (getItemViewType(position) == 101) {
            List<Photo> photos = getCurrentPhotos();
            final Photo photo;
            if (shouldShowCamera()) {
                // Position 0 is the camera tile here, so photo positions shift down by one.
                photo = photos.get(position - 1);
            } else {
                photo = photos.get(position);
            }

            Context context = viewHolder.image.getContext();
            // 考虑 Activity 已经 destroy 的情况
            boolean canLoadImage = context != null && context instanceof Activity
                    ? ShadowPrefs.isActivityAlive((Activity) context) : true;
            if (canLoadImage) {

                RequestOptions options = new RequestOptions();
                options.centerCrop()
                        .dontAnimate()
                        .override(this.columnWidth, this.columnWidth)
                        .placeholder(R.drawable.grey_background);

                // The default options are set on the shared manager under its lock. They use the
                // cell width for both sides, so thumbnails load square at cell size.
                synchronized (requestManager) {
                    requestManager.setDefaultRequestOptions(options);
                }
                File file = new File(photo.path);
                // thumbnail(0.5f) first shows a half-size version while the full image loads.
                requestManager
                        .asDrawable()
                        .load(file)
                        .thumbnail(0.5f)
                        .into(viewHolder.image);

            }

            // Selection is matched by path string and recomputed on every bind, so a reused cell
            // always reflects selectedPaths.
            final boolean isChecked = this.selectedPaths.contains(photo.path);
            viewHolder.selectedOverlay.setSelected(isChecked);
            viewHolder.image.setSelected(isChecked);

            viewHolder.image.setOnClickListener(new PhotoClickListener(this, viewHolder, photo));
        } else {
            viewHolder.image.setImageResource(R.drawable.black_border);
        }


    }

    @SuppressLint("WrongConstant")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutUtil.inflate(parent, R.layout.pe_picker_item_photo, parent, false);
        PhotoViewHolder viewHolder = new PhotoViewHolder(itemView);
        // Camera cells hide the overlay and get their click listener once, at creation. Photo
        // cells get a new listener on each bind.
        if (viewType == 100) {
            viewHolder.selectedOverlay.setVisibility(View.GONE);
            viewHolder.image.setScaleType(ImageView.ScaleType.CENTER);
            viewHolder.image.setOnClickListener(new CameraClickListener(this));
        }
        return viewHolder;
    }


    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public View selectedOverlay;

        @SuppressLint("WrongConstant")
        public PhotoViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_photo);
            selectedOverlay = itemView.findViewById(R.id.v_selected);
            // The overlay starts hidden, and binding changes only its selected state.
            selectedOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
        Objects.requireNonNull(requestManager);
        // Clearing cancels any load still aimed at the recycled ImageView, so an old image cannot
        // appear in the reused cell.
        requestManager.clear(viewHolder.image);

        super.onViewRecycled(holder);
    }
}
