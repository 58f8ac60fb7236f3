/*
 * Same row pattern as the first-level category list, but for Category entries and with no icon.
 * Each row shows the category name. The row at the index stored by setSelectedPosition gets bold
 * white text, a visible line and the tab background color. setSelectedPosition triggers a full
 * redraw, and getView builds a ViewHolder or reuses the one kept under the view_holder tag.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.SystemUtils;

import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.Category;

import java.util.List;

public class CategoryTextAdapter2 extends BaseAdapter {

    public Context context;

    public List<Category> categories;

    /**
     * Starts at -1, which no position equals, so no row is highlighted at first.
     */
    public int selectedPosition = -1;

    public CategoryTextAdapter2(Context context, List<Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return categories == null ? 0 : categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = convertView;
        if (view == null) {
            // Needs an Activity context, because the inflater is taken from it. Inflating with
            // attachToRoot false lets the list attach the row itself.
            view = ((Activity) context).getLayoutInflater().inflate(R.layout.item_text_category, parent, false);
            holder = new ViewHolder(view);
            view.setTag(R.id.view_holder, holder);
        } else {
            holder = (ViewHolder) view.getTag(R.id.view_holder);
        }

        Category category = categories.get(position);
        if (category != null) {
            holder.tv_name.setText(category.getCategoryName());
        }

        // Each branch resets every styled attribute, so a reused view never keeps another row's
        // look. For example, with selectedPosition 2 only row 2 is bold, with its line visible.
        if (position == selectedPosition) {
            holder.tv_name.setTextColor(SystemUtils.getColorCompat(context, R.color.text_white));
            holder.tv_name.setTypeface(Typeface.DEFAULT_BOLD);
            holder.v_line.setVisibility(View.VISIBLE);
            view.setBackgroundColor(SystemUtils.getColorCompat(context, R.color.tab_background_end));
        } else {
            holder.tv_name.setTextColor(SystemUtils.getColorCompat(context, R.color.text_primary));
            holder.tv_name.setTypeface(Typeface.DEFAULT);
            holder.v_line.setVisibility(View.INVISIBLE);
            view.setBackgroundColor(SystemUtils.getColorCompat(context, R.color.window_background));
        }
        return view;
    }

    public class ViewHolder {
        @BindView(R.id.rl_root)
        public RelativeLayout rl_root;

        @BindView(R.id.tv_name)
        public TextView tv_name;

        @BindView(R.id.v_line)
        public View v_line;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
