package com.cyvitec.online_store.mvp.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

import app.holder.ImageViewHolder;
import app.holder.TextFrameViewHolder;
import app.holder.TextImageViewHolder;
import app.holder.TripleViewHolder;
import app.store.ui.mvp.model.bean.CodeNameEntry;
import app.store.ui.mvp.model.bean.CodeNameItem;
import app.store.ui.mvp.model.bean.CodeNameRecord;
import app.store.ui.mvp.model.bean.CodeNameTag;
import app.store.ui.mvp.model.bean.CodeOnlyRecord;
import app.store.ui.mvp.model.bean.CodeRecord;
import app.store.ui.mvp.model.bean.FullRecord;
import app.store.ui.mvp.model.bean.NameRecord;
import app.util.StateViewFactory;

/**
 * 状态布局：内容 / 加载中 / 空数据 / 加载失败
 * <p>
 * The views written inside it in the layout file are its content. A state page (made by
 * {@link StateViewFactory} from the StateLayout style attributes) is added over the content on
 * demand; while one shows, the content is hidden. Only one state page shows at a time, and
 * {@link #showContent()} hides them all again. Taps on the error page call
 * {@link StateRetryListener#onRetry()}, taps on the empty page's second text
 * {@link StateRetryListener#onSecondaryClick()}.
 */
public class StateLayout extends FrameLayout {

    /** Callbacks of the state pages. */
    public interface StateRetryListener {
        /** The error page was tapped: load again. */
        void onRetry();

        /** The empty page's second text (its button) was tapped. */
        void onSecondaryClick();
    }

    public CodeNameRecord errorItem;
    public CodeOnlyRecord initItem;
    public CodeNameTag timeOutItem;
    public FullRecord emptyItem;
    public CodeNameEntry noNetworkItem;
    public CodeNameItem submitItem;
    public NameRecord loadingItem;
    public CodeRecord emptyImageItem;

    public StateRetryListener refreshListener;

