/*
 * Renders CategoryCommodity cards from adapter_user_commodity through BaseQuickAdapter, which
 * calls convert for each row and convert then hands off to bindCommodity. Each card sizes its
 * image from the screen width and dims it with a sold-out label when out of stock. It shows the
 * name with sale spec, an optional slogan, tags, and either a bargained price over a
 * struck-through retail price or the retail price alone. The add-to-cart button shows only for
 * items in stock, and its clicks go through the base adapter's child-click callback with the image
 * view attached as the button's tag.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lonn.core.utils.NumberUtils;
import com.cyvitec.online_store.R;
import app.util.DensityUtils;
import app.util.TextViewUtils;
import app.util.SystemUtils;
import com.cyvitec.online_store.mvp.model.entity.CategoryCommodity;
import ui.image.ImageLoader2;
import com.cyvitec.online_store.mvp.ui.widget.CommodityTagView;

import java.util.List;

public class UserCommodityAdapter extends BaseQuickAdapter<CategoryCommodity, BaseViewHolder> {

    private Context context;

    public UserCommodityAdapter(Context context, List<CategoryCommodity> data) {
        super(R.layout.adapter_user_commodity, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryCommodity item) {
        bindCommodity(helper, (CategoryCommodity)item);
    }

    protected void bindCommodity(BaseViewHolder helper, CategoryCommodity item) {
        ImageView iv_image = helper.getView(R.id.adapter_user_commodity_iv_image);
        // The height is half of the screen width minus 30. A width of 1080 gives (1080 - 30) / 2 =
        // 525, and integer division drops any remainder.
        iv_image.getLayoutParams().height=(DensityUtils.getScreenWidth(context)-30)/2;
        ImageLoader2.loadImageWithPlaceholder(context,iv_image,item.getThumbnail(),R.drawable.img_default_4);
        TextView tv_soldOut = helper.getView(R.id.adapter_user_commodity_tv_soldOut);
        // Out-of-stock items show the sold-out label and draw the image at alpha 128 of 255.
        // In-stock rows reset both, because views are reused.
        if(item.isHasStock()){
            tv_soldOut.setVisibility(View.GONE);
            iv_image.setImageAlpha(255);
        }else{
            tv_soldOut.setVisibility(View.VISIBLE);
            iv_image.setImageAlpha(128);
        }
        helper.setText(R.id.adapter_user_commodity_tv_name,item.getCommName()+" "+item.getSaleSpec());
        TextView tv_slogan = helper.getView(R.id.adapter_user_commodity_tv_slogan);
        // TextUtils.isEmpty treats both null and "" as empty, which hides the slogan.
        if(TextUtils.isEmpty(item.getTitle())){
            tv_slogan.setVisibility(View.GONE);
        }else{
            tv_slogan.setVisibility(View.VISIBLE);
            tv_slogan.setText(item.getTitle());
        }
        CommodityTagView commodityTagView = helper.getView(R.id.adapter_user_commodity_ctv_tagView);
        commodityTagView.setData(item.getRetailPrice(),item.getBargainedPrice(),
                item.isNewArrivaled(),item.getBargainedPriceViewType(),item.getPromotionName(),item.getCustTags());


        TextView tv_price = helper.getView(R.id.adapter_user_commodity_tv_price);
        TextView tv_oldPrice = helper.getView(R.id.adapter_user_commodity_tv_oldPrice);
        // The bargained price counts only when it is positive and below retail. Retail 10 with
        // bargained 8 shows ¥8 over a struck ¥10, while bargained 0 or 12 shows just ¥10.
        if(item.getBargainedPrice()>0&&item.getBargainedPrice()<item.getRetailPrice()){
            tv_oldPrice.setVisibility(View.VISIBLE);
            TextViewUtils.setPriceWithDecimal(tv_price,SystemUtils.getStringSafe(context,R.string.common_rmb)+NumberUtils.format(item.getBargainedPrice(),2));
            TextViewUtils.setStrikeThroughText(tv_oldPrice,SystemUtils.getStringSafe(context,R.string.common_rmb)+NumberUtils.format(item.getRetailPrice(),2));
        }else{
            tv_oldPrice.setVisibility(View.GONE);
            TextViewUtils.setPriceWithDecimal(tv_price,SystemUtils.getStringSafe(context,R.string.common_rmb)+NumberUtils.format(item.getRetailPrice(),2));
        }
        // setGone makes the button visible only when isHasStock is true and sets it to GONE
        // otherwise.
        helper.setGone(R.id.adapter_user_commodity_iv_addShoppingCart,item.isHasStock());
        // Routes this button's taps to the base adapter's item child click listener.
        helper.addOnClickListener(R.id.adapter_user_commodity_iv_addShoppingCart);
        // The image view is stored as the button's tag, so a child-click handler can reach this
        // row's image from the clicked view.
        helper.getView(R.id.adapter_user_commodity_iv_addShoppingCart).setTag(iv_image);
    }
}
