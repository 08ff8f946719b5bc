package com.brirafen.couriers.adapter;

import android.content.Context;

import com.brirafen.courier.R;
import com.brirafen.couriers.bean.CouponCuntBean;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * Coupon row for the used and expired tabs: the CouponAdapter row plus a state label taken from the
 * coupon's own type (3 used, else expired), since the fragment builds this adapter before it knows
 * its tab.
 */
public class CouponAdapter2 extends CouponAdapter {

    public CouponAdapter2(Context context, int type, List<CouponCuntBean.CouponList> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void convert(Context mContext, BaseViewHolder holder, CouponCuntBean.CouponList coupon, int position) {
        super.convert(mContext, holder, coupon, position);
        holder.setText(R.id.tv_coupon_state, mContext.getString(coupon.getType() == 3 ? R.string.have_been_used : R.string.have_expired));
    }
}
