/*
 * Shows the study-material file list. initData sets the title and back icon, then hands the
 * refresh layout and list view to the presenter, which fills and refreshes the list. The screen
 * reuses the shared ac_list layout.
 */
package com.xx.yy.m.main.ex.means;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.R;
import com.xx.yy.mul.AppComponent;
import com.xx.yy.mul.DaggerActivityComponent;
import com.xx.yy.mvp.MVPBaseActivity;

/**
 * Study material (资料): the files kept on the device for the user.
 */
public class MeansActivity extends MVPBaseActivity<MeansContract.View, MeansPresenter> implements MeansContract.View {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.flash_layout)
    SmartRefreshLayout flashLayout;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MeansActivity.class));
    }

    /**
     * back_ll is the only view bound to this handler, so every click that reaches it closes the
     * screen.
     */
    @OnClick(R.id.back_ll)
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.ac_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void initInject(AppComponent appComponent) {
        DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        title.setText("资料");
        back.setImageResource(R.mipmap.icon_fanhui);
        // This needs the views bound in onCreate and the mPresenter set by initInject. The
        // presenter's init runs the first file scan straight away.
        mPresenter.init(flashLayout, lv);
    }

    @Override
    protected void onMDestroy() {

    }
}
