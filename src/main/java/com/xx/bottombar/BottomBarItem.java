/*
 * Builds a tab view in code as a vertical, centred LinearLayout with a 24dp icon above a 12sp
 * label. The icon resources and the label are read once in the constructor from the BottomBarItem
 * styleable attributes. setStatus switches the icon and the text colour between normal and
 * selected, and the constructor starts the item in the normal state.
 */
package com.xx.bottombar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xx.base.R;

/**
 * One tab of the bottom bar: an icon above a text. The icon (iconNormal / iconSelected) and the
 * text colour follow the selected state.
 */
public class BottomBarItem extends LinearLayout {
    private static final int TEXT_COLOR_NORMAL = Color.parseColor("#999999");
    private static final int TEXT_COLOR_SELECTED = Color.parseColor("#3473F4");

    private final ImageView mImageView;
    private final TextView mTextView;
    private int mIconNormal;
    private int mIconSelected;

    public BottomBarItem(Context context) {
        this(context, null);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BottomBarItem);
        // A missing attribute yields resource id 0, which setStatus treats as having no icon.
        mIconNormal = ta.getResourceId(R.styleable.BottomBarItem_iconNormal, 0);
        mIconSelected = ta.getResourceId(R.styleable.BottomBarItem_iconSelected, 0);
        String text = ta.getString(R.styleable.BottomBarItem_itemText);
        // All values are copied out before the TypedArray is recycled, since it must not be read
        // afterwards.
        ta.recycle();

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        mImageView = new ImageView(context);
        // Converts dp to pixels by density and truncates: at density 3, 24dp becomes a 72 by 72 px
        // icon.
        addView(mImageView, new LayoutParams((int) (24 * density), (int) (24 * density)));
        mTextView = new TextView(context);
        mTextView.setText(text);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) (2 * density);
        addView(mTextView, textParams);
        setStatus(false);
    }

    public void setStatus(boolean selected) {
        int icon = selected ? mIconSelected : mIconNormal;
        // When the id is 0 the previously shown icon stays in place; it is not cleared.
        if (icon != 0) {
            mImageView.setImageResource(icon);
        }
        mTextView.setTextColor(selected ? TEXT_COLOR_SELECTED : TEXT_COLOR_NORMAL);
    }
}
