/*
 * Static helpers for data-binding attributes: merging image drawable state, loading images into
 * ImageViews through the app's Picasso instance, recoloring GradientDrawable backgrounds and
 * adding item touch listeners to RecyclerViews.
 */
package com.belvotia.teenstweens.adapters;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvotia.teenstweens.App;
import com.belvotia.teenstweens.R;
import com.squareup.picasso.Callback;

import java.io.File;

import timber.log.Timber;

public class StaticBinding {

    /**
     * Passing true merges the given states with the view's own drawable state instead of replacing
     * it.
     */
    public static void mergeImageState(ImageView imageView, int[] stateSet) {
        imageView.setImageState(stateSet, true);
    }

    public static void setPicassoUri(final ImageView view, Uri uri) {
        // A null uri leaves the view's current image untouched.
        if (uri != null) {
            App.globals(view.getContext()).getPicasso()
                    .load(uri)
                    .fit()
                    .centerInside()
                    .into(view);
        }
    }

    public static void setAvatar(final ImageView imageView, String path) {

        // Null or empty paths go straight to the bundled default avatar.
        if ("".equals(path) || path == null) {
            fallbackImage(imageView);
            return;
        }

        // The file loads through the app's Picasso, as the default avatar does, so a later request
        // for the view replaces one still loading; the callback below logs a failure and swaps in
        // the fallback.
        App.globals(imageView.getContext()).getPicasso()
                .load(new File(path))
                .fit()
                .centerCrop()
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                        Timber.e(e, "Error loading image");
                        fallbackImage(imageView);
                    }
                });
    }

    /**
     * Loads the packaged avatar drawable with the same fit and centerCrop as the file load.
     */
    private static void fallbackImage(ImageView imageView) {
        App.globals(imageView.getContext()).getPicasso()
                .load(R.drawable.avatar).fit().centerCrop().into(imageView);
    }

    /**
     * The view's background must be a GradientDrawable, otherwise the cast throws
     * ClassCastException.
     */
    public static void setBgShapeColor(View view, int color) {

        GradientDrawable drawable = (GradientDrawable) view.getBackground();
        drawable.setColor(color);
    }

    public static void setItemTouchListener(RecyclerView view, RecyclerView.OnItemTouchListener listener) {
        view.addOnItemTouchListener(listener);
    }

    /**
     * Keeps the RGB channels but forces full opacity; for example 0x80FF0000 becomes 0xFFFF0000.
     */
    public static void onChangeCategoryState(View view, int color) {
        GradientDrawable drawable = (GradientDrawable) view.getBackground();
        drawable.setColor(Color.argb(255, Color.red(color), Color.green(color), Color.blue(color)));
    }
}
