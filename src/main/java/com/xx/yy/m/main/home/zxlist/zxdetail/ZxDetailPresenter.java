/*
 * Loads one news item by id and writes its title, time and body into TextViews handed over by the
 * activity. init builds a one-entry request map, runs the call on the IO scheduler, delivers the
 * result on the main thread and registers the subscription through addSubscrebe. Bodies holding an
 * img tag are rendered with RichText, all others with Html.fromHtml.
 */
package com.xx.yy.m.main.home.zxlist.zxdetail;

import android.text.Html;
import android.widget.TextView;

import com.xx.yy.http.Api;
import com.xx.yy.http.DObserver;
import com.xx.yy.http.Resp;
import com.xx.yy.m.main.home.zxlist.zxdetail.bean.ZxDetailParam;
import com.xx.yy.mvp.BasePresenterImpl;
import com.xx.yy.util.ToastUtil;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZxDetailPresenter extends BasePresenterImpl<ZxDetailContract.View> implements ZxDetailContract.Presenter {
    private Api api;

    @Inject
    public ZxDetailPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void init(TextView mTitle, TextView tv, TextView time, String newId) {
        Map<String, Object> param = new HashMap<>();
        // The id is the only request parameter, under the "newId" key.
        param.put("newId", newId);

        addSubscrebe(api.findIdbyNew(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DObserver<Resp<ZxDetailParam>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        // A failure only shows a toast; the views keep whatever text they already
                        // had.
                        ToastUtil.error(message);
                    }

                    @Override
                    public void onSuccess(Resp<ZxDetailParam> data) {
                        ZxDetailParam dataBean = data.getData();

                        mTitle.setText(dataBean.getNewTitle());

                        // Every "T" in the time string becomes a space, so a date and time joined
                        // by T are shown separated by a blank.
                        time.setText(dataBean.getAddTime().replace("T", " "));

                        String str = dataBean.getNewContent();
                        // RichText is used only when the HTML contains an image tag; markup
                        // without images goes through Html.fromHtml.
                        if (str.contains("<img")) {
                            // The image click listener has an empty body, so tapping an image in
                            // the body does nothing.
                            RichText.fromHtml(str).imageClick(new OnImageClickListener() {
                                @Override
                                public void imageClicked(List<String> imageUrls, int position) {

                                }
                            }).into(tv);
                        } else {
                            tv.setText(Html.fromHtml(str));
                        }

                    }
                })
        );

    }
}
