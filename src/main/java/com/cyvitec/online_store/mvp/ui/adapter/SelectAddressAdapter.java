/*
 * Binds address rows in a selectable list. convert picks a binder from the row's view type: either
 * a full address card with receiver, tag label, check icon and a shop-switch action, or a single
 * title line. The numeric tag is turned into a label by getAddressTagName before it is bound. Taps
 * on the switch-shop view go to the adapter's child-click listener.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.Address;

public class SelectAddressAdapter extends BaseMultiItemQuickAdapter<Address, BaseViewHolder> {

    @Override
    public void convert(@NonNull BaseViewHolder helper, Address item) {
        // 0: full address entry, 1: title-only entry
        switch (helper.getItemViewType()) {
            case 0:
                convertAddressItem(helper, item);
                break;
            case 1:
                convertSimpleAddress(helper, item);
                break;
            default:
                break;
        }
    }
    /**
     * Maps tag codes 1 to 4 to the company, home, school and other labels. Null or any other code
     * gives an empty string, so 2 gives "家" and 7 gives "".
     */
    public final String getAddressTagName(Integer addressTag) {
        if (addressTag != null) {
            switch (addressTag) {
                case 1:
                    return "公司";
                case 2:
                    return "家";
                case 3:
                    return "学校";
                case 4:
                    return "其它";
            }
        }
        return "";
    }
    public final void convertAddressItem(BaseViewHolder helper, Address item) {
        helper.setText(R.id.tv_title, item.getPoiTitle());
        helper.setText(R.id.tv_name, item.getReceiveMan() + " " + item.getMobile());
        helper.setText(R.id.tv_address, item.getAddress());
        // setVisible hides with INVISIBLE, so the tag keeps its space and cards line up whether or
        // not a tag exists.
        helper.setVisible(R.id.tv_tag, item.getAddressTag() != null);
        helper.setText(R.id.tv_tag, getAddressTagName(item.getAddressTag()));
        // only offered when more than one shop serves this address
        helper.setVisible(R.id.tv_switch_shop, item.getShopList() != null && item.getShopList().size() > 1);
        // Both branches set the image because a recycled holder would otherwise keep the previous
        // row's icon.
        ImageView ivIcon = helper.getView(R.id.iv_image);
        if (item.isChecked()){
            ivIcon.setImageResource(R.drawable.icon_select);
        }else {
            ivIcon.setImageResource(R.drawable.icon_unselect);
        }
        helper.addOnClickListener(R.id.tv_switch_shop);
    }

    public final void convertSimpleAddress(BaseViewHolder helper, Address item) {
        helper.setText(R.id.tv_title, "" + item.getAddress());
    }

    /**
     * Passes null, so the adapter starts with no data list.
     */
    protected SelectAddressAdapter() {
        super(null);
    }
}
