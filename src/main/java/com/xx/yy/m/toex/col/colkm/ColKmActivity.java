/*
 * Screen that lists exams for either the wrong-question or the collection section, chosen by the
 * title passed through the intent. startActivity stores the title as an extra, and initData reads
 * it back, shows it, maps it to a type and hands the refresh layout, list and type to the injected
 * presenter. The presenter loads the data and calls showInfo to switch between the list and the
 * empty image. The back image closes the screen.
 */
package com.xx.yy.m.toex.col.colkm;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.R;
import com.xx.yy.mul.AppComponent;
import com.xx.yy.mul.DaggerActivityComponent;
import com.xx.yy.mvp.MVPBaseActivity;

public class ColKmActivity extends MVPBaseActivity<ColKmContract.View,ColKmPresenter> implements ColKmContract.View{
    /**
     * Extra key written by startActivity and read by initData, so the title makes the round trip
     * only through this one key.
     */
    private static final String TITLE = "title";

    /**
     * Callers should pass one of the two title strings matched in initData; any other title is
     * displayed but loads nothing.
     */
    public static void startActivity(Context context, String title){
        Intent intent = new Intent(context,ColKmActivity.class);
        intent.putExtra(TITLE,title);
        context.startActivity(intent);
    }

    @BindView(R.id.title_top)
    View titleTop;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.no_info_im)
    ImageView noInfoIm;
    @BindView(R.id.info_recler)
    RecyclerView infoRecler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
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

    @Override
    protected void onCreate() {
        setContentView(R.layout.ac_km);
        // Fills the @BindView fields; back, title, refresh and infoRecler stay null until this has
        // run.
        ButterKnife.bind(this);
    }


    @Override
    protected void onMDestroy() {

    }

    @OnClick({R.id.back})
    public void onClick(View view){
        switch(view.getId()){
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void initInject(AppComponent appComponent) {
        // Sets mPresenter, which initData dereferences, so injection must happen before initData.
        DaggerActivityComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    protected void initData() {
        back.setImageResource(R.mipmap.icon_fanhui);
        String string = getIntent().getStringExtra(TITLE);
        title.setText(string);
        // -1 means no title matched: it falls through the second switch, presenter.init is never
        // called, and the list gets no adapter or refresh listener.
        int type = -1;
        // A switch on a String throws NullPointerException when the extra is missing, so the title
        // extra is required.
        switch(string){
            case "我的错题":
                type = 1;
                break;
            case "我的收藏":
                type = 0;
                break;
        }

        // Type 0 makes a tapped row open ColActivity and type 1 opens ErrorActivity, as decided in
        // the presenter.
        switch (type){
            case 0:
                mPresenter.init(refresh,infoRecler,type);
                break;
            case 1:
                mPresenter.init(refresh,infoRecler,1);
                break;
        }
    }


    @Override
    public void showInfo(boolean isContain) {
        if (isContain){
            infoRecler.setVisibility(View.VISIBLE);
            noInfoIm.setVisibility(View.GONE);
        }else {
            infoRecler.setVisibility(View.GONE);
            noInfoIm.setVisibility(View.VISIBLE);
        }
    }
}
