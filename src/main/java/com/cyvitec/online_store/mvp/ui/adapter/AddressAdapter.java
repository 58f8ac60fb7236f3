package com.cyvitec.online_store.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.Address;

import java.util.List;

/**
 * 收货地址/定位地址列表: item type 1 rows are group titles ("当前地址", search titles), type 0 rows
 * are addresses. isTop gives a row's place in its group (1 first, 2 middle, 3 last, 4 only) so
 * the rows of one group draw as one rounded card. The current-address title (delivery flag 9999)
 * carries the re-locate button; address rows carry an edit button outside select mode.
 */
public class AddressAdapter extends BaseMultiItemQuickAdapter<Address, BaseViewHolder> {

    public static final int TYPE_ADDRESS = 0;
    public static final int TYPE_TITLE = 1;
    /**
     * A title row with deliveryFlag 9999 is the current-address title; only that title shows the
     * re-locate button.
     */
    private static final int CURRENT_LOCATION_TITLE = 9999;

    private boolean selectMode;

    public AddressAdapter(@Nullable List<Address> data) {
        super(data);
        addItemType(TYPE_ADDRESS, R.layout.item_poi_address);
        addItemType(TYPE_TITLE, R.layout.item_title);
    }

    /** Select mode picks an address (no edit buttons); otherwise addresses can be edited. */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Address item) {
        if (helper.getItemViewType() == TYPE_TITLE) {
            helper.setText(R.id.tv_title, item.getAddress());
            View locate = helper.getView(R.id.location);
            // The null check lets a title layout without the button still bind.
            if (locate != null) {
                locate.setVisibility(item.getDeliveryFlag() == CURRENT_LOCATION_TITLE ? View.VISIBLE : View.GONE);
            }
            helper.addOnClickListener(R.id.location);
            return;
        }
        // When poiTitle is present it becomes the title, and the address moves to the detail line
        // at 702, so it is not shown twice.
        String title = !TextUtils.isEmpty(item.getPoiTitle()) ? item.getPoiTitle() : item.getAddress();
        helper.setText(R.id.tv_title, title == null ? "" : title);
        StringBuilder detail = new StringBuilder();
        if (!TextUtils.isEmpty(item.getReceiveMan())) detail.append(item.getReceiveMan()).append(' ');
        if (!TextUtils.isEmpty(item.getMobile())) detail.append(item.getMobile()).append(' ');
        if (!TextUtils.isEmpty(item.getPoiTitle()) && !TextUtils.isEmpty(item.getAddress())) detail.append(item.getAddress());
        // trim drops the space left after the last part; a row with no parts gets an empty line.
        helper.setText(R.id.tv_address, detail.toString().trim());
        helper.setGone(R.id.tv_current_location, item.isCurrentLocation());

        // isTop 2, and any value other than 1, 3 or 4, gets the square-cornered middle background.
        switch (item.getIsTop()) {
            case 1:
                helper.itemView.setBackgroundResource(R.drawable.bg_top_conner_13);
                break;
            case 3:
                helper.itemView.setBackgroundResource(R.drawable.bg_bottom_conner_13);
                break;
            case 4:
                helper.itemView.setBackgroundResource(R.drawable.bg_allround_corners_13);
                break;
            default:
                helper.itemView.setBackgroundResource(R.drawable.bg_no_conner_13);
                break;
        }

        View edit = helper.getView(R.id.edit);
        // setSelectMode rebinds every row, so this follows the mode at once.
        if (edit != null) edit.setVisibility(selectMode ? View.GONE : View.VISIBLE);
        helper.addOnClickListener(R.id.edit);
    }
}
