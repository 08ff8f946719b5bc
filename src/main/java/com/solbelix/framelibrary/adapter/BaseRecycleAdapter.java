package com.solbelix.framelibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import android.util.SparseArray;

import java.util.List;

/**
 * RecyclerView adapter for one item layout: subclasses only bind a bean to the row in convert.
 */
public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    private final int mLayoutId;
    private OnItemClickListener mOnItemClickListener;
    private final SparseArray<OnItemClickListener> mViewClickListeners = new SparseArray<>();

    public BaseRecycleAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.mLayoutId = layoutId;
    }

    // @Nullable only keeps the result a platform type for Kotlin overrides returning BaseViewHolder?;
    // a holder is always returned.
    @Nullable
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        final BaseViewHolder holder = new BaseViewHolder(itemView);
        // The position is read at click time, so rows moved since binding report their current index.
        itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, position);
            }
        });
        for (int i = 0; i < mViewClickListeners.size(); i++) {
            OnItemClickListener listener = mViewClickListeners.valueAt(i);
            View view = itemView.findViewById(mViewClickListeners.keyAt(i));
            if (view != null) {
                view.setOnClickListener(v -> {
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) listener.onItemClick(v, position);
                });
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(mContext, holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    protected abstract void convert(Context context, BaseViewHolder holder, T t, int position);

    public List<T> getData() {
        return mDatas;
    }

    /**
     * Replaces the list the adapter shows and redraws every row.
     */
    public void setNewData(List<T> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Listens to clicks on the view with this id inside each row, set before the rows are built.
     */
    public void setOnItemViewClickListener(int viewId, OnItemClickListener listener) {
        mViewClickListeners.put(viewId, listener);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
