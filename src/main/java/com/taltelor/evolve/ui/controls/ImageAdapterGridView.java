/*
 * Supplies a GridView with one ImageView per picture file path, kept in an ordered list that
 * callers fill and trim with add, remove and clear. getView reuses a recycled cell only when its
 * ViewHolder's path matches the path at the requested position and its generation equals the
 * current refreshGeneration. Otherwise it builds a new ImageView with getNewImageView, which sizes
 * the cell and decodes the bitmap. forceRefresh advances the generation, so every existing cell is
 * rebuilt the next time the grid asks for it.
 */
package com.taltelor.evolve.ui.controls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;

import o.BitmapLoader;
import o.Logger;

public class ImageAdapterGridView extends BaseAdapter {

    private static final String TAG = ImageAdapterGridView.class.getSimpleName();

    /**
     * Set by forceRefresh. Each call also advances refreshGeneration; recycled cells built under an
     * older generation are rebuilt.
     */
    private boolean refresh = false;
    private int refreshGeneration = 0;

    private final ArrayList<String> mPictureFiles = new ArrayList<>();
    private final Context mContext;

    public ImageAdapterGridView(Context c) {
        mContext = c;
    }

    public void forceRefresh() {
        refresh = true;
        refreshGeneration++;
    }

    @Override
    public int getCount() {
        return mPictureFiles.size();
    }

    @Override
    public Object getItem(int position) {
        return mPictureFiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports the same id, 0.
        return 0;
    }

    public void add(String photoFile) {
        mPictureFiles.add(photoFile);
    }

    // create a new ImageView for each item referenced by the Adapter
    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A null convertView means the grid has no cell to recycle, so a new view and holder are
        // built and the holder is attached as the view's tag.
        if (convertView == null) {
            ImageView imageView = getNewImageView(position, (GridView) parent);
            holder = new ViewHolder(position, imageView, mPictureFiles.get(position));
            imageView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();

            if (holder == null) {
                Logger.debug("picture getView holder is null reloading");
                ImageView imageView = getNewImageView(position, (GridView) parent);
                holder = new ViewHolder(position, imageView, mPictureFiles.get(position));
                convertView.setTag(holder);
            } else {
                String picture = mPictureFiles.get(position);
                // Comparing paths by content catches a recycled cell that now sits at a different
                // position. For example, a holder built at generation 2 is rebuilt after one more
                // forceRefresh (generation 3), even when its path is unchanged.
                if (holder.generation != refreshGeneration || !holder.item.contentEquals(picture)) {
                    Logger.debug("picture getView position mismatch reloading cur = " + holder.item + " req = " + picture);
                    holder.position = position;
                    ImageView imageView = getNewImageView(position, (GridView) parent);
                    holder.view = imageView;
                    holder.item = picture;
                    holder.generation = refreshGeneration;
                }
            }
        }

        return holder.view;
    }

    private ImageView getNewImageView(int position, GridView gridView) {

        ImageView imageView = new ImageView(mContext);

        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        final int width = gridView.getColumnWidth();
        // Cells are one quarter of the display height, so a display 1920 pixels high gives cells
        // 480 pixels tall, while the width follows the grid's column width.
        final int height = size.y / 4;
        imageView.setLayoutParams(new ViewGroup.LayoutParams(width, height));

        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        String photo = mPictureFiles.get(position);

        Bitmap bitmap = BitmapLoader.decodeSampledFile(photo, width, 0);

        // A null bitmap is treated as a failed load: the cell is shown as a black block and a
        // warning is logged instead of an image.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setBackgroundColor(Color.BLACK);
            Logger.warn(TAG + " could not load picture file " + photo);
        }

        return imageView;
    }

    public void clear() {
        mPictureFiles.clear();
    }

    public void remove(String photoFile) {
        mPictureFiles.remove(photoFile);
    }

    class ViewHolder {

        int position;
        View view;
        String item;
        /**
         * The initializer copies the adapter's current generation, so a newly built holder starts
         * out current and is not rebuilt on its next reuse.
         */
        int generation = refreshGeneration;

        public ViewHolder(int position, View view, String item) {
            this.position = position;
            this.view = view;
            this.item = item;
        }
    }
}
