// Stand-in for XPopup 1.x (com.lxj.xpopup.interfaces.XPopupCallback): popup life-cycle callbacks.
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    void onCreated();

    void beforeShow();

    void onShow();

    void onDismiss();

    /** Returns true when the callback handled the back key itself. */
    boolean onBackPressed();
}
