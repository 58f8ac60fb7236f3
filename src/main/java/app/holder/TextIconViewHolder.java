package app.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvitec.online_store.R;

/**
 * ViewHolder class for the list items views with a TextView and an icon.
 */
public class TextIconViewHolder extends BaseViewHolder2 {
    public TextView textView;
    public ImageView imageView;

    /**
     * Uses the same ids as TextImageViewHolder: tv_text_view and iv_icon.
     */
    public TextIconViewHolder(View itemView) {
        super();
        textView = (TextView) itemView.findViewById(R.id.tv_text_view);
        imageView = (ImageView) itemView.findViewById(R.id.iv_icon);
    }

}
