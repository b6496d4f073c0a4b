/*
 * Pairs a plain BaseView with a presenter that init hands a list and refresh layout, and that http
 * tells to fetch again.
 */
package com.xx.yy.m.main.clazz.online;

import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

public class OnlineContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
        void http();

        void init(ListView listView, SmartRefreshLayout flashLayout);
    }

}
