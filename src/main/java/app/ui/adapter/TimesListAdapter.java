/*
 * Adapts a list of time entries for an AdapterView, one text row per entry showing its delivery
 * date display text. Rows are inflated from adapter_time_item once and then reused, with their
 * view holder kept on the row under the holder tag key. An entry's checked flag picks a solid or
 * an outlined background, and setTimesList replaces the whole list and asks the view to redraw.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.TimesListEntity;

import java.util.List;

public class TimesListAdapter extends BaseAdapter {
    public Context context;
    public List<TimesListEntity> timesList;

    public static class TimeViewHolder {
        public TextView timeText;

        public TimeViewHolder(View itemView) {
            timeText = itemView.findViewById(R.id.time_text);
        }
    }

    /**
     * Holds only the holder of the row last bound by getView, so it is meaningful just within one
     * getView call.
     */
    public TimeViewHolder holder;

    public TimesListAdapter(Context context, List<TimesListEntity> timesList) {
        this.context = context;
        this.timesList = timesList;
    }

    public void setTimesList(List<TimesListEntity> timesList) {
        this.timesList = timesList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return timesList.size();
    }

    @Override
    public Object getItem(int i) {
        return timesList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids follow list order rather than entries.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_time_item, null);
            holder = new TimeViewHolder(convertView);
            convertView.setTag(R.id.holder, holder);
        } else {
            holder = (TimeViewHolder) convertView.getTag(R.id.holder);
        }
        holder.timeText.setText(timesList.get(position).getDeliveryOnlyDateDisplay());
        if (timesList.get(position).isChecked()) {
            holder.timeText.setBackgroundResource(R.drawable.shape_bg_solid_eee_radius100);
        } else {
            holder.timeText.setBackgroundResource(R.drawable.shape_bg_stok_eee_radius100);
        }
        return convertView;
    }
}