    /** The views given in the layout file (or added by code): what showContent shows. */
    public final List<View> contentViews = new ArrayList<>();
    public View loadingView;
    public View emptyView;
    public View emptyImageView;
    public View errorView;
    /** The state page showing now, or null while the content shows. */
    public View currentStateView;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The factory must set loadingItem, emptyItem and errorItem here, because the checks below
        // call getName on them.
        StateViewFactory.initStateLayout(context, attrs, this);
        // Texts the layout file leaves out get the widget's own wording.
        if (TextUtils.isEmpty(loadingItem.getName())) {
            loadingItem.setName("加载中...");
        }
        if (TextUtils.isEmpty(emptyItem.getName())) {
            emptyItem.setName("暂无数据");
        }
        if (TextUtils.isEmpty(errorItem.getName())) {
            errorItem.setName("加载失败，点击重试");
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views inflated from XML have usually already passed through onViewAdded. The contains
        // check keeps each one listed once.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isStateView(child) && !contentViews.contains(child)) {
                contentViews.add(child);
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Views added by code after inflation are content too (state pages excepted).
        if (!isStateView(child) && !contentViews.contains(child)) {
            contentViews.add(child);
            // Keeps the rule that content stays hidden while a state page shows.
            if (currentStateView != null) {
                child.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // Keeps contentViews in step with the children. A removed view is no longer shown or
        // hidden by the states.
        contentViews.remove(child);
    }

    private boolean isStateView(View view) {
        return view != null && (view == loadingView || view == emptyView || view == emptyImageView || view == errorView);
    }

    // ---------------------------------------------------------------- items (set from the style)

    public void setErrorItem(CodeNameRecord errorItem) {
        this.errorItem = errorItem;
    }

    public void setInitItem(CodeOnlyRecord initItem) {
        this.initItem = initItem;
    }

    public void setTimeOutItem(CodeNameTag timeOutItem) {
        this.timeOutItem = timeOutItem;
    }

    public void setEmptyItem(FullRecord emptyItem) {
        this.emptyItem = emptyItem;
    }

    public void setNoNetworkItem(CodeNameEntry noNetworkItem) {
        this.noNetworkItem = noNetworkItem;
    }

    public void setSubmitItem(CodeNameItem submitItem) {
        this.submitItem = submitItem;
    }

    public void setLoadingItem(NameRecord loadingItem) {
        this.loadingItem = loadingItem;
    }

    public void setEmptyImageItem(CodeRecord emptyImageItem) {
        this.emptyImageItem = emptyImageItem;
    }

    public void setRefreshListener(StateRetryListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public StateRetryListener getRefreshLListener() {
        return refreshListener;
    }

    /** The image of the empty page from now on. */
    public void setEmptyImage(int imageRes) {
        // The image is stored in emptyItem so a later showEmpty() uses it. An empty page that
        // already exists is updated at once.
        emptyItem.setStatus(imageRes);
        if (emptyView != null && imageRes > 0) {
            ((TripleViewHolder) emptyView.getTag()).iconImage.setImageResource(imageRes);
        }
    }

    // ---------------------------------------------------------------- states

    /** Hides every state page and shows the content. */
    public void showContent() {
        // currentStateView being null is what marks "content showing".
        if (currentStateView != null) {
            currentStateView.setVisibility(View.GONE);
            currentStateView = null;
        }
        for (View view : contentViews) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /** The loading page with its spinner. */
    public void showLoading() {
        showLoading(0);
    }

    /** The loading page showing the given picture in place of the spinner (0: the spinner). */
    public void showLoading(int imageRes) {
        if (loadingView == null) {
            loadingView = StateViewFactory.createLoadingView(inflater(), loadingItem);
        }
        TextFrameViewHolder holder = (TextFrameViewHolder) loadingView.getTag();
        ImageView picture = null;
        ProgressBar spinner = null;
        // The picture is added once by an earlier call and found again on each later one. A
        // picture value of 0 means the spinner is shown.
        for (int i = 0; i < holder.frameLayout.getChildCount(); i++) {
            View child = holder.frameLayout.getChildAt(i);
            if (child instanceof ImageView) {
                picture = (ImageView) child;
            } else if (child instanceof ProgressBar) {
                spinner = (ProgressBar) child;
            }
        }
        if (imageRes > 0) {
            if (picture == null) {
                picture = new ImageView(getContext());
                // The picture is added to the page's frame on first use and is reused afterwards.
                holder.frameLayout.addView(picture, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            picture.setImageResource(imageRes);
            picture.setVisibility(View.VISIBLE);
            if (spinner != null) {
                spinner.setVisibility(View.GONE);
            }
        } else {
            if (picture != null) {
                picture.setVisibility(View.GONE);
            }
            if (spinner != null) {
                spinner.setVisibility(View.VISIBLE);
            }
        }
        showStateView(loadingView);
    }

    /** The empty page with the image, text and button text the style gave. */
    public void showEmpty() {
        // The style's empty item supplies the image (status), message (name) and button text
        // (description).
        showEmpty(emptyItem.getStatus(), emptyItem.getName(), emptyItem.description);
    }

    /**
     * The empty page with this image (not above 0: keep the current one), message (empty: keep the
     * current one) and button text (empty: no button).
     */
    public void showEmpty(int imageRes, String message, String buttonText) {
        if (emptyView == null) {
            emptyView = StateViewFactory.createEmptyView(inflater(), emptyItem, this);
        }
        TripleViewHolder holder = (TripleViewHolder) emptyView.getTag();
        if (imageRes > 0) {
            holder.iconImage.setImageResource(imageRes);
        }
        if (!TextUtils.isEmpty(message)) {
            holder.primaryText.setText(message);
        }
        if (TextUtils.isEmpty(buttonText)) {
            holder.secondaryText.setVisibility(View.GONE);
        } else {
            holder.secondaryText.setText(buttonText);
            holder.secondaryText.setVisibility(View.VISIBLE);
        }
        showStateView(emptyView);
    }

    /** The empty page that is only a picture. */
    public void showEmptyImage(int imageRes) {
        if (emptyImageView == null) {
            emptyImageView = StateViewFactory.createEmptyImageView(inflater(), emptyImageItem);
        }
        ((ImageViewHolder) emptyImageView.getTag()).setImage(imageRes);
        showStateView(emptyImageView);
    }

    /** The error page with this image and message; a tap on it asks the listener to retry. */
    public void showError(int imageRes, String message) {
        if (errorView == null) {
            errorView = StateViewFactory.createErrorView(inflater(), errorItem, this);
        }
        TextImageViewHolder holder = (TextImageViewHolder) errorView.getTag();
        if (imageRes > 0) {
            holder.imageView.setImageResource(imageRes);
        }
        holder.textView.setText(TextUtils.isEmpty(message) ? errorItem.getName() : message);
        showStateView(errorView);
    }

    private LayoutInflater inflater() {
        return LayoutInflater.from(getContext());
    }

    private void showStateView(View stateView) {
        // A page is added only the first time, full size and last, so it sits above the content.
        if (stateView.getParent() == null) {
            addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // The content is hidden first, then any other page, then the requested page is shown.
        // Showing the same page twice never hides it.
        for (View view : contentViews) {
            view.setVisibility(View.GONE);
        }
        if (currentStateView != null && currentStateView != stateView) {
            currentStateView.setVisibility(View.GONE);
        }
        stateView.setVisibility(View.VISIBLE);
        // Updated last so showContent and onViewAdded see the page now on screen.
        currentStateView = stateView;
    }
}
