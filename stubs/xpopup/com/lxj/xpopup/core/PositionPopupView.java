// Stand-in for XPopup 1.x (com.lxj.xpopup.core.PositionPopupView): see BasePopupView for placement.
package com.lxj.xpopup.core;

import android.content.Context;

public class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context);
    }
}
