/*
 * Pairs an empty view type with a presenter for this screen. The presenter loads a subject's
 * papers by index, wires the refresh layout and list, and toggles a subject picker anchored at a
 * view.
 */
package com.xx.yy.m.main.ex.yearisex.yearis;

import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.m.main.ex.bean.ExKmParam;
import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

import java.util.List;

public class YearisContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
        /**
         * position indexes the list passed to init; an index past its end loads nothing.
         */
        void http(int position);
        void init(SmartRefreshLayout flashLayout, ListView lv, List<ExKmParam> seializableExtra);
        void toSelect(android.view.View view);
    }
}
