package app.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvitec.online_store.R;

/**
 * ViewHolder class for the list items views with three views i.e, two TextViews and an ImageView.
 */
public class TripleViewHolder extends BaseViewHolder2 {
    public TextView primaryText;
    public TextView secondaryText;
    public ImageView iconImage;

    /**
     * The layout must contain tv_text_view, tv_secondary and iv_icon; any missing id leaves its
     * field null.
     */
    public TripleViewHolder(View itemView) {
        super();
        primaryText = (TextView) itemView.findViewById(R.id.tv_text_view);
        secondaryText = (TextView) itemView.findViewById(R.id.tv_secondary);
        iconImage = (ImageView) itemView.findViewById(R.id.iv_icon);
    }
    
}
