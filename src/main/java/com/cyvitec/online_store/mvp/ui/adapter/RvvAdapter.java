/*
 * Shows the line items of one shop order as RecyclerView rows and reports row taps back to the
 * order-list screen that hosts it. onCreateViewHolder inflates item_list_shop into a
 * ShopOrderItemHolder. onBindViewHolder fills that holder from the OrderItems at the same
 * position, using either a normal-goods layout or a gift layout. Each bind stores the row position
 * as the itemView tag. The click listener, set once per holder, reads that tag and the adapter's
 * current orderType, so taps stay correct after holders are recycled or setOrderType is called.
 * The context must be a ShopOrderListActivity because the click handler casts it to one.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.utils.StringUtils;
import com.cyvitec.online_store.mvp.model.entity.OrderItems;
import com.cyvitec.online_store.mvp.ui.activity.ShopOrderListActivity;
import com.cyvitec.online_store.mvp.ui.widget.MultiImageView;

import java.util.ArrayList;

public class RvvAdapter extends RecyclerView.Adapter {

    private ArrayList<OrderItems> items;
    private Context context;
    /**
     * Sent back with every tap and read when the tap happens, not at bind time, so a later
     * setOrderType changes what existing rows report without a rebind.
     */
    private int orderType;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((ShopOrderItemHolder) holder, position);
    }

    public RvvAdapter(Context context, ArrayList<OrderItems> items, int orderType) {
        this.context = context;
        this.items = items;
        this.orderType = orderType;
    }

    /**
     * Does not notify the adapter; nothing needs redrawing because only the click callback reads
     * this value.
     */
    public void setOrderType(int orderType){
        this.orderType = orderType;
    }

    public ShopOrderItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_list_shop, parent, false);
        return new ShopOrderItemHolder(convertView);
    }

    public void bindItemHolder(ShopOrderItemHolder holder, final int position) {
        // Rewritten on every bind so a recycled holder reports the position it now shows, not the
        // one it was created for.
        holder.itemView.setTag(position);
        // Both branches set the visibility of giftLabel, sendImage and shopImage because a
        // recycled holder may still carry the other branch's state.
        if (items.get(position).getIsGift() == 0) {  //0-普通商品，1-赠品
            holder.giftLabel.setVisibility(View.GONE); //赠字
            holder.sendImage.setVisibility(View.GONE);
            holder.shopImage.setVisibility(View.VISIBLE);
            holder.sumPrice.setText("¥"+items.get(position).getSubTotal());
            if(StringUtils.isEmpty(items.get(position).getImageUrl())){
                holder.shopImage.setImageResource(R.drawable.img_default_4);
            }else {
                Glide.with(context)
                        .load(items.get(position).getImageUrl())
                        .placeholder(R.drawable.img_default_4) //占位图
                        .error(R.drawable.img_default_4).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.shopImage);
            }
        } else {
            holder.giftLabel.setVisibility(View.VISIBLE); //赠字
            holder.sendImage.setVisibility(View.VISIBLE);
            holder.shopImage.setVisibility(View.GONE);
            // Gift rows ignore the subtotal and always show a zero price.
            holder.sumPrice.setText("¥0.00");
            if(StringUtils.isEmpty(items.get(position).getImageUrl())){
                holder.sendImage.setImageResource(R.drawable.img_default_4);
            }else {
                Glide.with(context)
                        .load(items.get(position).getImageUrl())
                        .placeholder(R.drawable.img_default_4) //占位图
                        .error(R.drawable.img_default_4).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.sendImage);
            }
        }
        holder.shopName.setText(items.get(position).getCommodityName() + "  " + items.get(position).getCommoditySpec());
        holder.numText.setText("x " + items.get(position).getNum());
        holder.price.setText("单价:¥" + items.get(position).getPrice());
        // Hides the separator under the last row only; with 3 items, position 2 hides it while
        // positions 0 and 1 show it.
        if (position == (items.size() - 1)) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        // Both branches set visibility, so a recycled row that had a process name does not keep
        // the old label.
        if (StringUtils.isEmpty(items.get(position).getProcessName())){
            holder.processLabel.setVisibility(View.GONE);
        }else {
            holder.processLabel.setText("处理方式：" + items.get(position).getProcessName());
            holder.processLabel.setVisibility(View.VISIBLE);
        }
    }

    class ShopOrderItemHolder extends RecyclerView.ViewHolder {
        MultiImageView shopImage;
        MultiImageView sendImage;
        TextView shopName;
        TextView sumPrice;
        TextView price;
        ImageView intoShopButton;
        TextView intoAfterButton;
        View divider;
        LinearLayout intoLayout;
        TextView processLabel;
        TextView giftLabel;
        TextView numText;

        public ShopOrderItemHolder(View itemView) {
            super(itemView);
            shopImage = itemView.findViewById(R.id.ivShopImg); //商品图片
            sendImage = itemView.findViewById(R.id.ivShopImgSend); //商品图片
            shopName = itemView.findViewById(R.id.tvShopName); //商品标题
            sumPrice = itemView.findViewById(R.id.tvSumShopPrice); //总价
            price = itemView.findViewById(R.id.tvShopPrice); //商品单价
            intoShopButton = itemView.findViewById(R.id.tvBtnIntoShop); //付款或者补售后按钮
            intoAfterButton = itemView.findViewById(R.id.tvBtnIntoAfter); //售后明细按钮
            divider = itemView.findViewById(R.id.line);
            intoLayout = itemView.findViewById(R.id.llInto);
            processLabel = itemView.findViewById(R.id.tvShopLabel); //商品处理方式
            giftLabel = itemView.findViewById(R.id.tvZeng);
            numText = itemView.findViewById(R.id.tvShopNum);
            // Attached once per holder rather than on each bind; the position comes from the tag
            // written in bindItemHolder and the orderType from the field at tap time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ShopOrderListActivity)context).onOrderItemClick(orderType,(Integer) v.getTag());
                }
            });
        }
    }
}
