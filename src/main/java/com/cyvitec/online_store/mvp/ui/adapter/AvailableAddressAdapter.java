/*
 * Shows selectable Address items in item_edit_address rows. Each row has the POI title, the joined
 * province, city, district and street, a rounded background that depends on the row's place, an
 * optional tag label, and a checked or unchecked icon. convert casts each raw item to Address and
 * passes it to bindAddress. Taps on the edit button go to the adapter's child-click callback.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.Address;

import java.util.List;

public class AvailableAddressAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindAddress(helper, (Address) item);
    }

    public AvailableAddressAdapter(List data) {
        super(R.layout.item_edit_address,data);
     }

    protected void bindAddress(BaseViewHolder helper, Address info){
        helper.setText(R.id.tvAddressMax,info.getPoiTitle());
        helper.setText(R.id.tvAddressMix,info.getProvinceName()+info.getCityName()+info.getDistrictName()+info.getAddress());
        // setGone's flag means visible: true shows the check icon and false hides the vLeft view
        // as GONE.
        helper.setGone(R.id.cbAddress,true);
        helper.setGone(R.id.vLeft,false);

        // The row index is the adapter position minus the header count. A single item gets the
        // fully rounded center drawable. With three items, index 0 gets top, index 2 gets bottom,
        // and index 1 gets the plain middle drawable.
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
            // The tag is unboxed here, and 1 to 4 map to company, home, school and other. Any
            // other value sets no text, but the label is still shown.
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

        // The icon is set on every bind, so a recycled row never keeps the previous item's check
        // state.
        if (info.isChecked()){
            helper.setImageResource(R.id.cbAddress,R.drawable.icon_select);
        }else {
            helper.setImageResource(R.id.cbAddress,R.drawable.icon_unselect);
        }
        // This registers the edit button for child clicks, so its taps reach the item-child-click
        // listener instead of the row click.
        helper.addOnClickListener(R.id.ivBtnEdit);
    }
}
