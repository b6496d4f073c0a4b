package com.xx.yy.m.toex.html;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Image span placeholder: draws the drawable set later, once its image has loaded.
 */
public class URLDrawable extends BitmapDrawable {
    private Drawable drawable;

    public URLDrawable() {
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }
}
