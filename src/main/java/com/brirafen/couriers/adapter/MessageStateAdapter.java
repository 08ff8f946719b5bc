/*
 * Renders SMS notification rows from MessageBean items: a four-digit sequence number, the courier
 * logo or a checked mark, courier name, pickup code, phone, tracking number, in time and a
 * coloured send-status label. Status codes arrive as strings and decide both the label and whether
 * the edit icon shows. On first bind the label's original text colours are cached in a view tag,
 * so the in-progress states can restore them after a recycled row was coloured blue or red.
 */
package com.brirafen.couriers.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirafen.courier.R;
import com.brirafen.courier.db.bean.MessageBean;
import com.brirafen.couriers.utils.StringUtils;
import com.brirafen.couriers.utils.glide.GlideUtil;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

public class MessageStateAdapter extends BaseRecycleAdapter<MessageBean> {


    public MessageStateAdapter(Context context, List<MessageBean> data) {
        super(context, data, R.layout.item_message_state);
    }

    @Override
    protected void convert(final Context mContext, BaseViewHolder holder, MessageBean bean, int position) {
        // The position is shown one-based and zero-padded to four digits, so position 0 shows 0001
        // and position 41 shows 0042. Values past 9999 just add digits.
        holder.setText(R.id.tv_express_code, String.format("%04d", Math.abs(position + 1)));
        holder.setText(R.id.item_signle_num_out_company,bean.getExpressName());

        ImageView imageView=holder.getView(R.id.iv_express_icon_sms);
        // isSelect returns an int here: 0 shows the courier logo, and any other value replaces it
        // with the checked drawable.
        if (bean.isSelect() == 0) {
            GlideUtil.loadCircleImage(mContext,bean.getExpressLogoUrl(),imageView);
        } else {
            imageView.setImageResource(R.drawable.cb_checked);
        }
        holder.setText(R.id.tv_quhuo_code,mContext.getString(R.string.pickup_code)+bean.getPickUpCode());

        String status=bean.getStatus();
        TextView stateView=holder.getView(R.id.tv_sms_state);
        // The tag is keyed by the view's own id. Storing it only when absent keeps the layout's
        // default colours instead of a colour set by an earlier bind.
        if (stateView.getTag(R.id.tv_sms_state) == null) {
            stateView.setTag(R.id.tv_sms_state, stateView.getTextColors());
        }
        // Codes 2 and 5 restore the cached default colour, 3 and 6 turn blue, and 4, 7 and every
        // other code use the accent colour. A null status throws, because a Java string switch
        // calls hashCode on its value.
        switch (status){
            case "2":
                holder.setText(R.id.tv_sms_state, mContext.getString(R.string.sending));
                stateView.setTextColor((ColorStateList) stateView.getTag(R.id.tv_sms_state));
                break;
            case "3":
                stateView.setText(mContext.getString(R.string.success));
                stateView.setTextColor(ContextCompat.getColor(mContext,R.color.tab_bar_blue));
                break;
            case "4":
                stateView.setText(mContext.getString(R.string.fail));
                stateView.setTextColor(ContextCompat.getColor(mContext,R.color.colorAccent));
                break;
            case "5":
                holder.setText(R.id.tv_sms_state,mContext.getString(R.string.resending));
                stateView.setTextColor((ColorStateList) stateView.getTag(R.id.tv_sms_state));
                break;
            case "6":
                stateView.setText(mContext.getString(R.string.resend_success));
                stateView.setTextColor(ContextCompat.getColor(mContext,R.color.tab_bar_blue));
                break;
            case "7":
                stateView.setText(mContext.getString(R.string.resend_fail));
                stateView.setTextColor(ContextCompat.getColor(mContext,R.color.colorAccent));
                break;
            default:
                stateView.setText(mContext.getString(R.string.unsent));
                stateView.setTextColor(ContextCompat.getColor(mContext,R.color.colorAccent));
                break;
        }

        holder.setText(R.id.tv_phone,bean.getMobile());
        holder.setText(R.id.tv_express_no,bean.getExpressNumber());
        holder.setText(R.id.tv_time_sms,bean.getInTime());
        ImageView mEdit = holder.getView(R.id.iv_edit);


        // With no mobile number the edit icon is hidden whatever the status. Otherwise it is
        // hidden for codes 2, 5, 6 and 7 and shown for every other code, including 3 and 4.
        if (StringUtils.isNull(bean.getMobile())) {
            mEdit.setVisibility(View.GONE);
        } else {
            status=bean.getStatus();
            switch (status) {
                case "2":
                case "5":
                case "6":
                case "7":
                    mEdit.setVisibility(View.GONE);
                    break;
                default:
                    mEdit.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
}
