/*
 * Shows Address entries in two layouts chosen by each item's view type: type 0 is a full,
 * selectable address row and type 1 a simple row with only the address text. Full rows show a
 * title, the joined address, an optional tag label and a check mark, and they grey out addresses
 * whose delivery flag is 3 and hide their check mark. Taps on a row's imageView reach the caller
 * as child clicks through the base adapter.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.Address;

import java.util.List;

/**
 * 选择配送地址适配器
 */

public class OrderSelectAddressAdapter extends BaseMultiItemQuickAdapter<Address, BaseViewHolder> {

    public OrderSelectAddressAdapter(@Nullable List<Address> data) {
        super(data);

        //初始化item view 的所有类型，这里是为view type绑定 layout
        //对应于multileview 中的 getItemViewType(int position)方法，作用是返回一个ViewType
        addItemType(0, R.layout.item_select_shipping_address);
        // No layout is registered for types other than 0 and 1, and convert does nothing for them.
        addItemType(1, R.layout.item_label);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Address item) {
        int viewType = helper.getItemViewType();
        switch (viewType) {
            case 0:
                bindAddressItem(helper, item);
                break;
            case 1:
                bindSimpleAddress(helper, item);
                break;
            default:
                //do nothing
        }
    }

    /**
     * Tags 1 to 4 map to company, home, school and other; null or any other value gives an empty
     * string.
     */
    public final String getAddressTagText(Integer addressTag) {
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

    public final void bindAddressItem(BaseViewHolder helper, Address address) {
        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        TextView tvAddress = (TextView) helper.getView(R.id.tv_address);
        tvTitle.setText(address.getPoiTitle());
        // Province, city, district and street are joined with no separator; string concatenation
        // turns a null part into the text "null".
        tvAddress.setText(address.getProvinceName() + address.getCityName()
                + address.getDistrictName() + address.getAddress());
        // The label shows whenever a tag is set, even a value outside 1 to 4, in which case it is
        // visible with empty text.
        boolean showLabel = address.getAddressTag() != null;
        helper.setVisible(R.id.tv_label, showLabel);
        helper.setText(R.id.tv_label, getAddressTagText(address.getAddressTag()));

        ImageView checkbox = helper.getView(R.id.checkbox);
        if (address.isChecked()) {
            checkbox.setImageResource(R.drawable.target_btn_selected);
        } else {
            checkbox.setImageResource(R.drawable.target_btn_unselect);
        }
        // Flag 3 hides the check mark and greys both texts. Any other flag restores the visible
        // check mark and dark text, which recycled rows need after showing a flag-3 address.
        if (address.getDeliveryFlag() == 3) {
            checkbox.setVisibility(View.GONE);
            tvTitle.setTextColor(Color.parseColor("#999999"));
            tvAddress.setTextColor(Color.parseColor("#999999"));
        } else {
            checkbox.setVisibility(View.VISIBLE);
            tvTitle.setTextColor(Color.parseColor("#333333"));
            tvAddress.setTextColor(Color.parseColor("#333333"));
        }

        // Registers imageView for the base adapter's child-click callback, so the caller handles
        // it in its item-child-click listener.
        helper.addOnClickListener(R.id.imageView);

    }

    public final void bindSimpleAddress(BaseViewHolder helper, Address address) {
        // Prefixing "" turns a null address into the text "null" instead of passing null to
        // setText.
        helper.setText(R.id.tv_title, "" + address.getAddress());
    }
}
