/*
 * Shows one screen with a title bar and two tabbed pages of mistaken questions for an exam id that
 * arrives in the launching Intent. startActivity stores the id under EXMID. onCreate inflates the
 * layout and binds the views. initData then sets the back icon and title, reads the id back and
 * hands the tab strip and pager to the injected presenter, which fills them. The back row closes
 * the screen.
 */
package com.xx.yy.m.toex.error;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.xx.yy.R;
import com.xx.yy.mul.AppComponent;
import com.xx.yy.mul.DaggerActivityComponent;
import com.xx.yy.mvp.MVPBaseActivity;
import com.xx.view.NoScrollViewPager;

public class ErrorActivity extends MVPBaseActivity<ErrorContract.View, ErrorPresenter> implements ErrorContract.View {

    @BindView(R.id.title_top)
    View titleTop;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.viewpagertab)
    SmartTabLayout viewpagertab;
    @BindView(R.id.containerBody)
    NoScrollViewPager containerBody;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.back_text)
    TextView backText;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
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

    /**
     * Extra key shared by startActivity and initData; both must use the same string, or initData
     * reads null.
     */
    private static final String EXMID = "exmId";

    /**
     * Opening the screen through this method keeps the id under EXMID; a null exmId is stored as
     * given and reaches the presenter as null.
     */
    public static void startActivity(Context context, String exmId) {
        Intent intent = new Intent(context, ErrorActivity.class);
        intent.putExtra(EXMID, exmId);
        context.startActivity(intent);
    }

    /**
     * Only back_ll is registered, so the switch handles a single id.
     */
    @OnClick({R.id.back_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.ac_my_col);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout; before it every bound field is null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onMDestroy() {

    }

    @Override
    protected void initInject(AppComponent mAppComponent) {
        // Fills mPresenter through the activity component; initData depends on it being set first.
        DaggerActivityComponent.builder().appComponent(mAppComponent).build().inject(this);
    }

    @Override
    protected void initData() {
        back.setImageResource(R.mipmap.icon_fanhui);
        title.setText("我的错题");
        // getStringExtra returns null when the screen was started without this extra.
        String exmId = getIntent().getStringExtra(EXMID);
        mPresenter.init(viewpagertab, containerBody, exmId);
    }


}
