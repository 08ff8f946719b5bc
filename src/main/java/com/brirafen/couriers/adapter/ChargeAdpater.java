/*
 * Each tile shows the amount text and is styled blue or white from its bean's select flag. A tap
 * marks that row as the only selected bean, redraws every row and sends the amount text to the
 * registered listener. Selection lives in the shared data list and not in the views, so rebinding
 * a recycled row restores its correct look.
 */
package com.brirafen.couriers.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirafen.courier.R;
import com.brirafen.courier.db.bean.ChargeMoneyBean;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * Grid of recharge amounts. Tapping one selects it alone and reports its amount without the "元"
 * suffix, e.g. "10元" gives "10".
 */
public class ChargeAdpater extends BaseRecycleAdapter<ChargeMoneyBean> {
    /**
     * Optional. When it is unset, taps still move the selection but report nothing.
     */
    private OnChargeAdpaterLinsenter linsenter;

    public ChargeAdpater(Context context, List<ChargeMoneyBean> data) {
        super(context, data, R.layout.item_charge_money);
    }

    @Override
    protected void convert(Context mContext, BaseViewHolder holder, ChargeMoneyBean bean, int position) {
        TextView tvMoney = holder.getView(R.id.tv_charge_money);
        tvMoney.setText(bean.getText());
        // Same look as the fixed amount buttons of ChargeActivity.
        if (bean.isSelect()) {
            tvMoney.setBackgroundResource(R.drawable.bg_blue_radius_5dp);
            tvMoney.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            tvMoney.setBackgroundResource(R.drawable.bg_white_radius_5dp);
            tvMoney.setTextColor(ContextCompat.getColor(mContext, R.color.primarytext));
        }
        // Position is captured when the row is bound. The full refresh below rebinds every row, so
        // each click handler is renewed after a selection.
        holder.itemView.setOnClickListener(v -> {
            for (int i = 0; i < mDatas.size(); i++) {
                mDatas.get(i).setSelect(i == position);
            }
            notifyDataSetChanged();
            // A null text skips the callback. replace removes every 元 in the text, not only a
            // trailing one.
            if (linsenter != null && bean.getText() != null) {
                linsenter.onChargeSelect(bean.getText().replace("元", ""));
            }
        });
    }

    public void setOnChargeAdpaterLinsenter(OnChargeAdpaterLinsenter linsenter) {
        this.linsenter = linsenter;
    }

    public interface OnChargeAdpaterLinsenter {
        void onChargeSelect(String text);
    }
}
