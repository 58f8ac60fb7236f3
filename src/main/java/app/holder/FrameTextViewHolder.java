/*
 * Looks up a TextView and a FrameLayout by id in a list item view once, at construction, and keeps
 * them in public fields for binding code.
 */
package app.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyvitec.online_store.R;

/**
 * ViewHolder class for the list items views with TextView
 */
public class FrameTextViewHolder extends BaseViewHolder2 {

    public TextView textView;
    public FrameLayout frameLayout;

    public FrameTextViewHolder(View itemView) {
        super();
        // Either field is null if the item layout has no view with that id.
        textView = itemView.findViewById(R.id.tv_text_view);
        frameLayout = itemView.findViewById(R.id.container);
    }

}
