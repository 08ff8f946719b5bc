/*
 * Binds TransactionBean rows into item_transaction. The creation time is always shown. The title,
 * the formatted amount and its color, and the icon depend on the bean's numeric type. The amount
 * text comes from NumberUtil.decimalMoney, and each known type sets its own color and drawable.
 */
package com.brirafen.couriers.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirafen.courier.R;
import com.brirafen.couriers.bean.IconBean;
import com.brirafen.couriers.bean.TransactionBean;
import com.brirafen.couriers.utils.NumberUtil;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TransactionAdpater extends BaseRecycleAdapter<TransactionBean> {
    private List<IconBean> iconList = new ArrayList<>();

    public TransactionAdpater(Context context, List<TransactionBean> datas) {
        super(context, datas, R.layout.item_transaction);
    }


    @Override
    protected void convert(Context context, BaseViewHolder holder, TransactionBean entity, int position) {
        TextView mTitleTv = holder.getView(R.id.item_transaction_name);
        ImageView mIconImg = holder.getView(R.id.item_transaction_icon);
        TextView mMoneyTv = holder.getView(R.id.item_transaction_money);
        // The time is set before the switch, so it appears for every type, including unknown ones.
        holder.setText(R.id.item_transaction_time, entity.getCreateTime());
        // Only type 1 (recharge) and type 2 (compartment fee) are handled. For any other type,
        // the title, amount and icon are cleared so only the time is shown on the row.
        switch (entity.getType()) {
            case 1://充值
                mTitleTv.setText("账户充值");
                // Only recharges get a leading "+". The fee amount shows whatever sign
                // decimalMoney produces.
                mMoneyTv.setText("+" + NumberUtil.decimalMoney(entity.getAmount()));
                // Color is set per case, because a reused row would otherwise keep the previous
                // row's green or yellow.
                mMoneyTv.setTextColor(context.getResources().getColor(R.color.greens));
                mIconImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_chongzhi));
                break;
            case 2://格口费
                mTitleTv.setText("格口费");
                mMoneyTv.setText(NumberUtil.decimalMoney(entity.getAmount()));
                mMoneyTv.setTextColor(context.getResources().getColor(R.color.yellow));
                mIconImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_tougui));
                break;
            default:
                mTitleTv.setText("");
                mMoneyTv.setText("");
                // Clearing the drawable stops a reused row from showing the icon of the row bound
                // before it.
                mIconImg.setImageDrawable(null);
                break;
        }
    }
}
