/*
 * Fills the class tab with two pages, online and offline courses in that order, then binds the tab
 * strip to the pager and tells the view to show the content. init needs mView attached, because it
 * reads the view's context and fragment manager.
 */
package com.xx.yy.m.main.clazz;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.xx.yy.http.Api;
import com.xx.yy.m.main.clazz.offline.OfflineFragment;
import com.xx.yy.m.main.clazz.online.OnlineFragment;
import com.xx.yy.mvp.BasePresenterImpl;
import com.xx.view.NoScrollViewPager;

import javax.inject.Inject;

public class ClazzPresenter extends BasePresenterImpl<ClazzContract.View> implements ClazzContract.Presenter {

    private Api api;

    @Inject
    public ClazzPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void init(SlidingScaleTabLayout viewpagertab, NoScrollViewPager viewPager) {

        // Built from the view's context. The items hold fragment classes, so the adapter creates
        // the fragments itself.
        FragmentPagerItems pages = FragmentPagerItems.with(mView.getContext())
                .create();
        pages.clear();
        FragmentPagerItem itemOnline = FragmentPagerItem.of("在线课程", OnlineFragment.class);
        FragmentPagerItem itemOffline = FragmentPagerItem.of("离线课程", OfflineFragment.class);
        pages.add(itemOnline);
        pages.add(itemOffline);
        // Uses the fragment's child manager when the view is a fragment, else the activity's fragment
        // manager; that cast throws if the context is not an AppCompatActivity.
        viewPager.setAdapter(new FragmentPagerItemAdapter(mView instanceof Fragment
                ? ((Fragment) mView).getChildFragmentManager()
                : ((AppCompatActivity) mView.getContext()).getSupportFragmentManager(), pages));
        // Comes after setAdapter so that the tab strip can read the two page titles from the
        // adapter.
        viewpagertab.setViewPager(viewPager);
        // Passes true, which ClazzFragment ignores; the call only makes the pager visible.
        mView.showInfo(true);
    }
}
