/*
 * Two-way contract for the settings screen: the presenter handles logout and update checks, and
 * the view only needs to be able to close itself.
 */
package com.xx.yy.m.main.me.set;

import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

public class SetContract {
    interface View extends BaseView {
        void toFinish();
    }

    interface Presenter extends BasePresenter<View> {
        void toOut();
        void toCheck();
    }
}
