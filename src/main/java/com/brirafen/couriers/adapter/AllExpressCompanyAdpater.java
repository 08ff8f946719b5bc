package com.brirafen.couriers.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.brirafen.courier.R;
import com.brirafen.courier.db.entity.ExpressCompany;
import com.brirafen.couriers.utils.glide.GlideUtil;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * Lists all express companies for adding. Only editable rows (companies not configured yet) show a
 * checkbox; row clicks are handled by the activity through setOnItemClickListener.
 */
public class AllExpressCompanyAdpater extends BaseRecycleAdapter<ExpressCompany> {
    public AllExpressCompanyAdpater(Context context, List<ExpressCompany> data) {
        super(context, data, R.layout.item_express);
    }

    @Override
    protected void convert(Context mContext, BaseViewHolder holder, ExpressCompany expressCompany, int position) {
        holder.setText(R.id.tv_name, expressCompany.getExpressName());
        ImageView imageView = holder.getView(R.id.iv_logo);
        GlideUtil.loadCircleImage(mContext, expressCompany.getExpressLogoUrl(), imageView);
        holder.setVisible(R.id.tv_note, false);

        ImageView mSelect = holder.getView(R.id.iv_select);
        // Both branches set the state, so a recycled row never keeps the previous item's checkbox.
        if (expressCompany.isEdit()) {
            mSelect.setVisibility(View.VISIBLE);
            mSelect.setImageResource(expressCompany.isSelect() ? R.drawable.cb_checked : R.drawable.cb_uncheck);
        } else {
            mSelect.setVisibility(View.GONE);
        }
    }
}
