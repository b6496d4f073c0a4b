/*
 * Banner adapter for any item type that inflates one item layout into a CommonViewHolder;
 * onBindView binds nothing, so items show the layout as inflated.
 */
package com.xx.yy.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.xx.adapter.CommonViewHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BanAdapter<T> extends BannerAdapter<T, CommonViewHolder> {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected int mItemLayoutId;
    private View view;
    protected List<T> mDatas;

    /**
     * The only constructor that sets the context, inflater and layout id that onCreateHolder
     * relies on.
     */
    public BanAdapter(Context context, List<T> paramList, int paramInt) {
        super(paramList);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDatas = paramList;
        mItemLayoutId = paramInt;
    }

    public BanAdapter(List<T> paramList) {
        super(paramList);
        mDatas = paramList;
    }



    @Override
    public CommonViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every item uses the same layout; attachToRoot is false so the
        // view gets the parent's layout params while the banner's RecyclerView does the attaching.
        View view = mInflater.inflate(mItemLayoutId, parent, false);
        return new CommonViewHolder(view);
    }

    @Override
    public void onBindView(CommonViewHolder holder, T data, int position, int size) {

    }
}
