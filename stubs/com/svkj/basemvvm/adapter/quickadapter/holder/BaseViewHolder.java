// Replacement for the com.svkj.basemvvm MVVM library (not served here): a row holder that finds
// the row's views by id.
package com.svkj.basemvvm.adapter.quickadapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public <T extends View> T getView(int viewId) {
        return itemView.findViewById(viewId);
    }
}
