/*
 * Feeds a list of SelectItem entries to an AdapterView, showing each item's title in a single
 * TextView per row. Recycled rows keep a ViewHolder under a keyed view tag, so lookups happen once
 * per inflated row. The list is held by reference, so rows follow the caller's list at the next
 * redraw.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lonn.core.bean.SelectItem;
import com.cyvitec.online_store.R;

import java.util.List;

public class IntegralSelectAdapter extends BaseAdapter {

    private Context context;
    private List<SelectItem> list;


    public IntegralSelectAdapter(Context context, List<SelectItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The cast requires the adapter's context to be an Activity; any other Context throws
            // ClassCastException when the first row is inflated.
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.adapter_integral_select, parent, false);
            holder = new ViewHolder();
            holder.tv_value = convertView.findViewById(R.id.adapter_integral_select_tv_value);

            // The holder is stored under the R.id.glide_tag key, and the recycled branch reads it
            // back with that same key, so the two must stay matched.
            convertView.setTag(R.id.glide_tag, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.glide_tag);
        }
        SelectItem t = list.get(position);
        // A null entry still clears the text, so a recycled row never shows a previous item's
        // title.
        if (t != null) {
            holder.tv_value.setText(t.getTitle());
        } else {
            holder.tv_value.setText("");
        }
        return convertView;
    }

    public static class ViewHolder {
        TextView tv_value;
    }
}
