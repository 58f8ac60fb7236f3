/*
 * Shows saved addresses as rounded-card rows in a RecyclerView, each with a title, the full
 * address joined into one string, an optional tag label and a checked or unchecked selection icon.
 * The caller supplies the list in the constructor or through setAddresses, which redraws every
 * row. The caller also registers one OnItemClickListener. Clicks on both the edit icon and the
 * selection icon reach that listener with the row position, so the listener must tell them apart
 * by the clicked view.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.app.Activity;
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

public class EditAddressAdapter extends RecyclerView.Adapter<EditAddressAdapter.EditAddressViewHolder> {

    /**
     * Held by reference and read again at every bind. It may be null, which getItemCount treats as
     * an empty list.
     */
    private List<Address> addresses;
    /**
     * Null until setOnItemClickListener is called, and clicks are ignored while it is null.
     */
    private EditAddressAdapter.OnItemClickListener itemClickListener;

    /**
     * Built once from the activity in the constructor and reused by onCreateViewHolder for every
     * row.
     */
    public LayoutInflater inflater = null;

    public EditAddressAdapter(Activity activity, List<Address> addresses) {
        this.addresses = addresses;

        //使用LayoutInflater.from()指定某一个Activity
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list means RecyclerView never calls onBindViewHolder, which
        // indexes the list without a null check.
        return addresses == null ? 0 : addresses.size();
    }

    @Override
    public void onBindViewHolder(@NonNull EditAddressViewHolder holder, final int position) {
        holder.titleView.setText(addresses.get(position).getPoiTitle());
        // Province, city, district and street are joined with no separator between them.
        holder.addressView.setText(addresses.get(position).getProvinceName() + addresses.get(position).getCityName() + addresses.get(position).getDistrictName() + addresses.get(position).getAddress());
        // Picks the card background by position. For three rows, row 0 gets the top-rounded shape,
        // row 1 the square one and row 2 the bottom-rounded one.
        if(position == 0){
            holder.itemLayout.setBackgroundResource(R.drawable.bg_top_conner_13);
        }else if((position + 1)== addresses.size()){
            holder.itemLayout.setBackgroundResource(R.drawable.bg_bottom_conner_13);
        }else{
            holder.itemLayout.setBackgroundResource(R.drawable.bg_no_conner_13);
        }
        // Runs after the choice above, so a single row, which first matched position 0, ends with
        // corners rounded on all sides.
        if(addresses.size() == 1){
            holder.itemLayout.setBackgroundResource(R.drawable.bg_allround_corners_13);
        }
        // A null tag hides the label. Values 1 to 4 each set a fixed label text before the label
        // is shown.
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
        if(addresses.get(position).isChecked()){
            holder.checkView.setImageResource(R.mipmap.ic_address_pressed_btn);
        }else{
            holder.checkView.setImageResource(R.mipmap.ic_address_normal_btn);
        }
        // The position is captured when the row is bound and passed to the listener unchanged.
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
        holder.checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });

        // Only the last row hides its bottom line, and only the first row shows its top line, so N
        // rows draw N lines in total.
        if ((position + 1) == addresses.size()) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        if (position == 0) {
            holder.topDivider.setVisibility(View.VISIBLE);
        } else {
            holder.topDivider.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public EditAddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing parent lets the item layout's params apply. attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_address, parent,false);
        return new EditAddressViewHolder(view);
    }

    /**
     * Looks up the row's child views once per created row, so binding does not search the view
     * tree again.
     */
    public class EditAddressViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView addressView;
        private ImageView checkView;
        private ImageView editButton;
        private View divider, topDivider;
        private TextView tagView;
        LinearLayout itemLayout;

        public EditAddressViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_item_address);
            addressView = itemView.findViewById(R.id.tv_detail_address);
            checkView = itemView.findViewById(R.id.img_select);
            editButton = itemView.findViewById(R.id.img_anchor);
            tagView = itemView.findViewById(R.id.tv_address_tag);
            itemLayout = itemView.findViewById(R.id.ll_item_content);
            divider = itemView.findViewById(R.id.line_divider);
            topDivider = itemView.findViewById(R.id.line_top_divider);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);

    }

    public void setOnItemClickListener(EditAddressAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Replaces the list and redraws every row, which also redoes the background and divider
     * choices that depend on the list size.
     */
    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
        this.notifyDataSetChanged();
    }
}
