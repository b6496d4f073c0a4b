/*
 * Builds the exam tabs for the list screen. init reads the one class row marked as chosen from the
 * local database and takes its examId. One examId value gets a single fixed tab at once; any other
 * value sends examId to newGetExam and builds one tab per returned exam on the main thread. Each
 * tab is an AskListFragment whose arguments hold that exam's int id under the key AskListFragment,
 * which is the key the fragment reads back. The tab strip is attached only after the pager has its
 * adapter.
 */
package com.xx.yy.m.main.home.asklist;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.xx.yy.db.ChooseClassEntityDao;
import com.xx.yy.db.DbHelp;
import com.xx.yy.http.Api;
import com.xx.yy.m.ChooseClassEntity;
import com.xx.yy.m.main.ex.bean.ExKmParam;
import com.xx.yy.m.main.home.asklist.asklist.AskListFragment;
import com.xx.yy.mvp.BasePresenterImpl;
import com.xx.yy.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AskListPresenter extends BasePresenterImpl<AskListContract.View> implements AskListContract.Presenter {


    private Api api;

    @Inject
    public AskListPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void init(final SlidingScaleTabLayout viewpagertab, final ViewPager asklistPager) {
        // The items are tied to the view's context, which must be an AppCompatActivity because its
        // support fragment manager is taken below.
        final FragmentPagerItems fragmentPagerItems = FragmentPagerItems.with(mView.getContext()).create();

        fragmentPagerItems.clear();

        Map<String, Object> params = new HashMap<>();

        // currently selected class
        ChooseClassEntity chooseClassEntity = DbHelp.getIntance().getDaoSession().getChooseClassEntityDao()
                .queryBuilder().where(ChooseClassEntityDao.Properties.IsChoose.eq(1)).unique();
        // examId is a String and is compared with equals, so the branch below needs an exact text
        // match.
        final String examId = chooseClassEntity.getExamId();

        params.put("examId", examId);
        // For this one id no request is made. A single tab with exam id 1222 is built locally and
        // attached right away, so the strip shows exactly one tab.
        if (examId.equals("1221")) {
            ExKmParam model = new ExKmParam();
            model.setExamName("PMP考试");
            model.setExamId(1222);
            Bundle bundle0 = new Bundle();
            bundle0.putInt("AskListFragment", model.getExamId());
            fragmentPagerItems.add(FragmentPagerItem.of(model.getExamName(), AskListFragment.class, bundle0));
            FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(((AppCompatActivity) mView.getContext()).getSupportFragmentManager(), fragmentPagerItems);
            asklistPager.setAdapter(adapter);
            viewpagertab.setViewPager(asklistPager);

        } else {
            // The request runs on the io scheduler and its result arrives on the main thread,
            // where the pager and tab strip may be changed. The subscription is handed to the base
            // presenter through addSubscrebe.
            addSubscrebe(api.newGetExam(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<ExKmParam>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request only shows a toast; the pager gets no adapter, so
                            // no tabs appear.
                            ToastUtil.error(e.getMessage());
                        }

                        @Override
                        public void onNext(List<ExKmParam> list) {
                            // A null list leaves the pager without an adapter. An empty list still
                            // sets one, with zero pages. For two exams, two bundles are built and
                            // the strip shows two tabs in the list's order.
                            if (list != null) {
                                for (ExKmParam model : list) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("AskListFragment", model.getExamId());
                                    FragmentPagerItem tem = FragmentPagerItem.of(model.getExamName(), AskListFragment.class, bundle);
                                    fragmentPagerItems.add(tem);
                                }

                                FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(((AppCompatActivity) mView.getContext()).getSupportFragmentManager(), fragmentPagerItems);
                                asklistPager.setAdapter(adapter);
                                viewpagertab.setViewPager(asklistPager);
                            }

                        }
                    }));

        }


    }
}
