/*
 * Supplies the rows of a list of first-level categories, each showing a name, an optional icon and
 * a selection marker. The caller passes the list and an Activity context, then moves the highlight
 * with setSelectedPosition, which stores the index and asks the list to redraw. getView compares
 * each row's position with that index to choose its styling. Rows are recycled through a
 * ViewHolder stored as a view tag.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.SystemUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.FirstCategory;

import java.util.List;

public class CategoryTextAdapter extends BaseAdapter {

    public Context context;

    public List<FirstCategory> categories;

    /**
     * -1 matches no row, so nothing is highlighted until a position is set.
     */
    public int selectedPosition = -1;

    public CategoryTextAdapter(Context context, List<FirstCategory> categories) {
        this.context = context;
        this.categories = categories;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list is treated as empty instead of failing.
        return categories == null ? 0 : categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, so an id follows the slot, not the category, when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = convertView;
        if (view == null) {
            // The context is cast to Activity to reach its inflater, so a non-Activity context
            // fails here with a ClassCastException.
            view = ((Activity) context).getLayoutInflater().inflate(R.layout.item_text_category, parent, false);
            holder = new ViewHolder(view);
            // The tag is keyed by a resource id, so the holder is kept apart from any other tag
            // set on the same view.
            view.setTag(R.id.view_holder, holder);
        } else {
            holder = (ViewHolder) view.getTag(R.id.view_holder);
        }

        FirstCategory category = categories.get(position);
        if (category != null) {
            holder.tv_name.setText(category.getFirstDisplayedLevelName());
        }

        // Both branches set the color, typeface, line visibility and background, because a
        // recycled view may still carry the other state.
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
        // The icon is hidden rather than removed, so names stay aligned whether or not a picture
        // exists. Glide shows the default drawable while loading and when loading fails, and
        // caches to disk.
        if (category == null || TextUtils.isEmpty(category.getFirstDisplayedLevelPic())) {
            holder.iv_icon.setVisibility(View.INVISIBLE);
        } else {
            holder.iv_icon.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(categories.get(position).getFirstDisplayedLevelPic())
                    .placeholder(R.drawable.bg_pic_default)
                    .error(R.drawable.bg_pic_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.iv_icon);
        }
        return view;
    }

    public class ViewHolder {
        @BindView(R.id.rl_root)
        public RelativeLayout rl_root;

        @BindView(R.id.tv_name)
        public TextView tv_name;

        @BindView(R.id.iv_icon)
        public ImageView iv_icon;

        @BindView(R.id.v_line)
        public View v_line;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
