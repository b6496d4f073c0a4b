/*
 * Pairs one inflated ListView row with its cache of child views. get inflates a new row only when
 * the list offers no convertView. Otherwise it reads the holder back from the row's tag and
 * updates its position. The setters return the holder so calls can chain.
 */
package com.xx.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ListView row holder: inflates the row once, keeps itself as the row's tag and caches child
 * views by id.
 */
public class SmartViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private int mPosition;

    private SmartViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        mPosition = position;
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is what lets get recover this holder when the list hands the row back for reuse.
        mConvertView.setTag(this);
    }

    public static SmartViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new SmartViewHolder(context, parent, layoutId, position);
        }
        // Assumes every convertView was created here; a row inflated elsewhere carries no holder
        // tag and fails on this cast or on the next line.
        SmartViewHolder holder = (SmartViewHolder) convertView.getTag();
        // A reused row keeps its view cache because the same layout still backs it; only the
        // position is updated.
        holder.mPosition = position;
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getPosition() {
        return mPosition;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }

    public SmartViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public SmartViewHolder setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }
}
