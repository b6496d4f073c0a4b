/*
 * Builds a two-page pager with a styled tab strip. When selection mode is toggled, it locks or
 * unlocks the tabs and posts an event on the default bus addressed to the page in view. init
 * stores the tab strip and pager that onSelect later reads, so init must run first. The view's
 * context must be an AppCompatActivity, because its support fragment manager hosts the pages.
 */
package com.xx.yy.m.down;

import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.xx.view.DensityUtil;
import com.xx.view.TabPageIndicator;
import com.xx.yy.FlashEvent;
import com.xx.yy.http.Api;
import com.xx.yy.m.down.loaded.LoadedFragment;
import com.xx.yy.m.down.loading.LoadingFragment;
import com.xx.yy.mvp.BasePresenterImpl;
import com.xx.view.NoScrollViewPager;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class DownPresenter extends BasePresenterImpl<DownContract.View> implements DownContract.Presenter {
    private Api api;
    private NoScrollViewPager downPager;
    private FragmentPagerItemAdapter fragmentPagerItemAdapter;
    private TabPageIndicator viewpagertab;

    @Inject
    public DownPresenter(Api api) {
        this.api = api;

    }
    @Override
    public void init(TabPageIndicator viewpagertab, NoScrollViewPager downPager) {
        this.downPager=downPager;
        this.viewpagertab= viewpagertab;
        FragmentPagerItems pages = FragmentPagerItems.with(mView.getContext()).create();
        // Clearing the list means the adapter holds exactly the two pages added next.
        pages.clear();
        FragmentPagerItem item1 = FragmentPagerItem.of("正在下载", LoadingFragment.class);
        FragmentPagerItem item2 = FragmentPagerItem.of("完成下载", LoadedFragment.class);
        pages.add(item1);
        pages.add(item2);
        // The cast throws a ClassCastException if the view's context is not an AppCompatActivity.
        fragmentPagerItemAdapter = new FragmentPagerItemAdapter(((AppCompatActivity) mView.getContext()).getSupportFragmentManager(), pages);
        downPager.setAdapter(fragmentPagerItemAdapter);
        viewpagertab.setViewPager(downPager);
        viewpagertab.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        viewpagertab.setDividerColor(Color.parseColor("#FFFFFF"));
        viewpagertab.setDividerPadding(10);
        viewpagertab.setIndicatorColor(Color.parseColor("#12BF9C"));
        viewpagertab.setTextColorSelected(Color.parseColor("#12BF9C"));
        viewpagertab.setTextColor(Color.parseColor("#999999"));
        // The 15 sp text size is converted to pixels for the current screen density.
        viewpagertab.setTextSize(DensityUtil.sp2px(mView.getContext(), 15.0F));
    }

    @Override
    public void onSelect(boolean isOpen) {

        // Turning selection mode on disables the tab strip and the pager's horizontal scroll bar.
        // Turning it off enables both again.
        if (isOpen) {
            downPager.setHorizontalScrollBarEnabled(false);
            viewpagertab.setEnabled(false);
        }else {
            downPager.setHorizontalScrollBarEnabled(true);
            viewpagertab.setEnabled(true);
        }
        // Page index 0 maps to event position 1, and index 1 maps to position 2. LoadedFragment,
        // the page at index 1, acts on position 2. Any other index posts nothing.
        switch (downPager.getCurrentItem()) {
            case 0:
                FlashEvent event=new FlashEvent();
                event.setEventPosition(1);
                // The event carries the same open flag that was just applied to the tabs, so the
                // receiving page gets the same on/off state.
                event.setOpen(isOpen);
                EventBus.getDefault().post(event);
                break;
            case 1:
                FlashEvent event1=new FlashEvent();
                event1.setEventPosition(2);
                event1.setOpen(isOpen);
                EventBus.getDefault().post(event1);
                break;
        }

    }
}
