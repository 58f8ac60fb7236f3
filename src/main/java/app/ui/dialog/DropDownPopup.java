package app.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.util.DensityUtils;

/**
 * 依附于某个 View 下方弹出的 PopupWindow：子类在 initViews 里给布局绑定点击事件。
 * Sizes and offsets are in dp. The content is inflated, and initViews called, on the first show.
 */
public abstract class DropDownPopup {

    private final View anchor;
    private final int layoutRes;
    private int widthDp;
    private int offsetXDp;
    private int offsetYDp;
    private boolean outsideTouchable;
    private boolean focusable;
    private PopupWindow popupWindow;

    public DropDownPopup(View anchor, int layoutRes) {
        this.anchor = anchor;
        this.layoutRes = layoutRes;
    }

    /** Binds the inflated layout (listeners, texts); runs once. */
    public abstract void initViews(View contentView);

    /** Popup width in dp; 0 or less wraps the content. */
    public DropDownPopup width(int dp) {
        this.widthDp = dp;
        return this;
    }

    /** Horizontal offset from the anchor's left edge, in dp. */
    public DropDownPopup offsetX(int dp) {
        this.offsetXDp = dp;
        return this;
    }

    /** Vertical offset from the anchor's bottom edge, in dp (negative overlaps the anchor). */
    public DropDownPopup offsetY(int dp) {
        this.offsetYDp = dp;
        return this;
    }

    /** Whether a touch outside the popup closes it. */
    public DropDownPopup outsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    /** Whether the popup takes focus (and the back key closes it). */
    public DropDownPopup focusable(boolean focusable) {
        this.focusable = focusable;
        return this;
    }

    public void show() {
        // Without a window token the anchor is not attached and cannot host a popup, so the call
        // does nothing.
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        // Built once: width, layout and initViews apply only on the first show; later width()
        // calls do not resize it.
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(anchor.getContext()).inflate(layoutRes, null, false);
            int width = widthDp > 0 ? DensityUtils.dp2px(widthDp) : ViewGroup.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A non-null background is what lets outside touches dismiss the popup on older
            // Android versions.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            initViews(contentView);
        }
        // Reapplied on every show, so changes between shows take effect.
        popupWindow.setOutsideTouchable(outsideTouchable);
        popupWindow.setFocusable(focusable);
        // A show while already visible does not move the popup, even if the offsets changed.
        if (!popupWindow.isShowing()) {
            // Converted on each show, e.g. offsetY(-4) lifts the popup 4 dp over the anchor's
            // bottom edge.
            popupWindow.showAsDropDown(anchor, DensityUtils.dp2px(offsetXDp), DensityUtils.dp2px(offsetYDp));
        }
    }

    public void dismiss() {
        // Does nothing before the first show or when already hidden.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
