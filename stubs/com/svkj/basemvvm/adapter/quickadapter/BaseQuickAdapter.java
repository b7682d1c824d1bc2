// Replacement for the com.svkj.basemvvm MVVM library (not served here): a RecyclerView adapter
// that inflates one row layout per item and lets the subclass fill it in convert.
package com.svkj.basemvvm.adapter.quickadapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.svkj.basemvvm.adapter.quickadapter.holder.BaseViewHolder;

import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    public final int layoutId;
    public List<T> dataList;
    /** The selected row; -1 for none. */
    public int selectPosition = -1;

    /** The caller sets the adapter on recyclerView itself. */
    public BaseQuickAdapter(RecyclerView recyclerView, int layoutId, List<T> dataList) {
        this.layoutId = layoutId;
        this.dataList = dataList;
    }

    /** Fills holder's row for item; selected tells whether position is selectPosition. */
    public abstract void convert(BaseViewHolder holder, T item, int position, boolean selected);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        convert(holder, dataList.get(position), position, position == selectPosition);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }
}
