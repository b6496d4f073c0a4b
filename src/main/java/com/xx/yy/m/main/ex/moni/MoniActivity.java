/*
 * Shows a refreshable list screen with a title bar. The caller passes a subject list to
 * startActivity, and initData reads it back from the intent extras. The injected presenter then
 * takes over the refresh layout, the list and the data. Back finishes the screen, and the
 * right-hand bar button asks the presenter to open or close a subject picker anchored to that
 * button.
 */
package com.xx.yy.m.main.ex.moni;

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

public class MoniActivity extends MVPBaseActivity<MoniContract.View, MoniPresenter> implements MoniContract.View {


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
    @BindView(R.id.title_top)
    View titleTop;

    /**
     * Bundle key shared by startActivity, which writes the subject list, and initData, which reads
     * it back.
     */
    private final static String EXKMPARAMS = "exKmParams";


    public static void startActivity(Context mContext, List<ExKmParam> exKmParams) {
        Intent intent = new Intent(mContext, MoniActivity.class);
        Bundle bundle = new Bundle();
        // The list is stored as a Serializable extra, so the caller must pass a Serializable
        // implementation such as ArrayList, or this cast throws ClassCastException.
        bundle.putSerializable(EXKMPARAMS, (Serializable) exKmParams);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }


    @OnClick({R.id.back_ll, R.id.right_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.right_rl:
                // rightRl is passed as the anchor so the picker popup appears next to the
                // right-hand button.
                mPresenter.toSelect(rightRl);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onMDestroy() {

    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.ac_list);
        // Binding must follow setContentView, since the bound views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
    }

    @Override
    protected void initInject(AppComponent appComponent) {
        DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);

    }


    @SuppressWarnings({"unchecked"})
    @Override
    protected void initData() {
        title.setText("模拟试卷");
        right.setText("切换科目");
        rightIm.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_fanhui);
        rightIm.setImageResource(R.mipmap.icon_qiehuankemu);
        // Reads the list that startActivity stored; this unchecked cast is what the method's
        // SuppressWarnings covers.
        List<ExKmParam> exKmParams = (List<ExKmParam>) getIntent().getSerializableExtra(EXKMPARAMS);
        back.setImageResource(R.mipmap.icon_fanhui);
        // From here the presenter owns loading: it attaches the refresh listeners, requests the
        // first subject and sets the list adapter.
        mPresenter.init(flashLayout, lv, exKmParams);
    }
}
