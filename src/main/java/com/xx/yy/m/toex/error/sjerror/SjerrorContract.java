/*
 * Declares the paged error list's contract: the view switches between the list and an empty image,
 * and the presenter wires the refresh layout and list and reloads through http.
 */
package com.xx.yy.m.toex.error.sjerror;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

public class SjerrorContract {
    interface View extends BaseView {
        void showInfo(boolean isShow);
    }

    interface Presenter extends BasePresenter<View> {
        void init(SmartRefreshLayout refresh, RecyclerView infoRecler, String exmId);
        void http();
    }
}
