/*
 * Defines the finished-downloads page. The view shows a selected count. The presenter wires the
 * list, refresh layout, delete label and bottom bar, and handles the open toggle, select-all,
 * delete and onMflash.
 */
package com.xx.yy.m.down.loaded;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

public class LoadedContract {

    interface View extends BaseView {

        void onSelect(int size);
    }

    interface Presenter extends BasePresenter<View> {
        void initView(SmartRefreshLayout flashLayout, ListView lv, TextView deleteTv, LinearLayout bottom);

        void onOpen(boolean open);

        void selectAll(boolean isAllin);

        void onDelete();
        void onMflash();
    }

}
