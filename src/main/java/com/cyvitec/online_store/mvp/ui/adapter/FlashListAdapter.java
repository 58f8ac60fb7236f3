/*
 * Shows the products of one flash-sale tab. Each row gets a price (with the struck-through
 * original when a lower special price applies), a title with or without front tags, a subtitle,
 * stock and tag views, and an image loaded through Glide. The row's detail button adds the product
 * to the cart through CartHelper, aiming the animation at the host activity's cart view when the
 * host is a FlashSaleActivity. Taps on the rest of the row go to OnItemClickListener2. The owning
 * fragment supplies the context and Glide lifecycle and is passed to CartHelper.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CartHelper;
import app.util.StringUtils;
import app.util.TagImageHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.FlashListBean;
import com.cyvitec.online_store.mvp.ui.activity.FlashSaleActivity;
import com.cyvitec.online_store.mvp.ui.fragment.FlashListFragment;
import com.cyvitec.online_store.mvp.ui.widget.CommodityTagView;
import com.cyvitec.online_store.mvp.ui.widget.MoneyTextView;
import com.cyvitec.online_store.mvp.ui.widget.MultiImageView;
import com.cyvitec.online_store.mvp.ui.widget.TagTextView;

import java.util.ArrayList;
import java.util.List;

public class FlashListAdapter extends RecyclerView.Adapter<FlashListAdapter.FlashListViewHolder> {

    /**
     * Compared with "0" on every bind, so it must be set through setTabType before any row is
     * bound; a null value throws NullPointerException there.
     */
    public String tabType;
    public List<FlashListBean> items = new ArrayList<>();
    public OnItemClickListener2 itemClickListener;

    public boolean showHeader = false;

    public FlashListFragment fragment;

    public FlashListAdapter(FlashListFragment fragment, List<FlashListBean> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @NonNull
    @Override
    public FlashListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_flash_list, parent, false);
        return new FlashListViewHolder(rootView);
    }

    public void setTabType(String type) {
        tabType = type;
    }

    @Override
    public void onBindViewHolder(@NonNull FlashListViewHolder holder, int position) {
        // isNew is true only for the exact string "true". The two prices and the promotion type
        // are parsed from strings, so a null or non-numeric value throws and aborts the bind.
        boolean isNew = (!StringUtils.isEmpty(items.get(position).getIsNew()) && items.get(position).getIsNew().equals("true"));
        double priceDouble = Double.parseDouble(items.get(position).getPrice());
        double specialPriceDouble = Double.parseDouble(items.get(position).getSpecialPrice());
        int promotionType = Integer.parseInt(items.get(position).getPromotionType() );
        // A special price of exactly "0.00", or one above the regular price, shows only the
        // regular price. Otherwise, including an equal price, the special price is shown with the
        // regular one struck through; price "12.50" with special "9.90" shows 9.90 and ¥12.50.
        if ("0.00".equals(items.get(position).getSpecialPrice())) {
            holder.getMoneyView().setAmount(items.get(position).getPrice());
            holder.getSubNameView().setVisibility(View.INVISIBLE);
        } else if (priceDouble < specialPriceDouble) {
            holder.getMoneyView().setAmount(items.get(position).getPrice());
            holder.getSubNameView().setVisibility(View.INVISIBLE);
        } else {
            holder.getMoneyView().setAmount(items.get(position).getSpecialPrice());
            holder.getSubNameView().setText("\u00A5" + items.get(position).getPrice());
            holder.getSubNameView().getPaint().setAntiAlias(true); // 抗锯齿
            // setFlags replaces the paint flags with strike-through plus anti-aliasing, which
            // draws the line through the old price.
            holder.getSubNameView().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.getSubNameView().setVisibility(View.VISIBLE);
        }
        // In the fresh-shop case the name and spec are rendered together with the item's front
        // tags; otherwise they are set as plain text.
        if(TagImageHelper.isFreshShop()){
            holder.getTagText().setTags(items.get(position).getCommodityName() + " " + items.get(position).getCommoditySpec(), items.get(position).getFrontTagList());
        } else {
            holder.getTagText().setText(items.get(position).getCommodityName() + " " + items.get(position).getCommoditySpec());
        }

        // An empty subtitle hides its view entirely, so it takes no space in the row.
        if (StringUtils.isEmpty(items.get(position).getCommoditySubName())) {
            holder.getNameView().setVisibility(View.GONE);
        } else {
            holder.getNameView().setText(items.get(position).getCommoditySubName());
            holder.getNameView().setVisibility(View.VISIBLE);
        }
        // When getSoldOut() is "1", the stock view is hidden and the image gets a fully
        // transparent filter. Any other value shows the stock view and lays a translucent white
        // filter over the image. Both branches set the filter, so recycled rows are reset.
        if (items.get(position).getSoldOut().equals("1")) {
            holder.getStockView().setVisibility(View.GONE);
            holder.getImages().setColorFilter(Color.parseColor("#00000000"));
        } else {
            holder.getStockView().setVisibility(View.VISIBLE);
            holder.getImages().setColorFilter(Color.parseColor("#baffffff"));
        }

        // The detail button appears only on tab "0", and only for rows whose getSoldOut() is "1".
        // On other tabs, promotion type 3 is passed to the tag view as 0.
        if (tabType.equals("0")) {
            if (items.get(position).getSoldOut().equals("1")) {
                holder.getDetailView().setVisibility(View.VISIBLE);
            } else {
                holder.getDetailView().setVisibility(View.GONE);
            }
        } else {
            holder.getDetailView().setVisibility(View.GONE);
            if (promotionType == 3) {
                promotionType = 0;
            }
        }

        // The tag view receives the parsed prices, the new flag, the possibly remapped promotion
        // type, and the item's promotion name and tag list.
        holder.getTagView().setData(priceDouble, specialPriceDouble, isNew, promotionType, items.get(position).getPromotionName(), items.get(position).getTagList());

        // Rows without an image URL show the default picture directly. Otherwise Glide, tied to
        // the fragment's lifecycle, loads the URL with that same picture as placeholder and error
        // image and caches everything on disk.
        if (StringUtils.isEmpty(items.get(position).getImageUrl())) {
            holder.getImages().setImageResource(R.drawable.cart_default_pic);
        } else {
            Glide.with(fragment)
                    .load(items.get(position).getImageUrl())
                    .placeholder(R.drawable.cart_default_pic)
                    .error(R.drawable.cart_default_pic)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.getImages());
        }

        // Both listeners are reattached on every bind and act on the position captured for this
        // binding.
        holder.getDetailView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRowClick(position, holder, view);
            }
        });

        holder.getClickLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getItemClickListener() != null) {
                    getItemClickListener().onItemClick(v, position);
                }
            }
        });
    }

    /**
     * Inside FlashSaleActivity the animation gets the activity's cart view as its target;
     * elsewhere that argument is null. In both cases the item at the given row, its image view and
     * the detail button are passed along.
     */
    private void onRowClick(int row, FlashListAdapter.FlashListViewHolder holder, View view) {

        FragmentActivity ctx = fragment.getActivity();
        if (ctx instanceof FlashSaleActivity) { // 限时抢购
            FlashSaleActivity activity = (FlashSaleActivity) ctx;
            CartHelper.addToCartAnimated(fragment, items.get(row), fragment,
                    holder.getImages(), activity.getFlCart(), true, null,
                    holder.getDetailView(), null);
        } else {
            CartHelper.addToCartAnimated(fragment, items.get(row), fragment,
                    holder.getImages(), null, true, null,
                    holder.getDetailView(), null);
        }
    }

    public void setItemClickListener(OnItemClickListener2 listener) {
        this.itemClickListener = listener;
    }

    private OnItemClickListener2 getItemClickListener() {
        return this.itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Holds each row's views, found once per inflated layout; the title TagTextView is looked up
     * under item_customer_title.
     */
    public class FlashListViewHolder extends RecyclerView.ViewHolder {

        public MultiImageView images;
        public TextView nameView;
        public TextView subNameView;
        public MoneyTextView moneyView;
        public ImageView badgeView;
        public TextView stockView;

        public TextView detailView;
        public LinearLayout clickLayout;
        public CommodityTagView tagView;

        public TagTextView tagText;

        public TagTextView getTagText() {
            return tagText;
        }

        public TextView getNameView() {
            return nameView;
        }

        public MoneyTextView getMoneyView() {
            return moneyView;
        }

        public TextView getSubNameView() {
            return subNameView;
        }

        public TextView getStockView() {
            return stockView;
        }

        public MultiImageView getImages() {
            return images;
        }

        public TextView getDetailView() {
            return detailView;
        }

        public LinearLayout getClickLayout() {
            return clickLayout;
        }

        public CommodityTagView getTagView() {
            return tagView;
        }

        public ImageView getBadgeView() {
            return badgeView;
        }

        public FlashListViewHolder(View itemView) {
            super(itemView);
            images = itemView.findViewById(R.id.images);
            tagText = itemView.findViewById(R.id.item_customer_title);
            nameView = itemView.findViewById(R.id.tv_name);
            subNameView = itemView.findViewById(R.id.tv_sub_name);
            badgeView = itemView.findViewById(R.id.iv_soldout);
            moneyView = itemView.findViewById(R.id.tv_money);
            detailView = itemView.findViewById(R.id.tv_detail);
            stockView = itemView.findViewById(R.id.tv_stock);
            clickLayout = itemView.findViewById(R.id.click_layout);
            tagView = itemView.findViewById(R.id.tag_view);
        }
    }

    public interface OnItemClickListener2 {
        /**
         * @param position  item的位置
         */
        void onItemClick(View view, int position);
    }

}
