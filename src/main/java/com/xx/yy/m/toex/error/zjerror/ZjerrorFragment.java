/*
 * Hosts a pull-to-refresh list screen. It inflates the layout, binds its three views, gets its
 * presenter from Dagger, then hands the views and the exam id from its arguments to the presenter.
 * The presenter calls showInfo back to switch between the list and the empty image.
 */
package com.xx.yy.m.toex.error.zjerror;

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

public class ZjerrorFragment extends MVPBaseFragment<ZjerrorContract.View, ZjerrorPresenter> implements ZjerrorContract.View {
    /**
     * Argument key read in initData, so whoever creates this fragment must put the exam id under
     * it before initData runs.
     */
    public static final String EXMID = "exmId";
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.no_info_im)
    ImageView noInfoIm;
    @BindView(R.id.info_recler)
    RecyclerView infoRecler;

    @Override
    protected View onCreate(LayoutInflater inflater, ViewGroup container) {
        // The layout must hold views with the ids refresh, no_info_im and info_recler, or the bind
        // step throws.
        View inflate = inflater.inflate(R.layout.frag_pro, null);
        ButterKnife.bind(this,inflate);
        return inflate;
    }

    @Override
    protected void initInject(AppComponent appComponent) {
        DaggerFragmentComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    protected void initData() {
        String exmId = getArguments().getString(EXMID);
        mPresenter.init(refresh,infoRecler,exmId);
    }

    @Override
    public void showInfo(boolean show) {
        // After each call exactly one of the list and the empty image is visible.
        if(show){
            infoRecler.setVisibility(View.VISIBLE);
            noInfoIm.setVisibility(View.GONE);
        }else{
            infoRecler.setVisibility(View.GONE);
            noInfoIm.setVisibility(View.VISIBLE);
        }
    }
}
