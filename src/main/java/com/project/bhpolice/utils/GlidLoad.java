/*
 * Thin Glide wrappers that load an image URL into an ImageView, either as-is or cropped to a
 * circle with circleCropTransform.
 */
package com.project.bhpolice.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlidLoad {

    public static void SetImagView(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    public static void CircleImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(view);
    }
}
