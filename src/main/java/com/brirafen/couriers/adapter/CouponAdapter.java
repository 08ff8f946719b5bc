/*
 * Fills a coupon row from a CouponList. The total count gets a 次 suffix, a null description shows
 * as blank, the expiry is trimmed to whole seconds and remaining uses are joined one line per box
 * type. The layout id comes from the caller, so CouponAdapter2 can reuse this binding with a
 * layout that has an extra state view.
 */
package com.brirafen.couriers.adapter;

import android.content.Context;

import com.brirafen.courier.R;
import com.brirafen.couriers.bean.CouponCuntBean;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * Coupon row: total count, description, expiry time and the remaining count per box type.
 */
public class CouponAdapter extends BaseRecycleAdapter<CouponCuntBean.CouponList> {

    public CouponAdapter(Context context, List<CouponCuntBean.CouponList> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void convert(Context mContext, BaseViewHolder holder, CouponCuntBean.CouponList coupon, int position) {
        holder.setText(R.id.tv_coupon_count, coupon.getTotalCount() + "次");
        holder.setText(R.id.tv_coupon_desc, coupon.getDescription() == null ? "" : coupon.getDescription());
        // The server sends ISO time such as "2051-12-30T15:45:44.710"; shown as "2051-12-30 15:45:44".
        String expireTime = coupon.getExpireTime() == null ? "" : coupon.getExpireTime().replace("T", " ");
        // Cutting at 19 characters keeps "yyyy-MM-dd HH:mm:ss" and drops any fraction. Shorter
        // strings, including an empty one, pass through unchanged.
        if (expireTime.length() > 19) {
            expireTime = expireTime.substring(0, 19);
        }
        holder.setText(R.id.tv_coupon_time, "有效期至：" + expireTime);
        // One line per box type, e.g. "国防五号柜 剩余10次".
        StringBuilder rest = new StringBuilder();
        // A null list leaves the text empty. A newline goes only between entries, so there is
        // never a trailing break.
        if (coupon.getRestCountList() != null) {
            for (CouponCuntBean.RestCountList restCount : coupon.getRestCountList()) {
                if (rest.length() > 0) {
                    rest.append("\n");
                }
                rest.append(restCount.getBoxType()).append(" 剩余").append(restCount.getRestCount()).append("次");
            }
        }
        holder.setText(R.id.tv_coupon_rest, rest);
    }
}
