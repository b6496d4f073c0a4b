/*
 * Screen where the user types feedback and submits it. onCreate inflates the layout and binds the
 * views, initInject supplies the presenter through the activity component, and initData sets the
 * back icon and title text. A click on the submit view hands the EditText to the presenter. The
 * presenter calls back toFinish to close the screen once the server accepts the feedback.
 */
package com.xx.yy.m.suggestion;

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

import com.xx.yy.R;
import com.xx.yy.mul.AppComponent;
import com.xx.yy.mul.DaggerActivityComponent;
import com.xx.yy.mvp.MVPBaseActivity;

public class SuggestionActivity extends MVPBaseActivity<SuggestionContract.View, SuggestionPresenter> implements SuggestionContract.View {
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
    @BindView(R.id.sug_ed)
    EditText sugEd;
    @BindView(R.id.to_add_sug)
    TextView toAddSug;


    /**
     * One handler serves both bound views, and the view id picks the branch. Any other id falls
     * through and does nothing.
     */
    @OnClick({R.id.back_ll, R.id.to_add_sug})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.to_add_sug:
                // The presenter reads and validates the text itself, so the activity passes the
                // whole EditText rather than its string.
                mPresenter.toAdd(sugEd);
                break;
        }
    }


    /**
     * Launcher that adds no extras, so the screen needs no input to start.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SuggestionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.ac_suggestion);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout. Until then the annotated fields are null.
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
        back.setImageResource(R.mipmap.icon_fanhui);
        title.setText("意见反馈");
    }




    @Override
    protected void onMDestroy() {

    }




    /**
     * Called by the presenter after a successful submission.
     */
    @Override
    public void toFinish() {
        finish();
    }
}
