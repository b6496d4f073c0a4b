/*
 * Pairs the list screen's presenter and view; init receives the refresh layout, ListView and type,
 * and http fetches the first page.
 */
package com.xx.yy.m.ask.solve;

import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

public class SolveContract {
    interface Presenter extends BasePresenter<View> {

        void init(SmartRefreshLayout flashLayout, ListView lv, int type);

        void http();
    }

    interface View extends BaseView {
    }
}
