/*
 * Drives a combined picker whose list mixes five row kinds. The constructor registers a layout for
 * each kind, and convert sends each kind to its own binder: saved address cards, plain titles, a
 * title with clear-all and manage actions, location search results, and a hint row shown when no
 * address is available. Every row uses the same Address type, so the address field also serves as
 * title text for header and hint rows. Taps on switch-shop, clear-all, manage, current-location
 * and the hint action are registered as child clicks for the adapter's listener.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.SystemUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.Address;

import java.util.List;

public class SelectShopAndAddressAdapter extends BaseMultiItemQuickAdapter<Address, BaseViewHolder> {
    /**
     * Each type id from 0 to 4 pairs a layout with the convert branch that fills it, so a change
     * to one needs the matching change to the other.
     */
    public SelectShopAndAddressAdapter(@Nullable List<Address> data) {
        super(data);
        addItemType(0, R.layout.item_select_address);
        addItemType(1, R.layout.item_title);
        addItemType(2, R.layout.item_title_action);
        addItemType(3, R.layout.item_poi_address);
        addItemType(4, R.layout.item_no_address);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Address item) {
        // 0: address entry, 1: title, 2: title with actions, 3: POI address, 4: no-address hint
        switch (helper.getItemViewType()) {
            case 0:
                convertAddressItem(helper, item);
                break;
            case 1:
                convertSimpleAddress(helper, item);
                break;
            case 2:
                convertAddressWithActions(helper, item);
                break;
            case 4:
                convertNoAddress(helper, item);
                break;
            case 3:
                convertPoiAddress(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * Codes 1 to 4 map to the company, home, school and other labels, so 3 gives "学校". Null or any
     * other code gives an empty string.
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
        helper.setVisible(R.id.tv_tag, item.getAddressTag() != null);
        helper.setText(R.id.tv_tag, getAddressTagName(item.getAddressTag()));
        // only offered when more than one shop serves this address
        helper.setVisible(R.id.tv_switch_shop, item.getShopList() != null && item.getShopList().size() > 1);
        ImageView ivIcon = helper.getView(R.id.iv_image);
        if (item.isChecked()){
            ivIcon.setImageResource(R.drawable.icon_select);
        }else {
            ivIcon.setImageResource(R.drawable.icon_unselect);
        }
        // The click is registered on every bind, including when the view is hidden.
        helper.addOnClickListener(R.id.tv_switch_shop);
    }

    public final void convertSimpleAddress(BaseViewHolder helper, Address item) {
        helper.setText(R.id.tv_title, "" + item.getAddress());
    }

    public final void convertAddressWithActions(BaseViewHolder helper, Address item) {
        // Header variant whose title comes from the address field and whose two action views
        // report clicks through the child-click listener.
        helper.setText(R.id.tv_title, "" + item.getAddress());
        helper.addOnClickListener(R.id.tv_clear_all);
        helper.addOnClickListener(R.id.tv_manager);
    }

    public final void convertPoiAddress(BaseViewHolder helper, Address item) {
        TextView tvAddressTitle = helper.getView(R.id.tv_title);
        TextView tvAddress = helper.getView(R.id.tv_address);
        TextView tvTag = helper.getView(R.id.tv_current_location);
        tvAddressTitle.setText(item.getPoiTitle());
        tvAddress.setText(item.getAddress());

        // A POI result gets its title in basic text colour and its address in grey. Any other row
        // gets a green title and its address in basic text colour, which sets it apart from the
        // search hits.
        if (item.isPoiAddress()){
            tvAddressTitle.setTextColor(SystemUtils.getColorCompat(tvAddressTitle.getContext(), R.color.basic_text_1));
            tvAddress.setTextColor(SystemUtils.getColorCompat(tvAddressTitle.getContext(), R.color.colorTextGray));
        }else {
            tvAddressTitle.setTextColor(SystemUtils.getColorCompat(tvAddressTitle.getContext(), R.color.theme_color_green));
            tvAddress.setTextColor(SystemUtils.getColorCompat(tvAddressTitle.getContext(), R.color.basic_text_1));
        }

        // GONE removes the current-location tag from layout when the item is not the current
        // location. Its click is still registered below.
        if (item.isCurrentLocation()){
            tvTag.setVisibility(View.VISIBLE);
        }else {
            tvTag.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.tv_current_location);
    }

    public final void convertNoAddress(BaseViewHolder helper, Address item) {
        helper.setText(R.id.tv_title, "" + item.getAddress());
        // Picks the hint action label: 1 is login, 2 add address, 3 enable location and 4 choose
        // shop. For example, type 3 shows "开启定位". Any other value leaves the label as it already
        // was.
        if (item.getNoAddressType() == 1) {
            helper.setText(R.id.tv_no_address_action, "去登录");
        } else if (item.getNoAddressType() == 2) {
            helper.setText(R.id.tv_no_address_action, "新增地址");
        } else if (item.getNoAddressType() == 3) {
            helper.setText(R.id.tv_no_address_action, "开启定位");
        } else if(item.getNoAddressType() == 4){
            helper.setText(R.id.tv_no_address_action, "选择门店");
        }
        helper.addOnClickListener(R.id.tv_no_address_action);
    }
}
