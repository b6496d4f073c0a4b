/*
 * Hosts a refreshable list. It inflates frag_list, binds its ListView and SmartRefreshLayout, and
 * gets its presenter injected through the fragment component. It then hands both views and a type
 * read from its arguments to the presenter, which does all loading and display.
 */
package com.xx.yy.m.ask.solve;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.R;
import com.xx.yy.mul.AppComponent;
import com.xx.yy.mul.DaggerFragmentComponent;
import com.xx.yy.mvp.MVPBaseFragment;

public class SolveFragment extends MVPBaseFragment<SolveContract.View, SolvePresenter> implements SolveContract.View {
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.flash_layout)
    SmartRefreshLayout flashLayout;

    @Override
    protected View onCreate(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.frag_list, null);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected void initInject(AppComponent appComponent) {
        DaggerFragmentComponent.builder().
                appComponent(appComponent).build().inject(this);
    }

    @Override
    protected void initData() {
        // Arguments must be set. The int is read under the key "SolveFragment": a missing key
        // yields getInt's default of 0, and null arguments throw.
        int type = getArguments().getInt("SolveFragment");
        // The presenter receives the bound views themselves, so they must already be bound by
        // ButterKnife.bind in onCreate.
        mPresenter.init(flashLayout, lv, type);
    }
}
