// Stand-in for XPopup 1.x (com.lxj.xpopup.impl.LoadingPopupView): centred progress indicator with optional text.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    private final String title;

    public LoadingPopupView(Context context, String title) {
        super(context);
        this.title = title;
    }

    /**
     * The loading box is built in code here rather than from XPopup's own layout, so its look
     * (dark rounded box, white text) need not match the library's.
     */
    @Override
    protected void onCreate() {
        int pad = (int) (20 * getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(pad / 2f);
        box.setBackground(bg);
        box.addView(new ProgressBar(getContext()));
        if (!TextUtils.isEmpty(title)) {
            TextView tv = new TextView(getContext());
            tv.setText(title);
            tv.setTextColor(Color.WHITE);
            tv.setPadding(0, pad / 2, 0, 0);
            box.addView(tv);
        }
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
