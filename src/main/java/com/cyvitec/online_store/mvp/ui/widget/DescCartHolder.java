/*
 * Holds the views of one cart row, looked up once when the holder is made so binding code can set
 * them directly. The main part covers checkbox, image, name, label, price, old price, quantity
 * buttons and count. A second group of fields ending in Send repeats image, name, label and price,
 * with its own tip, count and empty text.
 */
package com.cyvitec.online_store.mvp.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.online_store.R;

public class DescCartHolder extends RecyclerView.ViewHolder {

    //商品图片
    public MultiImageView shopImage;
    public ImageView addButton;
    public ImageView subtractButton;
    //商品标签
    public TextView shopLabel;
    public TextView shopName;
    public TextView shopPrice;
    public TextView sumText;
    public View divider;

    //购物车
    public ImageView cartCheckBox;
    public TextView tab;
    public TextView warningTips;
    public LinearLayout backgroundLayout;
    //原价
    public TextView oldPrice;

    public LinearLayout payLayout;
    public LinearLayout sendLayout;
    public MultiImageView sendShopImage;
    public TextView sendShopName;
    public TextView sendShopLabel;
    public TextView sendShopPrice;
    public TextView sendTip;
    public TextView sendNumText;
    public TextView sendEmptyText;
    public TextView tabSend;
    //赠品标签
    public TextView giftLabel;

    /**
     * Lookups run in the constructor, so every field is set before the adapter binds the row.
     */
    public DescCartHolder(View itemView) {
        super(itemView);
        bindViews();
    }

    /**
     * findViewById gives null for an id the row layout lacks, leaving that field null. Some names
     * differ from their ids, such as divider from tvLine and sendEmptyText from tvSendNull.
     */
    private void bindViews() {
        cartCheckBox = itemView.findViewById(R.id.cbShopCart);

        shopImage = itemView.findViewById(R.id.ivShopImg);

        addButton = itemView.findViewById(R.id.ivBtnAdd);
        subtractButton = itemView.findViewById(R.id.ivBtnSubtract);

        shopLabel = itemView.findViewById(R.id.tvShopLabel);
        shopName = itemView.findViewById(R.id.tvShopName);
        shopPrice = itemView.findViewById(R.id.tvShopPrice);
        sumText = itemView.findViewById(R.id.tvSum);
        divider = itemView.findViewById(R.id.tvLine);
        tab = itemView.findViewById(R.id.tvTab);
        tabSend = itemView.findViewById(R.id.tvTabSend);
        giftLabel = itemView.findViewById(R.id.tvGiftLabel);
        oldPrice = itemView.findViewById(R.id.tvOldPrice);
        warningTips = itemView.findViewById(R.id.tvWarningTips);

        payLayout = itemView.findViewById(R.id.llPay);
        sendLayout = itemView.findViewById(R.id.llSend);
        backgroundLayout = itemView.findViewById(R.id.llBg);

        sendShopImage = itemView.findViewById(R.id.ivShopImgSend);
        sendShopName = itemView.findViewById(R.id.tvShopNameSend);
        sendShopLabel = itemView.findViewById(R.id.tvShopLabelSend);
        sendShopPrice = itemView.findViewById(R.id.tvShopPriceSend);
        sendTip = itemView.findViewById(R.id.tvSendTip);
        sendNumText = itemView.findViewById(R.id.tvSendNum);
        sendEmptyText = itemView.findViewById(R.id.tvSendNull);
    }
}
