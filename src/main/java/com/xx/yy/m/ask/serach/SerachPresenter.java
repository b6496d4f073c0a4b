/*
 * Runs a question search screen: it keeps each logged-in user's search history in the local
 * database and loads paged search results from the API into a numbered list. initTop binds the
 * input field and builds the result adapter, and initHist builds the history chips. initData
 * connects pull-to-refresh and load-more to this presenter. The shared map holds the last query,
 * so refresh and load-more repeat it. count, recordsBeans and historyBeans are changed in place
 * before each adapter notify, and all network callbacks run on the main thread.
 */
package com.xx.yy.m.ask.serach;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xx.adapter.CommonRecycleAdapter;
import com.xx.adapter.CommonViewHolder;
import com.xx.view.CmEditText;
import com.xx.yy.R;
import com.xx.yy.db.ChooseClassEntityDao;
import com.xx.yy.db.DaoSession;
import com.xx.yy.db.DbHelp;
import com.xx.yy.db.HistoryBeanDao;
import com.xx.yy.http.Api;
import com.xx.yy.http.DObserver;
import com.xx.yy.http.Resp;
import com.xx.yy.http.UserLoginInfo;
import com.xx.yy.m.ChooseClassEntity;
import com.xx.yy.m.ask.bean.SolveResParam;
import com.xx.yy.m.ask.detail.DetailActivity;
import com.xx.yy.mvp.BasePresenterImpl;
import com.xx.yy.util.SoftInputUtil;
import com.xx.yy.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SerachPresenter extends BasePresenterImpl<SerachContract.View> implements SerachContract.Presenter,
        OnRefreshListener, OnLoadMoreListener {
    /**
     * Created in initTop and null before it runs, so every result callback null-checks it before
     * notifying.
     */
    private CommonRecycleAdapter<SolveResParam> adapter;
    /**
     * Set in initTop; until then, tapping a history chip does not fill any field.
     */
    private CmEditText editText;
    private CommonRecycleAdapter<HistoryBean> historyBeanCommonRecycleAdapter;

    /**
     * The result adapter was given this same list, so results are cleared and refilled in place
     * rather than replaced.
     */
    private List<SolveResParam> recordsBeans = new ArrayList<>();
    private Api api;
    /**
     * Number of the last page loaded. A fresh search or refresh resets it to 1, and load-more
     * raises it before requesting: after the first page it is 1, load-more asks for page 2, and a
     * failure returns it to 1.
     */
    private int count = 1;
    /**
     * Backing list for the history chips, holding at most six entries.
     */
    private List<HistoryBean> historyBeans = new ArrayList<>();

    @Inject
    public SerachPresenter(Api api) {
        this.api = api;

    }

    @Override
    public void initHist(RecyclerView mRvHist) {
        // Without a logged-in user no history is read and no adapter is attached to the list.
        UserLoginInfo login = DbHelp.getIntance().getLogin();
        DaoSession daoSession = DbHelp.getIntance().getDaoSession();
        if (login == null)
            return;
        String userName = login.getUserName();
        // Takes the user's six newest entries, ordered by Time descending.
        List<HistoryBean> list = daoSession.getHistoryBeanDao().queryBuilder().where(HistoryBeanDao.Properties.UserId.eq(userName)).orderDesc(HistoryBeanDao.Properties.Time).limit(6).list();
        historyBeans.clear();
        if (list != null)
            historyBeans.addAll(list);
        mRvHist.setLayoutManager(ChipsLayoutManager.newBuilder(mView.getContext())
                .setChildGravity(Gravity.CENTER_VERTICAL)
                .setScrollingEnabled(true)
                .setMaxViewsInRow(5)
                .setGravityResolver(position -> Gravity.CENTER)
                .setOrientation(1)
                .setRowStrategy(1)
                .withLastRow(true)
                .build());

        mRvHist.setAdapter(historyBeanCommonRecycleAdapter = new CommonRecycleAdapter<HistoryBean>(mView.getContext(), historyBeans, R.layout.item_ac_search_hist) {
            @Override
            public void convert(CommonViewHolder holder, HistoryBean data, int position) {
                holder.setText(R.id.tvExam, data.getName());
                // A tap only fills the input and does not search, but the text change flips the
                // button label to its search mode.
                holder.getView(R.id.tvExam).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editText != null)
                            editText.setText(data.getName());
                    }
                });
            }
        });

    }

    @Override
    public void initData(SmartRefreshLayout refreshLayout, int type) {
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

    }

    @Override
    public void initTop(CmEditText editText, TextView to_clear, RecyclerView recyclerView) {
        this.editText = editText;
        // The unfiltered first load starts before the adapter below exists; its callback runs
        // later on the main thread and checks for a null adapter.
        http(null);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button label is also its mode: the click handler below reads it back to
                // choose between closing the screen and searching.
                if (!TextUtils.isEmpty(s))
                    to_clear.setText("搜索");
                else
                    to_clear.setText("取消");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Assumes the view's context is an Activity.
                    SoftInputUtil.hideInput((Activity) mView.getContext());
                    String text = editText.getText().toString();
                    http(text);
                    return true;
                }
                return false;
            }
        });

        to_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String charSequence = to_clear.getText().toString();
                // Any other label text matches no case and the tap does nothing.
                switch (charSequence) {
                    case "取消":
                        mView.toFinish();
                        break;
                    case "搜索":
                        String text = editText.getText().toString();
                        http(text);
                        break;
                }
            }
        });

        adapter = new CommonRecycleAdapter<SolveResParam>(mView.getContext(), recordsBeans, R.layout.item_ask) {

            @Override
            public void convert(CommonViewHolder holder, SolveResParam data, int position) {
                // Rows are numbered from 1, so the third result shows as "3." followed by its
                // title.
                holder.setText(R.id.content, (position + 1) + "." + data.getTitle());
                holder.getView(R.id.item).setOnClickListener(v -> DetailActivity.startActivity(mView.getContext(), data.getId()));
            }
        };


        recyclerView.setLayoutManager(new LinearLayoutManager(mView.getContext()));
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void http(String search) {

        DaoSession daoSession = DbHelp.getIntance().getDaoSession();
        // A non-empty term goes into history: a matching entry for this user gets a new timestamp,
        // so it moves to the front, and otherwise a new entry is inserted. An empty search skips
        // this step and needs no login.
        if (!TextUtils.isEmpty(search)) {
            UserLoginInfo login = DbHelp.getIntance().getLogin();
            // With a non-empty term and no login, the method returns before any request is sent.
            if (login == null)
                return;
            HistoryBeanDao historyBeanDao = daoSession.getHistoryBeanDao();
            // unique() expects at most one match, and this method inserts only when none exists.
            HistoryBean unique = historyBeanDao.queryBuilder().where(HistoryBeanDao.Properties.UserId.eq(login.getUserName())).where(HistoryBeanDao.Properties.Name.eq(search)).unique();
            if (unique != null) {
                unique.setTime(System.currentTimeMillis());
                historyBeanDao.update(unique);
            } else {
                HistoryBean historyBean = new HistoryBean();
                historyBean.setTime(System.currentTimeMillis());
                historyBean.setName(search);
                historyBean.setUserId(login.getUserName());
                historyBeanDao.insert(historyBean);
            }
        }
        // The exam filter comes from the single class entry whose IsChoose is 1.
        ChooseClassEntity chooseClassEntity = daoSession.getChooseClassEntityDao().queryBuilder().where(ChooseClassEntityDao.Properties.IsChoose.eq(1)).unique();


        // The key is removed for an empty search so that an earlier term does not stay in the
        // shared map.
        if (!TextUtils.isEmpty(search))
            map.put("content", search);
        else
            map.remove("content");
        map.put("examId", chooseClassEntity.getExamId());
        // A new search always starts from the first page
        map.put("page", 1);
        map.put("pagesize", 20);

        // The request runs on the IO scheduler, and its result is delivered on the Android main
        // thread.
        addSubscrebe(api.searchQuestion(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DObserver<Resp<List<SolveResParam>>>() {
            @Override
            public void onFailure(int code, String msg) {
                Log.e("search", msg);
                ToastUtil.error(msg);
            }

            @Override
            public void onSuccess(Resp<List<SolveResParam>> listResp) {

                List<SolveResParam> data = listResp.getData();

                // A fresh result replaces the whole list and resets paging. The history is then
                // reloaded so a newly recorded term appears.
                count = 1;
                recordsBeans.clear();
                if (data != null)
                    recordsBeans.addAll(data);
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                upHisTory();

            }
        }));
    }

    /**
     * Request parameters shared by http, onRefresh and onLoadMore; content and examId stay set
     * here, so the later calls repeat the last search.
     */
    Map<String, Object> map = new HashMap<>();

    @Override
    public void deleteHist() {
        UserLoginInfo login = DbHelp.getIntance().getLogin();
        DaoSession daoSession = DbHelp.getIntance().getDaoSession();
        if (login == null)
            return;
        HistoryBeanDao historyBeanDao = daoSession.getHistoryBeanDao();
        List<HistoryBean> list = historyBeanDao.queryBuilder().where(HistoryBeanDao.Properties.UserId.eq(login.getUserName())).list();
        if (list != null && list.size() > 0) {
            historyBeanDao.deleteInTx(list);
        }
        upHisTory();
    }

    /**
     * Same query as initHist, but it only refreshes the data. Before initHist has built the
     * adapter, it fills the list without notifying.
     */
    private void upHisTory() {
        UserLoginInfo login = DbHelp.getIntance().getLogin();
        DaoSession daoSession = DbHelp.getIntance().getDaoSession();
        if (login == null)
            return;
        String userName = login.getUserName();
        List<HistoryBean> list = daoSession.getHistoryBeanDao().queryBuilder().where(HistoryBeanDao.Properties.UserId.eq(userName)).orderDesc(HistoryBeanDao.Properties.Time).limit(6).list();
        historyBeans.clear();
        if (list != null)
            historyBeans.addAll(list);
        if (historyBeanCommonRecycleAdapter != null)
            historyBeanCommonRecycleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads page 1 of the last search, through the shared search map.
        map.put("page", 1);
        addSubscrebe(api.searchQuestion(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DObserver<Resp<List<SolveResParam>>>() {
            @Override
            public void onFailure(int code, String msg) {
                Log.e("search", msg);
                ToastUtil.error(msg);
                // The refresh indicator is closed on both failure and success.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Resp<List<SolveResParam>> listResp) {
                refreshLayout.finishRefresh();

                List<SolveResParam> data = listResp.getData();

                count = 1;
                recordsBeans.clear();
                if (data != null)
                    recordsBeans.addAll(data);
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                upHisTory();

            }
        }));

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request so the map carries the next page number.
        count++;
        map.put("page", count);
        addSubscrebe(api.searchQuestion(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DObserver<Resp<List<SolveResParam>>>() {
            @Override
            public void onFailure(int code, String msg) {
                Log.e("search", msg);
                ToastUtil.error(msg);
                // Undoes the increment so the next load-more asks for the same page again.
                count--;
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(Resp<List<SolveResParam>> listResp) {
                refreshLayout.finishLoadMore();

                List<SolveResParam> data = listResp.getData();
                // Load-more appends to the list, while search and refresh replace it.
                if (data != null)
                    recordsBeans.addAll(data);
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                upHisTory();

            }
        }));
    }
}
