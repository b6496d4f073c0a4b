/*
 * Search screen: ButterKnife binds the views from ac_search, Dagger supplies the presenter, and
 * initData then hands the history list, the refresh layout, the search field, the clear label and
 * the results list to that presenter. The delete-history icon is the only click wired here, and
 * the presenter closes the screen through toFinish.
 */
package com.xx.yy.m.ask.serach;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.view.CmEditText;
import com.xx.yy.R;
import com.xx.yy.mul.AppComponent;
import com.xx.yy.mul.DaggerActivityComponent;
import com.xx.yy.mvp.MVPBaseActivity;

public class SerachActivity extends MVPBaseActivity<SerachContract.View, SerachPresenter> implements SerachContract.View {

    @BindView(R.id.title_top)
    View titleTop;
    @BindView(R.id.user_name)
    CmEditText userName;
    @BindView(R.id.to_clear)
    TextView toClear;
    @BindView(R.id.delete_hist_im)
    ImageView deleteHistIm;
    @BindView(R.id.hist_recy)
    RecyclerView histRecy;
    @BindView(R.id.cus_recy)
    RecyclerView cusRecy;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.main)
    LinearLayout main;

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void startActivity(Context context) {
        Intent it = new Intent(context, SerachActivity.class);
        context.startActivity(it);
    }


    @Override
    protected void onMDestroy() {

    }

    @Override
    protected void onCreate() {
        // The layout must be set before binding, because ButterKnife looks the bound views up in
        // it.
        setContentView(R.layout.ac_search);
        ButterKnife.bind(this);
    }

    /**
     * Only the history's delete icon is wired. A click asks the presenter to delete the history.
     */
    @OnClick({R.id.delete_hist_im})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete_hist_im:
                mPresenter.deleteHist();
                break;
        }
    }

    @Override
    protected void initInject(AppComponent appComponent) {
        // Builds the activity component from the app component and injects mPresenter into this
        // activity.
        DaggerActivityComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    protected void initData() {
        // Uses the bound views, so it depends on onCreate having already run ButterKnife.bind.
        mPresenter.initHist(histRecy);
        mPresenter.initData(refreshLayout,1);
        mPresenter.initTop(userName,toClear,cusRecy);
    }

    @Override
    public void toFinish() {
        finish();
    }
}
