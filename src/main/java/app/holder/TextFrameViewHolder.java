/*
 * Looks up a TextView and a FrameLayout by id in a list item view once, at construction, and keeps
 * them in public fields.
 */
package app.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyvitec.online_store.R;

/**
 * ViewHolder class for the list items views with TextView
 */
public class TextFrameViewHolder extends BaseViewHolder2 {

    public TextView textView;
    public FrameLayout frameLayout;

    public TextFrameViewHolder(View itemView) {
        super();
        // The explicit casts throw ClassCastException if an id in the layout names a view of some
        // other type.
        textView = (TextView) itemView.findViewById(R.id.tv_text_view);
        frameLayout = (FrameLayout)itemView.findViewById(R.id.container);
    }
}
