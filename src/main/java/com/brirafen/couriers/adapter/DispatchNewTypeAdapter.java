/*
 * Fills one package row from a DeliveryPackageBean: courier logo and name, tracking number,
 * contact number, smart-locker name, a status label, and a time line. The wording and timestamp of
 * the time line depend on the numeric status. A call icon on each row opens the phone dialer with
 * the bean's mobile number. The base adapter inflates the item layout and calls convert on every
 * bind, so each view is reassigned each time a row is reused.
 */
package com.brirafen.couriers.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirafen.courier.R;
import com.brirafen.courier.db.bean.DeliveryPackageBean;
import com.brirafen.couriers.utils.StringUtils;
import com.brirafen.couriers.utils.glide.GlideUtil;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

public class DispatchNewTypeAdapter extends BaseRecycleAdapter<DeliveryPackageBean> {

    public DispatchNewTypeAdapter(Context context, List<DeliveryPackageBean> data) {
        super(context, data, R.layout.item_dispatch_package);
    }

    @Override
    protected void convert(Context mContext, BaseViewHolder holder, DeliveryPackageBean dispatchOrderBean, int position) {
        TextView mNo = holder.getView(R.id.item_dispatch_no);
        TextView mState = holder.getView(R.id.item_dispatch_state);
        TextView mOne = holder.getView(R.id.item_dispatch_one);
        TextView mTwo = holder.getView(R.id.item_dispatch_two);
        TextView mThree = holder.getView(R.id.item_dispatch_three);
        ImageView mCall = holder.getView(R.id.item_dispatch_call);
        ImageView mLogo = holder.getView(R.id.item_dispatch_logo);
        TextView mName = holder.getView(R.id.item_dispatch_name);
        TextView mStation = holder.getView(R.id.item_dispatch_station);
        LinearLayout mMain = holder.getView(R.id.item_dispatch_mian);
        TextView tv_express_in = holder.getView(R.id.tv_express_in);


        tv_express_in.setText("智能柜" + mContext.getString(R.string.order));
        // The index is written into a view that the next line hides, so it never appears on
        // screen.
        mNo.setText("" + position);
        mNo.setVisibility(View.GONE);
        mState.setText(dispatchOrderBean.getStatusStr());
        int status = dispatchOrderBean.getStatus();
        // Status 309 uses save_time with the in time, 310 and 311 use refund_time with the in
        // time, and 301 uses sign_time with the out time. Any other code, for example 305, falls
        // back to put_time with the in time. String.format puts the timestamp into the resource
        // pattern.
        switch (status) {
            case 309:
                mThree.setText(String.format(mContext.getString(R.string.save_time), dispatchOrderBean.getInTime()));
                break;
            case 310:
            case 311:
                mThree.setText(String.format(mContext.getString(R.string.refund_time), dispatchOrderBean.getInTime()));
                break;
            case 301:
                mThree.setText(String.format(mContext.getString(R.string.sign_time), dispatchOrderBean.getOutTime()));
                break;
            default:
                mThree.setText(String.format(mContext.getString(R.string.put_time), dispatchOrderBean.getInTime()));
                break;
        }

        GlideUtil.loadCircleImage(mContext, dispatchOrderBean.getExpressLogoUrl(), mLogo);
        mName.setText(dispatchOrderBean.getExpressName());
        mOne.setText(String.format(mContext.getString(R.string.express_no), dispatchOrderBean.getExpressNumber()));
        mTwo.setText(String.format(mContext.getString(R.string.contact_way), dispatchOrderBean.getMobile()));
        // A device name that StringUtils.isNotNull rejects is replaced by the unknown string, so
        // the locker label always has text after it.
        mStation.setText(mContext.getString(R.string.smart_box_label) + (StringUtils.isNotNull(dispatchOrderBean.getDeviceName())  ?  dispatchOrderBean.getDeviceName() : mContext.getString(R.string.unknown)));
        // A new listener replaces the old one on each bind, so a recycled row dials the number of
        // the bean it now shows.
        mCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no mobile number the tap does nothing, rather than opening the dialer with
                // an empty number.
                if (!StringUtils.isNotNull(dispatchOrderBean.getMobile())) {
                    return;
                }
                // ACTION_DIAL only fills in the number and does not place the call. The catch
                // keeps the list running if startActivity throws, for example when no app handles
                // the intent.
                try {
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + dispatchOrderBean.getMobile());
                    dialIntent.setData(data);
                    mContext.startActivity(dialIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
