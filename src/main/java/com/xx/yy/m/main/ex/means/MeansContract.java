/*
 * Declares the view and presenter interfaces for the material screen. The presenter gets the
 * refresh layout and list in init and reloads through http.
 */
package com.xx.yy.m.main.ex.means;

import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

/**
 * Pairs the study-material screen with its presenter.
 */
public class MeansContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
        void init(SmartRefreshLayout flashLayout, ListView lv);

        void http();
    }
}
