package com.xx.yy.util;

/**
 * Told by KeyBoardEventBus when the soft keyboard shows or hides.
 */
public interface IkeyBoardCallback {
    void onKeyBoardShow();

    void onKeyBoardHidden();
}
