/*
 * Binds each SuggestBean into an item_suggest row that shows either ll_main or a photo, never
 * both. When StringUtils.isNull rejects the photo URL, ll_main is shown and the image is hidden.
 * Otherwise ll_main is hidden and the image is loaded with Glide. Either view forwards the row
 * position to the same OnItemPositionClick.
 */
package com.brirafen.couriers.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.brirafen.courier.R;
import com.brirafen.couriers.bean.SuggestBean;
import com.brirafen.couriers.inter.OnItemPositionClick;
import com.brirafen.couriers.utils.StringUtils;
import com.brirafen.couriers.utils.glide.GlideUtil;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

public class SuggestAdpater extends BaseRecycleAdapter<SuggestBean> {

    private OnItemPositionClick onItemPositionClick;

    public SuggestAdpater(Context context, List<SuggestBean> datas) {
        super(context, datas, R.layout.item_suggest);
    }

    public void setOnItemPositionClick(OnItemPositionClick onItemPositionClick) {
        this.onItemPositionClick = onItemPositionClick;
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, SuggestBean entity, final int position) {
        // Both views get an explicit visibility in each branch, so a reused row never shows both
        // the block and the photo.
        if (StringUtils.isNull(entity.getPhotoUrl())) {
            holder.getView(R.id.ll_main).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_photo).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ll_main).setVisibility(View.GONE);
            ImageView imageView = holder.getView(R.id.iv_photo);
            imageView.setVisibility(View.VISIBLE);
            GlideUtil.loadImage(context, entity.getPhotoUrl(), imageView);
        }


        // Listeners are attached to both views on every bind, whichever is visible; only the
        // visible one can receive the tap.
        holder.getView(R.id.ll_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemPositionClick != null) {
                    onItemPositionClick.onClick(position);
                }
            }
        });

        // Gives the photo the same callback and position as ll_main, so the caller cannot tell
        // which view was tapped.
        holder.getView(R.id.iv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemPositionClick != null) {
                    onItemPositionClick.onClick(position);
                }
            }
        });
    }
}
