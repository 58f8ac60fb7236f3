/*
 * Reads the StateLayout XML attributes into one small record per page state and builds the view
 * for each state from a fixed layout. initStateLayout hands the records to the layout. Each create
 * method inflates its page, attaches a holder as the view tag, and applies the record's text and
 * image. An image of -1 or an empty text keeps what the layout already shows. The error, time-out
 * and no-network pages call the refresh listener's onRetry when tapped, and the loading and submit
 * pages get an indeterminate progress bar. A null record returns the bare inflated layout, with no
 * tag, text, image, listener or progress bar.
 */
package app.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import app.store.ui.mvp.model.bean.CodeNameRecord;
import app.store.ui.mvp.model.bean.CodeNameEntry;
import app.store.ui.mvp.model.bean.CodeNameItem;
import app.store.ui.mvp.model.bean.CodeNameTag;
import app.store.ui.mvp.model.bean.CodeOnlyRecord;
import app.store.ui.mvp.model.bean.CodeRecord;
import app.store.ui.mvp.model.bean.FullRecord;
import app.store.ui.mvp.model.bean.NameRecord;
import app.holder.FrameTextViewHolder;
import app.holder.IconViewHolder;
import app.holder.ImageViewHolder;
import app.holder.TextFrameViewHolder;
import app.holder.TextIconHolder;
import app.holder.TextIconViewHolder;
import app.holder.TextImageViewHolder;
import app.holder.TripleViewHolder;

import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.ui.widget.StateLayout;

public class StateViewFactory {
    /**
     * All eight records are built and handed to the layout even when none of their attributes are
     * set; they then carry -1 images and null strings.
     */
    public static void initStateLayout(Context context, AttributeSet attrs, StateLayout instance) {
        // With default style attribute and default style resource both 0, values come only from
        // attrs and the theme.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.StateLayout, 0, 0);
        try {
            // -1 is the marker the create methods check for before setting an image.
            int errorImage = ta.getResourceId(R.styleable.StateLayout_ERROR_IMAGE, -1);
            // getString returns null when the attribute is absent; the create methods treat that
            // like empty text.
            String errorContent = ta.getString(R.styleable.StateLayout_ERROR_CONTENT);
            CodeNameRecord errorItem = new CodeNameRecord(errorImage, errorContent);
            instance.setErrorItem(errorItem);

            int initImage = ta.getResourceId(R.styleable.StateLayout_INITIALIZE_IMAGE, -1);
            CodeOnlyRecord initItem = new CodeOnlyRecord(initImage);
            instance.setInitItem(initItem);

            int timeOutImage = ta.getResourceId(R.styleable.StateLayout_TIME_OUT_IMAGE, -1);
            String timeOutContent = ta.getString(R.styleable.StateLayout_TIME_OUT_CONTENT);
            CodeNameTag timeOutItem = new CodeNameTag(timeOutImage, timeOutContent);
            instance.setTimeOutItem(timeOutItem);

            int emptyImage = ta.getResourceId(R.styleable.StateLayout_EMPTY_IMAGE, -1);
            String emptyMsg = ta.getString(R.styleable.StateLayout_EMPTY_MSG);
            // The empty-state record also carries the button text, but createEmptyView reads only
            // its name and image.
            String buttonStr = ta.getString(R.styleable.StateLayout_BUTTON_STRING);
            FullRecord emptyItem = new FullRecord(emptyImage, emptyMsg, buttonStr);
            instance.setEmptyItem(emptyItem);

            int noNetworkImage = ta.getResourceId(R.styleable.StateLayout_NO_NETWORK_IMAGE, -1);
            String noNetworkContent = ta.getString(R.styleable.StateLayout_NO_NETWORK_CONTENT);
            CodeNameEntry noNetworkItem = new CodeNameEntry(noNetworkImage, noNetworkContent);
            instance.setNoNetworkItem(noNetworkItem);

            int submitImage = ta.getResourceId(R.styleable.StateLayout_SUBMIT_IMAGE, -1);
            String submitContent = ta.getString(R.styleable.StateLayout_SUBMIT_CONTENT);
            CodeNameItem submitItem = new CodeNameItem(submitImage, submitContent);
            instance.setSubmitItem(submitItem);

            // The loading state has text only; its spinner is added in createLoadingView.
            String loadingContent = ta.getString(R.styleable.StateLayout_LOADING_CONTENT);
            NameRecord loadingItem = new NameRecord(loadingContent);
            instance.setLoadingItem(loadingItem);

            // This id is passed to ImageViewHolder.setImage as it is, -1 included, without the
            // check the other pages make.
            int imageID = ta.getResourceId(R.styleable.StateLayout_EMPTY_URL_IMAGE, -1);
            CodeRecord emptyImageItem = new CodeRecord(imageID);
            instance.setEmptyImageItem(emptyImageItem);

        } finally {
            // Recycling in finally returns the TypedArray even if a read throws; it must not be
            // used afterwards.
            ta.recycle();
        }

    }

    public static View createInitView(LayoutInflater inflater, CodeOnlyRecord customItem, final StateLayout instance) {
        // Inflating with a null root ignores the layout root's own LayoutParams; the view is
        // attached later by whoever adds it.
        View viewInit = inflater.inflate(R.layout.def_initialize_page, null);
        if (customItem != null) {
            IconViewHolder holder = new IconViewHolder(viewInit);
            viewInit.setTag(holder);
            // Skipped for -1, so the image from the layout stays.
            if (customItem.getStatus() != -1)
                holder.imageView.setImageResource(customItem.getStatus());
        }
        return viewInit;
    }

