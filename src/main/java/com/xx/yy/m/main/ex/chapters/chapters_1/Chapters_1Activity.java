/*
 * Shows chapter practice for a list of subjects passed in through the launching Intent.
 * startActivity packs the list into the extras under EXKMPARAMS, and initData reads it back.
 * initData then hands the list, the refresh layout and the list view to the presenter, which takes
 * over loading. initData needs the views bound in onCreate and the mPresenter set by initInject,
 * so both must have run before it.
 */
package com.xx.yy.m.main.ex.chapters.chapters_1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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

/**
 * Chapter practice: the chapter tree of one subject; the title-bar picker switches subject.
 */
public class Chapters_1Activity extends MVPBaseActivity<Chapters_1Contract.View, Chapters_1Presenter> implements Chapters_1Contract.View {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.right_im)
    ImageView rightIm;
    @BindView(R.id.right_rl)
    LinearLayout rightRl;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.flash_layout)
    SmartRefreshLayout flashLayout;

    /**
     * startActivity writes the extra under this key and initData reads it, so both sides must use
     * the same key.
     */
    private final static String EXKMPARAMS = "exKmParams";

    public static void startActivity(Context mContext, List<ExKmParam> exKmParams) {
        Intent intent = new Intent(mContext, Chapters_1Activity.class);
        Bundle bundle = new Bundle();
        // The cast requires the list's runtime class to be Serializable, such as ArrayList. Any
        // other list throws ClassCastException here.
        bundle.putSerializable(EXKMPARAMS, (Serializable) exKmParams);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @OnClick({R.id.back_ll, R.id.right_rl})
    public void onClick(View view) {
        // back_ll and right_rl share this one handler, so it dispatches on the view id. A
        // right-bar tap passes rightRl itself to the presenter's toSelect.
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.right_rl:
                mPresenter.toSelect(rightRl);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.ac_list);
        // Binding must follow setContentView, or the views to bind are not yet in the hierarchy
        // and the lookups fail.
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
        title.setText("章节练习");
        right.setText("切换科目");
        rightIm.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_fanhui);
        rightIm.setImageResource(R.mipmap.icon_qiehuankemu);
        // The cast is unchecked. If the activity was started without this extra, the value is null
        // and is passed on unchanged.
        List<ExKmParam> exKmParams = (List<ExKmParam>) getIntent().getSerializableExtra(EXKMPARAMS);
        mPresenter.init(flashLayout, lv, exKmParams);
    }

    @Override
    protected void onMDestroy() {

    }
}
