/*
 * Pairs the web screen with its presenter: the view only needs toFinish, and the presenter covers
 * setup, teardown and back navigation.
 */
package com.xx.yy.m.web;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

public class WebContract {
    interface View  extends BaseView {
       void toFinish();
    }

    interface Presenter extends BasePresenter<View> {
        void init(RelativeLayout acRl, String webUrl, ProgressBar webPro);

        void onDestroy();

        void back();
    }
}
