/*
 * Styles the rows of an air-quality site list by position alone; convert ignores the item and the
 * click flag and passes only the position to styleItem.
 */
package com.solvetix.qing.ui.airquality;

import com.svkj.basemvvm.adapter.quickadapter.BaseQuickAdapter;
import com.svkj.basemvvm.adapter.quickadapter.holder.BaseViewHolder;
import com.solvetix.qing.bean.AirQualitySiteInfo;

public class AirQualitySiteAdapter extends BaseQuickAdapter<AirQualitySiteInfo> {
    @Override
    public void convert(BaseViewHolder helper, AirQualitySiteInfo item, int p, boolean isClick) {
        styleItem(helper,p);
    }

    /**
     * Same striping as AirQualityRankAdapter: even positions are selected.
     */
    public void styleItem(BaseViewHolder holder, int p) {
        // Selection alternates down the list: positions 0, 2 and 4 are selected, and 1 and 3 are
        // not.
        holder.getView(2131297145).setSelected(p%2==0);
    }

    /**
     * Protected, so only subclasses or same-package code can create it. It passes a null view,
     * layout 0 and null data.
     */
    protected AirQualitySiteAdapter() {
        super(null, 0, null);
    }
}
