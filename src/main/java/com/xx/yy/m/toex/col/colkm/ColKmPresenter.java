/*
 * Loads the exam list for the exam currently marked as chosen in the local database and shows it
 * in a pull-to-refresh list. init registers this presenter as the refresh listener, calls http for
 * the first load, and then builds the adapter over beanList. Both http and onRefresh refill that
 * list and notify the adapter. Tapping a row opens the login screen when no login is stored, and
 * otherwise ColActivity or ErrorActivity according to the type given to init.
 */
package com.xx.yy.m.toex.col.colkm;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xx.adapter.CommonRecycleAdapter;
import com.xx.adapter.CommonViewHolder;
import com.xx.yy.R;
import com.xx.yy.db.ChooseClassEntityDao;
import com.xx.yy.db.DbHelp;
import com.xx.yy.http.Api;
import com.xx.yy.m.ChooseClassEntity;
import com.xx.yy.m.login.LoginActivity;
import com.xx.yy.m.main.ex.bean.ExKmParam;
import com.xx.yy.m.toex.col.ColActivity;
import com.xx.yy.m.toex.error.ErrorActivity;
import com.xx.yy.mvp.BasePresenterImpl;
import com.xx.yy.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ColKmPresenter extends BasePresenterImpl<ColKmContract.View> implements ColKmContract.Presenter, OnRefreshListener {


    /**
     * List handed to the adapter; every load clears and refills this one instance instead of
     * assigning a new list.
     */
    private List<ExKmParam> beanList = new ArrayList<>();
    private Api api;

    /**
     * Null until init creates it, which is why the callbacks check it before calling
     * notifyDataSetChanged.
     */
    private CommonRecycleAdapter adapter;
    @Inject
    public ColKmPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void init(SmartRefreshLayout smartRefreshLayout, RecyclerView recyclerView, int type) {
        smartRefreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is used; load-more at the bottom is switched off.
        smartRefreshLayout.setEnableLoadMore(false);

        // 请求网络数据
        http();

        // http has already run at this point, so for exam id 1221 beanList is filled synchronously
        // before the adapter is built and shows without a notify, while a network result arrives
        // later on the main thread, once adapter is set.
        recyclerView.setAdapter(adapter = new CommonRecycleAdapter<ExKmParam>(mView.getContext(),beanList, R.layout.item_zjlx) {
            @Override
            public void convert(CommonViewHolder holder, ExKmParam param, int position) {
                holder.setText(R.id.all,"选择");
                holder.setText(R.id.texttitle,param.getExamName());
                // The login check runs at tap time, not when the row is bound, so logging in while
                // this screen is open takes effect on the next tap.
                holder.getView(R.id.ll).setOnClickListener(v -> {
                    if (DbHelp.getIntance().getLogin() == null){
                        LoginActivity.startActivity(mView.getContext());
                    }else {
                        // type is captured from init; for a logged-in user, any value other than 0
                        // or 1 makes the tap do nothing.
                        switch(type){
                            case 0:
                                // Appending "" turns the numeric exam id into the String that the
                                // target screen's startActivity takes.
                                ColActivity.startActivity(mView.getContext(),param.getExamId()+"");
                                break;
                            case 1:
                                ErrorActivity.startActivity(mView.getContext(),param.getExamId()+"");
                                break;
                        }
                    }
                });
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mView.getContext()));
    }

    @Override
    public void http() {
        // Picks the row whose IsChoose equals 1; when there is none, nothing loads and the list
        // keeps whatever it already holds.
        ChooseClassEntity unique = DbHelp.getIntance().getDaoSession().getChooseClassEntityDao().queryBuilder().where(ChooseClassEntityDao.Properties.IsChoose.eq(1)).unique();
        if (unique == null){
            return;
        }

        Map<String,Object> params = new HashMap<>();
        String id = unique.getExamId();
        params.put("examId",id);


                    if (id.equals("1221")){

                        // 1221 只显示固定的PMP考试一项

                        ExKmParam param = new ExKmParam();
                        param.setExamName("PMP考试");
                        param.setExamId(1222);
                        beanList.clear();
                        beanList.add(param);
                    }else {
                        // The request runs on an io thread and is delivered on the main thread, so
                        // the callbacks may touch views and the adapter; the subscription is
                        // handed to the base class through addSubscrebe.
                        Subscription subscription = api.newGetExam(params)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<List<ExKmParam>>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // On failure the list is hidden and the empty image shown,
                                        // but beanList is not cleared, so the earlier rows remain
                                        // in the adapter while hidden.
                                        mView.showInfo(false);
                                        ToastUtil.error(e.getMessage());
                                    }

                                    @Override
                                    public void onNext(List<ExKmParam> list) {
                                        // A null list clears the rows without calling showInfo, so
                                        // the visibility from the previous result stays; a
                                        // non-null list, even an empty one, makes the list
                                        // visible.
                                        beanList.clear();
                                        if (list != null){
                                            beanList.addAll(list);
                                            mView.showInfo(true);
                                        }
                                        if (adapter !=null){
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                        addSubscrebe(subscription);
                    }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same lookup as http, but every exit path here must also end the refresh, or the
        // pull-down spinner stays up.
        ChooseClassEntity unique = DbHelp.getIntance().getDaoSession().getChooseClassEntityDao().queryBuilder().where(ChooseClassEntityDao.Properties.IsChoose.eq(1)).unique();
        if (unique == null){
            // Ends the refresh after a 200 ms delay.
            refreshLayout.finishRefresh(200);
            return;
        }
        Map<String,Object> params = new HashMap<>();
        String id = unique.getExamId();
        params.put("examId",id);
        if (id.equals("1221")){

            // 1221 只显示固定的PMP考试一项

            ExKmParam param = new ExKmParam();
            param.setExamName("PMP考试");
            param.setExamId(1222);
            beanList.clear();
            beanList.add(param);
            // Unlike the same branch in http, this runs after the adapter exists, so it has to
            // call showInfo and notify the adapter itself.
            mView.showInfo(true);
            if (adapter !=null){
                adapter.notifyDataSetChanged();
            }
            refreshLayout.finishRefresh(200);
        }else {
            Subscription subscription = api.newGetExam(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<ExKmParam>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // finishRefresh comes first in both callbacks, so the spinner stops
                            // whatever the outcome.
                            refreshLayout.finishRefresh(200);
                            mView.showInfo(false);
                            ToastUtil.error(e.getMessage());
                        }

                        @Override
                        public void onNext(List<ExKmParam> list) {
                            refreshLayout.finishRefresh(200);
                            beanList.clear();
                            if (list != null){
                                beanList.addAll(list);
                                mView.showInfo(true);
                            }
                            if (adapter !=null){
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
            addSubscrebe(subscription);
        }
    }
}
