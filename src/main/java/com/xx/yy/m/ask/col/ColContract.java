/*
 * Pairs an empty view interface with a presenter that is given a refresh layout and a list view
 * and can be asked to request data.
 */
package com.xx.yy.m.ask.col;

import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

public class ColContract {
    interface View extends BaseView {}
    interface Presenter extends BasePresenter<View> {

        void init(SmartRefreshLayout smartRefreshLayout, ListView lv);

        void http();
    }
}
