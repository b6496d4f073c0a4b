/*
 * Declares the view and presenter pair for a paged, refreshable list: the view swaps between the
 * list and an empty-state image, and the presenter wires the views and loads data.
 */
package com.xx.yy.m.toex.col.zjcol;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

/**
 * Both interfaces are package-private, so only classes in this package can implement or call them.
 */
public class ZjColContract {
    interface View extends BaseView {
        void showInfo(boolean isInfo);
    }

    interface Presenter extends BasePresenter<View> {
        void init(SmartRefreshLayout refresh, RecyclerView infoRecler, String exmId);

        void http();
    }
}
