/*
 * Pairs a plain BaseView with a presenter that init hands a refresh layout and list, and that
 * onMflash later tells to reload.
 */
package com.xx.yy.m.main.clazz.offline;

import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

public class OfflineContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
        void init(SmartRefreshLayout refreshLayout, ListView rv);

        void onMflash();
    }

}
