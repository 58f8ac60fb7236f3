/*
 * Renders a product's badges as a row of small TextViews inside an AutoFlowLayout. setData stores
 * the price pair, promotion type, label, tag list and new-item flag, then buildTags throws away
 * the previous views and rebuilds them in a fixed order: promotion badge, label, each named tag,
 * new-item badge. Every badge comes from createTagView, which needs tagLayoutParams, so initView
 * must run first, as each constructor does. The finished list is handed to the layout through
 * setAllViews.
 */
package com.cyvitec.online_store.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.DensityUtils;
import app.util.SystemUtils;

import com.example.library.AutoFlowLayout;
import com.cyvitec.online_store.mvp.model.entity.CommodityTag;

import java.util.ArrayList;
import java.util.List;
import com.cyvitec.online_store.R;

public class CommodityTagView extends AutoFlowLayout {
    /**
     * These inputs are applied only when buildTags runs, so assigning them directly changes
     * nothing on screen until it is called.
     */
    public List<CommodityTag> tags;
    public List<TextView> tagViews;
    /**
     * Shared by every badge createTagView makes, so changing it moves all of them at once; the 8
     * px left margin is in raw pixels, not dp.
     */
    public LinearLayout.LayoutParams tagLayoutParams;
    public double limitPrice;
    public double price;
    public boolean isNew;
    public int tagType;
    public String label;

    public CommodityTagView(Context context) {
        super(context);
        initView();
    }

    public CommodityTagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommodityTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Builds one badge with 10 sp text, a single line ending in an ellipsis, and padding in raw
     * pixels. A non-empty bgColor must be a string Color.parseColor accepts or it throws; null or
     * empty falls back to the green rounded drawable.
     */
    public final TextView createTagView(String bgColor) {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(tagLayoutParams);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(10);
        textView.setPadding(12, 2, 12, 2);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        if (!TextUtils.isEmpty(bgColor)) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.RECTANGLE);
            d.setColor(Color.parseColor(bgColor));
            d.setCornerRadius(DensityUtils.dp2px(2));
            textView.setBackground(d);
        } else {
            textView.setBackgroundResource(R.drawable.bg_tag_green_radius2);
        }
        return textView;
    }

    public final void initView() {
        setLineCenter(false);
        setSingleLine(true);
        setMultiChecked(false);
        tagLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tagLayoutParams.leftMargin = 8;
        tagViews = new ArrayList<>();
    }


    public final void buildTags() {
        this.removeAllViews();
        tagViews.clear();
        TextView specialTagView = createTagView(null);
        specialTagView.setTextColor(0xFFFF5733);
        specialTagView.setBackgroundResource(R.drawable.bg_co_2_so_tra_st_red);
        // The promotion badge qualifies only for a positive price strictly below limitPrice, e.g.
        // price 9.9 with limitPrice 12 passes, while price 0 or price 12 does not.
        if (price > 0 && price < limitPrice) {
            switch (tagType) {
                case 1:
                    specialTagView.setText("特价");
                    break;
                case 2:
                    specialTagView.setText("限购");
                    break;
                case 3:
                    specialTagView.setText("限时");
                    break;
                // Any other tagType still adds the view, hidden and empty, so it takes index 0 in
                // tagViews.
                default:
                    specialTagView.setText("");
                    specialTagView.setVisibility(GONE);
            }

            tagViews.add(specialTagView);
        }
        if (!TextUtils.isEmpty(label)) {
            TextView typeLabelTagView = createTagView(null);
            typeLabelTagView.setTextColor(0xFFFF5733);
            typeLabelTagView.setBackgroundResource(R.drawable.bg_co_2_so_tra_st_red);
            typeLabelTagView.setText(label);
            tagViews.add(typeLabelTagView);
        }
        if (tags != null) {
            for (CommodityTag item : tags) {
                // Tags without a name are skipped, so their colour string is never parsed.
                if (!TextUtils.isEmpty(item.getTagName())) {
                    TextView tagView = createTagView(item.getTagBgColor());
                    tagView.setTextColor(SystemUtils.getColorCompat(getContext(), R.color.white));
                    tagView.setText(item.getTagName());
                    tagViews.add(tagView);
                }
            }
        }

        if (isNew) {
            TextView newTagView = createTagView(null);
            newTagView.setTextColor(SystemUtils.getColorCompat(getContext(), R.color.white));
            newTagView.setBackgroundResource(R.drawable.bg_tag_green_radius2);
            newTagView.setText("新品");
            tagViews.add(newTagView);
        }

        //第一个item 去除左侧空白点
        if (tagViews.size() != 0) {
            // A fresh params object is needed because tagLayoutParams is shared; zeroing its
            // margin would remove the gap from every badge.
            LinearLayout.LayoutParams tagLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tagLayoutParams.leftMargin = 0;
            tagViews.get(0).setLayoutParams(tagLayoutParams);
        }
        this.setAllViews((List) tagViews);
    }


    public void setData(double limitPrice, double price, boolean isNew, int tagType, String label, List<CommodityTag> tags) {
        this.limitPrice = limitPrice;
        this.price = price;
        this.isNew = isNew;
        this.tags = tags;
        this.tagType = tagType;
        this.label = label;
        buildTags();
    }

}
