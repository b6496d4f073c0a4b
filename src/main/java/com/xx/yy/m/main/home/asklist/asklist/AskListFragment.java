/*
 * One tab page that lists the questions for a single exam. onCreate inflates frag_list and binds
 * the list and the refresh layout, and initInject supplies mPresenter. initData then reads the
 * exam id from the arguments and passes it, with both views, to the presenter, which loads and
 * shows the rows.
 */
package com.xx.yy.m.main.home.asklist.asklist;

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

public class AskListFragment extends MVPBaseFragment<AskListContract.View, AskListPresenter> implements AskListContract.View {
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
        DaggerFragmentComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        // Reads the int that the tab builder stored under the key AskListFragment. getArguments
        // must not be null, so the fragment has to be created with a bundle.
        int examId = getArguments().getInt("AskListFragment");
        mPresenter.init(flashLayout, lv, examId);
    }
}
