// Stand-in for XPopup 1.x (com.lxj.xpopup.core.BottomPopupView): see BasePopupView for placement.
package com.lxj.xpopup.core;

import android.content.Context;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }
}
