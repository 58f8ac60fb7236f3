package app.holder;

import android.view.View;
import android.widget.ImageView;

import com.cyvitec.online_store.R;

/**
 * ViewHolder class for the single Image list item views.
 * Represents a single Image item in the list view with an image.
 */
public class ImageViewHolder extends BaseViewHolder2 {
    public ImageView imageView;

    /**
     * The layout must contain iv_image_view, or imageView will be null.
     */
    public ImageViewHolder(View itemView) {
        super();
        imageView = itemView.findViewById(R.id.iv_image_view);
    }

    public void setImage(int res){
        // Zero and negative ids are skipped, so the previous image stays in place.
        if(res > 0){
            imageView.setImageResource(res);
        }
    }
}
