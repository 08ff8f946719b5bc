/*
 * Binds each VersionBean into an item_app_update_log row. It fills in the version, description and
 * creation time. The version is shown twice: raw in the title, and with a "V" prefix in the name
 * field.
 */
package com.brirafen.couriers.adapter;

import android.content.Context;

import com.brirafen.courier.R;
import com.brirafen.courier.db.bean.VersionBean;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

public class UpdateLogAdapter extends BaseRecycleAdapter<VersionBean> {

    public UpdateLogAdapter(Context context, List<VersionBean> datas) {
        super(context, datas, R.layout.item_app_update_log);
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, VersionBean entity, int position) {
        holder.setText(R.id.item_version_title, entity.getVersion());
        holder.setText(R.id.item_version_content, entity.getDescription());
        holder.setText(R.id.item_version_date, entity.getCreateTime());
        // A version string X appears as "VX"; a null version would show as "Vnull".
        holder.setText(R.id.item_version_name, "V" + entity.getVersion());
    }

}
