/*
 * Builds the ask screen's paged content. init creates three pages, two SolveFragment pages told
 * apart by an integer argument and one ColFragment, sets them on the pager and styles the tab
 * strip. It reads the context from the attached view, so it must run after the view is attached.
 */
package com.xx.yy.m.ask;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.xx.view.DensityUtil;
import com.xx.view.TabPageIndicator;
import com.xx.yy.http.Api;
import com.xx.yy.m.ask.col.ColFragment;
import com.xx.yy.m.ask.solve.SolveFragment;
import com.xx.yy.mvp.BasePresenterImpl;
import com.xx.view.NoScrollViewPager;

import javax.inject.Inject;

public class AskPresenter extends BasePresenterImpl<AskContract.View> implements AskContract.Presenter {
    private Api api;
    @Inject
    public AskPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void init(TabPageIndicator viewPagerTab,NoScrollViewPager viewpager) {
        FragmentPagerItems pages = FragmentPagerItems.with(mView.getContext())
                .create() ;

        pages.clear();

        // Both pages use the key "SolveFragment": 0 goes with the solved tab and 1 with the
        // unsolved tab, and this value is the only thing that distinguishes the two pages.
        final Bundle bundle = new Bundle();
        bundle.putInt("SolveFragment",0);
        final Bundle bundle1 = new Bundle();
        bundle1.putInt("SolveFragment",1);
        FragmentPagerItem item = FragmentPagerItem.of("已解决", SolveFragment.class,bundle);
        FragmentPagerItem item1 = FragmentPagerItem.of("未解决", SolveFragment.class,bundle1);
        FragmentPagerItem item2 = FragmentPagerItem.of("我的收藏", ColFragment.class);

        // Add order sets tab order: solved, unsolved, then favorites.
        pages.add(item);
        pages.add(item1);
        pages.add(item2);



        viewpager.setAdapter(new FragmentPagerItemAdapter(
                ((AppCompatActivity)mView.getContext()).getSupportFragmentManager(), pages));

        viewPagerTab.setViewPager(viewpager);
        viewPagerTab.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        viewPagerTab.setDividerColor(Color.parseColor("#FFFFFF"));
        viewPagerTab.setDividerPadding(10);
        viewPagerTab.setIndicatorColor(Color.parseColor("#12BF9C"));
        viewPagerTab.setTextColorSelected(Color.parseColor("#12BF9C"));
        viewPagerTab.setTextColor(Color.parseColor("#999999"));
        // Converts 15 sp to pixels for the current screen density before passing the size to the
        // strip.
        viewPagerTab.setTextSize(DensityUtil.sp2px(mView.getContext(),15));
    }

}
