package com.cyvitec.online_store.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.CategoryCommodity;
import com.cyvitec.online_store.mvp.model.entity.SecondCategory;
import androidx.fragment.app.Fragment;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.util.ActionCallback;
import app.util.CartHelper;
import app.util.SystemUtils;
import app.util.TextViewUtils;
import core.kit.common.util.PriceFormatter;
import com.jess.arms.mvp.IView;
import ui.image.ImageLoader2;

/**
 * 分类页右侧商品列表: one group per second-level category, its name as the group header and its
 * commodities as the rows. While the list scrolls, the category whose rows are at the top is
 * reported to the listener so the tab strip can follow.
 */
public class CategoryCommodityAdapter extends GroupedRecyclerViewAdapter {

    private final Fragment fragment;
    private final List<SecondCategory> categories = new ArrayList<>();
    private OnCommodityListener listener;
    /**
     * -1 means no group has been reported. Resetting it on update lets the next scroll report a
     * group even if it has the same index.
     */
    private int topGroup = -1;

    public CategoryCommodityAdapter(Fragment fragment) {
        super(fragment.getContext());
        this.fragment = fragment;
    }

    public interface OnCommodityListener {
        /** A commodity turned out to be sold out: the page should reload its data. */
        void onSoldOut();

        /** The category whose rows are now at the top of the list. */
        void onCategorySelected(String categoryId);
    }

    public void setListener(OnCommodityListener listener) {
        this.listener = listener;
    }

    /** Replaces the groups (null empties the list). */
    public void updateCategories(List<SecondCategory> secondCategories) {
        categories.clear();
        if (secondCategories != null) categories.addAll(secondCategories);
        topGroup = -1;
        notifyDataChanged();
    }

    @Override
    public int getGroupCount() {
        return categories.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A category with a null commodity list has zero rows.
        List<CategoryCommodity> list = categories.get(groupPosition).getCommodityList();
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_title;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_category_commodity;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        holder.setText(R.id.tv_title, categories.get(groupPosition).getSecondDisplayedLevelName());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        CategoryCommodity item = categories.get(groupPosition).getCommodityList().get(childPosition);
        ImageView avatar = holder.get(R.id.iv_avatar);
        ImageLoader2.loadImageWithPlaceholder(holder.itemView.getContext(), avatar, item.getThumbnail(), R.drawable.bg_pic_default);
        TextView name = holder.get(R.id.tv_commodity_name);
        // The spec follows the name after one space. An empty spec adds nothing.
        name.setText(item.getCommName() + (TextUtils.isEmpty(item.getSaleSpec()) ? "" : " " + item.getSaleSpec()));

        TextView hint = holder.get(R.id.tv_special_hint);
        hint.setVisibility(TextUtils.isEmpty(item.getTitle()) ? View.GONE : View.VISIBLE);
        hint.setText(item.getTitle());

        // a real discount shows the bargained price with the retail price struck through
        TextView price = holder.get(R.id.tv_price);
        TextView original = holder.get(R.id.tv_price_original);
        // A discount counts only when the bargained price is between 0 and the retail price. With
        // retail 10 and bargained 8, it shows 8 with 10 struck through; with bargained 0 or 12, it
        // shows 10 alone.
        boolean discounted = item.getBargainedPrice() > 0 && item.getBargainedPrice() < item.getRetailPrice();
        String yuan = SystemUtils.getStringSafe(holder.itemView.getContext(), R.string.yuan);
        price.setText(yuan + PriceFormatter.format(discounted ? item.getBargainedPrice() : item.getRetailPrice(), 2));
        if (discounted) {
            TextViewUtils.setStrikeThroughText(original, yuan + PriceFormatter.format(item.getRetailPrice(), 2));
            original.setVisibility(View.VISIBLE);
        } else {
            original.setVisibility(View.GONE);
        }

        // sold out: the sold-out mark shows and the cart button hides
        holder.get(R.id.iv_sold_out).setVisibility(item.isHasStock() ? View.GONE : View.VISIBLE);
        holder.get(R.id.iv_add_to_cart).setVisibility(item.isHasStock() ? View.VISIBLE : View.GONE);
        // the cart button adds one (the spec dialog first where the commodity has specs); a refusal
        // for stock has the page reload its data
        holder.get(R.id.iv_add_to_cart).setOnClickListener(v -> CartHelper.addToCartAnimated(fragment, item,
                (IView) fragment, null, null, true, null, null, new ActionCallback() {
                    @Override
                    public void onConfirm() {
                        // Rebinding after a successful add lets rows reflect the change.
                        notifyDataChanged();
                    }

                    @Override
                    public void onCancel() {
                        if (listener != null) listener.onSoldOut();
                    }
                }));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Calls with dy 0 (such as after a layout pass) are skipped, and only a
                // LinearLayoutManager can report the first visible position.
                if (dy == 0 || !(rv.getLayoutManager() instanceof LinearLayoutManager)) return;
                int first = ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition();
                // A header position maps to its own group, so a header at the top selects that
                // category.
                int group = getGroupPositionForPosition(first);
                // A negative result, such as when nothing is visible, is ignored, and so is an
                // index past the list. The group already reported is not sent again.
                if (group < 0 || group == topGroup || group >= categories.size()) return;
                topGroup = group;
                if (listener != null) listener.onCategorySelected(categories.get(group).getSecondDisplayedLevelId());
            }
        });
    }
}
