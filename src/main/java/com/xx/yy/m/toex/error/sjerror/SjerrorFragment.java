/*
 * Shows a refreshable list of items for one exam id, or an image when there are none. onCreate
 * inflates the layout and binds its three views. initData reads the id from the arguments and
 * passes the refresh layout and list to the injected presenter. The presenter loads the data and
 * later calls showInfo to choose whether the list or the image is visible.
 */
package com.xx.yy.m.toex.error.sjerror;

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

public class SjerrorFragment extends MVPBaseFragment<SjerrorContract.View,SjerrorPresenter> implements SjerrorContract.View{
    /**
     * Key for the id in the fragment arguments; ErrorPresenter stores the id under this key.
     */
    public static final String EXMID ="exmId" ;
    @BindView(R.id.no_info_im)
    ImageView noInfoIm;
    @BindView(R.id.info_recler)
    RecyclerView infoRecler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @Override
    protected View onCreate(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.frag_pro, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initInject(AppComponent appComponent) {
        DaggerFragmentComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    protected void initData() {
        // getArguments is null when the fragment was created without a bundle, and this line then
        // throws.
        String exmId = getArguments().getString(EXMID);
        mPresenter.init(refresh,infoRecler,exmId);
    }

    @Override
    public void showInfo(boolean isShow) {
        if (isShow){
            infoRecler.setVisibility(View.VISIBLE);
            noInfoIm.setVisibility(View.GONE);
        }else {
            infoRecler.setVisibility(View.GONE);
            noInfoIm.setVisibility(View.VISIBLE);
        }
    }
}
