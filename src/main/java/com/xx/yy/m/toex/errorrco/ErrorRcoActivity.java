/*
 * Form screen that is started with four int ids as intent extras. It binds its views, passes the
 * name label and text box to the presenter, and routes the selector tap and the submit tap to the
 * presenter. On submit it passes the stored ids to toHttp. The presenter closes the screen through
 * toFinish.
 */
package com.xx.yy.m.toex.errorrco;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xx.view.ShadowLayout;
import com.xx.yy.R;
import com.xx.yy.mul.AppComponent;
import com.xx.yy.mul.DaggerActivityComponent;
import com.xx.yy.mvp.MVPBaseActivity;

public class ErrorRcoActivity extends MVPBaseActivity<ErrorRcoContract.View, ErrorRcoPresenter> implements ErrorRcoContract.View {
    /**
     * Extra keys shared by startActivity and initData; both sides must use the same names.
     */
    private static final String PAPER_TYPE = "paperType";
    private static final String PAPER_ID = "paperId";
    private static final String ID = "id";
    private static final String EXAMPID = "examPid";
    @BindView(R.id.title_top)
    View titleTop;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.select_name_tv)
    TextView selectNameTv;
    @BindView(R.id.select_view)
    ShadowLayout selectView;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.to_sub)
    ShadowLayout toSub;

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
     * Read once in initData; each is 0 when its extra is absent.
     */
    private int _paperType;
    private int _paperId;
    private int _id;
    private int _examPid;

    /**
     * Fills all four extras; the last argument is stored under the examPid key.
     */
    public static void startActivity(Context context,int paperType,int paperId,int id,int pid){
        Intent intent = new Intent(context,ErrorRcoActivity.class);
        intent.putExtra(PAPER_TYPE,paperType);
        intent.putExtra(PAPER_ID,paperId);
        intent.putExtra(ID,id);
        intent.putExtra(EXAMPID,pid);
        context.startActivity(intent);
    }

    @OnClick({R.id.back_ll, R.id.select_view, R.id.to_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.select_view://选择
                mPresenter.toSelect(selectView);
                break;
            case R.id.to_sub://提交
                // Submits the ids read in initData, in the order paper type, paper id, id,
                // examPid.
                mPresenter.toHttp( _paperType,_paperId,_id,_examPid);
                break;
        }
    }


    @Override
    protected void onCreate() {
        setContentView(R.layout.ac_errorreco);
        // Bind must follow setContentView, because the lookups search the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected void initInject(AppComponent appComponent) {
        DaggerActivityComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    protected void initData() {
        back.setImageResource(R.mipmap.icon_fanhui);
        title.setText("试题纠错");
        _paperType = getIntent().getIntExtra(PAPER_TYPE, 0);
        _paperId = getIntent().getIntExtra(PAPER_ID, 0);
        _id = getIntent().getIntExtra(ID, 0);
        _examPid = getIntent().getIntExtra(EXAMPID, 0);
        // The presenter gets the label and the text box here, after the ids are read.
        mPresenter.init(selectNameTv,edContent);
    }


    @Override
    public void toFinish() {
        finish();
    }

    /**
     * Nothing is released here.
     */
    @Override
    protected void onMDestroy() {

    }
}
