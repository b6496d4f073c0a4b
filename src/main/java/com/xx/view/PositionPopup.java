/*
 * XPopup position popup whose whole content comes from the d_position layout, handed to the
 * library through getImplLayoutId.
 */
package com.xx.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.PositionPopupView;
import com.xx.base.R;

public class PositionPopup extends PositionPopupView {
    public PositionPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.d_position;
    }
}
