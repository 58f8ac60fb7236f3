/*
 * Binds shopping-cart list rows: each ShoppingCartItem is drawn with one of nine row layouts,
 * picked by its item type code. The constructor maps each code to a layout, and convert routes
 * each row to the bind method for the same code. Each bind method reads only the item and the
 * reused holder, and sets both states of most views it touches so that recycled rows do not keep
 * values from an earlier item. Taps are exposed through addOnClickListener on chosen child views,
 * so a child-click listener set on the adapter elsewhere receives them. Glide loads and colour
 * lookups use the mContext field inherited from the base adapter, not the constructor's context
 * argument.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.SystemUtils;
import app.util.StringUtils;
import app.util.TextViewUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.ShoppingCartItem;
import com.cyvitec.online_store.mvp.ui.widget.MultiImageView;

import java.util.List;

public class ShoppingCartAdapter extends BaseMultiItemQuickAdapter<ShoppingCartItem, BaseViewHolder> {

    /**
     * Each addItemType pairs a type code returned by the item with a layout. The switch in convert
     * uses the same numbers, so a new row kind needs an entry in both places. The data list is
     * handed to the base adapter, which owns it from here on.
     */
    public ShoppingCartAdapter(Context context, List data) {
        super(data);
        addItemType(1, R.layout.item_cart_coupon);
        addItemType(4, R.layout.item_cart_gift);
        addItemType(5, R.layout.item_cart_tips);
        addItemType(7, R.layout.item_cart_special);
        addItemType(8, R.layout.item_cart_promotion);
        addItemType(10, R.layout.item_cart_process);
        addItemType(11, R.layout.item_cart_empty);
        addItemType(12, R.layout.item_cart_click_only);
        addItemType(13, R.layout.item_cart_commodity);
    }

    /**
     * The base adapter calls this once for each row it binds, including rows whose holder is being
     * reused. A view type without a case in the switch is left exactly as the holder was.
     */
    @Override
    public void convert(BaseViewHolder helper, ShoppingCartItem item) {
        switch (helper.getItemViewType()) {
            case 1:
                bindCouponItem(helper, item);
                break;
            case 4:
                bindGiftItem(helper, item);
                break;
            case 5:
                bindTipsItem(helper, item);
                break;
            case 7:
                bindSpecialItem(helper, item);
                break;
            case 8:
                bindPromotionItem(helper, item);
                break;
            case 10:
                bindProcessItem(helper, item);
                break;
            case 11:
                bindEmptyItem(helper, item);
                break;
            case 12:
                bindClickOnlyItem(helper, item);
                break;
            case 13:
                bindCommodityItem(helper, item);
                break;
            default:
                break;
        }

    }

    /**
     * Binds a gift row with a fixed zero price. Its selection and status logic matches
     * bindCouponItem, except that the checked icon is cb_green_on. Unlike the coupon row, it
     * registers no click listener.
     */
    public final void bindGiftItem(BaseViewHolder helper, ShoppingCartItem item) {
        TextView tvStockWarning = helper.getView(R.id.tv_stock_warning);
        // The warning's visibility set here is read again in the bgType switch below, so this step
        // must stay ahead of it.
        if (StringUtils.isEmpty(item.getStockWarningTips())) {
            tvStockWarning.setVisibility(View.GONE);
        } else {
            tvStockWarning.setVisibility(View.VISIBLE);
            tvStockWarning.setText(item.getStockWarningTips());
        }
        helper.setText(R.id.tv_goods_name, item.getCommodityName() + " " + item.getCommoditySpec());
        TextView tvBuyStatus = helper.getView(R.id.tv_buy_status);
        TextView tvBuyStatusNum = helper.getView(R.id.tv_buy_status_num);
        // Gift status is a string code. "0" shows the all-given-away label in grey. "2" shows the
        // quantity and also reveals tv_buy_status_num. Any other value, "1" included, shows only
        // the quantity. The default branch sits before case "2", but Java matches "2" exactly, so
        // the order of the cases does not change the result.
        switch (item.getGiftStatus()) {
            case "0":
                tvBuyStatus.setText("已赠完");
                tvBuyStatus.setTextColor(SystemUtils.getColorCompat(mContext, R.color.text_color_999999));
                tvBuyStatusNum.setVisibility(View.GONE);
                break;
            default:
                tvBuyStatus.setText("x " + item.getNum());
                tvBuyStatus.setTextColor(SystemUtils.getColorCompat(mContext, R.color.basic_text_1));
                tvBuyStatusNum.setVisibility(View.GONE);
                break;
            case "2":
                tvBuyStatus.setText("x " + item.getNum());
                tvBuyStatus.setTextColor(SystemUtils.getColorCompat(mContext, R.color.basic_text_1));
                tvBuyStatusNum.setVisibility(View.VISIBLE);
                break;
        }
        // Gifts are shown free, and the original price is drawn with a strike-through for
        // comparison, e.g. "¥ 25.00".
        helper.setText(R.id.tv_cur_price, "¥ 0.00");
        TextView tvOldPrice = helper.getView(R.id.tv_origin_price);
        TextViewUtils.setStrikeThroughText(tvOldPrice, "¥ " + item.getOriginPrice());

        // Sets the availability icon first, so that the checked icon below can overwrite it. If
        // these two blocks are swapped, a checked row would show the unselected icon.
        if (item.getAvailableStatus() == 1) {
            helper.setImageResource(R.id.iv_choice_status, R.drawable.icon_unselect);
        } else {
            helper.setImageResource(R.id.iv_choice_status, R.drawable.icon_unselect_disabled);
        }

        if (item.getCheckStatus() == 1) {
            helper.setImageResource(R.id.iv_choice_status, R.drawable.cb_green_on);
        }
        // With BaseViewHolder.setGone, false means GONE, so this row never shows the category
        // list.
        helper.setGone(R.id.rv_goods_category_list, false);
        TextView tvStatus = helper.getView(R.id.tv_status);
        View statusCover = helper.getView(R.id.v_status_cover);
        // Type 1 shows the sold-out label, and type 2 the off-shelf label, both with the cover
        // view on top. Every other value clears and hides them, which resets a recycled holder.
        switch (item.getInvalidateType()) {
            case 1:
                tvStatus.setText("已抢光");
                tvStatus.setVisibility(View.VISIBLE);
                statusCover.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvStatus.setText("已下架");
                tvStatus.setVisibility(View.VISIBLE);
                statusCover.setVisibility(View.VISIBLE);
                break;
            default:
                tvStatus.setText("");
                tvStatus.setVisibility(View.GONE);
                statusCover.setVisibility(View.GONE);
                break;
        }

        // With no image URL the default drawable is set directly. Otherwise Glide shows the same
        // drawable while loading and on failure, and caches the image on disk.
        MultiImageView mivCommodity = helper.getView(R.id.miv_commodity);
        if (StringUtils.isEmpty(item.getImageUrl())) {
            mivCommodity.setImageResource(R.drawable.img_default_4);
        } else {
            Glide.with(mContext)
                    .load(item.getImageUrl())
                    .placeholder(R.drawable.img_default_4)
                    .error(R.drawable.img_default_4)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(mivCommodity);
        }
        // bgType chooses the container drawable and the divider. Types 1 and the default use a
        // flat-coloured warning strip and keep line_half visible. Type 3 gives the warning a
        // rounded-bottom background and makes line_half INVISIBLE, because setVisible(false) keeps
        // its space.
        switch (item.getBgType()) {
            case 1:
                helper.setBackgroundRes(R.id.cl_container, R.drawable.shop_round_top);
                tvStockWarning.setBackgroundColor(Color.parseColor("#26ff0000"));
                helper.setVisible(R.id.line_half, true);
                break;
            case 3:
                // When a warning strip sits below the content, the container keeps the
                // shop_round_write drawable instead of shop_round_bottom. This relies on the
                // visibility set at the top of the method.
                if (tvStockWarning.getVisibility() == View.VISIBLE) {
                    helper.setBackgroundRes(R.id.cl_container, R.drawable.shop_round_write);
                } else {
                    helper.setBackgroundRes(R.id.cl_container, R.drawable.shop_round_bottom);
                }
                tvStockWarning.setBackgroundResource(R.drawable.red_round_bottom);
                helper.setVisible(R.id.line_half, false);

                break;
            default:
                helper.setBackgroundRes(R.id.cl_container, R.drawable.shop_round_write);
                tvStockWarning.setBackgroundColor(Color.parseColor("#26ff0000"));
                helper.setVisible(R.id.line_half, true);
                break;
        }
    }

    /**
     * Binds a coupon-redemption row. Its price, selection, status and image steps follow
     * bindGiftItem, but there is no stock warning and no bgType styling.
     */
    public final void bindCouponItem(BaseViewHolder helper, ShoppingCartItem item) {
        helper.setText(R.id.tv_content, item.getCouponAmountTips());
        // Joins coupon name, a full-width comma, end time and a "usable before" suffix. For
        // example, name "Full reduction" and end time "12-31" give "Full reduction，12-31前可用".
        helper.setText(R.id.tv_coupon_tips, item.getCouponName() + "，" + item.getEndTime() + "前可用");
        helper.setText(R.id.tv_goods_name, item.getCommodityName() + " " + item.getCommoditySpec());
        helper.setText(R.id.tv_buy_status, "x " + item.getNum());

        helper.setText(R.id.tv_cur_price, "¥ 0.00");
        TextView tvOldPrice = helper.getView(R.id.tv_origin_price);
        TextViewUtils.setStrikeThroughText(tvOldPrice, "¥ " + item.getOriginPrice());

        if (item.getAvailableStatus() == 1) {
            helper.setImageResource(R.id.iv_choice_status, R.drawable.icon_unselect);
        } else {
            helper.setImageResource(R.id.iv_choice_status, R.drawable.icon_unselect_disabled);
        }

        // Uses icon_select for the checked state, where the gift row uses cb_green_on.
        if (item.getCheckStatus() == 1) {
            helper.setImageResource(R.id.iv_choice_status, R.drawable.icon_select);
        }
        helper.setGone(R.id.rv_goods_category_list, false);
        TextView tvStatus = helper.getView(R.id.tv_status);
        View statusCover = helper.getView(R.id.v_status_cover);
        switch (item.getInvalidateType()) {
            case 1:
                tvStatus.setText("已抢光");
                tvStatus.setVisibility(View.VISIBLE);
                statusCover.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvStatus.setText("已下架");
                tvStatus.setVisibility(View.VISIBLE);
                statusCover.setVisibility(View.VISIBLE);
                break;
            default:
                tvStatus.setText("");
                tvStatus.setVisibility(View.GONE);
                statusCover.setVisibility(View.GONE);
                break;
        }

        MultiImageView mivCommodity = helper.getView(R.id.miv_commodity);
        if (StringUtils.isEmpty(item.getImageUrl())) {
            mivCommodity.setImageResource(R.drawable.img_default_4);
        } else {
            Glide.with(mContext)
                    .load(item.getImageUrl())
                    .placeholder(R.drawable.img_default_4)
                    .error(R.drawable.img_default_4)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(mivCommodity);
        }
        // Only the selection icon reports taps for this row type.
        helper.addOnClickListener(R.id.iv_choice_status);
    }

    /**
     * Binds a tip row whose two action buttons depend on getFullStatus. bindPromotionItem repeats
     * this same logic.
     */
    public final void bindTipsItem(BaseViewHolder helper, ShoppingCartItem item) {
        helper.setText(R.id.tv_tips, item.getTips());
        // setGone(id, true) makes a view VISIBLE. Status 0 and status 1 both show both buttons,
        // and differ only in tv_buy's text ("go add items" or "browse more"). Any other status
        // hides both. tv_add_buy's text is not set here.
        switch (item.getFullStatus()) {
            case 0:
                helper.setGone(R.id.tv_add_buy, true);
                helper.setGone(R.id.tv_buy, true);
                helper.setText(R.id.tv_buy, "去凑单");
                break;
            case 1:
                helper.setGone(R.id.tv_add_buy, true);
                helper.setGone(R.id.tv_buy, true);
                helper.setText(R.id.tv_buy, "再逛逛");
                break;
            default:
                helper.setGone(R.id.tv_add_buy, false);
                helper.setGone(R.id.tv_buy, false);
                break;
        }
        // Listeners are registered even when the buttons are hidden. A GONE view does not receive
        // taps, so this is harmless.
        helper.addOnClickListener(R.id.tv_buy);
        helper.addOnClickListener(R.id.tv_add_buy);

    }

    /**
     * Binds a read-only product row with a status label. The selection icon is always the plain
     * unselected drawable, and no click listeners are added.
     */
    public final void bindProcessItem(BaseViewHolder helper, ShoppingCartItem item) {
        helper.setGone(R.id.tv_purchase_tips, false);
        helper.setImageResource(R.id.iv_status, R.drawable.icon_unselect);

        MultiImageView mivCommodity = helper.getView(R.id.miv_goods);
        if (StringUtils.isEmpty(item.getImageUrl())) {
            mivCommodity.setImageResource(R.drawable.img_default_4);
        } else {
            Glide.with(mContext)
                    .load(item.getImageUrl())
                    .placeholder(R.drawable.img_default_4)
                    .error(R.drawable.img_default_4)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(mivCommodity);
        }

        TextView tvProcessTips = helper.getView(R.id.tv_process);
        if (!StringUtils.isEmpty(item.getProcessName())) {
            tvProcessTips.setVisibility(View.VISIBLE);
            tvProcessTips.setText("处理方式：" + item.getProcessName());
        } else {
            // INVISIBLE, unlike GONE, keeps the line's space, so the layout does not shift between
            // rows with and without a processing method.
            tvProcessTips.setVisibility(View.INVISIBLE);
        }

        helper.setText(R.id.tv_name, item.getCommodityName() + " " + item.getCommoditySpec());
        // An empty price or original price, as StringUtils.isEmpty judges it, is replaced by "".
        // This gives the equals check below a String to call on, so two empty prices count as
        // equal.
        String price = StringUtils.isEmpty(item.getPrice()) ? "" : item.getPrice();
        String oldPrice = StringUtils.isEmpty(item.getOriginPrice()) ? "" : item.getOriginPrice();

        TextView tvOldPrice = helper.getView(R.id.tv_old_price);
        TextView tvPrice = helper.getView(R.id.tv_price);
        tvPrice.setText("¥" + price);

        // Equal prices hide the old price. For example, "9.90" and "9.90" leave one "¥9.90". With
        // "9.90" and "12.00" the row shows "¥9.90" and a struck-through "¥12.00".
        if (price.equals(oldPrice)) {
            tvOldPrice.setVisibility(View.INVISIBLE);
        } else {
            // setFlags replaces every paint flag with strike-through plus anti-aliasing. The next
            // line re-applies anti-aliasing, which changes nothing further.
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvOldPrice.getPaint().setAntiAlias(true);
            tvOldPrice.setText("¥" + oldPrice);
            tvOldPrice.setVisibility(View.VISIBLE);
        }

        // Type 1 keeps the price visible. Types 2 and 3 hide both prices, so a removed or
        // must-reselect item shows no price. Any other type leaves tv_goods_status and the price
        // visibility as they were set above.
        TextView tvStatus = helper.getView(R.id.tv_goods_status);
        if (item.getInvalidateType() == 1) {//抢光
            tvStatus.setText("已抢光");
            tvPrice.setVisibility(View.VISIBLE);
        } else if (item.getInvalidateType() == 2) {//下架
            tvStatus.setText("已下架");
            tvPrice.setVisibility(View.INVISIBLE);
            tvOldPrice.setVisibility(View.INVISIBLE);
        } else if (item.getInvalidateType() == 3) {
            tvStatus.setText("请重选");
            tvPrice.setVisibility(View.INVISIBLE);
            tvOldPrice.setVisibility(View.INVISIBLE);
        }

        // A positive minimum order quantity, e.g. 3, shows "3件起购". Zero or a negative value
        // removes the label with GONE.
        int minBuyNum = item.getMinOrderQuantity();
        if (minBuyNum > 0) {
            helper.setText(R.id.tv_min_buy_num, minBuyNum + "件起购");
            helper.setVisible(R.id.tv_min_buy_num, true);
        } else {
            helper.setGone(R.id.tv_min_buy_num, false);
        }

        // bgType sets two drawables, one for the goods container and one for the processing strip
        // under it. Types 3 and 4 hide line_half (INVISIBLE). Type 3 alone gives the strip its
        // bottom-rounded grey drawable.
        switch (item.getBgType()) {
            case 1:
                helper.setBackgroundRes(R.id.cl_goods_container, R.drawable.shop_round_top);
                helper.setVisible(R.id.line_half, true);
                helper.setBackgroundRes(R.id.cl_process, R.drawable.shop_round_center_hui);
                break;
            case 3:
                helper.setBackgroundRes(R.id.cl_goods_container, R.drawable.shop_round_bottom);
                helper.setVisible(R.id.line_half, false);
                helper.setBackgroundRes(R.id.cl_process, R.drawable.shop_round_bottom_hui);
                break;
            case 4:
                helper.setBackgroundRes(R.id.cl_goods_container, R.drawable.shop_round_center);
                helper.setVisible(R.id.line_half, false);
                helper.setBackgroundRes(R.id.cl_process, R.drawable.shop_round_center_hui);
                break;
            default:
                helper.setBackgroundRes(R.id.cl_goods_container, R.drawable.shop_round_write);
                helper.setVisible(R.id.line_half, true);
                helper.setBackgroundRes(R.id.cl_process, R.drawable.shop_round_center_hui);
                break;
        }

    }

    /**
     * Binds a row that is either a purchasable product or, when it carries a gift status, a gift.
     * The two branches toggle the cl_buy_info and cl_gift panels so that only one shows, and the
     * bgType styling after them applies to both.
     */
    public final void bindSpecialItem(BaseViewHolder helper, ShoppingCartItem item) {
        TextView tvStockWarning = helper.getView(R.id.tv_stock_warning);
        helper.setGone(R.id.tv_purchase_tips, false);

        //判断是否赠品
        if (StringUtils.isEmpty(item.getGiftStatus())) {
            // setVisible(true) shows cl_buy_info, while setGone(false) removes cl_gift entirely.
            // An empty gift status is what marks the row as an ordinary product.
            helper.setVisible(R.id.cl_buy_info, true);
            helper.setGone(R.id.cl_gift, false);
            int minBuyNum = item.getMinOrderQuantity();
            if (minBuyNum > 0) {
                helper.setText(R.id.tv_min_buy_num, minBuyNum + "件起购");
                helper.setVisible(R.id.tv_min_buy_num, true);
            } else {
                helper.setGone(R.id.tv_min_buy_num, false);
            }

            MultiImageView mivCommodity = helper.getView(R.id.miv_goods);
            if (StringUtils.isEmpty(item.getImageUrl())) {
                mivCommodity.setImageResource(R.drawable.img_default_4);
            } else {
                Glide.with(mContext)
                        .load(item.getImageUrl())
                        .placeholder(R.drawable.img_default_4)
                        .error(R.drawable.img_default_4)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(mivCommodity);
            }

            if (StringUtils.isEmpty(item.getProcessName())) {
                helper.setVisible(R.id.tv_process, false);
            } else {
                helper.setVisible(R.id.tv_process, true);
                helper.setText(R.id.tv_process, "处理方式：" + item.getProcessName());

            }

            // Only a check status of 0 shows the unselected icon. Any other value counts as
            // selected.
            if (item.getCheckStatus() == 0) {
                helper.setImageResource(R.id.iv_goods_check, R.drawable.icon_unselect);
            } else {
                helper.setImageResource(R.id.iv_goods_check, R.drawable.icon_select);
            }

            // The add icon switches to its icon_add_an drawable when isAbleAdd is false. Tap
            // handling is left to the listener registered below.
            if (item.isAbleAdd()) {
                helper.setImageResource(R.id.iv_add, R.drawable.icon_add);
            } else {
                helper.setImageResource(R.id.iv_add, R.drawable.icon_add_an);
            }

            if (StringUtils.isEmpty(item.getStockWarningTips())) {
                tvStockWarning.setVisibility(View.GONE);
            } else {
                tvStockWarning.setVisibility(View.VISIBLE);
                tvStockWarning.setText(item.getStockWarningTips());
            }

            helper.setText(R.id.tv_name, item.getCommodityName() + " " + item.getCommoditySpec());
            // Concatenating with "" turns the int into a CharSequence. A bare int would be taken
            // as a string resource id by the setText overload.
            helper.setText(R.id.tv_buy_num, "" + item.getNum());

            String price = item.getPrice();
            String oldPrice = item.getOriginPrice();

            TextView tvOldPrice = helper.getView(R.id.tv_old_price);
            TextView tvPrice = helper.getView(R.id.tv_price);
            tvPrice.setText("¥" + price);

            // Unlike bindProcessItem, these prices are not normalised first, and an equal old
            // price is hidden with GONE rather than INVISIBLE.
            if (price.equals(oldPrice)) {
                tvOldPrice.setVisibility(View.GONE);
            } else {
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvOldPrice.getPaint().setAntiAlias(true);
                tvOldPrice.setText("¥" + oldPrice);
                tvOldPrice.setVisibility(View.VISIBLE);
            }
            // An enableCoupon value of 0 shows the no-coupon marker. Any other value removes it.
            if (item.getEnableCoupon() == 0) {
                helper.setVisible(R.id.ctv_no_coupon, true);
            } else {
                helper.setGone(R.id.ctv_no_coupon, false);
            }

            // These four listeners are registered only in the purchasable branch. The gift branch
            // registers none.
            helper.addOnClickListener(R.id.iv_add);
            helper.addOnClickListener(R.id.tv_reduce);
            helper.addOnClickListener(R.id.iv_goods_check);
            helper.addOnClickListener(R.id.tv_buy_num);
        } else {
            helper.setGone(R.id.cl_buy_info, false);
            helper.setVisible(R.id.cl_gift, true);
            TextView tvGiftStatus = helper.getView(R.id.tv_gift_status);
            TextView tvGiftNum = helper.getView(R.id.tv_gift_num);
            TextView tvSendOver = helper.getView(R.id.tv_gift_send_over);
            // Status "0" shows only the gift-status label. "1" shows only the quantity. "2" shows
            // the quantity plus the given-away notice. Any other non-empty value leaves these
            // three views as a previous bind left them.
            switch (item.getGiftStatus()) {
                case "0":
                    tvGiftStatus.setVisibility(View.VISIBLE);
                    tvGiftNum.setVisibility(View.GONE);
                    tvSendOver.setVisibility(View.GONE);
                    break;
                case "1":
                    tvGiftStatus.setVisibility(View.GONE);
                    tvSendOver.setVisibility(View.GONE);
                    tvGiftNum.setText("x " + item.getNum());
                    tvGiftNum.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    tvGiftStatus.setVisibility(View.GONE);
                    tvGiftNum.setText("x " + item.getNum());
                    tvGiftNum.setVisibility(View.VISIBLE);
                    tvSendOver.setVisibility(View.VISIBLE);
                    break;
            }

            ImageView ivGift = helper.getView(R.id.iv_goods_gift);
            if (StringUtils.isEmpty(item.getImageUrl())) {
                ivGift.setImageResource(R.drawable.img_default_4);
            } else {
                Glide.with(mContext)
                        .load(item.getImageUrl())
                        .placeholder(R.drawable.img_default_4)
                        .error(R.drawable.img_default_4)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivGift);
            }

            if (StringUtils.isEmpty(item.getProcessName())) {
                helper.setVisible(R.id.tv_gift_process_status, false);
            } else {
                helper.setVisible(R.id.tv_gift_process_status, true);
                helper.setText(R.id.tv_gift_process_status, "处理方式：" + item.getProcessName());
            }

            helper.setText(R.id.tv_gift_name, item.getCommodityName() + " " + item.getCommoditySpec());
            // The gift price keeps a space after the currency sign, e.g. "¥ 0.00", where the
            // product price has none.
            helper.setText(R.id.tv_gift_price, "¥ " + item.getPrice());

        }

        // This runs for both branches, and restyles tvStockWarning even for gift rows, where its
        // visibility is not set above. Type 3 rounds the bottom of the background and hides
        // line_half. Type 1 and the default keep it visible.
        switch (item.getBgType()) {
            case 1:
                helper.setBackgroundRes(R.id.ll_goods_bg, R.drawable.shop_round_top);
                tvStockWarning.setBackgroundColor(Color.parseColor("#26ff0000"));
                helper.setVisible(R.id.line_half, true);
                break;
            case 3:
                helper.setBackgroundRes(R.id.ll_goods_bg, R.drawable.shop_round_bottom);
                tvStockWarning.setBackgroundResource(R.drawable.red_round_bottom);
                helper.setVisible(R.id.line_half, false);

                break;
            default:
                helper.setBackgroundRes(R.id.ll_goods_bg, R.drawable.shop_round_write);
                tvStockWarning.setBackgroundColor(Color.parseColor("#26ff0000"));
                helper.setVisible(R.id.line_half, true);
                break;
        }

    }

    /**
     * This layout is static, so there is nothing to bind.
     */
    public final void bindEmptyItem(BaseViewHolder helper, ShoppingCartItem item) {

    }

    /**
     * Binds nothing and only exposes tv_no_coupon as a tap target.
     */
    public final void bindClickOnlyItem(BaseViewHolder helper, ShoppingCartItem item) {
        helper.addOnClickListener(R.id.tv_no_coupon);
    }

    /**
     * Binds a promotion header: a selectable icon, a fixed label, the item's tip text, and the
     * same full-status buttons as bindTipsItem.
     */
    public final void bindPromotionItem(BaseViewHolder helper, ShoppingCartItem item) {
        // As in the other rows, only 0 means unselected.
        if (item.getCheckStatus() == 0) {
            helper.setImageResource(R.id.iv_promotion_status, R.drawable.icon_unselect);
        } else {
            helper.setImageResource(R.id.iv_promotion_status, R.drawable.icon_select);
        }
        // The label text is a literal, not read from the item.
        helper.setText(R.id.tv_promotion, "促销");
        helper.setText(R.id.tv_promotion_tips, item.getTips());
        switch (item.getFullStatus()) {
            case 0:
                helper.setGone(R.id.tv_add_buy, true);
                helper.setGone(R.id.tv_buy, true);
                helper.setText(R.id.tv_buy, "去凑单");
                break;
            case 1:
                helper.setGone(R.id.tv_add_buy, true);
                helper.setGone(R.id.tv_buy, true);
                helper.setText(R.id.tv_buy, "再逛逛");
                break;
            default:
                helper.setGone(R.id.tv_add_buy, false);
                helper.setGone(R.id.tv_buy, false);
                break;
        }
        helper.addOnClickListener(R.id.tv_buy);
        helper.addOnClickListener(R.id.tv_add_buy);
        // Unlike the tip row, the header's selection icon also reports taps.
        helper.addOnClickListener(R.id.iv_promotion_status);

    }

    /**
     * Binds a purchasable product row. The steps match the non-gift branch of bindSpecialItem, but
     * this row has a centre bgType and toggles the cl_no_coupon strip.
     */
    public final void bindCommodityItem(BaseViewHolder helper, ShoppingCartItem item) {
        TextView tvStockWarning = helper.getView(R.id.tv_stock_warning);
        helper.setGone(R.id.tv_purchase_tips, false);

        MultiImageView mivCommodity = helper.getView(R.id.miv_goods);
        if (StringUtils.isEmpty(item.getImageUrl())) {
            mivCommodity.setImageResource(R.drawable.img_default_4);
        } else {
            Glide.with(mContext)
                    .load(item.getImageUrl())
                    .placeholder(R.drawable.img_default_4)
                    .error(R.drawable.img_default_4)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(mivCommodity);
        }

        TextView tvProcessTips = helper.getView(R.id.tv_process);
        if (!StringUtils.isEmpty(item.getProcessName())) {
            tvProcessTips.setVisibility(View.VISIBLE);
            tvProcessTips.setText("处理方式：" + item.getProcessName());
        } else {
            // INVISIBLE keeps the processing line's space, so rows stay the same height.
            tvProcessTips.setVisibility(View.INVISIBLE);
        }

        ImageView ivAddShoppingCart = helper.getView(R.id.iv_add);
        if (item.isAbleAdd()) {
            ivAddShoppingCart.setImageResource(R.drawable.icon_add);
        } else {
            ivAddShoppingCart.setImageResource(R.drawable.icon_add_an);
        }

        if (StringUtils.isEmpty(item.getStockWarningTips())) {
            tvStockWarning.setVisibility(View.GONE);
        } else {
            tvStockWarning.setVisibility(View.VISIBLE);
            tvStockWarning.setText(item.getStockWarningTips());
        }

        int checkStatus = item.getCheckStatus();
        ImageView ivChoiceStatus = helper.getView(R.id.iv_goods_check);
        if (checkStatus == 0) {
            ivChoiceStatus.setImageResource(R.drawable.icon_unselect);
        } else {
            ivChoiceStatus.setImageResource(R.drawable.icon_select);
        }

        helper.setText(R.id.tv_name, item.getCommodityName() + " " + item.getCommoditySpec());
        helper.setText(R.id.tv_buy_num, "" + item.getNum());

        String price = item.getPrice();
        String oldPrice = item.getOriginPrice();

        TextView tvOldPrice = helper.getView(R.id.tv_old_price);
        TextView tvPrice = helper.getView(R.id.tv_price);
        tvPrice.setText("¥" + price);

        // Equal prices hide the old price with INVISIBLE, which keeps the price line's width
        // stable.
        if (price.equals(oldPrice)) {
            tvOldPrice.setVisibility(View.INVISIBLE);
        } else {
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvOldPrice.getPaint().setAntiAlias(true);
            tvOldPrice.setText("¥" + oldPrice);
            tvOldPrice.setVisibility(View.VISIBLE);
        }

        int minBuyNum = item.getMinOrderQuantity();
        if (minBuyNum > 0) {
            helper.setText(R.id.tv_min_buy_num, minBuyNum + "件起购");
            helper.setVisible(R.id.tv_min_buy_num, true);
        } else {
            helper.setGone(R.id.tv_min_buy_num, false);
        }
        if (item.getEnableCoupon() == 0) {
            helper.setVisible(R.id.ctv_no_coupon, true);
        } else {
            helper.setGone(R.id.ctv_no_coupon, false);
        }

        // bgType also decides whether the cl_no_coupon strip shows. It is VISIBLE for type 1. For
        // type 4 it is VISIBLE too, because setGone(true) means shown. For type 3 and the default
        // it is GONE. Types 3 and 4 give the stock warning its rounded-bottom background and hide
        // line_half.
        switch (item.getBgType()) {
            case 1:
                helper.setBackgroundRes(R.id.ll_goods_bg, R.drawable.shop_round_top);
                tvStockWarning.setBackgroundColor(Color.parseColor("#26ff0000"));
                helper.setVisible(R.id.line_half, true);
                helper.setVisible(R.id.cl_no_coupon, true);
                break;
            case 3:
                helper.setBackgroundRes(R.id.ll_goods_bg, R.drawable.shop_round_bottom);
                tvStockWarning.setBackgroundResource(R.drawable.red_round_bottom);
                helper.setVisible(R.id.line_half, false);
                helper.setGone(R.id.cl_no_coupon, false);
                break;
            case 4:
                helper.setBackgroundRes(R.id.ll_goods_bg, R.drawable.shop_round_center);
                tvStockWarning.setBackgroundResource(R.drawable.red_round_bottom);
                helper.setVisible(R.id.line_half, false);
                helper.setGone(R.id.cl_no_coupon, true);
                break;
            default:
                helper.setBackgroundRes(R.id.ll_goods_bg, R.drawable.shop_round_write);
                tvStockWarning.setBackgroundColor(Color.parseColor("#26ff0000"));
                helper.setVisible(R.id.line_half, true);
                helper.setGone(R.id.cl_no_coupon, false);
                break;
        }

        // These four views report taps on every commodity row, whatever its check or add state.
        helper.addOnClickListener(R.id.iv_goods_check);
        helper.addOnClickListener(R.id.iv_add);
        helper.addOnClickListener(R.id.tv_reduce);
        helper.addOnClickListener(R.id.tv_buy_num);
    }
}
