/*
 * Pairs the view and presenter of the loading screen. The view only receives the checked-row
 * count, while the presenter takes the widgets in initView and handles selection mode, select-all,
 * delete and reload.
 */
package com.xx.yy.m.down.loading;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

public class LoadingContract {

    interface View extends BaseView {
        void onSelect(int num);
    }

    interface Presenter extends BasePresenter<View> {
        void initView(SmartRefreshLayout flashLayout, ListView lv, TextView deleteTv, LinearLayout bottom);

        void onDelete();

        void onOpen(boolean i);

        void selectAll(boolean isAllin);

        void onMflash();
    }
}
