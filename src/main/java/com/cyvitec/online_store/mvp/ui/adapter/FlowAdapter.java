/*
 * Shows SearchInfo products in item_like_list rows. Each row has its price, a struck-through
 * original price when there is a bargained price, the stock state, the name with its sale spec, an
 * optional title, a tag view, and a thumbnail loaded through Glide. The add-cart image and the
 * into layout both report taps through one OnItemClickListener2 with the bound position, so the
 * listener tells them apart by the View. The add-cart view's tag holds the product image view.
 * setItems replaces the list and redraws every row.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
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
import app.util.StringUtils;
import com.cyvitec.online_store.mvp.model.entity.SearchInfo;
import com.cyvitec.online_store.mvp.ui.widget.CommodityTagView;
import com.cyvitec.online_store.mvp.ui.widget.MoneyTextView;
import com.cyvitec.online_store.mvp.ui.widget.OvalImageView;

import java.util.ArrayList;
import java.util.List;

public class FlowAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The empty list is replaced by whatever the constructor receives, which may be null.
     * getItemCount treats null as zero rows.
     */
    private List<SearchInfo> items = new ArrayList<>();
    private OnItemClickListener2 listener;

    /**
     * Looks up each row's child views once per inflated row, so binding does no findViewById.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private OvalImageView shopImage;
        private TextView nameText;
        private TextView titleText;
        private TextView retailPriceText;
        private ImageView newArrivalImage;
        private MoneyTextView bargainedPriceText;
        private CommodityTagView tagView;
        private ImageView addCartView;
        private TextView cengText;
        private LinearLayout intoLayout;

        public ItemViewHolder(View itemView) {
            super(itemView);
            shopImage = (OvalImageView) itemView.findViewById(R.id.ivShopImg);
            nameText = (TextView) itemView.findViewById(R.id.tvName);
            titleText = (TextView) itemView.findViewById(R.id.tvTitle);
            retailPriceText = (TextView) itemView.findViewById(R.id.tvRetailPrice);
            newArrivalImage = (ImageView) itemView.findViewById(R.id.ivNewArrival);
            bargainedPriceText = (MoneyTextView) itemView.findViewById(R.id.tvBargainedPrice);
            tagView = (CommodityTagView) itemView.findViewById(R.id.tvCommodityTagView);
            addCartView = (ImageView) itemView.findViewById(R.id.tvAddShopCart);
            cengText = (TextView) itemView.findViewById(R.id.tvCeng);
            intoLayout = (LinearLayout) itemView.findViewById(R.id.llInto);
        }
    }

    public FlowAdapter(Context context, List<SearchInfo> items) {
        this.context = context;
        this.items =items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder,position);
    }

    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_like_list, parent,false);
        return new ItemViewHolder(itemView);
    }

    /**
     * Reads every field from items.get(position) on each bind. The index is taken as it was when
     * the row was bound.
     */
    public void bindItem(ItemViewHolder itemHolder, final int position) {

        // With no bargained price, the retail price fills the large amount and the small text is
        // hidden as INVISIBLE, which keeps its space. Otherwise, for retail 12.50 and bargained
        // 9.90, the large amount shows 9.90 and the small text shows ¥12.50 with a line through
        // it.
        if (StringUtils.isEmpty(items.get(position).getBargainedPrice())) {
            itemHolder.bargainedPriceText.setAmount(items.get(position).getRetailPrice());
            itemHolder.retailPriceText.setVisibility(View.INVISIBLE);
        } else {
            itemHolder.bargainedPriceText.setAmount(items.get(position).getBargainedPrice());
            itemHolder.retailPriceText.setText("¥"+items.get(position).getRetailPrice());
            itemHolder.retailPriceText.getPaint().setAntiAlias(true);
            // setFlags replaces all paint flags with strike-through plus anti-aliasing. It does
            // not add to the flags already set.
            itemHolder.retailPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            itemHolder.retailPriceText.setVisibility(View.VISIBLE);
        }

        // Out-of-stock rows show the cengText overlay, hide add-cart and tint the image with a
        // mostly opaque white filter. In-stock rows set a fully transparent filter, which clears
        // any tint left on a recycled row.
        if (items.get(position).isHasStock()){
            itemHolder.cengText.setVisibility(View.GONE);
            itemHolder.addCartView.setVisibility(View.VISIBLE);
            itemHolder.shopImage.setColorFilter(Color.parseColor("#00000000"));
        }else {
            itemHolder.cengText.setVisibility(View.VISIBLE);
            itemHolder.addCartView.setVisibility(View.GONE);
            itemHolder.shopImage.setColorFilter(Color.parseColor("#baffffff"));
        }

        itemHolder.nameText.setText(items.get(position).getCommName()+" "+items.get(position).getSaleSpec());

        // A title is shown only when it is non-empty. Otherwise the view is GONE and takes no
        // space.
        if (StringUtils.isEmpty(items.get(position).getTitle())){
            itemHolder.titleText.setVisibility(View.GONE);
        }else {
            itemHolder.titleText.setText(items.get(position).getTitle());
            itemHolder.titleText.setVisibility(View.VISIBLE);
        }

        // Empty price strings are passed to the tag view as 0. A non-empty price must be numeric,
        // and the view-type string must be an integer, or parsing throws here.
        String rePrice = items.get(position).getRetailPrice();
        String boPrice = items.get(position).getBargainedPrice();
        itemHolder.tagView.setData(Double.parseDouble(StringUtils.isEmpty(rePrice) ? "0" : rePrice),
                Double.parseDouble(StringUtils.isEmpty(boPrice) ? "0" : boPrice)
                ,items.get(position).isNewArrival()
                ,Integer.parseInt(items.get(position).getBargainedPriceViewType()),items.get(position).getPromotionName()
                ,items.get(position).getCustTags());

        // An empty thumbnail shows the default image directly. Otherwise Glide loads it with the
        // same default as placeholder and error image, caches both source and result on disk, and
        // applies no transformation.
        if (StringUtils.isEmpty(items.get(position).getThumbnail())){
            itemHolder.shopImage.setImageResource(R.drawable.img_default_4);
        }else {
            Glide.with(context).load(items.get(position).getThumbnail()).dontTransform().placeholder(R.drawable.img_default_4).error(R.drawable.img_default_4).diskCacheStrategy(DiskCacheStrategy.ALL).into(itemHolder.shopImage);
        }

        // The tag lets the click listener reach this row's image view from the clicked view
        // through getTag.
        itemHolder.addCartView.setTag(itemHolder.shopImage);
        // The listener is read at tap time, so a listener set after binding still gets the call.
        itemHolder.addCartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
        itemHolder.intoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }



    @Override
    public int getItemCount() {
        // A null list counts as zero rows, not as an error.
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(OnItemClickListener2 listener){
        this.listener = listener;
    }

    public interface OnItemClickListener2 {
        void onItemClick(View view, int position);
    }

    /**
     * notifyDataSetChanged rebinds every visible row, since no finer change is known.
     */
    public void setItems(List<SearchInfo> items){
        this.items = items;
        this.notifyDataSetChanged();
    }

}
