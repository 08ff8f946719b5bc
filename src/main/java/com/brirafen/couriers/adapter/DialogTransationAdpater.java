/*
 * Binds each IconBean into one row of the transaction-type dialog. The name goes into a text view
 * whose colour follows the bean's select flag, and the icon is loaded from the bean's URL through
 * GlideUtil. The base adapter inflates the layout passed to its constructor and calls convert for
 * each bound position.
 */
package com.brirafen.couriers.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirafen.courier.R;
import com.brirafen.couriers.bean.IconBean;
import com.brirafen.couriers.utils.glide.GlideUtil;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

public class DialogTransationAdpater extends BaseRecycleAdapter<IconBean> {
    public DialogTransationAdpater(Context context, List<IconBean> data) {
        super(context, data, R.layout.item_dialog_transaction_type);
    }

    @Override
    protected void convert(Context mContext, BaseViewHolder holder, IconBean bean, int position) {
        TextView tvText=holder.getView(R.id.item_dialog_transaction_tv);
        tvText.setText(bean.getName());
        // Both branches set a colour, so a recycled row never keeps the highlight of the item it
        // showed before.
        if(bean.isSelect()){
            tvText.setTextColor( ContextCompat.getColor(mContext,R.color.tab_bar_blue));
        }else{
            tvText.setTextColor( ContextCompat.getColor(mContext,R.color.color_gray2));
        }
        ImageView imageView=holder.getView(R.id.item_dialog_transaction_iv);
        GlideUtil.loadImageNoError(mContext,bean.getPicUrl(),imageView);
    }
}
