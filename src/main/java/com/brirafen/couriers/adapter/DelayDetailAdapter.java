/*
 * Binds each DelayBean to an item_delay_detail row. Time and content are set as given. The mobile
 * line depends on StringUtils.isNotNull, so a null or empty mobile is treated the same as a
 * missing one.
 */
package com.brirafen.couriers.adapter;

import android.content.Context;

import com.brirafen.courier.R;
import com.brirafen.couriers.bean.DelayBean;
import com.brirafen.couriers.utils.StringUtils;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * One delivery record entry: time, content and, when present, the operator's mobile.
 */
public class DelayDetailAdapter extends BaseRecycleAdapter<DelayBean> {

    public DelayDetailAdapter(Context context, List<DelayBean> data) {
        super(context, data, R.layout.item_delay_detail);
    }

    @Override
    protected void convert(Context mContext, BaseViewHolder holder, DelayBean bean, int position) {
        holder.setText(R.id.tv_delay_time, bean.getOperateTime());
        holder.setText(R.id.tv_delay_content, bean.getContent());
        // operatorMobile may be empty; the line is then hidden.
        boolean hasMobile = StringUtils.isNotNull(bean.getOperatorMobile());
        holder.setVisible(R.id.tv_delay_mobile, hasMobile);
        // The text is cleared as well as hidden, so a recycled row cannot show the previous
        // entry's number.
        holder.setText(R.id.tv_delay_mobile, hasMobile ? bean.getOperatorMobile() : "");
    }
}
