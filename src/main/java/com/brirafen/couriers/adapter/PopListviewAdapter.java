/*
 * ListView adapter that shows each string of vos as one pop_list_item row. The text goes into
 * tv_num, and inflated rows are reused through a tagged holder.
 */
package com.brirafen.couriers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirafen.courier.R;

import java.util.List;

public class PopListviewAdapter extends BaseAdapter {

    private Context context;
    /**
     * Public and read on every getCount and getView call, so callers may change the list and then
     * call notifyDataSetChanged.
     */
    public List<String> vos;


    public PopListviewAdapter(Context c, List<String> vos) {
        this.context = c;
        this.vos = vos;
    }

    @Override
    public int getCount() {
        return vos.size();
    }

    @Override
    public Object getItem(int position) {
        return vos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids are not stable if the list changes.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewHolder holder = null;
        // A row is inflated only when no recycled view is offered. Its holder is stored as the
        // tag, so later binds skip findViewById.
        if (convertView == null) {
            holder = new viewHolder();
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.pop_list_item, null);
            holder.tv_num = convertView.findViewById(R.id.tv_num);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }
        holder.tv_num.setText(vos.get(position));
        return convertView;
    }

    public class viewHolder {
        TextView tv_num;
    }
}
