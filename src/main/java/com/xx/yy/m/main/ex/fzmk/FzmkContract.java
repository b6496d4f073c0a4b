/*
 * Declares the screen's view and presenter interfaces; the presenter receives the refresh layout
 * and list in init and reloads through http.
 */
package com.xx.yy.m.main.ex.fzmk;

import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

public class FzmkContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
        void init(SmartRefreshLayout flashLayout, ListView lv);

        void http();
    }
}
