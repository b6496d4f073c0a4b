/*
 * Hosts the list screen: it inflates the layout, binds the empty image, the list and the refresh
 * container, gets its presenter injected, then hands the list and refresh container to the
 * presenter, which calls showInfo to pick the visible view.
 */
package com.xx.yy.m.toex.histex.prolist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.R;
import com.xx.yy.mul.AppComponent;
import com.xx.yy.mul.DaggerFragmentComponent;
import com.xx.yy.mvp.MVPBaseFragment;

public class ProListFragment extends MVPBaseFragment<ProListContract.View,
        ProListPresenter> implements ProListContract.View {

    @BindView(R.id.no_info_im)
    ImageView noInfoIm;
    @BindView(R.id.info_recler)
    RecyclerView infoRecler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @Override
    protected View onCreate(LayoutInflater inflater, ViewGroup container) {
        // Inflated with a null parent, so the root's layout parameters are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.frag_pro, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initInject(AppComponent appComponent) {
        DaggerFragmentComponent.builder()
                .appComponent(appComponent)
                .build().inject(this);
    }

    @Override
    protected void initData() {
        // Relies on the views already being bound, since the presenter attaches its listeners and
        // adapter to them.
        mPresenter.init(refresh,infoRecler);
    }

    @Override
    public void showInfo(boolean show) {
        // Exactly one of the list and the empty image is visible at a time, and GONE also frees
        // the hidden view's space.
        if (show) {
            infoRecler.setVisibility(View.VISIBLE);
            noInfoIm.setVisibility(View.GONE);
        } else {
            infoRecler.setVisibility(View.GONE);
            noInfoIm.setVisibility(View.VISIBLE);
        }
    }
}
