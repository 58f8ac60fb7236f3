/*
 * Binds the cookbook detail list, where BaseMultiItemQuickAdapter picks a layout by each item's
 * type and convert fills it according to the item's class. A group rebuilds its commodity rows by
 * hand inside a LinearLayout; each row has an image, name with spec, price and an add button. A
 * step shows its picture, its time and an optional description. Add taps go to CartHelper with the
 * activity's cart count text, and row taps open the commodity screen. The activity is kept for
 * inflating, image loading, the cart call and navigation.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.CartHelper;
import app.util.StringUtils;
import app.util.SystemUtils;
import app.util.TextViewUtils;
import core.kit.common.util.PriceFormatter;
import ui.image.ImageLoader2;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.CookbookGroupCommodityEntry;
import com.cyvitec.online_store.mvp.model.entity.CookbookGroupEntry;
import com.cyvitec.online_store.mvp.model.entity.CookbookPicEntry;
import com.cyvitec.online_store.mvp.model.entity.MenuForDetailsSuper;
import com.cyvitec.online_store.mvp.ui.activity.CommodityActivity;
import com.cyvitec.online_store.mvp.ui.activity.MenuForDetailsActivity;

import java.util.List;

/**
 * 菜谱详情列表: ingredient groups (type 1001: the group's name and its commodities, each with
 * price and an add-to-cart button) followed by the step pictures (type 1002: picture, length and
 * description; the first step carries the 步骤 title).
 */
public class MenuForDetailsAdapter extends BaseMultiItemQuickAdapter<MenuForDetailsSuper, BaseViewHolder> {

    /**
     * Layouts are looked up by the type each item reports, so these values must match what the
     * entries return; both are registered in the constructor.
     */
    public static final int TYPE_GROUP = 1001;
    public static final int TYPE_STEP = 1002;

    private final MenuForDetailsActivity activity;

    public MenuForDetailsAdapter(MenuForDetailsActivity activity, List<MenuForDetailsSuper> data) {
        super(data);
        this.activity = activity;
        addItemType(TYPE_GROUP, R.layout.menu_for_details_group_item);
        addItemType(TYPE_STEP, R.layout.menu_for_details_step_item);
    }

    @Override
    public void convert(BaseViewHolder helper, MenuForDetailsSuper item) {
        // Filling is chosen by class, not by type; an item of any other class keeps its layout
        // unfilled.
        if (item instanceof CookbookGroupEntry) {
            convertGroup(helper, (CookbookGroupEntry) item);
        } else if (item instanceof CookbookPicEntry) {
            convertStep(helper, (CookbookPicEntry) item);
        }
    }

    public void convertGroup(BaseViewHolder helper, CookbookGroupEntry group) {
        helper.setText(R.id.tv_title, group.getGroupName());
        LinearLayout container = helper.getView(R.id.ll_commodities);
        // Recycled holders still hold the previous group's rows, so they are cleared first;
        // without this, rows would pile up on every bind.
        container.removeAllViews();
        // A null commodity list leaves the group with its title and no rows.
        if (group.getCommodityList() == null) {
            return;
        }
        for (final CookbookGroupCommodityEntry commodity : group.getCommodityList()) {
            // Inflated with the container for layout params but not attached (false); addView
            // below attaches each row once.
            View row = LayoutInflater.from(activity).inflate(R.layout.menu_for_details_commodity_item, container, false);
            ImageView iv_commodity = row.findViewById(R.id.iv_commodity);
            ImageLoader2.loadImageWithPlaceholder(activity, iv_commodity, commodity.getImageUrl(), R.drawable.bg_pic_default);
            TextView tv_name = row.findViewById(R.id.tv_commodity_name);
            // Name and spec joined by one space; an empty spec gives the name alone.
            tv_name.setText(StringUtils.isEmpty(commodity.getCommoditySpec())
                    ? commodity.getCommodityName() : commodity.getCommodityName() + " " + commodity.getCommoditySpec());

            TextView tv_price = row.findViewById(R.id.tv_price);
            TextView tv_original_price = row.findViewById(R.id.tv_original_price);
            String yuan = SystemUtils.getStringSafe(activity, R.string.yuan);
            // isPromotion 1: the special price with the original struck through.
            if (commodity.getIsPromotion() == 1) {
                TextViewUtils.setPriceWithDecimal(tv_price, yuan + PriceFormatter.format(commodity.getSpecialPrice(), 2));
                TextViewUtils.setStrikeThroughText(tv_original_price, yuan + PriceFormatter.format(commodity.getPrice(), 2));
                tv_original_price.setVisibility(View.VISIBLE);
            } else {
                TextViewUtils.setPriceWithDecimal(tv_price, yuan + PriceFormatter.format(commodity.getPrice(), 2));
                tv_original_price.setVisibility(View.GONE);
            }

            final ImageView iv_add = row.findViewById(R.id.iv_add_to_cart);
            // soldOut 1: nothing to add.
            iv_add.setVisibility(commodity.getSoldOut() == 1 ? View.GONE : View.VISIBLE);
            // Each listener captures its own commodity and button, so a tap adds that row's entry
            // and passes that row's button to CartHelper.
            iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CartHelper.addToCartWithAnimation(activity, commodity, activity, iv_add, activity.cartCountText, false);
                }
            });
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows without a commodity id do nothing when tapped.
                    if (!StringUtils.isEmpty(commodity.getCommodityId())) {
                        CommodityActivity.startCommodityFromActivity(activity, commodity.getCommodityId(), false);
                    }
                }
            });
            container.addView(row);
        }
    }

    public void convertStep(BaseViewHolder helper, CookbookPicEntry step) {
        // In this helper setGone(id, true) shows the view, so the 步骤 title appears only on steps
        // whose flag is set.
        helper.setGone(R.id.tv_title, step.isSetpTitleEnable());
        ImageView iv_image = helper.getView(R.id.iv_image);
        // Loaded with the application context rather than the activity.
        ImageLoader2.loadImageWithPlaceholder(App.getApp(), iv_image, step.getPicUrl(), R.drawable.bg_pic_default);
        helper.setText(R.id.tv_time, step.getTime());
        // The description view is hidden when the text is empty; the text is still set either way.
        helper.setGone(R.id.tv_content, !StringUtils.isEmpty(step.getPicDesc()));
        helper.setText(R.id.tv_content, step.getPicDesc());
    }
}
