/*
 * Lets each item choose its own row layout. The layout id returned by getItemLayout becomes the
 * RecyclerView view type, and onCreateViewHolder inflates that id directly. onBindViewHolder
 * passes the id back to convert through the holder's view type, so the subclass knows which layout
 * it is binding.
 */
package com.xx.yy.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter whose items choose their own layout: the layout id from getItemLayout is
 * the view type, and convert gets it back to bind the item.
 */
public abstract class MutSmartRecyclerAdapter<T> extends RecyclerView.Adapter<SmartRecyclerHolder> {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mDatas;

    public MutSmartRecyclerAdapter(Context context, List<T> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
    }

    @Override
    public int getItemViewType(int position) {
        // getItemLayout must return a real layout resource id. RecyclerView recycles holders per
        // view type, so a holder is rebound only to items that use the same layout.
        return getItemLayout(position, mDatas.get(position));
    }

    @Override
    public SmartRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(viewType, parent, false);
        return new SmartRecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(SmartRecyclerHolder holder, int position) {
        convert(holder, mDatas.get(position), position, holder.getItemViewType());
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public abstract int getItemLayout(int position, T item);

    public abstract void convert(SmartRecyclerHolder holder, T item, int position, int layoutId);
}
