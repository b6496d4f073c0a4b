/*
 * Declares the view and presenter interfaces for the chapter screen. The view adds nothing to
 * BaseView. The presenter takes the widgets and the subject list through init.
 */
package com.xx.yy.m.main.ex.chapters.chapters_1;

import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.m.main.ex.bean.ExKmParam;
import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

import java.util.List;

/**
 * Pairs the chapter-practice screen with its presenter.
 */
public class Chapters_1Contract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
        void init(SmartRefreshLayout refreshLayout, ListView listView, List<ExKmParam> exKmParams);

        void http(int position);

        /**
         * The view type is written in full because the nested interface named View hides
         * android.view.View here.
         */
        void toSelect(android.view.View view);
    }
}
