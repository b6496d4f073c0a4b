/*
 * Shows a refreshable list of papers for a set of subjects handed over in the launching Intent,
 * with a header whose right button opens a subject picker. startActivity packs the subject list
 * into the Intent under EXKMPARAMS. initData reads it back and hands it, with the refresh layout
 * and list view, to the presenter, which does all loading and paging. Clicks on the back and right
 * header areas arrive through onClick. The view interface adds no methods, so the presenter drives
 * the screen only through the widgets it is given.
 */
package com.xx.yy.m.main.ex.yearisex.yearis;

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

public class YearisActivity extends MVPBaseActivity<YearisContract.View,YearisPresenter> implements YearisContract.View{

    /**
     * Extras key shared by startActivity, which writes the list, and initData, which reads it
     * back.
     */
    private static final String EXKMPARAMS = "exKmParams";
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
     * The cast to Serializable throws ClassCastException unless the list's runtime class is
     * serializable, such as ArrayList.
     */
    public static void startActivity(Context context, List<ExKmParam> params){
        Intent intent = new Intent(context,YearisActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXKMPARAMS, (Serializable) params);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @OnClick({R.id.back_ll, R.id.right_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.right_rl:
                // rightRl is passed as the anchor, so the picker popup is placed at the header
                // button.
                mPresenter.toSelect(rightRl);
                break;
        }
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.ac_list);
        // Binding must follow setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initInject(AppComponent appComponent) {
        DaggerActivityComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @SuppressWarnings ("unchecked")
    @Override
    protected void initData() {
        right.setText("切换科目");
        title.setText("历年真题");
        rightIm.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_fanhui);
        rightIm.setImageResource(R.mipmap.icon_qiehuankemu);
        // Unchecked cast: the extra is whatever list startActivity stored, and a launch without
        // the extra yields null here.
        List<ExKmParam> serializableExtra = (List<ExKmParam>) getIntent().getSerializableExtra(EXKMPARAMS);
        // Relies on mPresenter having been injected and the views bound before this runs.
        mPresenter.init(flashLayout,lv,serializableExtra);
    }

    @Override
    protected void onMDestroy() {

    }
}
