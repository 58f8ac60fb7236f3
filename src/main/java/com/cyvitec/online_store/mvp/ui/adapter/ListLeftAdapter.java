/*
 * Renders a list of TimesListEntity dates, each row showing the entity's delivery-date text with a
 * white background when checked and the bg_hui color otherwise. Rows are recycled through a Holder
 * kept under the R.id.glide_tag tag. refresh swaps in a new list and asks the attached view to
 * redraw.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.TimesListEntity;

import java.util.List;

public class ListLeftAdapter extends BaseAdapter {

    private Context context;

    private List<TimesListEntity> datas;

    /**
     * Reassigned on every getView call; it only refers to the row currently being bound and
     * carries nothing between calls.
     */
    ListLeftAdapter.Holder hold;

    public ListLeftAdapter(Context context, List<TimesListEntity> datas) {
        this.context = context;
        this.datas = datas;

    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with no parent, so the row root's layout parameters from XML are not
            // applied by the inflater.
            convertView = View.inflate(context, R.layout.item_list_left, null);
            hold = new ListLeftAdapter.Holder(convertView);
            convertView.setTag(R.id.glide_tag, hold);
        } else {
            hold = (ListLeftAdapter.Holder) convertView.getTag(R.id.glide_tag);
        }
        String display = datas.get(position).getDeliveryOnlyDateDisplay();
        hold.tvLeftTitle.setText(display);
        // Both branches set a background because a recycled row may still carry the other state.
        if (datas.get(position).isChecked()) {
            hold.tvLeftTitle.setBackgroundResource(R.color.white);
        } else {
            hold.tvLeftTitle.setBackgroundResource(R.color.bg_hui);
        }
        return convertView;
    }

    /**
     * 重新定义菜单选项
     */
    public void refresh(List<TimesListEntity> list){
        // The old list is no longer read after this; passing null would make the next getCount
        // throw.
        datas = list;
        notifyDataSetChanged();
    }

    private static class Holder {
        TextView tvLeftTitle;

        public Holder(View view) {
            tvLeftTitle = view.findViewById(R.id.tvLeftTitle);
        }
    }
}
