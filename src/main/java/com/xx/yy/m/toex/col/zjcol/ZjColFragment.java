/*
 * Hosts the list screen. It inflates a layout holding a pull-to-refresh container, a list and an
 * empty-state image, and binds them to fields. It then passes the views and an id read from its
 * arguments to the presenter, which calls showInfo back to choose what is visible. initData needs
 * mPresenter and the bound views to be set already, so injection and binding must run before it.
 */
package com.xx.yy.m.toex.col.zjcol;

import android.os.Bundle;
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

public class ZjColFragment extends MVPBaseFragment<ZjColContract.View, ZjColPresenter> implements ZjColContract.View {
    @BindView(R.id.no_info_im)
    ImageView noInfoIm;
    @BindView(R.id.info_recler)
    RecyclerView infoRecler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Argument key the caller must fill with the id string; initData reads it with no default.
     */
    public static final String EXMID = "exmId";

    @Override
    protected View onCreate(LayoutInflater inflater, ViewGroup container) {
        // Inflated with a null parent, so the layout params on the root of frag_pro are not
        // resolved against container.
        View view = inflater.inflate(R.layout.frag_pro, null);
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
        Bundle arguments = getArguments();
        // getArguments() is null if no Bundle was set, which makes this line throw; a missing key
        // yields a null id that is passed on unchanged.
        String exmId = arguments.getString(EXMID);
        mPresenter.init(refresh, infoRecler, exmId);
    }

    @Override
    public void showInfo(boolean isInfo) {
        // Exactly one of the list and the image is visible at a time; GONE also frees the hidden
        // view's layout space.
        if (isInfo) {
            infoRecler.setVisibility(android.view.View.VISIBLE);
            noInfoIm.setVisibility(android.view.View.GONE);
        } else {
            infoRecler.setVisibility(android.view.View.GONE);
            noInfoIm.setVisibility(android.view.View.VISIBLE);
        }
    }
}
