/*
 * Looks up a TextView and an ImageView by id in a list item view once, at construction, and
 * exposes them as public fields for binding.
 */
package app.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvitec.online_store.R;

/**
 * ViewHolder class for the list items views with TextView
 */
public class TextIconHolder extends BaseViewHolder2 {

    public TextView textView;
    public ImageView imageView;

    public TextIconHolder(View itemView) {
        super();
        textView = itemView.findViewById(R.id.tv_text_view);
        imageView = itemView.findViewById(R.id.iv_icon);
    }

}
