/*
 * Feeds a sectioned RecyclerView with one section per order: a header with the order date and a
 * status label, at most one item row with the purchase count and a horizontal strip of product
 * images, and a footer whose buttons and countdown depend on the order status. Every clickable
 * view in a section, and the end of the footer countdown, reports through the single
 * OrderItemClickListener with the view and the section index, so the listener tells actions apart
 * by the view it receives. The orders list is kept by reference, and every bind method reads
 * orders.get(section) directly, so section indexes and list indexes must stay in step.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.OrderListBean;
import com.cyvitec.online_store.mvp.ui.widget.CountdownView;
import com.cyvitec.online_store.mvp.ui.widget.DescHolder;
import com.cyvitec.online_store.mvp.ui.widget.FoorHolder;
import com.cyvitec.online_store.mvp.ui.widget.FullyLinearLayoutManager;
import com.cyvitec.online_store.mvp.ui.widget.HeaderHolder;

import java.util.List;

public class OrderAllAdapter extends SectionedRecyclerViewAdapter<HeaderHolder, DescHolder, FoorHolder> {
    /**
     * Shared with the caller. Each section index is an index into this list; getSectionCount uses
     * StringUtils.isEmpty on it and gives 0 sections when that reports the list empty.
     */
    public List<OrderListBean> orders;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Optional. Every click path in this adapter checks it for null, so taps before
     * setItemClickListener is called are ignored.
     */
    public OrderItemClickListener itemClickListener;

    public OrderAllAdapter(Context context, List<OrderListBean> orders) {
        this.context = context;
        this.orders = orders;
        // Built once from the constructor context and reused by all three onCreate methods.
        this.inflater = LayoutInflater.from(context);
    }
    @Override
    public int getItemCountForSection(int i) {
        // Gives either 0 or 1, as decided by section().
        return section(i);
    }

    @Override
    public int getSectionCount() {
        return sections();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    // One item row per order, shown only when the order has a purchase number
    private int section(int section) {
        if (null != orders.get(section).getImageListUrl()) {
            orders.get(section).getImageListUrl().size();
        }
        // Example: a purchase number of "3" gives 1 item row; a null or empty purchase number
        // gives 0, so the section shows only its header and footer.
        return !StringUtils.isEmpty(orders.get(section).getPurchaseNumber()) ? 1 : 0;
    }

    private int sections() {
        // Sections are the orders themselves: 5 orders give 5 sections, each with a header, an
        // optional item row and a footer.
        return StringUtils.isEmpty(orders) ? 0 : orders.size();
    }

    @Override
    public boolean hasFooterInSection(int sectionIndex) {
        // Every section binds a footer, so onBindFooterViewHolder runs for every order,
        // including those with an unmatched status.
        return true;
    }

    @Override
    public DescHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; each of the three onCreate methods inflates one fixed layout for
        // its role.
        return new DescHolder(inflater.inflate(R.layout.item_order_recyclerview, parent, false));
    }

    @Override
    public FoorHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return new FoorHolder(inflater.inflate(R.layout.item_order_desc_footer, parent, false));
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return new HeaderHolder(inflater.inflate(R.layout.item_order_desc_header, parent, false));
    }

    public void setItemClickListener(OrderItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onBindItemViewHolder(final DescHolder descHolder, final int section, int relativePosition) {
        // Example: a purchase number of 3 shows 共3件, meaning "3 items in total".
        descHolder.descText.setText("共" + orders.get(section).getPurchaseNumber() + "件");
        // A new layout manager and IconListAdapter are made on every bind, so a recycled holder
        // shows the images of the order it is now bound to, not the previous one.
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        descHolder.recyclerView.setLayoutManager(layoutManager);
        IconListAdapter mIconListAdapter = new IconListAdapter(orders.get(section).getImageListUrl());
        descHolder.recyclerView.setAdapter(mIconListAdapter);
        // A tap on any image in the strip is reported as a tap on the whole row
        // (descHolder.itemView), so the listener sees the same view whether an image or the row
        // background was hit.
        mIconListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(descHolder.itemView, section);
                }
            }
        });
        descHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, section);
                }
            }
        });
    }

    /**
     * Holds the most recently bound footer; each onBindFooterViewHolder call overwrites it, so it
     * refers to one footer at a time.
     */
    public FoorHolder footerHolder;
    @Override
    public void onBindFooterViewHolder(FoorHolder footerHolder, final int section) {
        this.footerHolder = footerHolder;
        // Status must be non-null, since a switch on a null String throws NullPointerException.
        String status = orders.get(section).getStatus();
        switch (status) {
            // Statuses 0, 3, 4, 5 and 7 (cancelled, leaving the warehouse, awaiting delivery, in
            // delivery and delivery failed, going by the header labels) show only the price view.
            case "0":
            case "3":
            case "4":
            case "5":
            case "7":
                footerHolder.priceView.setVisibility(View.VISIBLE);
                footerHolder.titleView.setVisibility(View.GONE);
                footerHolder.subtitleView.setVisibility(View.GONE);
                footerHolder.container.setVisibility(View.GONE);
                footerHolder.moreView.setVisibility(View.GONE);
                break;
            // Status 1 (awaiting payment) hides the price and shows titleView and container.
            case "1":
                footerHolder.priceView.setVisibility(View.GONE);
                footerHolder.titleView.setVisibility(View.VISIBLE);
                footerHolder.subtitleView.setVisibility(View.GONE);
                footerHolder.container.setVisibility(View.VISIBLE);
                footerHolder.moreView.setVisibility(View.GONE);
                break;
            // Status 2 (awaiting picking) shows both title and price.
            case "2":
                footerHolder.titleView.setVisibility(View.VISIBLE);
                footerHolder.priceView.setVisibility(View.VISIBLE);
                footerHolder.subtitleView.setVisibility(View.GONE);
                footerHolder.container.setVisibility(View.GONE);
                footerHolder.moreView.setVisibility(View.GONE);
                break;
            // Status 6 (delivered): subtitleView appears only when the comment status is "0", and
            // moreView only when the returnable count parses above 0, so "2" shows it and "0"
            // hides it. Both getters must be non-null and the count must parse as an int, or this
            // bind throws.
            case "6":
                if (orders.get(section).getCommentStatus().equals("0")) {
                    footerHolder.subtitleView.setVisibility(View.VISIBLE);
                } else {
                    footerHolder.subtitleView.setVisibility(View.GONE);
                }
                if (Integer.parseInt(orders.get(section).getAbleReturnNum()) > 0) {
                    footerHolder.moreView.setVisibility(View.VISIBLE);
                } else {
                    footerHolder.moreView.setVisibility(View.GONE);
                }
                footerHolder.titleView.setVisibility(View.GONE);
                footerHolder.priceView.setVisibility(View.VISIBLE);
                footerHolder.container.setVisibility(View.GONE);
                break;
            // An unmatched status changes no visibility, so a recycled footer keeps what it showed
            // for its previous order.
            default:
                break;
        }

        // The countdown only runs when an able-pay-balance time is set; otherwise it is stopped
        // and reset.
        if (!StringUtils.isEmpty(orders.get(section).getAblePayBalanceTime())) {
            // Subtracting currentTimeMillis compares endTime in epoch milliseconds. Example: an
            // end time 90,000 ms from now starts a 90-second countdown, while 1,000 ms or less
            // stops and resets the view instead.
            long time = orders.get(section).getEndTime() - System.currentTimeMillis();
            if (time > 1000) {
                this.footerHolder.countdownView.start(time);
            } else {
                footerHolder.countdownView.stop();
                footerHolder.countdownView.reset();
            }
        } else {
            footerHolder.countdownView.stop();
            footerHolder.countdownView.reset();
        }

        // Listeners are set on all footer views whatever their visibility, and are replaced on
        // every bind so each one carries the section currently shown.
        footerHolder.moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, section);
                }
            }
        });
        footerHolder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, section);
                }
            }
        });
        // When the countdown ends, the countdown view itself is passed as the clicked view with
        // this section index.
        footerHolder.countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onCountdownEnd(CountdownView countdownView) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(countdownView, section);
                }
            }
        });
        footerHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, section);
                }
            }
        });
        footerHolder.priceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, section);
                }
            }
        });
        footerHolder.subtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, section);
                }
            }
        });
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder headerHolder, final int section) {
        // The header title is the order date; the status label beside it follows the same codes as
        // the footer.
        headerHolder.titleView.setText(orders.get(section).getOrderDate());
        String status = orders.get(section).getStatus();
        // Status must be non-null here too; an unmatched status leaves the label a recycled header
        // showed before.
        switch (status) {
            case "0":
                headerHolder.moreView.setText("已取消");
                break;
            case "1":
                headerHolder.moreView.setText("待支付");
                break;
            case "2":
                headerHolder.moreView.setText("待拣货");
                break;
            case "3":
                headerHolder.moreView.setText("出库中");
                break;
            case "4":
                headerHolder.moreView.setText("待配送");
                break;
            case "5":
                headerHolder.moreView.setText("配送中");
                break;
            case "6":
                headerHolder.moreView.setText("配送成功");
                break;
            case "7":
                headerHolder.moreView.setText("配送失败");
                break;
        }
    }

    /**
     * The position passed is the section index, that is the index into orders, not a flat adapter
     * position.
     */
    public interface OrderItemClickListener {

        public void onItemClick(View view, int position);
    }
}
