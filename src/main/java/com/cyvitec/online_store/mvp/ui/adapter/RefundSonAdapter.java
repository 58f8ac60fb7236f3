/*
 * Binds refund line items into rows of frag_refund_son_item. For each item it picks a gift layout
 * or a normal layout, and for normal items it picks one of three field sets by the mode given at
 * construction: 0, 2, or any other value. Mode 2 reads the applied-for getters (getNumber,
 * getTotalAmount, getCommodityAppName, getCommodityPicUrl, getProcess). The other modes read the
 * returnable getters (getAbleReturnNum, getActualPayTotal, getCommodityName, getImageUrl,
 * getProcessName). onBindViewHolder stores the position in each row's tag, so the plus and minus
 * buttons wired once in the view holder can report the row they currently show to the hosting
 * RefundApplyActivity.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.RefundItems;
import com.cyvitec.online_store.mvp.ui.activity.RefundApplyActivity;
import com.cyvitec.online_store.mvp.ui.widget.MultiImageView;

import java.util.List;

public class RefundSonAdapter extends RecyclerView.Adapter<RefundSonAdapter.RefundSonViewHolder> {
    public List<RefundItems> items;
    public Context context;
    /**
     * Passed unchanged as the first argument of changeReturnNumber on every button click; binding
     * never reads it.
     */
    public int selectedPosition;
    /**
     * Mode 0 shows modeOneLayout with the returnable quantity and the stepper buttons; every other
     * value shows modeTwoLayout, filled from applied-for values in mode 2 and from returnable
     * values otherwise.
     */
    public int mode;

    public RefundSonAdapter(Context context, List<RefundItems> items, int selectedPosition, int mode) {
        this.context = context;
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.mode = mode;
    }

    @NonNull
    @Override
    public RefundSonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.frag_refund_son_item, parent, false);
        return new RefundSonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RefundSonViewHolder holder, int position) {
        // The button listeners read this tag at click time. A holder is created once and then
        // rebound to other positions, so its constructor cannot capture the position itself.
        holder.itemView.setTag(position);
        // A getIsGift() value of 0 means a normal item; any other value uses the gift layout,
        // which always shows a price of 0.00.
        if (items.get(position).getIsGift() == 0) {
            //普通商品
            holder.normalLayout.setVisibility(View.VISIBLE);
            holder.giftLayout.setVisibility(View.GONE);
            if (mode == 0) {
                holder.modeOneLayout.setVisibility(View.VISIBLE);
                holder.modeTwoLayout.setVisibility(View.GONE);
            } else {
                holder.modeOneLayout.setVisibility(View.GONE);
                holder.modeTwoLayout.setVisibility(View.VISIBLE);
            }

            if (mode == 2) {
                // Html.fromHtml renders the font tag, so only the amount after the yuan sign is
                // red; the label means the amount actually paid, and the next line's label means
                // the requested quantity.
                String price = "实付：<font color='#FF0000'>" + "\u00A5" + items.get(position).getTotalAmount() + "</font>";
                holder.totalText.setText(Html.fromHtml(price));
                holder.numberText.setText("申请数量：" + items.get(position).getNumber());
                holder.nameText.setText(items.get(position).getCommodityAppName() + "  " + items.get(position).getCommoditySpec());
                // An empty picture URL shows default_error at once; otherwise Glide loads the URL
                // with default_error as both placeholder and error image, caching on disk.
                if (StringUtils.isEmpty(items.get(position).getCommodityPicUrl())) {
                    holder.commodityImage.setImageResource(R.drawable.default_error);
                } else {
                    Glide.with(context).load(items.get(position).getCommodityPicUrl())
                            .placeholder(R.drawable.default_error).error(R.drawable.default_error).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.commodityImage);
                }
                // Mode 2 reads the handling method through the nested getProcess() object, while
                // the other modes use the flat getProcessName(); the block at the end of this
                // method may still replace this text.
                if (items.get(position).getProcess() == null) {
                    holder.processText.setVisibility(View.GONE);
                } else {
                    holder.processText.setText("处理方式：" + items.get(position).getProcess().getProcessName());
                    holder.processText.setVisibility(View.VISIBLE);
                }
            } else if (mode == 0) {
                // Mode 0 writes priceText and ableNumText, which sit in modeOneLayout; the other
                // modes write totalText and numberText instead.
                String price = "实付：<font color='#FF0000'>" + "\u00A5" + items.get(position).getActualPayTotal() + "</font>";
                holder.priceText.setText(Html.fromHtml(price));
                holder.ableNumText.setText("可退数量：" + items.get(position).getAbleReturnNum());
                holder.nameText.setText(items.get(position).getCommodityName() + "  " + items.get(position).getBoxGauge());
                if (items.get(position).getProcessName() == null) {
                    holder.processText.setVisibility(View.GONE);
                } else {
                    holder.processText.setText("处理方式：" + items.get(position).getProcessName());
                    holder.processText.setVisibility(View.VISIBLE);
                }
                if (StringUtils.isEmpty(items.get(position).getImageUrl())) {
                    holder.commodityImage.setImageResource(R.drawable.default_error);
                } else {
                    Glide.with(context).load(items.get(position).getImageUrl())
                            .placeholder(R.drawable.default_error).error(R.drawable.default_error).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.commodityImage);
                }
                // getAbleReturnNum() must be an integer string, because parseInt throws
                // NumberFormatException otherwise. countText shows the count when it is above
                // zero, and "0" otherwise.
                if (Integer.parseInt(items.get(position).getAbleReturnNum()) > 0) {
                    holder.countText.setText(items.get(position).getAbleReturnNum());
                } else {
                    holder.countText.setText("0");
                }
            } else {
                String price = "实付：<font color='#FF0000'>" + "\u00A5" + items.get(position).getActualPayTotal() + "</font>";
                holder.totalText.setText(Html.fromHtml(price));
                holder.numberText.setText("可退数量：" + items.get(position).getAbleReturnNum());
                holder.nameText.setText(items.get(position).getCommodityName() + "  " + items.get(position).getBoxGauge());
                if (items.get(position).getProcessName() == null) {
                    holder.processText.setVisibility(View.GONE);
                } else {
                    holder.processText.setText("处理方式：" + items.get(position).getProcessName());
                    holder.processText.setVisibility(View.VISIBLE);
                }
                if (StringUtils.isEmpty(items.get(position).getImageUrl())) {
                    holder.commodityImage.setImageResource(R.drawable.default_error);
                } else {
                    Glide.with(context).load(items.get(position).getImageUrl())
                            .placeholder(R.drawable.default_error).error(R.drawable.default_error).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.commodityImage);
                }
                // As in mode 0, getAbleReturnNum() has to parse as an integer here.
                if (Integer.parseInt(items.get(position).getAbleReturnNum()) > 0) {
                    holder.countText.setText(items.get(position).getAbleReturnNum());
                }
            }
            // The stepper images follow the returnable count. For example, "3" enables both
            // buttons, while "1" or "0" keeps decrease enabled and shows increase as disabled.
            if (mode == 0) {
                if (Integer.parseInt(items.get(position).getAbleReturnNum()) > 1) {
                    holder.decreaseButton.setImageResource(R.drawable.bc_form_decrease_btn_enable);
                    holder.increaseButton.setImageResource(R.drawable.bc_form_increase_btn_enable);
                } else {
                    holder.decreaseButton.setImageResource(R.drawable.bc_form_decrease_btn_enable);
                    holder.increaseButton.setImageResource(R.drawable.bc_form_increase_btn_disable);
                }
            }
        } else {
            // Gift rows hide the whole normal layout, so mode only chooses which getters fill the
            // gift fields, and the stepper images are not touched.
            holder.normalLayout.setVisibility(View.GONE);
            holder.giftLayout.setVisibility(View.VISIBLE);
            if(mode==2){
                holder.giftPriceText.setText("\u00A50.00");
                holder.giftCountText.setText("x " + items.get(position).getNumber());
                holder.giftNameText.setText(items.get(position).getCommodityAppName() + "  " + items.get(position).getCommoditySpec());
                if (items.get(position).getProcess() == null) {
                    holder.giftProcessText.setVisibility(View.GONE);
                } else {
                    holder.giftProcessText.setText("处理方式：" + items.get(position).getProcess().getProcessName());
                    holder.giftProcessText.setVisibility(View.VISIBLE);
                }
                if (StringUtils.isEmpty(items.get(position).getCommodityPicUrl())) {
                    holder.giftImage.setImageResource(R.drawable.default_error);
                } else {
                    Glide.with(context).load(items.get(position).getCommodityPicUrl())
                            .placeholder(R.drawable.default_error).error(R.drawable.default_error).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.giftImage);
                }
            }else{
                holder.giftPriceText.setText("\u00A50.00");
                // Outside mode 2, the gift quantity shown is the returnable count with an x
                // prefix.
                holder.giftCountText.setText("x " + items.get(position).getAbleReturnNum());
                holder.giftNameText.setText(items.get(position).getCommodityName() + "  " + items.get(position).getBoxGauge());
                if (items.get(position).getProcessName() == null) {
                    holder.giftProcessText.setVisibility(View.GONE);
                } else {
                    holder.giftProcessText.setText("处理方式：" + items.get(position).getProcessName());
                    holder.giftProcessText.setVisibility(View.VISIBLE);
                }
                if (StringUtils.isEmpty(items.get(position).getImageUrl())) {
                    holder.giftImage.setImageResource(R.drawable.default_error);
                } else {
                    Glide.with(context).load(items.get(position).getImageUrl())
                            .placeholder(R.drawable.default_error).error(R.drawable.default_error).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.giftImage);
                }
            }
        }
        // The divider under each row is hidden only on the last item; with 4 items, only position
        // 3 loses it.
        if (position == items.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // This runs after every branch above: a non-empty getProcessName() is shown in every mode.
        // Without one, mode 2 keeps the getProcess() text set above and other modes hide the row.
        // It does not touch giftProcessText.
        if (!StringUtils.isEmpty(items.get(position).getProcessName())) {
            holder.processText.setText("处理方式：" + items.get(position).getProcessName());
            holder.processText.setVisibility(View.VISIBLE);
        } else if (mode != 2) {
            holder.processText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return items == null ? 0 : items.size();
    }

    /**
     * Looks up the views of both layouts at once. decreaseButton and increaseButton have to exist
     * in the inflated layout because listeners are set on them here.
     */
    public class RefundSonViewHolder extends RecyclerView.ViewHolder {
        public MultiImageView commodityImage, giftImage;
        public TextView nameText, giftNameText;
        public TextView priceText, giftPriceText;
        public TextView numberText, totalText;
        public TextView processText, giftProcessText;
        public TextView ableNumText;
        public TextView countText, giftCountText;
        public ImageView decreaseButton, increaseButton;
        public View divider;
        public LinearLayout normalLayout, giftLayout;
        public LinearLayout modeOneLayout;
        public RelativeLayout modeTwoLayout;

        public RefundSonViewHolder(View itemView) {
            super(itemView);
            commodityImage = (MultiImageView) itemView.findViewById(R.id.commodity_image);
            giftImage = (MultiImageView) itemView.findViewById(R.id.gift_image);
            nameText = (TextView) itemView.findViewById(R.id.name_text);
            giftNameText = (TextView) itemView.findViewById(R.id.gift_name_text);
            giftPriceText = (TextView) itemView.findViewById(R.id.gift_price_text);
            priceText = (TextView) itemView.findViewById(R.id.price_text);
            divider = itemView.findViewById(R.id.item_divider);
            normalLayout = (LinearLayout) itemView.findViewById(R.id.normal_layout);
            giftLayout = (LinearLayout) itemView.findViewById(R.id.gift_layout);
            modeTwoLayout = itemView.findViewById(R.id.mode_two_layout);
            modeOneLayout = itemView.findViewById(R.id.mode_one_layout);
            processText = (TextView) itemView.findViewById(R.id.process_text);
            giftProcessText = (TextView) itemView.findViewById(R.id.gift_process_text);
            ableNumText = itemView.findViewById(R.id.num_text);
            countText = (TextView) itemView.findViewById(R.id.count_text);
            increaseButton = itemView.findViewById(R.id.increase_button);
            decreaseButton = itemView.findViewById(R.id.decrease_button);
            giftCountText = itemView.findViewById(R.id.gift_count_text);
            numberText = itemView.findViewById(R.id.number_text);
            totalText = itemView.findViewById(R.id.total_text);
            // The clicked button is passed first and its counterpart second, then countText, so
            // changeReturnNumber gets both images and the count view. The cast requires context to
            // be a RefundApplyActivity; any other Context throws ClassCastException on click.
            decreaseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((RefundApplyActivity) context).changeReturnNumber(selectedPosition, (int) itemView.getTag(), decreaseButton, increaseButton, countText);
                }
            });
            // Same call with the two buttons swapped, so increaseButton arrives as the clicked
            // one.
            increaseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((RefundApplyActivity) context).changeReturnNumber(selectedPosition, (int) itemView.getTag(), increaseButton, decreaseButton, countText);
                }
            });
        }
    }

    /**
     * Only changes the value passed by later clicks; no notify method is called, so bound rows are
     * not redrawn.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
}
