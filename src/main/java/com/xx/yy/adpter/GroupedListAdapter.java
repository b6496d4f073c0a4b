/*
 * Maps a list of GroupEntity groups onto the grouped adapter library's callbacks. Group counts
 * come from the list and child counts from each group's children. Every group reports a header and
 * no footer, and all headers share one layout, as do all children. The bind callbacks look up the
 * group or child by position and forward it, already typed, to the subclass's abstract methods.
 */
package com.xx.yy.adpter;

import android.content.Context;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

import java.util.List;

/**
 * Grouped RecyclerView adapter over GroupEntity groups: each group shows one header
 * (headerLayout) followed by its children (childLayout); there are no footers.
 */
public abstract class GroupedListAdapter<G extends GroupEntity, C> extends GroupedRecyclerViewAdapter {
    protected List<G> mGroups;
    private final int mHeaderLayout;
    private final int mChildLayout;

    public GroupedListAdapter(Context context, List<G> groups, int headerLayout, int childLayout) {
        super(context);
        mGroups = groups;
        mHeaderLayout = headerLayout;
        mChildLayout = childLayout;
    }

    @Override
    public int getGroupCount() {
        // A null group list reports zero groups.
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mGroups.get(groupPosition).getChildren().size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        // The view type is ignored; the header and child layouts are fixed at construction.
        return mHeaderLayout;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // There is no footer layout; this 0 goes with hasFooter always returning false.
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return mChildLayout;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        // Forwards to the typed overload, so subclasses receive the group object instead of only
        // its position.
        onBindHeaderViewHolder(holder, mGroups.get(groupPosition), groupPosition);
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // GroupEntity is used raw here, so getChildren yields plain Objects and the cast to C is
        // unchecked. A child of another type fails in the subclass's bind, not on this line.
        C child = (C) mGroups.get(groupPosition).getChildren().get(childPosition);
        onBindChildViewHolder(holder, child, groupPosition, childPosition);
    }

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, G group, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, C child, int groupPosition, int childPosition);
}
