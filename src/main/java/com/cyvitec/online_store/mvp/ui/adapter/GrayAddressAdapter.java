/*
 * Shows addresses in the same item layout as the editable list, but greyed out and without
 * selection. Titles and addresses use grey text, the selection icon is hidden and a spacer takes
 * its place. Rows get the same position-based rounded backgrounds, tag labels and bottom dividers.
 * Edit-icon clicks go to the single OnItemClickListener with the row position.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.annotation.SuppressLint;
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
import com.cyvitec.online_store.mvp.model.entity.Address;

import java.util.List;

public class GrayAddressAdapter extends RecyclerView.Adapter<GrayAddressAdapter.GrayAddressViewHolder> {

    private List<Address> addresses;
    /**
     * Used to create a LayoutInflater on each onCreateViewHolder call.
     */
    private Context context;
    private GrayAddressAdapter.OnItemClickListener itemClickListener;

    public GrayAddressAdapter(Context context, List<Address> addresses) {
        this.context = context;
        this.addresses = addresses;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder, which indexes the list directly, is
        // never reached.
        return addresses == null ? 0 : addresses.size();
    }

    /**
     * The text colours below come from Color.parseColor, which returns a colour value rather than
     * a resource id.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull GrayAddressAdapter.GrayAddressViewHolder holder, final int position) {
        holder.titleView.setText(addresses.get(position).getPoiTitle());
        // Colours and visibility are set on every bind because recycled rows keep whatever was set
        // on them before.
        holder.titleView.setTextColor(Color.parseColor("#999999"));
        holder.addressView.setText(addresses.get(position).getProvinceName() + addresses.get(position).getCityName() + addresses.get(position).getDistrictName() + addresses.get(position).getAddress());
        holder.addressView.setTextColor(Color.parseColor("#999999"));
        holder.checkView.setVisibility(View.GONE);
        holder.spacer.setVisibility(View.VISIBLE);
        // Chooses the background by position. For two rows, row 0 is rounded at the top and row 1
        // at the bottom.
        if(position == 0){
            holder.itemLayout.setBackgroundResource(R.drawable.bg_top_conner_13);
        }else if((position + 1)== addresses.size()){
            holder.itemLayout.setBackgroundResource(R.drawable.bg_bottom_conner_13);
        }else{
            holder.itemLayout.setBackgroundResource(R.drawable.bg_no_conner_13);
        }
        // Overrides the position choice when there is only one row, giving it corners rounded on
        // all sides.
        if(addresses.size() == 1){
            holder.itemLayout.setBackgroundResource(R.drawable.bg_allround_corners_13);
        }

        // A null tag hides the label. Tags 1 to 4 set a fixed label text and then show it.
        if(addresses.get(position).getAddressTag() == null){
            holder.tagView.setVisibility(View.GONE);
        }else{
            switch (addresses.get(position).getAddressTag()){
                case 1:
                    holder.tagView.setText("公司");
                    break;
                case 2:
                    holder.tagView.setText("家");
                    break;
                case 3:
                    holder.tagView.setText("学校");
                    break;
                case 4:
                    holder.tagView.setText("其他");
                    break;
            }
            holder.tagView.setVisibility(View.VISIBLE);
        }

        // Reports the position captured at bind time to the listener, if one is set.
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
        // Registered even though the selection icon is hidden above, so this listener fires only
        // if the icon becomes visible again.
        holder.checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });

        // Only the last row hides its bottom line. This adapter has no top line.
        if ((position + 1) == addresses.size()) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public GrayAddressAdapter.GrayAddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with parent for layout params but does not attach, since RecyclerView adds the
        // row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_address, parent, false);
        return new GrayAddressAdapter.GrayAddressViewHolder(view);
    }

    /**
     * Finds the spacer view used in place of the hidden selection icon, but not the top divider
     * that the editable list uses.
     */
    public class GrayAddressViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView addressView;
        private ImageView checkView;
        private ImageView editButton;
        private View spacer, divider;
        private TextView tagView;
        LinearLayout itemLayout;

        public GrayAddressViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_item_address);
            addressView = itemView.findViewById(R.id.tv_detail_address);
            checkView = itemView.findViewById(R.id.img_select);
            editButton = itemView.findViewById(R.id.img_anchor);
            spacer = itemView.findViewById(R.id.spacer_edit_button);
            divider = itemView.findViewById(R.id.line_divider);
            tagView = itemView.findViewById(R.id.tv_address_tag);
            itemLayout = itemView.findViewById(R.id.ll_item_content);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);

    }

    public void setOnItemClickListener(GrayAddressAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Swaps in the new list and redraws all rows, so the size-dependent corner and divider choices
     * are redone.
     */
    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
        this.notifyDataSetChanged();
    }
}
