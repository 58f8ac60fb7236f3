/*
 * Shows a horizontal set of sort tabs from TabSearchBean entries, with each tab's name, a
 * selection indicator and a highlight colour when isCheck is true. Only the tab at index 2 shows a
 * sort icon, picked from that bean's status. Clicks report the tab index through
 * TabItemClickListener. A change to a bean shows only after a rebind, such as the
 * notifyDataSetChanged called in setTabs.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.TabSearchBean;

import java.util.List;

public class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabViewHolder> {

    public Context context;
    public List<TabSearchBean> tabs;
    public TabItemClickListener itemClickListener;

    public TabAdapter(Context context, List<TabSearchBean> tabs) {
        this.context = context;
        this.tabs = tabs;
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sort_tab, parent, false);
        TabViewHolder holder = new TabViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder holder, final int position) {
        holder.titleText.setText(tabs.get(position).getName());

        // INVISIBLE, not GONE, keeps the indicator's space, so tabs do not change size when the
        // selection moves.
        if (tabs.get(position).isCheck()){
            holder.selectedIndicator.setVisibility(View.VISIBLE);
            holder.titleText.setTextColor(Color.parseColor("#9DCF27"));
        }else {
            holder.selectedIndicator.setVisibility(View.INVISIBLE);
            holder.titleText.setTextColor(Color.parseColor("#333333"));
        }

        // Only the third tab shows the sort icon. Status 0 gives the default icon, 1 the down icon
        // and 2 the up icon; any other value leaves whatever image the recycled holder had, and
        // the icon stays visible.
        if (position == 2){
            switch (tabs.get(position).getStatus()){
                case 0 :
                    holder.statusIcon.setImageResource(R.drawable.icon_sort_def);
                    break;
                case 1 :
                    holder.statusIcon.setImageResource(R.drawable.icon_sort_down);
                    break;
                case 2 :
                    holder.statusIcon.setImageResource(R.drawable.icon_sort_up);
                    break;
            }
            holder.statusIcon.setVisibility(View.VISIBLE);
        }else {
            holder.statusIcon.setVisibility(View.INVISIBLE);
        }

        // The handler is set on the tab_layout root, not itemView, and it reads the listener field
        // at click time.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Unlike SpreadAdapter, a null list is not handled here, so tabs must be set before the
        // list is laid out.
        return tabs.size();
    }

    public void setTabs(List<TabSearchBean> tabs){
        this.tabs = tabs;
        notifyDataSetChanged();
    }

    public void setItemClickListener(TabItemClickListener listener){
        itemClickListener = listener;
    }

    public class TabViewHolder extends RecyclerView.ViewHolder{

        public TextView titleText;
        public ImageView statusIcon;
        public View selectedIndicator;
        public LinearLayout rootLayout;

        public TabViewHolder(View itemView) {
            super(itemView);
            rootLayout = (LinearLayout)itemView.findViewById(R.id.tab_layout);
            titleText = (TextView)itemView.findViewById(R.id.tab_title_text);
            statusIcon = (ImageView)itemView.findViewById(R.id.status_icon);
            selectedIndicator = (View)itemView.findViewById(R.id.selected_indicator);
        }
    }

    public interface TabItemClickListener{
        void onItemClick(View v, int position);
    }
}
