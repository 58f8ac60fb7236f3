package app.holder;

import android.view.View;
import android.widget.ImageView;

import com.cyvitec.online_store.R;

/**
 * ViewHolder class for the single ImageView list item views.
 * Represents a single item in the list with an icon.
 */
public class IconViewHolder extends BaseViewHolder2 {
    public ImageView imageView;
    /**
     * Looks up iv_icon; the field is null if the layout lacks that id.
     */
    public IconViewHolder(View itemView) {
        super();
        imageView = itemView.findViewById(R.id.iv_icon);
    }

}
