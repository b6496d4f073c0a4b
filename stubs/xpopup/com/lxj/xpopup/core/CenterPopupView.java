// Stand-in for XPopup 1.x (com.lxj.xpopup.core.CenterPopupView): see BasePopupView for placement.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
