/*
 * Shows Address items that cannot be chosen. It uses the same item_edit_address row as the
 * selectable list, with both address texts greyed, the check icon hidden and the vLeft view shown.
 * convert casts each raw item to Address, and bindAddress fills the row, picking a rounded
 * background from the item's place in the list and an optional tag label.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.Address;

import java.util.List;

public class DisabledAddressAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindAddress(helper, (Address) item);
    }

    public DisabledAddressAdapter(List data) {
        super(R.layout.item_edit_address,data);
     }

    protected void bindAddress(BaseViewHolder helper, Address info){
        helper.setText(R.id.tvAddressMax,info.getPoiTitle());
        // The grey colour is applied on every bind, so it stays in place when rows are recycled.
        helper.setTextColor(R.id.tvAddressMax, Color.parseColor("#999999"));
        helper.setText(R.id.tvAddressMix,info.getProvinceName()+info.getCityName()+info.getDistrictName()+info.getAddress());
        helper.setTextColor(R.id.tvAddressMix,Color.parseColor("#999999"));
        // The flag means visible: the check icon is GONE and vLeft is shown, the reverse of the
        // selectable list.
        helper.setGone(R.id.cbAddress,false);
        helper.setGone(R.id.vLeft,true);

        // The index is the adapter position minus the header count. A sole item gets the center
        // drawable. Otherwise the first row is rounded on top, the last on the bottom, and the
        // rest are square.
        if (mData.size() == 1){
            helper.setBackgroundRes(R.id.llBg,R.drawable.shop_round_center);
        }else {
            if (helper.getAdapterPosition() - getHeaderLayoutCount() == 0){
                helper.setBackgroundRes(R.id.llBg,R.drawable.shop_round_top);
            }else if (helper.getAdapterPosition() - getHeaderLayoutCount() == mData.size() -1){
                helper.setBackgroundRes(R.id.llBg,R.drawable.shop_round_bottom);
            } else {
                helper.setBackgroundRes(R.id.llBg,R.drawable.shop_round_write);
            }
        }
        if (info.getAddressTag() == null){
            helper.setGone(R.id.tvLabel,false);
        }else {
            // Tags 1 to 4 map to company, home, school and other. Other values leave the label
            // text unset but still visible.
            switch (info.getAddressTag()) {
                case 1:
                    helper.setText(R.id.tvLabel, "公司");
                    break;
                case 2:
                    helper.setText(R.id.tvLabel, "家");
                    break;
                case 3:
                    helper.setText(R.id.tvLabel, "学校");
                    break;
                case 4:
                    helper.setText(R.id.tvLabel, "其他");
                    break;
            }
            helper.setGone(R.id.tvLabel,true);
        }
        // The edit button still reports child clicks even though the row cannot be selected.
        helper.addOnClickListener(R.id.ivBtnEdit);
    }
}
