/*
 * Pairs a list screen's view, which switches between list and empty state, with its presenter,
 * which wires refresh and paging and issues the first request.
 */
package com.xx.yy.m.toex.histex.prolist;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

public class ProListContract {
    interface View extends BaseView {
        void showInfo(boolean show);
    }

    interface Presenter extends BasePresenter<View> {
        void init(SmartRefreshLayout refresh, RecyclerView infoRecler);

        void http();
    }

}
