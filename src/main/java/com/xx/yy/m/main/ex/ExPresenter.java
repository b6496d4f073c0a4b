/*
 * Loads the subject list for the exam category currently chosen in the local database and hands it
 * to the exam entry screens. http() reads the chosen row, then either fills the list with one
 * fixed entry or fetches it from the server on an io thread and replaces it on the main thread;
 * init, flash and pull-to-refresh all call it. onClickTo reads the shared exKmParams list at click
 * time, so a click before the reply arrives passes whatever the list then holds.
 */
package com.xx.yy.m.main.ex;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xx.yy.db.ChooseClassEntityDao;
import com.xx.yy.db.DbHelp;
import com.xx.yy.http.Api;
import com.xx.yy.m.ChooseClassEntity;
import com.xx.yy.m.main.ex.bean.ExKmParam;
import com.xx.yy.m.main.ex.chapters.chapters_1.Chapters_1Activity;
import com.xx.yy.m.main.ex.fzmk.FzmkActivity;
import com.xx.yy.m.main.ex.moni.MoniActivity;
import com.xx.yy.m.main.ex.oneday.OnedayActivity;
import com.xx.yy.m.main.ex.yearisex.yearis.YearisActivity;
import com.xx.yy.m.toex.col.colkm.ColKmActivity;
import com.xx.yy.m.toex.histex.HistExActivity;
import com.xx.yy.mvp.BasePresenterImpl;
import com.xx.yy.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Exam tab: keeps the subjects of the chosen category and opens the entry screens with them.
 */
public class ExPresenter extends BasePresenterImpl<ExContract.View> implements ExContract.Presenter, OnRefreshListener {

    private Api api;
    /**
     * Filled by http() and passed by reference to several activities in onClickTo; it starts
     * empty.
     */
    private List<ExKmParam> exKmParams = new ArrayList<>();

    @Inject
    public ExPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void init(SmartRefreshLayout refreshLayout) {
        refreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is enabled on the layout.
        refreshLayout.setEnableLoadMore(false);
        http();
    }

    @Override
    public void http() {
        // greenDAO's unique() yields null when no row has IsChoose equal to 1, in which case the
        // list is left unchanged, and throws if more than one row matches.
        ChooseClassEntity unique = DbHelp.getIntance().getDaoSession().getChooseClassEntityDao().queryBuilder().where(ChooseClassEntityDao.Properties.IsChoose.eq(1)).unique();
        if (unique == null) {
            return;
        }
        String id = unique.getExamId();
        if (id.equals("1221")) {
            // 1221 只显示固定的PMP考试一项
            ExKmParam param = new ExKmParam();
            param.setExamName("PMP考试");
            param.setExamId(1222);
            // Clearing first means a refresh replaces the list rather than appending to it; this
            // branch sends no request.
            exKmParams.clear();
            exKmParams.add(param);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("examId", id);
        // The request runs on an io thread and its callbacks run on the main thread, so exKmParams
        // is changed only on the main thread.
        addSubscrebe(api.newGetExam(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ExKmParam>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the message is shown and the previous list is kept.
                        ToastUtil.error(e.getMessage());
                    }

                    @Override
                    public void onNext(List<ExKmParam> list) {
                        // A null reply leaves the list empty rather than keeping the old subjects.
                        exKmParams.clear();
                        if (list != null) {
                            exKmParams.addAll(list);
                        }
                    }
                }));
    }

    @Override
    public void flash() {
        http();
    }

    @Override
    public void onClickTo(int position) {
        // Positions 3 and 6 open screens without the subject list; 5 and 7 open the same screen
        // with different title strings.
        switch (position) {
            case 0:
                Chapters_1Activity.startActivity(mView.getContext(), exKmParams);
                break;
            case 1:
                YearisActivity.startActivity(mView.getContext(), exKmParams);
                break;
            case 2:
                MoniActivity.startActivity(mView.getContext(), exKmParams);
                break;
            case 3:
                FzmkActivity.startActivity(mView.getContext());
                break;
            case 4:
                OnedayActivity.startActivity(mView.getContext(), exKmParams);
                break;
            case 5:
                ColKmActivity.startActivity(mView.getContext(), "我的错题");
                break;
            case 6:
                HistExActivity.startActivity(mView.getContext());
                break;
            case 7:
                ColKmActivity.startActivity(mView.getContext(), "我的收藏");
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        http();
        // finishRefresh(200) ends the refresh animation after 200 ms, whether or not the request
        // started by http() has answered.
        refreshLayout.finishRefresh(200);
    }
}
