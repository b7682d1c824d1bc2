/*
 * Shows place results over the list handed in by the caller. Each row has a name and a
 * province·city·district line. The quick-adapter base calls convert for each row, which casts the
 * item to MyCityInfo and fills the row through bindCityItem. Taps on either text are passed to
 * click listener objects built with this adapter and the row position.
 */
package com.solvetix.qing.ui.home;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.svkj.basemvvm.adapter.quickadapter.BaseQuickAdapter;
import com.svkj.basemvvm.adapter.quickadapter.holder.BaseViewHolder;
import com.solvetix.qing.bean.MyCityInfo;
import app.callbacks.home.CityResultClickListener;
import app.callbacks.home.SearchCityClickListener;

import java.util.List;

public class SearchCityResultAdapter extends BaseQuickAdapter {
    /**
     * Set by the owning screen; it receives the row position of the city to add.
     */
    public OnAddCityListener listener;

    public SearchCityResultAdapter(RecyclerView recyclerView, List<MyCityInfo> cityList, OnAddCityListener listener) {
        super(recyclerView, 2131493158, cityList);
        this.listener = listener;
    }

    public void bindCityItem(BaseViewHolder holder, final MyCityInfo cityInfo, int position) {
        String cityName = cityInfo.getAddressName();
        ((TextView) holder.getView(2131297527)).setText(cityName);

        // Only non-empty parts are joined, each after the first prefixed by a middle dot. Example:
        // province P, no city and district D give "P·D". An empty province with city C gives "·C".
        StringBuilder mStringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(cityInfo.getProvince())) {
            mStringBuilder.append(cityInfo.getProvince());
        }
        if (!TextUtils.isEmpty(cityInfo.getCity())) {
            mStringBuilder.append("·" + cityInfo.getCity());
        }
        if (!TextUtils.isEmpty(cityInfo.getDistrict())) {
            mStringBuilder.append("·" + cityInfo.getDistrict());
        }
        String info = mStringBuilder.toString();
        ((TextView) holder.getView(2131297487)).setText(info);

        // 添加监听
        holder.getView(2131297527).setOnClickListener(new CityResultClickListener(this, position));
        holder.getView(2131297487).setOnClickListener(new SearchCityClickListener(this, position));
    }

    @Override
    public void convert(BaseViewHolder holder, Object item, int position, boolean isAddFooter) {
        bindCityItem(holder, (MyCityInfo) item, position);
    }

    public interface OnAddCityListener {
        void onAddCity(int position);
    }
}
