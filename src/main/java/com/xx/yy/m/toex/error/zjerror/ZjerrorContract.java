/*
 * Pairs a view that switches between a list and an empty-state image with a presenter that is
 * given the refresh layout, list and exam id, then loads data.
 */
package com.xx.yy.m.toex.error.zjerror;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

public class ZjerrorContract {
    interface View extends BaseView {
        void showInfo(boolean show);
    }

    interface Presenter extends BasePresenter<View> {
        void init(SmartRefreshLayout refresh, RecyclerView infoRecler, String exmId);

        void http();
    }
}
