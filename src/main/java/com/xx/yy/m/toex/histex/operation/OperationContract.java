/*
 * Declares the view and presenter roles that the fragment and presenter in this package implement.
 */
package com.xx.yy.m.toex.histex.operation;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

public class OperationContract {
    interface View extends BaseView{
        /**
         * Receives true when there are rows to show, and false for an empty or failed load.
         */
        void showInfo(boolean ishave);
    }

    interface Presenter extends BasePresenter<View>{
         void init(SmartRefreshLayout refreshLayout, RecyclerView recyclerView);
         void http();
    }
}
