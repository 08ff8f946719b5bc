/*
 * Binds DeliveryPackageBean items into package rows through the base holder's setText, setVisible
 * and setOnClickListener helpers, without keeping view fields. Each bind writes the status label,
 * a status-dependent time line, the courier logo and name, the tracking number, the contact number
 * and the locker name. It then points the call icon at the dialer for the bean's mobile number.
 * getItemId is overridden so each id equals its position.
 */
package com.brirafen.couriers.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.brirafen.courier.R;
import com.brirafen.courier.db.bean.DeliveryPackageBean;
import com.brirafen.couriers.utils.StringUtils;
import com.brirafen.couriers.utils.glide.GlideUtil;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

public class DispatchTypeAdapter2 extends BaseRecycleAdapter<DeliveryPackageBean> {

    public DispatchTypeAdapter2(Context context, List<DeliveryPackageBean> data) {
        super(context, data, R.layout.item_dispatch_package);
    }

    @Override
    protected void convert(Context mContext, BaseViewHolder holder, DeliveryPackageBean dispatchOrderBean, int position) {

        holder.setText(R.id.tv_express_in, "智能柜订单");
        // Hides the sequence-number view, so only the fixed heading and the status label appear in
        // the top line.
        holder.setVisible(R.id.item_dispatch_no, false);
        holder.setText(R.id.item_dispatch_state, dispatchOrderBean.getStatusStr());
        int status = dispatchOrderBean.getStatus();
        // Status 309 uses save_time with the in time; 310, 311 and 312 use refund_time with the
        // out time; 301 uses sign_time with the out time. Any other code uses put_time with the in
        // time.
        switch (status) {
            case 309:
                holder.setText(R.id.item_dispatch_three, String.format(mContext.getString(R.string.save_time), dispatchOrderBean.getInTime()));
                break;
            case 310:
            case 311:
            case 312:
                holder.setText(R.id.item_dispatch_three, String.format(mContext.getString(R.string.refund_time), dispatchOrderBean.getOutTime()));
                break;
            case 301:
                holder.setText(R.id.item_dispatch_three, String.format(mContext.getString(R.string.sign_time), dispatchOrderBean.getOutTime()));
                break;
            default:
                holder.setText(R.id.item_dispatch_three, String.format(mContext.getString(R.string.put_time), dispatchOrderBean.getInTime()));
                break;
        }
        ImageView mLogo = holder.getView(R.id.item_dispatch_logo);
        String expressLogoUrl = dispatchOrderBean.getExpressLogoUrl();
        // A null URL skips the load and clears the view's current image.
        if (expressLogoUrl != null) {
            GlideUtil.loadCircleImage(mContext, expressLogoUrl, mLogo);
        } else {
            mLogo.setImageDrawable(null);
        }

        holder.setText(R.id.item_dispatch_name, dispatchOrderBean.getExpressName());

        holder.setText(R.id.item_dispatch_one, String.format(mContext.getString(R.string.express_no), dispatchOrderBean.getExpressNumber()));
        holder.setText(R.id.item_dispatch_two, String.format(mContext.getString(R.string.contact_way), dispatchOrderBean.getMobile()));


        // A device name that StringUtils.isNotNull rejects is shown as the unknown string after
        // the smart-locker label.
        holder.setText(R.id.item_dispatch_station, mContext.getString(R.string.smart_box_label) + (StringUtils.isNotNull(dispatchOrderBean.getDeviceName()) ? dispatchOrderBean.getDeviceName() : mContext.getString(R.string.unknown)));
        // Set again on each bind, so the click uses the bean of the row's current position. The
        // catch stops a failed startActivity from crashing the list.
        holder.setOnClickListener(R.id.item_dispatch_call, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    //重置id
    @Override
    public long getItemId(int i) {
        // Each position is its own id, so position 4 has id 4, and ids move when items are
        // inserted or removed.
        return i;
    }
}
