package com.cyvitec.online_store.mvp.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.online_store.R;

/**
 * Holder for a cart promotion header: the promotion's check box, its label and its tips.
 */
public class HeaderCartHolder extends RecyclerView.ViewHolder
{
    public ImageView checkBox;
    public TextView promotionLabel;
    public TextView tips;

    public HeaderCartHolder(View itemView)
    {
        super(itemView);
        checkBox = itemView.findViewById(R.id.iv_promotion_check);
        promotionLabel = itemView.findViewById(R.id.tv_promotion);
        tips = itemView.findViewById(R.id.tv_promotion_tips);
    }
}
