/*
 * Each row's three text views are filled from one AirQualityRankInfo, and the row background's
 * selected state alternates with position.
 */
package com.solvetix.qing.ui.airquality;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.svkj.basemvvm.adapter.quickadapter.BaseQuickAdapter;
import com.svkj.basemvvm.adapter.quickadapter.holder.BaseViewHolder;
import com.solvetix.qing.R;
import com.solvetix.qing.bean.AirQualityRankInfo;

import java.util.List;

/**
 * Rows for the air-quality ranking list, bound to the list passed in: place, AQI and level.
 */
public class AirQualityRankAdapter extends BaseQuickAdapter<AirQualityRankInfo> {
    public AirQualityRankAdapter(RecyclerView recyclerView, List<AirQualityRankInfo> dataList) {
        super(recyclerView, 2131493144, dataList);
    }

    @Override
    public void convert(BaseViewHolder helper, AirQualityRankInfo item, int p, boolean isClick) {
        styleItem(helper,p);
        ((TextView) helper.getView(R.id.tv_rank_site)).setText(item.getCity());
        ((TextView) helper.getView(R.id.tv_rank_aqi)).setText(item.getAirAqi());
        ((TextView) helper.getView(R.id.tv_rank_level)).setText(item.getAirAqiDesc());
    }

    public void styleItem(BaseViewHolder holder, int p) {
        // Rows at positions 0, 2, 4 and so on get the selected state and odd rows do not; it is
        // set on every bind because a recycled row keeps the state from its last position.
        holder.getView(R.id.air_quality_rank_bg).setSelected(p%2==0);
    }
}
