// Stand-in for XPopup 1.x (com.lxj.xpopup.animator.PopupAnimator): show/dismiss animation of a popup.
package com.lxj.xpopup.animator;

public abstract class PopupAnimator {
    public abstract void animateShow();

    public abstract void animateDismiss();
}
