/*
 * Adds a tap-to-clear icon to an EditText. init takes the right compound drawable set in the
 * layout as the clear icon. If there is one, init hides it and lets focus and text-change
 * listeners show it again. onTouchEvent empties the field when a finger lifts over that drawable's
 * strip at the right edge.
 */
package com.xx.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText with a clear button: the end drawable given in the layout shows only while the field
 * has focus and text, and tapping it empties the field.
 */
public class CmEditText extends EditText {
    private Drawable mClearDrawable;

    public CmEditText(Context context) {
        super(context);
        init();
    }

    public CmEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CmEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Drawable[] drawables = getCompoundDrawables();
        // Index 2 of getCompoundDrawables is the right drawable. Without one, no listeners are
        // added and the view behaves as a plain EditText.
        mClearDrawable = drawables[2];
        if (mClearDrawable == null) {
            return;
        }
        setClearVisible(false);
        // This replaces any focus listener set earlier, and a later call to
        // setOnFocusChangeListener would replace it in turn.
        setOnFocusChangeListener((v, hasFocus) -> setClearVisible(hasFocus && length() > 0));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setClearVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setClearVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are passed back unchanged; only the right slot
        // toggles.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The right drawable is null while the icon is hidden, so those taps fall through.
        // getTotalPaddingRight includes the drawable's width, so only touches inside that strip
        // clear the field.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
