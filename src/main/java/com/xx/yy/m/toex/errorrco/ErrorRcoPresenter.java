/*
 * Collects a user's report of an error in a question and posts it to the server. init must run
 * first, because it stores the label and text field that the other two methods use. toSelect opens
 * a popup with five fixed categories. A tap stores a 1-based category code in type and shows the
 * category's name in the label. toHttp checks that a category was chosen, that a login exists and
 * that text was entered. It then builds the request map and runs the call on the io scheduler,
 * with results handled on the main thread.
 */
package com.xx.yy.m.toex.errorrco;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.xx.yy.db.DbHelp;
import com.xx.yy.http.Api;
import com.xx.yy.http.DObserver;
import com.xx.yy.http.Resp;
import com.xx.yy.http.UserLoginInfo;
import com.xx.yy.m.toex.edex.ItemBean;
import com.xx.yy.m.toex.errorrco.view.SelectErrorView;
import com.xx.yy.mvp.BasePresenterImpl;
import com.xx.yy.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ErrorRcoPresenter extends BasePresenterImpl<ErrorRcoContract.View> implements ErrorRcoContract.Presenter {
    /**
     * Category code sent as "type". 0 means nothing has been chosen yet; after a popup tap it is
     * position + 1, so 1 to 5.
     */
    private int type = 0;
    /**
     * Both views are set only by init, and toHttp and toSelect dereference them without a null
     * check, so init must be called before either.
     */
    private EditText edContent;
    private TextView selectNameTv;

    @Override
    public void init(TextView textView, EditText tvContent) {
        this.selectNameTv = textView;
        this.edContent = tvContent;
    }

    private Api api;

    @Inject
    public ErrorRcoPresenter(Api api) {
        this.api = api;
    }


    @Override
    public void toHttp(int paperType, int paperId, int id, int examPid) {
        // The checks run in a fixed order: category, then login, then text. Each one shows a toast
        // and returns early, so no request is built until all three pass.
        if (type == 0) {
            ToastUtil.info("请选择错误类型");
            return;
        }
        UserLoginInfo userLoginInfo = DbHelp.getIntance().getLogin();
        if (userLoginInfo == null) {
            ToastUtil.info("请先登录");
            return;
        }
        String content = edContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.info("请先输入详细内容");
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("errorContent", content);
        // When no question id is given on paper type 1, the question is identified by examPid
        // instead of id. For example, id=0 with paperType=1 sends examPid, while id=0 with
        // paperType=2 sends id=0.
        if (id == 0 && paperType == 1) {
            params.put("examPid", examPid);
        } else {
            params.put("id", id);
        }
        params.put("paperId", paperId);
        params.put("paperType", paperType);
        // stuName and stuUserName both carry the user name from the stored login.
        params.put("stuName", userLoginInfo.getUserName());
        params.put("stuUserName", userLoginInfo.getUserName());
        params.put("type", type);
        Observable<Resp> observable = api.addQuestionError(params);
        // The subscription is handed to the base presenter's addSubscrebe. The network call runs
        // on io, and both callbacks run on the main thread so they can touch the UI.
        addSubscrebe(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DObserver<Resp>() {
                    @Override
                    public void onFailure(int code, String errorMsg) {
                        ToastUtil.error(errorMsg);
                    }

                    @Override
                    public void onSuccess(Resp result) {
                        ToastUtil.info(result.getMsg());
                        // On success the server's message is shown first, and then the view is
                        // asked to close.
                        mView.toFinish();
                    }
                }));
    }

    @Override
    public void toSelect(View v) {
        // The order of this list defines the codes sent to the server: the first item becomes type
        // 1 and the fifth becomes type 5. Reordering or inserting items changes which code each
        // name maps to.
        ItemBean itemBean1 = new ItemBean();
        itemBean1.setName("错别字");

        ItemBean itemBean2 = new ItemBean();
        itemBean2.setName("答案有误");

        ItemBean itemBean3 = new ItemBean();
        itemBean3.setName("图片模糊");

        ItemBean itemBean4 = new ItemBean();
        itemBean4.setName("答案有异议");

        ItemBean itemBean5 = new ItemBean();
        itemBean5.setName("其他");
        final List<ItemBean> list = new ArrayList<>();
        list.add(itemBean1);
        list.add(itemBean2);
        list.add(itemBean3);
        list.add(itemBean4);
        list.add(itemBean5);
        // The popup is anchored below v, closes on an outside touch and draws no background
        // shadow.
        new XPopup.Builder(mView.getContext()).atView(v).dismissOnTouchOutside(true).hasShadowBg(false).asCustom(new SelectErrorView(mView.getContext(), list, new SelectErrorView.OnItemClick() {
            @Override
            public void onClick(int position) {
                // Converts the 0-based row index into the 1-based code. For example, tapping the
                // third row (position 2) stores 3 and shows that row's name in the label.
                type = position + 1;
                selectNameTv.setText(list.get(position).getName());
            }
        })).show();

    }
}
