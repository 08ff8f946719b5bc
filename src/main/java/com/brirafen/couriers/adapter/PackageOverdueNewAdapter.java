/*
 * Binds each RetentionRecoveryBean to a row of item_package_overdue_new, with the type given at
 * construction choosing between two modes. Type 2 shows the recycle-package label, the retention
 * state and a visible re-deliver button. Any other value shows the refund-box label and the
 * waiting-pickup state, and hides re-deliver. The two buttons report the row position to the
 * single listener set through setOnClickExitBoxListener, and re-deliver also passes the express
 * number. The call icon opens the dialer for the receiver's mobile.
 */
package com.brirafen.couriers.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirafen.courier.R;
import com.brirafen.courier.db.bean.RetentionRecoveryBean;
import com.brirafen.couriers.utils.StringUtils;
import com.brirafen.couriers.utils.glide.GlideUtil;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

public class PackageOverdueNewAdapter extends BaseRecycleAdapter<RetentionRecoveryBean> {
    private OnClickExitBoxListener listener;
    /**
     * Only the value 2 is treated specially; the constructor always overwrites this default, and
     * every other value behaves like 1.
     */
    private int type = 1;

    public PackageOverdueNewAdapter(int type, Context context, List<RetentionRecoveryBean> datas) {
        super(context, datas, R.layout.item_package_overdue_new);
        this.type = type;
    }

    @Override
    protected void convert(final Context context, BaseViewHolder holder, final RetentionRecoveryBean entity, final int position) {
        TextView item_dispatch_no = holder.getView(R.id.item_dispatch_no);
        TextView item_dispatch_state = holder.getView(R.id.item_dispatch_state);
        TextView item_dispatch_one = holder.getView(R.id.item_dispatch_one);
        TextView item_dispatch_two = holder.getView(R.id.item_dispatch_two);
        TextView item_dispatch_three = holder.getView(R.id.item_dispatch_three);
        ImageView item_dispatch_call = holder.getView(R.id.item_dispatch_call);
        ImageView item_dispatch_logo = holder.getView(R.id.item_dispatch_logo);
        final TextView item_dispatch_name = holder.getView(R.id.item_dispatch_name);
        TextView item_dispatch_station = holder.getView(R.id.item_dispatch_station);
        TextView tv_express_in = holder.getView(R.id.tv_express_in);
        TextView btn_back = holder.getView(R.id.btn_back);
        TextView btn_reDeliver = holder.getView(R.id.btn_reDeliver);

        btn_back.setText(context.getString(type == 2 ? R.string.recycler_package : R.string.refund_box));
        // Visibility is set in both branches so the button's state never depends on the layout
        // default.
        if (type == 2) {
            btn_reDeliver.setVisibility(View.VISIBLE);
        } else {
            btn_reDeliver.setVisibility(View.GONE);
        }
        tv_express_in.setText("智能柜" + context.getString(R.string.order));
        // Rows are numbered counting down: with 5 items, position 0 shows "5" and position 4 shows
        // "1". Appending "" makes it a String, so setText does not treat the int as a resource id.
        item_dispatch_no.setText(mDatas.size() - position + "");
        item_dispatch_state.setText(context.getString(type == 2 ? R.string.retention_package : R.string.wait_pick_up_full));
        item_dispatch_three.setText(String.format(context.getString(R.string.put_time), entity.getInTime()));
        String logoUrl = entity.getExpressLogoUrl();
        // The logo is cleared when there is no URL, so a reused holder does not keep the previous
        // row's logo.
        if (logoUrl != null) {
            GlideUtil.loadCircleImage(context, logoUrl, item_dispatch_logo);
        } else {
            item_dispatch_logo.setImageDrawable(null);
        }
        item_dispatch_name.setText(entity.getExpressName());
        item_dispatch_one.setText(String.format(context.getString(R.string.express_no), entity.getExpressNumber()));
        item_dispatch_two.setText(String.format(context.getString(R.string.contact_way), entity.getReceiverMobile()));
        // The station name falls back to the "unknown" string when StringUtils.isNotNull rejects
        // it.
        item_dispatch_station.setText(context.getString(R.string.smart_box_label) +
                (StringUtils.isNotNull(entity.getStationName()) ? entity.getStationName() : context.getString(R.string.unknown)));
        // The listener is read at click time, so it may be set after binding; while it is null,
        // clicks do nothing.
        btn_back.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickExitBox(position);
            }
        });
        btn_reDeliver.setOnClickListener(v -> {
            if (listener != null) {
                listener.onReDelivery(position, entity.getExpressNumber());
            }
        });
        // ACTION_DIAL only opens the dialer with the number filled in and places no call. The
        // catch keeps a failed start, such as no app handling the intent, from crashing the list.
        item_dispatch_call.setOnClickListener(v -> {
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + entity.getReceiverMobile());
                intent.setData(data);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void setOnClickExitBoxListener(OnClickExitBoxListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the two row buttons, both keyed by adapter position.
     */
    public interface OnClickExitBoxListener {
        void onClickExitBox(int position);

        void onReDelivery(int position, String number);
    }
}
