/*
 * Screen showing a pull-to-refresh list with load-more paging. It inflates ac_list, binds its
 * views and receives a ZxlistPresenter through the dagger component, then hands the refresh layout
 * and list view to that presenter, which fills and pages the list. initData uses both bound views
 * and mPresenter, so it must run after onCreate and initInject.
 */
package com.xx.yy.m.main.home.zxlist;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.R;
import com.xx.yy.mul.AppComponent;
import com.xx.yy.mul.DaggerActivityComponent;
import com.xx.yy.mvp.MVPBaseActivity;

public class ZxlistActivity extends MVPBaseActivity<ZxlistContract.View,ZxlistPresenter> implements ZxlistContract.View  {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.back_text)
    TextView backText;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_ll)
    LinearLayout titleLl;
    @BindView(R.id.title_center_rl)
    RelativeLayout titleCenterRl;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.right_im)
    ImageView rightIm;
    @BindView(R.id.right_rl)
    LinearLayout rightRl;
    @BindView(R.id.action_bar)
    RelativeLayout actionBar;
    @BindView(R.id.title_top)
    View titleTop;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.flash_layout)
    SmartRefreshLayout flashLayout;
    /**
     * Starts this screen with a plain explicit intent carrying no extras, so what the list shows
     * is decided by the presenter's queries.
     */
    public static void startActivity(Context context){
        context.startActivity(new Intent(context,ZxlistActivity.class));
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.ac_list);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; until it runs, every @BindView field is null.
        ButterKnife.bind(this);
    }


    /**
     * The back area only closes this screen.
     */
    @OnClick(R.id.back_ll)
    public void onClick(View view) {
        finish();
    }


    @Override
    protected void initInject(AppComponent injector) {
        // Fills mPresenter through the activity component built on top of the app-level component.
        DaggerActivityComponent.builder().appComponent(injector).build().inject(this);
    }

    @Override
    protected void initData() {

        back.setImageResource(R.mipmap.icon_fanhui);
        title.setText("资讯");
        // Hands the views over; the presenter attaches its listeners and adapter and starts the
        // first page request.
        mPresenter.init(flashLayout,lv);
    }

    @Override
    protected void onMDestroy() {

    }
}
