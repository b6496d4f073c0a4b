/*
 * Paints the card in onDraw before the children, using one white paint with a shadow layer. The
 * constructor adds the shadow radius to the padding on every side, and onDraw insets the card by
 * the same amount. This leaves room for the shadow and keeps the children inside the card.
 */
package com.xx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout that draws a white rounded card with a soft shadow around its content. The shadow
 * takes room inside the layout's padding.
 */
public class ShadowLayout extends FrameLayout {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mShadowRadius;
    private final float mCornerRadius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mShadowRadius = 4 * density;
        mCornerRadius = 4 * density;
        mPaint.setColor(Color.WHITE);
        // The shadow blurs by the shadow radius and is shifted down by 1dp.
        mPaint.setShadowLayer(mShadowRadius, 0, density, Color.parseColor("#33000000"));
        // Shadow layers on shapes are drawn only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // ViewGroups skip onDraw by default, so without this line neither the card nor the shadow
        // would appear.
        setWillNotDraw(false);
        int pad = (int) mShadowRadius;
        // Padding set in the layout is kept and added to: 8 px from the layout at density 2
        // becomes 16 px.
        setPadding(getPaddingLeft() + pad, getPaddingTop() + pad, getPaddingRight() + pad, getPaddingBottom() + pad);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Inset by the shadow radius on each side, so the blur spreads into the added padding
        // rather than being cut off at the view's edge.
        mRect.set(mShadowRadius, mShadowRadius, getWidth() - mShadowRadius, getHeight() - mShadowRadius);
        canvas.drawRoundRect(mRect, mCornerRadius, mCornerRadius, mPaint);
        super.onDraw(canvas);
    }
}
