/*
 * A ListView adapter over DispatchOrderBean items that reuses row views through a ViewHolder
 * stored in each row's tag. getView inflates the package row layout only when no recycled view is
 * passed in. It then fills the contact and smart-locker lines and wires the call icon to the
 * dialer for the receiver's mobile number. The constructor keeps the caller's list reference, so
 * getCount and getItem always read its current contents.
 */
package com.brirafen.couriers.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirafen.courier.R;
import com.brirafen.couriers.bean.DispatchOrderBean;
import com.brirafen.couriers.utils.StringUtils;

import java.util.List;

public class DispatchTypeAdapter extends BaseAdapter {
    private Context mContext;
    private java.util.List<com.brirafen.couriers.bean.DispatchOrderBean> mList;

    public DispatchTypeAdapter(Context mContext, java.util.List<DispatchOrderBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so position 3 has id 3, and ids move when items are
        // inserted or removed.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params without adding it yet. Caching the holder in the tag lets later binds skip
        // findViewById.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_dispatch_package, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Only the contact and station lines are written per bind. Every other holder view keeps
        // what the layout or an earlier bind left in it.
        holder.tv_two.setText(String.format(mContext.getString(R.string.contact_way), mList.get(position).getReceiverMobile()));
        holder.tv_station.setText(mContext.getString(R.string.smart_box_label) + (StringUtils.isNotNull(mList.get(position).getStationName()) ? mList.get(position).getStationName()  :mContext.getString(R.string.unknown)));
        holder.call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The listener reads the list when tapped, using the position captured at bind
                    // time. The size check skips dialing once the list has been emptied.
                    if (mList.size() > 0) {
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + mList.get(position).getReceiverMobile());
                        dialIntent.setData(data);
                        mContext.startActivity(dialIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return view;
    }

    /**
     * Looks up every child view of the row once, when the row is inflated, so rebinding only
     * touches fields.
     */
    private static class ViewHolder {
        TextView no;
        TextView state;
        TextView tv_one;
        TextView tv_two;
        TextView tv_three;
        ImageView call;
        ImageView iv_logo;
        TextView tv_name;
        TextView tv_station;
        LinearLayout ll_main;
        TextView tv_express_in;

        public ViewHolder(View view) {
            no =  view.findViewById(R.id.item_dispatch_no);
            state =  view.findViewById(R.id.item_dispatch_state);
            tv_one=  view.findViewById(R.id.item_dispatch_one);
            tv_two =  view.findViewById(R.id.item_dispatch_two);
            tv_three =  view.findViewById(R.id.item_dispatch_three);
            call =  view.findViewById(R.id.item_dispatch_call);
            iv_logo =  view.findViewById(R.id.item_dispatch_logo);
            tv_name =  view.findViewById(R.id.item_dispatch_name);
            tv_station =  view.findViewById(R.id.item_dispatch_station);
            ll_main =  view.findViewById(R.id.item_dispatch_mian);
            tv_express_in=view.findViewById(R.id.tv_express_in);
        }
    }
}
