/*
 * Holds a list item's image RecyclerView and description TextView, looked up once when the holder
 * is created so binding code can reuse them.
 */
package com.cyvitec.online_store.mvp.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.online_store.R;

public class DescHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;
    public TextView descText;

    public DescHolder(View itemView) {
        super(itemView);
        findViews();
    }

    public final void findViews() {
        recyclerView = (RecyclerView) itemView.findViewById(R.id.recyler_comment_img);
        descText= (TextView) itemView.findViewById(R.id.comment_desc);
    }
}
