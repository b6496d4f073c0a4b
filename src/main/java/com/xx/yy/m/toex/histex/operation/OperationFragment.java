/*
 * Hosts the record list screen. It inflates a layout holding a refresh container, a list and an
 * empty-state image, and binds those views to its fields. It gets its presenter through the
 * dependency component, then hands the refresh container and the list to that presenter in
 * initData. The presenter calls back into showInfo to switch between the list and the image.
 */
package com.xx.yy.m.toex.histex.operation;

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

public class OperationFragment extends MVPBaseFragment<OperationContract.View,OperationPresenter> implements OperationContract.View{
    @BindView(R.id.info_recler)
    RecyclerView infoRecler;
    @BindView(R.id.no_info_im)
    ImageView noInfoIm;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @Override
    protected View onCreate(LayoutInflater inflater, ViewGroup container) {
        // Inflating with a null parent means the root's layout params are not resolved against the
        // container.
        View view=inflater.inflate(R.layout.frag_pro,null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected void initInject(AppComponent appComponent) {
        DaggerFragmentComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    protected void initData() {
        mPresenter.init(refresh,infoRecler);
    }

    @Override
    public void showInfo(boolean ishave) {
        // After each call exactly one of the list and the empty-state image is visible.
        if (ishave){
            infoRecler.setVisibility(View.VISIBLE);
            noInfoIm.setVisibility(View.GONE);
        }else {
            infoRecler.setVisibility(View.GONE);
            noInfoIm.setVisibility(View.VISIBLE);
        }
    }
}
