/*
 * Clips the canvas to a circle before ImageView paints, so the usual scale type still applies and
 * only the part inside the circle shows.
 */
package com.xx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that draws its image cropped to the largest circle that fits the view.
 */
public class ImageViewCriCle extends ImageView {
    private final Path mPath = new Path();

    public ImageViewCriCle(Context context) {
        super(context);
    }

    public ImageViewCriCle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewCriCle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the shorter side: a 200 by 120 view gets a 60 px circle centred at
        // (100, 60).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        mPath.reset();
        mPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        // save and restore keep the clip from affecting anything drawn later on the same canvas.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