    public static View createTimeOutView(LayoutInflater inflater, CodeNameTag customItem, final StateLayout instance) {
        View viewTimeOut = inflater.inflate(R.layout.def_time_out_page, null);
        if (customItem != null) {
            TextIconHolder holder = new TextIconHolder(viewTimeOut);
            viewTimeOut.setTag(holder);
            if (!TextUtils.isEmpty(customItem.getName())) {
                holder.textView.setText(customItem.getName());
            }
            if (customItem.getStatus() != -1) {
                holder.imageView.setImageResource(customItem.getStatus());
            }
            // The listener is looked up when the tap happens, so one set on the StateLayout after
            // this view was built still gets the retry.
            viewTimeOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener set, the tap does nothing.
                    if (instance.getRefreshLListener() != null)
                        instance.getRefreshLListener().onRetry();
                }
            });
        }
        return viewTimeOut;
    }

    public static View createEmptyView(LayoutInflater inflater, FullRecord customItem, StateLayout instance) {
        View viewEmpty = inflater.inflate(R.layout.def_empty_page, null);
        if (customItem != null) {
            TripleViewHolder holder = new TripleViewHolder(viewEmpty);
            viewEmpty.setTag(holder);
            if (!TextUtils.isEmpty(customItem.getName())) {
                holder.primaryText.setText(customItem.getName());
            }
            if (customItem.getStatus() != -1) {
                holder.iconImage.setImageResource(customItem.getStatus());
            }
            // Only the secondary text reacts here, and it calls onSecondaryClick rather than
            // onRetry, unlike the error, time-out and no-network pages.
            holder.secondaryText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (instance.getRefreshLListener() != null)
                        instance.getRefreshLListener().onSecondaryClick();
                }
            });
        }
        return viewEmpty;
    }

    public static View createEmptyImageView(LayoutInflater inflater, CodeRecord customItem) {
        View view = inflater.inflate(R.layout.def_empty_image, null);
        if (customItem != null) {
            ImageViewHolder holder = new ImageViewHolder(view);
            view.setTag(holder);
            // Unlike the other pages, the id is passed on without the -1 check.
            holder.setImage(customItem.getStatus());
        }
        return view;
    }



    public static View createErrorView(LayoutInflater inflater, CodeNameRecord customItem, final StateLayout instance) {
        View viewError = inflater.inflate(R.layout.def_error_page, null);
        if (customItem != null) {
            TextImageViewHolder holder = new TextImageViewHolder(viewError);
            viewError.setTag(holder);
            if (!TextUtils.isEmpty(customItem.getName())) {
                holder.textView.setText(customItem.getName());
            }
            if (customItem.getStatus() != -1) {
                holder.imageView.setImageResource(customItem.getStatus());
            }
            // The whole error page is the tap target, not only its text or image.
            viewError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (instance.getRefreshLListener() != null)
                        instance.getRefreshLListener().onRetry();
                }
            });
        }
        return viewError;
    }

    public static View createNoNetworkView(LayoutInflater inflater, CodeNameEntry customItem, final StateLayout instance) {
        // The no-network page is inflated from the def_no_wifi_page layout.
        View viewNoWifi = inflater.inflate(R.layout.def_no_wifi_page, null);
        if (customItem != null) {
            TextIconViewHolder holder = new TextIconViewHolder(viewNoWifi);
            viewNoWifi.setTag(holder);
            if (!TextUtils.isEmpty(customItem.getName())) {
                holder.textView.setText(customItem.getName());
            }
            if (customItem.getStatus() != -1) {
                holder.imageView.setImageResource(customItem.getStatus());
            }
            viewNoWifi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (instance.getRefreshLListener() != null)
                        instance.getRefreshLListener().onRetry();
                }
            });
        }
        return viewNoWifi;
    }

    /**
     * No StateLayout is passed in, so the submit page has no tap handling.
     */
    public static View createSubmitView(LayoutInflater inflater, CodeNameItem customItem) {
        View viewSubmit = inflater.inflate(R.layout.def_submit, null);
        if (customItem != null) {
            FrameTextViewHolder holder = new FrameTextViewHolder(viewSubmit);
            viewSubmit.setTag(holder);
            // The spinner is created in code and placed in the holder's frame, so it exists only
            // when a record is given.
            ProgressBar progressBar = new ProgressBar(viewSubmit.getContext());
            // Uses the same indeterminate drawable as the loading page.
            progressBar.setIndeterminateDrawable(viewSubmit.getResources().getDrawable(R.drawable.jessinel));
            holder.frameLayout.addView(progressBar);
            if (!TextUtils.isEmpty(customItem.getName())) {
                holder.textView.setText(customItem.getName());
            }
        }
        return viewSubmit;
    }

    /**
     * Built like the submit page, but from the loading layout with its own holder type.
     */
    public static View createLoadingView(LayoutInflater inflater, NameRecord customItem) {
        View viewLoading = inflater.inflate(R.layout.def_loading_page, null);
        if (customItem != null) {
            TextFrameViewHolder holder = new TextFrameViewHolder(viewLoading);
            viewLoading.setTag(holder);
            ProgressBar progressBar = new ProgressBar(viewLoading.getContext());
            progressBar.setIndeterminateDrawable(viewLoading.getResources().getDrawable(R.drawable.jessinel));
            holder.frameLayout.addView(progressBar);
            if (!TextUtils.isEmpty(customItem.getName())) {
                holder.textView.setText(customItem.getName());
            }
        }
        return viewLoading;
    }
}
