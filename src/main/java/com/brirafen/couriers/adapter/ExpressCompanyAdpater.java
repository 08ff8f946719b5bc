/*
 * Binds ExpressCompany items into courier rows showing the name, a round logo, and either a note
 * marking the user's own company or a selection checkbox. How a row looks depends on three inputs:
 * whether its company id matches the logged-in user's expressId, the item's edit flag, and its
 * select flag. Tapping the checkbox flips the select flag in the entity and asks the adapter to
 * rebind that row, so the view is always redrawn from entity state.
 */
package com.brirafen.couriers.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirafen.courier.MyApplication;
import com.brirafen.courier.R;
import com.brirafen.courier.db.entity.ExpressCompany;
import com.brirafen.couriers.utils.glide.GlideUtil;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

public class ExpressCompanyAdpater extends BaseRecycleAdapter<ExpressCompany> {
    public ExpressCompanyAdpater(Context context, List<ExpressCompany> data) {
        super(context, data,R.layout.item_express);
    }

    @Override
    protected void convert(Context mContext, BaseViewHolder holder, ExpressCompany expressCompany, int position) {

        holder.setText(R.id.tv_name,expressCompany.getExpressName());
        ImageView imageView=holder.getView(R.id.iv_logo);
        GlideUtil.loadCircleImage(mContext,expressCompany.getExpressLogoUrl(),imageView);


        ImageView mSelect = holder.getView(R.id.iv_select);
        mSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time. notifyItemChanged runs convert
                // again, which draws the new checkbox image.
                expressCompany.setSelect(!expressCompany.isSelect());
                notifyItemChanged(position);
            }
        });

        TextView textView=holder.getView(R.id.tv_note);
        // Read from the application's user info on every bind, so a change of account shows once
        // the rows are bound again.
        String expressId=MyApplication.getApplication().getUserInfo().getExpressId();
        // If either id is null no match is possible, so the row follows the same edit and select
        // rules as a company that does not match.
        if (expressId != null && expressCompany.getExpressId() != null) {
            // The user's own company shows the affiliated note and hides the checkbox even in edit
            // mode, so it cannot be toggled from this row.
            if (expressCompany.getExpressId().equals(expressId)) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(R.string.affiliated_company);
                mSelect.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.GONE);
                // Outside edit mode the checkbox is hidden. Inside edit mode, cb_checked or
                // cb_uncheck mirrors the select flag.
                if (expressCompany.isEdit()) {
                    mSelect.setVisibility(View.VISIBLE);
                    if (expressCompany.isSelect()) {
                        mSelect.setImageResource(R.drawable.cb_checked);
                    } else {
                        mSelect.setImageResource(R.drawable.cb_uncheck);
                    }
                } else {
                    mSelect.setVisibility(View.GONE);
                }
            }
        } else {
            textView.setVisibility(View.GONE);
            if (expressCompany.isEdit()) {
                mSelect.setVisibility(View.VISIBLE);
                if (expressCompany.isSelect()) {
                    mSelect.setImageResource(R.drawable.cb_checked);
                } else {
                    mSelect.setImageResource(R.drawable.cb_uncheck);
                }
            } else {
                mSelect.setVisibility(View.GONE);
            }
        }
    }
}
