/*
 * Defines the link between the exam-list screen and its presenter: the view is told whether there
 * is data to show, and the presenter wires the list and loads it.
 */
package com.xx.yy.m.toex.col.colkm;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

public class ColKmContract {
    interface View extends BaseView{

        /**
         * true shows the list and hides the empty image, and false does the opposite.
         */
        void showInfo(boolean isContain);
    }

    interface Presenter extends BasePresenter<View>{

        // 请求网络数据
        void http();
        // 初始化控件
        void init(SmartRefreshLayout smartRefreshLayout, RecyclerView recyclerView,int type);
    }
}
