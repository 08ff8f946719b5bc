package com.brirafen.couriers.adapter;

import android.content.Context;

import com.brirafen.courier.R;
import com.brirafen.couriers.bean.CouponCuntBean;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * Coupon row for the used and expired tabs: the CouponAdapter row plus a state label. Type 2 marks
 * the list as used, any other type as expired (the tab types CouponActivity passes).
 */
public class CouponAdapter2 extends CouponAdapter {
    private int type;

    public CouponAdapter2(Context context, int type, List<CouponCuntBean.CouponList> data, int layoutId) {
        super(context, data, layoutId);
        this.type = type;
    }

    @Override
    protected void convert(Context mContext, BaseViewHolder holder, CouponCuntBean.CouponList coupon, int position) {
        super.convert(mContext, holder, coupon, position);
        holder.setText(R.id.tv_coupon_state, mContext.getString(type == 2 ? R.string.have_been_used : R.string.have_expired));
    }
}
