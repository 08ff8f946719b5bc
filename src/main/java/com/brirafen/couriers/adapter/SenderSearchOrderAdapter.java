/*
 * Binds a list of plain strings into item_me_funtion rows. Each row shows a search icon, the
 * string, and the arrow image replaced by a cancel icon. Tapping the row reports
 * OnSearch(position), and tapping the cancel icon reports OnRemove(position), both through one
 * optional callback.
 */
package com.brirafen.couriers.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.brirafen.courier.R;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 寄件搜索历史
 */
public class SenderSearchOrderAdapter extends BaseRecycleAdapter<String> {

    /**
     * Null until the setter is called; clicks before then are ignored.
     */
    private OnSenderSearchOrderAdpaterClick onSenderSearchOrderAdpaterClick;

    public void setOnSenderSearchOrderAdpaterClick(OnSenderSearchOrderAdpaterClick onSenderSearchOrderAdpaterClick) {
        this.onSenderSearchOrderAdpaterClick = onSenderSearchOrderAdpaterClick;
    }

    public SenderSearchOrderAdapter(Context context, List<String> datas) {
        super(context, datas, R.layout.item_me_funtion);
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, String entity, final int position) {
        ((ImageView) holder.getView(R.id.item_me_icon)).setImageResource(R.drawable.search_icon);

        holder.setText(R.id.tv_me_name, entity);
        final ImageView itemArrowImg = holder.getView(R.id.item_me_arrow);
        // The same image view that the layout uses as an arrow becomes the remove control here.
        itemArrowImg.setImageResource(R.drawable.cancel);
        holder.itemView.setOnClickListener((View v) -> {
            if (onSenderSearchOrderAdpaterClick != null) {
                onSenderSearchOrderAdpaterClick.OnSearch(position);
            }
        });
        itemArrowImg.setOnClickListener((View v) -> {
            if (onSenderSearchOrderAdpaterClick != null) {
                onSenderSearchOrderAdpaterClick.OnRemove(position);
            }
        });

    }

    /**
     * Both methods receive the adapter position, so the caller resolves the string from its own
     * list.
     */
    public interface OnSenderSearchOrderAdpaterClick {
        void OnSearch(int position);

        void OnRemove(int position);
    }
}
