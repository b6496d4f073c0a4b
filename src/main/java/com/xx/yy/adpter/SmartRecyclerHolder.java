/*
 * Keeps a SparseArray of child views per holder, so the item view is searched for a given id only
 * until that view is found.
 */
package com.xx.yy.adpter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView holder that caches the child views of its item by id.
 */
public class SmartRecyclerHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();

    public SmartRecyclerHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        // An id that is not found caches null and is searched again next time; the cast to V is
        // unchecked.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }
}
