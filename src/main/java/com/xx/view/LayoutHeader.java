/*
 * Pull-to-refresh header for SmartRefreshLayout: a white, centered row holding one 50dp image. The
 * image starts as a drawable resource; when the refresh animation starts, Glide loads that same
 * resource into the view again, and when refreshing finishes the plain resource drawable is set
 * back, so each pull begins from the same picture. The drag, release, initialization, color and
 * state callbacks are all empty, so the header does not react to pull distance or state changes.
 */
package com.xx.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.xx.base.R;

@SuppressLint("RestrictedApi")
public class LayoutHeader extends LinearLayout implements RefreshHeader {
    /**
     * Created once in initView and shared by onStartAnimator and onFinish, which both replace its
     * image.
     */
    private ImageView mProgressView;

    public LayoutHeader(Context context) {
        super(context);
        initView(context);

    }

    public LayoutHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }


    /**
     * Called by both constructors; the view is built in code rather than inflated, and
     * SmartUtil.dp2px turns 50dp into pixels for the image's width and height.
     */
    private void initView(@NonNull Context context) {
        setGravity(Gravity.CENTER);
        setBackgroundColor(getResources().getColor(R.color.white));
        mProgressView = new ImageView(context);
        mProgressView.setImageDrawable(getResources().getDrawable(R.drawable.d05b2bb08195f871837e393ed48bb964));
        addView(mProgressView, SmartUtil.dp2px(50), SmartUtil.dp2px(50));
    }

    @NonNull
    @Override
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Returning false opts this header out of horizontal drag handling.
        return false;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.FixedBehind;//固定在后面，不能null
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
         Glide.with(getContext()).load( R.drawable.d05b2bb08195f871837e393ed48bb964).into(mProgressView);

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
       mProgressView.setImageDrawable(getResources().getDrawable(R.drawable.d05b2bb08195f871837e393ed48bb964));
        // The return value is the time in milliseconds the refresh layout waits before closing the
        // header, so the reset image shows for half a second.
        return 500;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }
}
