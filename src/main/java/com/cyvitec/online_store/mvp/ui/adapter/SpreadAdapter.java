/*
 * Shows the lines of an order as rows of the item_spread_order layout, and each row switches
 * between a gift layout and a normal layout by the item's isGift flag. onCreateViewHolder inflates
 * a row and keeps its views in an OrderItemViewHolder. onBindViewHolder then fills that holder for
 * one position: background, texts, a Glide image, visibility and click handlers. The order status
 * given to the constructor decides whether normal rows show return controls. Clicks are passed out
 * through two optional listener interfaces with the bound position, and setItems, replaceItems and
 * refreshItems each swap the list and rebind every row.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.OrderDetailItems;
import com.cyvitec.online_store.mvp.ui.widget.MultiImageView;

import java.util.List;

public class SpreadAdapter extends RecyclerView.Adapter<SpreadAdapter.OrderItemViewHolder> {

    public Context context;
    /**
     * Held by reference and read on every bind. Only getItemCount copes with null;
     * onBindViewHolder indexes it directly.
     */
    public List<OrderDetailItems> items;
    public ItemClickListener itemClickListener;
    public ButtonClickListener buttonClickListener;
    /**
     * Compared with equals while a normal row is bound, so it must not be null once such a row is
     * shown.
     */
    public String orderStatus;

    public SpreadAdapter(Context context, List<OrderDetailItems> items, String orderStatus) {
        this.context = context;
        this.items = items;
        this.orderStatus = orderStatus;
    }

    @NonNull
    @Override
    public OrderItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_spread_order, parent, false);
        OrderItemViewHolder holder = new OrderItemViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final OrderItemViewHolder holder, final int position) {

        // Holders are recycled, so the else branch is needed: it resets a white background on a
        // holder that last showed the first row with its rounded-top drawable.
        if (position == 0){
            holder.rootLayout.setBackgroundResource(R.drawable.shop_round_top);
        }else {
            holder.rootLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        // This runs after the first-row check, so it wins. For a one-item list, position 0 first
        // gets shop_round_top and then shop_round_center.
        if (items.size() == 1){
            holder.rootLayout.setBackgroundResource(R.drawable.shop_round_center);
        }

        // Any value other than "1", including "0", takes the normal branch. A null isGift throws
        // NullPointerException because equals is called on it.
        if (items.get(position).getIsGift().equals("1")){
            holder.normalLayout.setVisibility(View.GONE);
            holder.giftLayout.setVisibility(View.VISIBLE);
            holder.giftSubTotalText.setText("¥"+items.get(position).getSubTotal());
            holder.giftPriceText.setText("¥"+items.get(position).getPrice());
            holder.giftNameText.setText(items.get(position).getCommodityName()+"  "+items.get(position).getBoxGauge());

            String price = items.get(position).getPrice();
            holder.giftPriceText.setText("¥ "+price);
            // The process line is hidden when StringUtils.isEmpty reports the name empty, and
            // otherwise shows the fixed label and the name.
            if (StringUtils.isEmpty(items.get(position).getProcessName())){
                holder.giftProcessText.setVisibility(View.GONE);
            }else {
                holder.giftProcessText.setText("处理方式："+items.get(position).getProcessName());
                holder.giftProcessText.setVisibility(View.VISIBLE);
            }
            // An empty URL skips Glide and sets the default image straight away. Otherwise that
            // same image is the placeholder while loading and the fallback if the load fails, and
            // DiskCacheStrategy.ALL keeps both the source and the resized image on disk.
            if (StringUtils.isEmpty(items.get(position).getImageUrl())){
                holder.giftImage.setImageResource(R.drawable.img_default_4);
            }else {
                Glide.with(context).load(items.get(position).getImageUrl())
                        .placeholder(R.drawable.img_default_4)
                        .error(R.drawable.img_default_4)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.giftImage);
            }

            // Gift rows never show these two texts. They are hidden on every bind, so a recycled
            // holder cannot carry them over.
            holder.giftExtraText1.setVisibility(View.GONE);
            holder.giftExtraText2.setVisibility(View.GONE);

            // The quantity is prefixed as given. For example, num "3" shows "x 3".
            holder.giftQuantityText.setText("x "+items.get(position).getNum());
            holder.giftQuantityText.setVisibility(View.VISIBLE);

            if (StringUtils.isEmpty(items.get(position).getFixTips())){
                holder.tipsText.setVisibility(View.GONE);
            }else {
                holder.tipsText.setVisibility(View.VISIBLE);
                holder.tipsText.setText(items.get(position).getFixTips());
            }
        }else {
            holder.normalLayout.setVisibility(View.VISIBLE);
            holder.giftLayout.setVisibility(View.GONE);

            // Return controls are shown only when the order status is "6". The checks run in
            // order: a returnStatus of "2" shows the returned label; otherwise an ableReturnNum of
            // "0" shows the applied label; otherwise the return button appears. For example,
            // returnStatus "1" with ableReturnNum "0" gives the applied label.
            if (orderStatus.equals("6")) {
                holder.returnIcon.setVisibility(View.GONE);
                if (items.get(position).getReturnStatus().equals("2")){
                    holder.returnStatusText.setVisibility(View.VISIBLE);
                    holder.returnButton.setVisibility(View.GONE);
                    holder.returnStatusText.setText("已退货");
                }else if (items.get(position).getAbleReturnNum().equals("0")){
                    holder.returnStatusText.setVisibility(View.VISIBLE);
                    holder.returnButton.setVisibility(View.GONE);
                    holder.returnStatusText.setText("已申请");
                }else {
                    holder.returnButton.setVisibility(View.VISIBLE);
                    holder.returnStatusText.setVisibility(View.GONE);
                }
            }else {
                // For any other status every return control is hidden, so the handlers bound below
                // cannot be reached through a visible control.
                holder.tipsText.setVisibility(View.GONE);
                holder.returnStatusText.setVisibility(View.GONE);
                holder.returnButton.setVisibility(View.GONE);
                holder.returnIcon.setVisibility(View.GONE);
            }
            holder.subTotalText.setText("¥"+items.get(position).getSubTotal());
            holder.nameText.setText(items.get(position).getCommodityName()+" "+items.get(position).getBoxGauge());
            // Unit price and quantity share one line. For example, price "12.5" and num "2" give
            // "单价：¥12.5  数量：2".
            holder.priceText.setText("单价：¥"+items.get(position).getPrice()+"  数量："+items.get(position).getNum());

            if (StringUtils.isEmpty(items.get(position).getImageUrl())){
                holder.productImage.setImageResource(R.drawable.img_default_4);
            }else {
                Glide.with(context).load(items.get(position).getImageUrl())
                        .placeholder(R.drawable.img_default_4)
                        .error(R.drawable.img_default_4)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.productImage);
            }

            // Here only a null process name hides the line. An empty string still shows the label
            // with nothing after it.
            if (items.get(position).getProcessName() == null){
                holder.processText.setVisibility(View.GONE);
            }else {
                holder.processText.setText("处理方式："+items.get(position).getProcessName());
                holder.processText.setVisibility(View.VISIBLE);
            }


            // The icon and the button report through the same onButtonClick, so the listener can
            // tell them apart only by the view v. The position is the one captured at bind time.
            holder.returnIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so a listener set after binding
                    // still receives clicks.
                    if (buttonClickListener != null){
                        buttonClickListener.onButtonClick(v, position);
                    }
                }
            });

            holder.returnButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonClickListener != null){
                        buttonClickListener.onButtonClick(v, position);
                    }
                }
            });

            // Tips are decided the same way on both branches, and this result is what shows for
            // normal rows.
            if (StringUtils.isEmpty(items.get(position).getFixTips())){
                holder.tipsText.setVisibility(View.GONE);
            }else {
                holder.tipsText.setVisibility(View.VISIBLE);
                holder.tipsText.setText(items.get(position).getFixTips());
            }
        }

        // Only the last row hides its divider. The else branch restores it on a recycled holder
        // that last showed the final row.
        if (position == items.size()-1){
            holder.divider.setVisibility(View.GONE);
        }else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // Set on every row of either kind, and it reports the position captured when the row was
        // bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows instead of failing.
        if (items == null){
            return 0;
        }
        return items.size();
    }

    /**
     * setItems, replaceItems and refreshItems all do the same work. notifyDataSetChanged rebinds
     * every row, which also refreshes the captured click positions and the first-row, single-row
     * and last-row styling.
     */
    public void setItems(List<OrderDetailItems> items){
        this.items = items;
        notifyDataSetChanged();
    }

    public void setButtonClickListener(ButtonClickListener listener){
        buttonClickListener = listener;
    }

    public void setItemClickListener(ItemClickListener listener){
        itemClickListener = listener;
    }

    /**
     * Every row holds the views of both the normal and the gift layout. Binding switches between
     * them through normalLayout and giftLayout visibility, and the views are looked up only once
     * per inflated row.
     */
    public class OrderItemViewHolder extends RecyclerView.ViewHolder{

        public MultiImageView productImage;
        public TextView nameText;
        public TextView priceText;
        public TextView subTotalText;
        public ImageView returnIcon;
        public TextView returnButton;
        public TextView returnStatusText;
        public View divider;
        public LinearLayout normalLayout;
        public TextView processText;
        public TextView tipsText;

        public LinearLayout giftLayout;
        public TextView giftNameText;
        public TextView giftPriceText;
        public MultiImageView giftImage;
        public TextView giftExtraText1;
        public TextView giftExtraText2;
        public TextView giftQuantityText;
        public TextView giftSubTotalText;
        public TextView giftProcessText;
        public LinearLayout rootLayout;

        public OrderItemViewHolder(View itemView) {
            super(itemView);
            productImage = (MultiImageView)itemView.findViewById(R.id.icon_image);
            nameText = (TextView)itemView.findViewById(R.id.product_name_text);
            priceText = (TextView)itemView.findViewById(R.id.price_text);
            subTotalText = (TextView)itemView.findViewById(R.id.sub_total_text);
            returnIcon = (ImageView)itemView.findViewById(R.id.return_icon);
            returnButton = (TextView)itemView.findViewById(R.id.return_button);
            divider = (View)itemView.findViewById(R.id.divider);
            normalLayout = (LinearLayout)itemView.findViewById(R.id.normal_layout);
            processText = (TextView)itemView.findViewById(R.id.process_text);
            returnStatusText = (TextView)itemView.findViewById(R.id.return_status_text);
            tipsText = (TextView)itemView.findViewById(R.id.tips_text);

            giftLayout = (LinearLayout)itemView.findViewById(R.id.gift_layout);
            giftImage = (MultiImageView)itemView.findViewById(R.id.gift_icon_image);
            giftNameText = (TextView)itemView.findViewById(R.id.gift_product_name_text);
            giftPriceText = (TextView)itemView.findViewById(R.id.gift_price_text);
            giftProcessText = (TextView)itemView.findViewById(R.id.gift_process_text);
            giftQuantityText = (TextView)itemView.findViewById(R.id.quantity_text);
            giftExtraText1 = (TextView)itemView.findViewById(R.id.gift_number_text);
            giftExtraText2 = (TextView)itemView.findViewById(R.id.date_text);
            giftSubTotalText = (TextView)itemView.findViewById(R.id.gift_sub_total_text);
            rootLayout = (LinearLayout)itemView.findViewById(R.id.root_layout);
        }
    }

    public void replaceItems(List<OrderDetailItems> items){
        this.items = items;
        notifyDataSetChanged();
    }

    public void refreshItems(List<OrderDetailItems> items){
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * The position is the adapter index the row had when it was last bound.
     */
    public interface ItemClickListener{
        void onItemClick(View v, int position);
    }

    public interface ButtonClickListener{
        void onButtonClick(View v, int position);
    }
}
