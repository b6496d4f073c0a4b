/*
 * Shows a titled list of papers inside a pull-to-refresh layout and leaves loading and item clicks
 * to the injected presenter. Either startActivity overload launches it, and only the product
 * overload sets the "title" extra. The base-class hooks share the screen's state: onCreate
 * inflates the layout and binds the view fields, initInject fills mPresenter, and initData sets
 * the header and hands the refresh layout and list to the presenter. initData depends on both of
 * the other hooks, because it uses bound views and mPresenter.
 */
package com.xx.yy.m.main.ex.fzmk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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

public class FzmkActivity extends MVPBaseActivity<FzmkContract.View, FzmkPresenter> implements FzmkContract.View {

    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.right_im)
    ImageView rightIm;
    @BindView(R.id.right_rl)
    LinearLayout rightRl;
    @BindView(R.id.action_bar)
    RelativeLayout actionBar;
    @BindView(R.id.lv)
    ListView lv;

    @BindView(R.id.title_top)
    View titleTop;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.back_text)
    TextView backText;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_ll)
    LinearLayout titleLl;
    @BindView(R.id.title_center_rl)
    RelativeLayout titleCenterRl;
    @BindView(R.id.flash_layout)
    SmartRefreshLayout flashLayout;

    /**
     * Puts product into the "title" extra, which initData reads back and shows in the header.
     */
    public static void startActivity(Context context, String product) {
        Intent intent = new Intent(context, FzmkActivity.class);
        intent.putExtra("title", product);
        context.startActivity(intent);
    }

    /**
     * Sets no extra, so initData shows the default title.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, FzmkActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.back_ll})
    public void onClick(View v) {
        // Only back_ll is bound to this handler, so the switch has a single case, which closes the
        // screen.
        switch (v.getId()) {
            case R.id.back_ll:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.ac_list);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // was just inflated.
        ButterKnife.bind(this);
    }

    @Override
    protected void initInject(AppComponent appComponent) {
        // Sets mPresenter, which initData needs before it calls init.
        DaggerActivityComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    protected void initData() {
        String s = getIntent().getStringExtra("title");
        // getStringExtra returns null when the no-title overload was used, and TextUtils.isEmpty
        // treats null and "" alike, so both cases fall back to the default text.
        if (TextUtils.isEmpty(s)) {
            title.setText("仿真模考");
        } else {
            title.setText(s);
        }
        back.setImageResource(R.mipmap.icon_fanhui);
        // The presenter registers its refresh listeners, sends the first request and sets the list
        // adapter.
        mPresenter.init(flashLayout, lv);
    }

    @Override
    protected void onMDestroy() {

    }
}
