// Stand-in for XPopup 1.x (com.lxj.xpopup.impl.PartShadowPopupView): drop-down below its atView anchor.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }
}
