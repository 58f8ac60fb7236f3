/*
 * Lists search results as product cards with price, stock state, tags and an add-to-cart button.
 * bindItemHolder chooses between the bargained and retail prices and greys the image and hides the
 * cart button when an item is out of stock. It also passes both prices to the tag view and loads
 * the thumbnail with Glide. The cart button and the card body send taps to one
 * SearchItemClickListener with the bound position, so the listener must tell the two apart by the
 * view it receives. The list passed to the constructor is kept by reference, and nothing here
 * changes it or notifies the adapter.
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

public class SearchAdapter extends RecyclerView.Adapter {

    /**
     * The constructor replaces this empty list with whatever it receives, including null.
     */
    private List<SearchInfo> items = new ArrayList<>();
    private Context context;
    private SearchItemClickListener itemClickListener;

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((SearchItemHolder) holder, position);
    }


    public SearchAdapter(final Context context, final List<SearchInfo> items) {
        this.context = context;
        this.items = items;
    }

    public SearchItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_like_list, parent, false);
        return new SearchItemHolder(convertView);
    }

    public void bindItemHolder(SearchItemHolder holder, final int position) {
        // An empty bargained price shows the retail price alone, and an empty retail price shows
        // the bargained price alone. Otherwise the lower price wins, and the retail price appears
        // struck through only when the bargained price is strictly lower. INVISIBLE keeps the
        // retail slot's space in the layout.
        if (StringUtils.isEmpty(items.get(position).getBargainedPrice())){ //优惠价为空，使用零售价
            holder.bargainedPrice.setAmount(items.get(position).getRetailPrice());
            holder.retailPrice.setVisibility(View.INVISIBLE);
        }else if (StringUtils.isEmpty(items.get(position).getRetailPrice())){ //如果零售价为空
            // This branch runs only when the retail price is empty, so the bargained price is
            // shown instead.
            holder.bargainedPrice.setAmount(items.get(position).getBargainedPrice() +"");
            holder.retailPrice.setVisibility(View.INVISIBLE);
        }else { //如果二者都不为空
            // Both strings must parse as numbers here. Bargained "12" with retail "10" shows 10
            // and no struck price; bargained "8.5" with retail "10" shows 8.5 and a struck "¥10".
            if (Double.parseDouble(items.get(position).getBargainedPrice()) >= Double.parseDouble(items.get(position).getRetailPrice())){ //优惠价大于等于零售价
                holder.bargainedPrice.setAmount(items.get(position).getRetailPrice());
                holder.retailPrice.setVisibility(View.INVISIBLE);
            }else { //优惠价小于零售价
                holder.bargainedPrice.setAmount(items.get(position).getBargainedPrice());
                holder.retailPrice.setText("¥" + items.get(position).getRetailPrice());
                holder.retailPrice.getPaint().setAntiAlias(true);//抗锯齿
                // setFlags replaces the paint's whole flag set, so the text ends up anti-aliased
                // and struck through whatever the call above did.
                holder.retailPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                holder.retailPrice.setVisibility(View.VISIBLE);
            }
        }

        // Both branches set a color filter; the fully transparent one clears any overlay left by a
        // recycled out-of-stock card.
        if (items.get(position).isHasStock()){ //有库存
            holder.stockLabel.setVisibility(View.GONE);
            holder.addCartButton.setVisibility(View.VISIBLE);
            holder.image.setColorFilter(Color.parseColor("#00000000"));
        }else { //无库存
            holder.stockLabel.setVisibility(View.VISIBLE);
            holder.image.setColorFilter(Color.parseColor("#baffffff"));
            holder.addCartButton.setVisibility(View.GONE);
        }
        holder.name.setText(items.get(position).getCommName() + " " + items.get(position).getSaleSpec());
        if (StringUtils.isEmpty(items.get(position).getTitle())){
            holder.title.setVisibility(View.GONE);
        }else {
            holder.title.setText(items.get(position).getTitle());
            holder.title.setVisibility(View.VISIBLE);
        }

        String mRetailPrice = items.get(position).getRetailPrice(); //商品零售价
        String mBargainedPrice = items.get(position).getBargainedPrice(); //商品优惠价(批发价)

        // Empty prices become "0" before parsing, so the tag view always receives numbers; the
        // view-type string must parse as an integer or binding throws NumberFormatException.
        holder.tagView.setData(Double.parseDouble(StringUtils.isEmpty(mRetailPrice) ? "0" : mRetailPrice),Double.parseDouble(StringUtils.isEmpty(mBargainedPrice) ? "0" : mBargainedPrice),
                items.get(position).isNewArrival(),Integer.parseInt(items.get(position).getBargainedPriceViewType()),items.get(position).getPromotionName(),items.get(position).getCustTags());

        if (StringUtils.isEmpty(items.get(position).getThumbnail())) { //图片为空时显示默认图片
            holder.image.setImageResource(R.drawable.img_default_4);
        } else { //否则加载远程图片
            Glide.with(context)
                    .load(items.get(position).getThumbnail())
                    .placeholder(R.drawable.img_default_4) //占位图
                    .error(R.drawable.img_default_4).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.image);
        }
        // Puts the card's image view on the button so the click listener can reach the product
        // image from the view it is given.
        holder.addCartButton.setTag(holder.image);
        // Listeners are recreated on every bind and capture this bind's position; taps do nothing
        // while no listener is set.
        holder.addCartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });

        holder.intoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });

    }

    class SearchItemHolder extends RecyclerView.ViewHolder {
        private LinearLayout intoLayout;
        private OvalImageView image;
        private TextView name;
        private TextView title;
        private TextView retailPrice;
        private MoneyTextView bargainedPrice;
        private ImageView addCartButton;
        private ImageView newArrivalIcon;
        private TextView stockLabel;
        private CommodityTagView tagView;

        public SearchItemHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivShopImg); //商品图片
            name = itemView.findViewById(R.id.tvName); //商品简介
            title = itemView.findViewById(R.id.tvTitle); //商品标题
            retailPrice = itemView.findViewById(R.id.tvRetailPrice); //零售价
            newArrivalIcon = itemView.findViewById(R.id.ivNewArrival); //新上市
            bargainedPrice = itemView.findViewById(R.id.tvBargainedPrice); //优惠价
            addCartButton = itemView.findViewById(R.id.tvAddShopCart); //加入进货篮
            stockLabel = itemView.findViewById(R.id.tvCeng); //无货
            intoLayout = itemView.findViewById(R.id.llInto);
            tagView = itemView.findViewById(R.id.tvCommodityTagView);
        }
    }

    /**
     * Can be set before or after binding, because the click handlers read the field when tapped.
     */
    public void setItemClickListener(final SearchItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Receives the tapped view, which is either the add-to-cart button or the card layout,
     * together with the adapter position.
     */
    public interface SearchItemClickListener {
        void onItemClick(View view, int position);

    }
}
