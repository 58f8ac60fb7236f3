/*
 * Shows the shopping cart in sections, one per promotion, each with a header, one row per
 * commodity and a footer. The sectioned base adapter sizes the list through getSectionCount,
 * getItemCountForSection and hasFooterInSection. It then routes each create and bind call to the
 * header, row or footer method here. A row with an empty gift status is a paid item with a
 * checkbox, quantity buttons and prices; any other status makes it a gift row with its own views.
 * Checkbox and quantity taps go to a CartCommodityListener with section and row index, and
 * whole-row taps go to a CartItemClickListener.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvitec.online_store.R;
import app.util.StringUtils;
import com.cyvitec.online_store.mvp.model.entity.PromotionNewBean;
import com.cyvitec.online_store.mvp.ui.widget.DescCartHolder;
import com.cyvitec.online_store.mvp.ui.widget.FoorCartHolder;
import com.cyvitec.online_store.mvp.ui.widget.HeaderCartHolder;

import java.util.ArrayList;
import java.util.List;

public class ShopCartAdapter extends SectionedRecyclerViewAdapter {

    /**
     * The adapter owns this list; setPromotions copies entries into it rather than keeping the
     * caller's list.
     */
    private List<PromotionNewBean> promotions = new ArrayList<>();
    private Context context;
    /**
     * Created once from the context and reused for every holder.
     */
    private LayoutInflater inflater;
    private CartCommodityListener commodityListener;
    private CartItemClickListener itemClickListener;

    public ShopCartAdapter(final Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Clears and refills the list, so later changes to the caller's list have no effect until this
     * is called again; notifyDataSetChanged then rebinds every section.
     */
    public void setPromotions(final List<PromotionNewBean> promotions) {
        if (this.promotions != null) {
            this.promotions.clear();
            this.promotions.addAll(promotions);
            notifyDataSetChanged();
        }
    }

    @Override
    public boolean hasFooterInSection(final int section) {
        // Every section gets a footer, even one with no commodities.
        return true;
    }

    @Override
    public int getSectionCount() {
        // Returns zero sections when StringUtils reports the list empty, otherwise one section per
        // promotion.
        return StringUtils.isEmpty(promotions) ? 0 : promotions.size();
    }

    @Override
    public int getItemCountForSection(final int section) {
        // A null commodity list counts as zero rows, and so does an empty one through the check
        // below, so such a section shows only its header and footer.
        int row = 0;
        if (promotions.get(section).getCommodities() != null){
            row = promotions.get(section).getCommodities().size();
        }
        return StringUtils.isEmpty(promotions.get(section).getCommodities()) ? 0 : row;
    }

    @Override
    public void onBindFooterViewHolder(final RecyclerView.ViewHolder holder, final int section) {
        bindFooterHolder((FoorCartHolder) holder, section);
    }

    @Override
    public void onBindHeaderViewHolder(final RecyclerView.ViewHolder holder, final int section) {
        bindHeaderHolder((HeaderCartHolder) holder, section);
    }

    @Override
    public void onBindItemViewHolder(final RecyclerView.ViewHolder holder, final int section, final int relPosition) {
        bindDescHolder((DescCartHolder) holder, section, relPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(final ViewGroup parent, final int viewType) {
        return createFooterHolder(parent, viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(final ViewGroup parent, final int viewType) {
        return createHeaderHolder(parent, viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(final ViewGroup parent, final int viewType) {
        return createDescHolder(parent, viewType);
    }

    protected HeaderCartHolder createHeaderHolder(final ViewGroup parent, final int viewType) {
        return new HeaderCartHolder(inflater.inflate(R.layout.layer_shop_cart_head, parent, false));
    }

    protected FoorCartHolder createFooterHolder(final ViewGroup parent, final int viewType) {
        return new FoorCartHolder(inflater.inflate(R.layout.layer_shop_cart_foot, parent, false));
    }

    protected DescCartHolder createDescHolder(final ViewGroup parent, final int viewType) {
        return new DescCartHolder(inflater.inflate(R.layout.layer_shop_cart_middle, parent, false));
    }

    protected void bindHeaderHolder(final HeaderCartHolder holder, final int section) {
        // 0 means unselected; any other value shows the selected icon.
        if (promotions.get(section).getCheckStatus() == 0) { //控件是否选中：0-未选中，1-选中
            holder.checkBox.setImageResource(R.drawable.icon_unselect);
        }else{
            holder.checkBox.setImageResource(R.drawable.icon_select);
        }
        // The label text is fixed; only the tips change from section to section.
        holder.promotionLabel.setText("促销"); //标签名
        holder.tips.setText(promotions.get(section).getTips()); //提示
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commodityListener != null) {
                    // Sends row index 0 for the header checkbox, the same index that taps on the
                    // first commodity's controls send, so the listener must tell them apart by the
                    // view.
                    commodityListener.onCommodityAction(v, section, 0);
                }
            }
        });
    }

    /**
     * The footer binds no per-section data; it only shows its inflated layout.
     */
    protected void bindFooterHolder(final FoorCartHolder holder, final int section) {

    }

    protected void bindDescHolder(final DescCartHolder holder, final int section, final int relPosi) {
        
        // An empty status marks a paid item; "0", "1" and "2" select the gift display below.
        String giftStatus = promotions.get(section).getCommodities().get(relPosi).getGiftStatus(); // 0-未达标，1-全赠，2-多领
        // The last row of a section gets the rounded-bottom background and no divider; earlier
        // rows get the plain background and a divider.
        if (relPosi + 1 == promotions.get(section).getCommodities().size()){ //最后一个条目
            holder.backgroundLayout.setBackgroundResource(R.drawable.shop_round_bottom);
            holder.divider.setVisibility(View.INVISIBLE);
        }else {
            holder.backgroundLayout.setBackgroundResource(R.drawable.shop_round_write);
            holder.divider.setVisibility(View.VISIBLE);
        }
        // Paid-item branch: shows payLayout and hides sendLayout before filling the paid views, so
        // a recycled gift holder switches over.
        if (StringUtils.isEmpty(giftStatus)){
            holder.payLayout.setVisibility(View.VISIBLE);
            holder.sendLayout.setVisibility(View.GONE);
            // 商品图片 ///////////
            if(StringUtils.isEmpty(promotions.get(section).getCommodities().get(relPosi).getImageUrl())){
                holder.shopImage.setImageResource(R.drawable.img_default_4);
            }else{
                Glide.with(context)
                        .load(promotions.get(section).getCommodities().get(relPosi).getImageUrl())
                        .placeholder(R.drawable.img_default_4) //占位图
                        .error(R.drawable.img_default_4).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.shopImage);
            }
            // 处理方式 //////////
            if (StringUtils.isEmpty(promotions.get(section).getCommodities().get(relPosi).getProcessName())){
                holder.shopLabel.setVisibility(View.GONE);
                holder.tab.setVisibility(View.VISIBLE);
            }else {
                holder.shopLabel.setVisibility(View.VISIBLE);
                holder.tab.setVisibility(View.GONE);
                holder.shopLabel.setText("处理方式："+promotions.get(section).getCommodities().get(relPosi).getProcessName());
            }
            // 选择框 ///////////////
            if (promotions.get(section).getCommodities().get(relPosi).getCheckStatus() == 0) { //控件是否选中：0-未选中，1-选中
                holder.cartCheckBox.setImageResource(R.drawable.icon_unselect);
            }else{
                holder.cartCheckBox.setImageResource(R.drawable.icon_select);
            }
            // 加号按钮 //////////
            if (promotions.get(section).getCommodities().get(relPosi).isAbleAdd()) {
                // isAbleAdd changes only this icon; the button keeps its click listener either
                // way.
                holder.addButton.setImageResource(R.drawable.icon_add);
            }else{
                holder.addButton.setImageResource(R.drawable.icon_add_an);
            }
            //库存提示 //////////////
            if (relPosi + 1 == promotions.get(section).getCommodities().size()){ //最后一个条目
                // The tip background follows the row shape: a rounded bottom on the last row, a
                // plain color fill elsewhere.
                holder.warningTips.setBackgroundResource(R.drawable.red_round_bottom);
            }else {
                holder.warningTips.setBackgroundColor(Color.parseColor("#26ff0000"));
            }
            // A visible stock warning takes the divider's place.
            if (StringUtils.isEmpty(promotions.get(section).getCommodities().get(relPosi).getStockWarningTips())) {
                holder.warningTips.setVisibility(View.GONE);
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.divider.setVisibility(View.GONE);
                holder.warningTips.setVisibility(View.VISIBLE);
                holder.warningTips.setText(promotions.get(section).getCommodities().get(relPosi).getStockWarningTips());
            }
            // Runs after the warning check so the last row never shows a divider, even when it has
            // no warning.
            if (relPosi + 1 == promotions.get(section).getCommodities().size()){
                holder.divider.setVisibility(View.GONE);
            }
            // 购物车商品名称 ///////////////
            holder.shopName.setText(promotions.get(section).getCommodities().get(relPosi).getCommodityName() + " " + promotions.get(section).getCommodities().get(relPosi).getCommoditySpec()); //商品名字
            holder.sumText.setText(promotions.get(section).getCommodities().get(relPosi).getNum() + ""); //购买数量
            String mPrice = promotions.get(section).getCommodities().get(relPosi).getPrice(); //商品单价
            String mOldPrice = promotions.get(section).getCommodities().get(relPosi).getOriginPrice(); //商品原价
            holder.shopPrice.setText("¥" + mPrice); //商品单价
            // Compares the prices as text, not as numbers; price "9.90" with original "12.00"
            // shows a struck "¥12.00" next to the unit price.
            if (mPrice.equals(mOldPrice)){
                holder.oldPrice.setVisibility(View.GONE);
            }else {
                holder.oldPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.oldPrice.getPaint().setAntiAlias(true);
                holder.oldPrice.setText("¥"+ mOldPrice); //商品原价
                holder.oldPrice.setVisibility(View.VISIBLE);
            }
            // 加号按钮 //////////
            holder.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The plus, minus and checkbox handlers all send the same section and row, so
                    // the listener tells them apart by the clicked view; each bind recreates them
                    // with that bind's indices.
                    if (commodityListener != null) {
                        commodityListener.onCommodityAction(v, section, relPosi);
                    }
                }
            });
            holder.subtractButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (commodityListener != null) {
                        commodityListener.onCommodityAction(v, section, relPosi);
                    }
                }
            });
            //选择框 /////////
            holder.cartCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (commodityListener != null) {
                        commodityListener.onCommodityAction(v, section, relPosi);
                    }
                }
            });
        }else {
            // The gift branch sets no listeners on the plus, minus or checkbox views.
            holder.payLayout.setVisibility(View.GONE);
            holder.sendLayout.setVisibility(View.VISIBLE);
            // "0" shows only the threshold tip, "1" shows only the quantity, and "2" shows the
            // quantity and the empty text. Any other value leaves these three views as the
            // recycled holder last had them.
            switch (giftStatus){ // 0-未达标，1-全赠，2-多领
                case "0": //未达标（满赠提示显示，数量不显示）
                    holder.sendTip.setVisibility(View.VISIBLE);
                    holder.sendNumText.setVisibility(View.GONE);
                    holder.sendEmptyText.setVisibility(View.GONE);
                    break;
                case "1": //单领（满赠提示不显示，数量有值-无编辑）
                    holder.sendTip.setVisibility(View.GONE);
                    holder.sendEmptyText.setVisibility(View.GONE);
                    holder.sendNumText.setText("x " + promotions.get(section).getCommodities().get(relPosi).getNum());
                    holder.sendNumText.setVisibility(View.VISIBLE);
                    break;
                case "2": //多领（满赠提示不显示，数量显示）
                    holder.sendTip.setVisibility(View.GONE);
                    holder.sendNumText.setText("x " + promotions.get(section).getCommodities().get(relPosi).getNum());
                    holder.sendNumText.setVisibility(View.VISIBLE);
                    holder.sendEmptyText.setVisibility(View.VISIBLE);
                    break;
            }
            // 商品图片 ///////////
            if(StringUtils.isEmpty(promotions.get(section).getCommodities().get(relPosi).getImageUrl())){
                holder.sendShopImage.setImageResource(R.drawable.img_default_4);
            }else {
                Glide.with(context)
                        .load(promotions.get(section).getCommodities().get(relPosi).getImageUrl())
                        .placeholder(R.drawable.img_default_4) //占位图
                        .error(R.drawable.img_default_4).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.sendShopImage);
            }
            // 处理方式 //////////
            if (StringUtils.isEmpty(promotions.get(section).getCommodities().get(relPosi).getProcessName())){
                // A process name replaces the gift label, in the same way the paid branch swaps
                // shopLabel and tab.
                holder.sendShopLabel.setVisibility(View.GONE);
                holder.giftLabel.setVisibility(View.VISIBLE);
            }else {
                holder.sendShopLabel.setVisibility(View.VISIBLE);
                holder.giftLabel.setVisibility(View.GONE);
                holder.sendShopLabel.setText("处理方式："+promotions.get(section).getCommodities().get(relPosi).getProcessName());
            }
            //库存提示 //////////////
            if (StringUtils.isEmpty(promotions.get(section).getCommodities().get(relPosi).getStockWarningTips())) {
                // Unlike the paid branch, the divider here depends only on the warning, so the
                // last gift row shows it again when it has no warning.
                holder.warningTips.setVisibility(View.GONE);
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.divider.setVisibility(View.GONE);
                holder.warningTips.setVisibility(View.VISIBLE);
                holder.warningTips.setText(promotions.get(section).getCommodities().get(relPosi).getStockWarningTips());
            }
            // 购物车商品名称 ///////////////
            holder.sendShopName.setText(promotions.get(section).getCommodities().get(relPosi).getCommodityName() + " " + promotions.get(section).getCommodities().get(relPosi).getCommoditySpec()); //商品名字
            String mPrice = promotions.get(section).getCommodities().get(relPosi).getPrice(); //商品单价
            // Gift rows put a space after the currency sign and show no original price.
            holder.sendShopPrice.setText("¥ " + mPrice); //商品单价
        }
        // Set for both branches; captures this bind's section and row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, section, relPosi);
                }
            }
        });
    }

    public void setCommodityListener(final CartCommodityListener listener) {
        this.commodityListener = listener;
    }

    public void setItemClickListener(final CartItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Receives the section as position and the row index within that section as childPosition.
     */
    public interface CartCommodityListener {
        void onCommodityAction(View view, int position, int childPosition);

    }

    /**
     * Receives the row's itemView with its section and its row index within that section.
     */
    public interface CartItemClickListener {
        void onItemClick(View view, int section, int position);

    }
}
