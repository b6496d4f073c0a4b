package com.xx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that is as tall as all its rows, so it never scrolls itself inside a scrolling parent.
 */
public class CommGridView extends GridView {

    public CommGridView(Context context) {
        super(context);
    }

    public CommGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
