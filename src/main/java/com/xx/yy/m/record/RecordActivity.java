/*
 * Shows the list of saved play records. onCreate inflates the layout and binds the views.
 * initInject fills mPresenter. initData sets the header and hands the refresh layout and list view
 * to the presenter, which fills the list. initData uses bound views and mPresenter, so onCreate
 * and initInject must both have run before it. The only click handled is the back row, which
 * closes the screen.
 */
package com.xx.yy.m.record;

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

public class RecordActivity extends MVPBaseActivity<RecordContract.View, RecordPresenter> implements RecordContract.View {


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
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.right_im)
    ImageView rightIm;
    @BindView(R.id.right_rl)
    LinearLayout rightRl;
    @BindView(R.id.action_bar)
    RelativeLayout actionBar;
    @BindView(R.id.title_center_rl)
    RelativeLayout titleCenterRl;
    @BindView(R.id.title_top)
    View titleTop;
    @BindView(R.id.record_lv)
    ListView recordLv;
    @BindView(R.id.flash_layout)
    SmartRefreshLayout flashLayout;

    /**
     * Takes no extras, because the screen reads everything it shows from the local database
     * through the presenter.
     */
    public static void startActivity(Context context) {

        context.startActivity(new Intent(context, RecordActivity.class));

    }

    @Override
    protected void onMDestroy() {

    }

    @Override
    protected void onCreate() {

        // Binding has to follow setContentView because the lookups search the inflated layout;
        // done earlier, every required view would be missing and the bind would throw.
        setContentView(R.layout.ac_record);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back_ll})
    public void onClick(View view) {

        // Only back_ll is registered for this handler, so any other id falls through the switch
        // and nothing happens.
        switch (view.getId()) {

            case R.id.back_ll:

                finish();
                break;
        }

    }

    @Override
    protected void initInject(AppComponent appComponent) {

        // Fills mPresenter through an activity component built on the app-wide component, which is
        // also where the presenter's Api comes from.
        DaggerActivityComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    protected void initData() {

        back.setImageResource(R.mipmap.icon_fanhui);
        title.setText("听课记录");
        // The presenter attaches its refresh listener and adapter to these two views, so they must
        // already be bound.
        mPresenter.init(flashLayout,recordLv);
    }
}
