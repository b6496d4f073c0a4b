package com.xx.yy.m.toex.html.imageload;

import android.content.Context;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Loads a remote image with Picasso and hands the bitmap to the target.
 */
public class ImageLoad {
    private static Picasso picasso;

    public static void loadPlaceholder(Context context, String url, Target target) {
        if (picasso == null) {
            picasso = new Picasso.Builder(context.getApplicationContext()).build();
        }
        picasso.load(url).into(target);
    }
}
