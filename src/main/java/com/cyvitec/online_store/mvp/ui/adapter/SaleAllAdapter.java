/*
 * Shows SaleItemBean return orders as sections of a SectionedRecyclerViewAdapter. Each order
 * becomes a header with its return code and status text, at most one body row with the item count
 * and a horizontal strip of product pictures, and a footer with the return date. The parent class
 * turns flat adapter positions into these parts by calling getSectionCount, getItemCountForSection
 * and hasFooterInSection when it rebuilds. Taps on the body row or on any picture in it reach the
 * OnItemClickListener with the section index, which is also the index into items.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.DateFormatter;
import app.util.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.SaleItemBean;
import com.cyvitec.online_store.mvp.ui.widget.DescHolder;
import com.cyvitec.online_store.mvp.ui.widget.FoorSaleHolder;
import com.cyvitec.online_store.mvp.ui.widget.FullyLinearLayoutManager;
import com.cyvitec.online_store.mvp.ui.widget.HeaderSaleHolder;

import java.util.List;

public class SaleAllAdapter extends SectionedRecyclerViewAdapter<HeaderSaleHolder, DescHolder, FoorSaleHolder> {
    public List<SaleItemBean> items;
    public Context context;
    public OnItemClickListener itemClickListener;
    public LayoutInflater inflater;
    /**
     * The implicit super() call registers the parent's data observer first. The section map is
     * only built later, on attach, on notifyDataSetChanged or when first asked for a view type.
     */
    public SaleAllAdapter(Context context, List<SaleItemBean> items){
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getSectionCount() {
        // When StringUtils.isEmpty reports the list empty, there are no sections and no positions
        // at all.
        return StringUtils.isEmpty(items) ?0 : items.size();
    }

    @Override
    public int getItemCountForSection(int s) {
        if (items.get(s).getCommodityPicUrls() != null) {
            items.get(s).getCommodityPicUrls().size();
        }
        // One body row when getOrderCommodityNumber() is non-empty and none otherwise. Since the
        // header and footer always exist, an order with a count takes 3 positions and one without
        // takes 2.
        return !StringUtils.isEmpty(items.get(s).getOrderCommodityNumber()) ? 1 : 0;
    }

    @Override
    public boolean hasFooterInSection(int s) {
        return true;
    }

    @Override
    public HeaderSaleHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return new HeaderSaleHolder(inflater.inflate(R.layout.act_my_sale_header, parent, false));
    }

    @Override
    public FoorSaleHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return new FoorSaleHolder(inflater.inflate(R.layout.act_my_sale_foot, parent, false));
    }

    @Override
    public DescHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new DescHolder(inflater.inflate(R.layout.act_my_sale_desc, parent, false));
    }
    @Override
    public void onBindHeaderViewHolder(HeaderSaleHolder holder, final int section) {
        holder.titleView.setText("退单号："+items.get(section).getReturnCode());
        // Codes 0, 1 and 2 set the pending, refunded and cancelled labels; any other code leaves
        // moreView's text as it was.
        switch (items.get(section).getStatus()){
            case "0":
                holder.moreView.setText("申请中");
                break;
            case "1":
                holder.moreView.setText("已退款");
                break;
            case "2":
                holder.moreView.setText("已取消");
                break;
            default:
                break;
        }
    }

    @Override
    public void onBindFooterViewHolder(FoorSaleHolder holder, int section) {
        // The return date is read as a millisecond number. Parsing happens outside the try, so
        // only formatting errors are caught.
        long timeSt=Long.parseLong(items.get(section).getReturnDate());
        try {
            holder.titleView.setText(DateFormatter.formatMillis(timeSt,"yyyy-MM-dd HH:mm:ss"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindItemViewHolder(DescHolder holder, final int section, final int position) {
        holder.descText.setText("共" + items.get(section).getOrderCommodityNumber() + "件");
        FullyLinearLayoutManager managerTwo = new FullyLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        holder.recyclerView.setLayoutManager(managerTwo);
        BaseQuickAdapter<String, BaseViewHolder> iconAdapter = new IconListAdapter(items.get(section).getCommodityPicUrls());
        holder.recyclerView.setAdapter(iconAdapter);
        // A tap on a picture is reported as a tap on the whole body row: it passes holder.itemView
        // and the section, not the picture's index.
        iconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.itemView, section);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, section);
                }
            }
        });
    }

    /**
     * position here carries the section index, not the adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
