package app.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvitec.online_store.R;

/**
 * ViewHolder class for the list items views with two different types of views i.e, a TextView and an ImageView.
 */
public class TextImageViewHolder extends BaseViewHolder2 {
    public TextView textView;
    public ImageView imageView;

    /**
     * The layout must contain tv_text_view and iv_icon; a missing id leaves its field null.
     */
    public TextImageViewHolder(View itemView) {
        super();
        textView = (TextView) itemView.findViewById(R.id.tv_text_view);
        imageView = (ImageView) itemView.findViewById(R.id.iv_icon);
    }

}
