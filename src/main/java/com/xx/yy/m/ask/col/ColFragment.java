/*
 * Fragment that inflates a list layout and binds its ListView and SmartRefreshLayout with
 * ButterKnife. It gets its presenter from the Dagger component, then hands both views to that
 * presenter, which does all loading and display.
 */
package com.xx.yy.m.ask.col;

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

public class ColFragment extends MVPBaseFragment<ColContract.View, ColPresenter> implements ColContract.View {
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.flash_layout)
    SmartRefreshLayout flashLayout;

    @Override
    protected View onCreate(LayoutInflater inflater, ViewGroup container) {
        // With a null root, the root element's own layout parameters are not resolved against
        // container.
        View view = inflater.inflate(R.layout.frag_list,null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected void initInject(AppComponent mAppComponent) {
        DaggerFragmentComponent.builder().appComponent(mAppComponent).build().inject(this);
    }

    @Override
    protected void initData() {
        // The fields passed here are assigned by ButterKnife.bind in onCreate, and they are null
        // until that runs.
        mPresenter.init(flashLayout,lv);
    }
}
