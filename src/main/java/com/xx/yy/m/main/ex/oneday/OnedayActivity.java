/*
 * Screen that shows a refreshable list under a title bar and hands all list work to
 * OnedayPresenter. startActivity packs a list of ExKmParam into the intent. initData sets up the
 * title bar, reads the list back and passes it, with the list and refresh views, to the presenter,
 * which starts the first load. The back area closes the screen, and the right area asks the
 * presenter to toggle its selector popup anchored to that area.
 */
package com.xx.yy.m.main.ex.oneday;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.xx.yy.m.main.ex.bean.ExKmParam;
import com.xx.yy.mul.AppComponent;
import com.xx.yy.mul.DaggerActivityComponent;
import com.xx.yy.mvp.MVPBaseActivity;

import java.io.Serializable;
import java.util.List;

public class OnedayActivity extends MVPBaseActivity<OnedayContract.View, OnedayPresenter> implements OnedayContract.View {

    /**
     * Shared key for the extra written in startActivity and read in initData; both sides must use
     * the same string.
     */
    private static final String EXKMPARAMS = "exKmParams";
    @BindView(R.id.title_top)
    View titleTop;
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
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.flash_layout)
    SmartRefreshLayout flashLayout;

    /**
     * The cast to Serializable throws ClassCastException if the given List implementation is not
     * Serializable.
     */
    public static void startActivity(Context context, List<ExKmParam> exKmParams) {
        Intent intent = new Intent(context, OnedayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXKMPARAMS, (Serializable) exKmParams);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * OnedayActivity_ViewBinding wires both ids to this method; any other id falls to the default
     * branch and does nothing.
     */
    @OnClick({R.id.back_ll, R.id.right_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.right_rl:
                // rightRl is passed as the anchor the popup attaches to.
                mPresenter.toSelect(rightRl);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.ac_list);
        // Fills every @BindView field from ac_list; initData uses these fields, so binding must
        // happen before it runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initInject(AppComponent appComponent) {
        // Sets mPresenter through OnedayActivity_MembersInjector; onClick and initData both
        // dereference it.
        DaggerActivityComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    protected void initData() {
        right.setText("切换科目");
        title.setText("每日一练");
        rightIm.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_fanhui);
        rightIm.setImageResource(R.mipmap.icon_qiehuankemu);
        // Unchecked cast of the extra written by startActivity. The presenter reads its size on
        // the first load, so the extra must be present.
        List<ExKmParam> exKmParams = (List<ExKmParam>) getIntent().getSerializableExtra(EXKMPARAMS);
        mPresenter.init(flashLayout, lv, exKmParams);
    }

    @Override
    protected void onMDestroy() {

    }
}
