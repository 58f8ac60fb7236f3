/* Stand-in for CommonTitleBar (wuhenzhizao titlebar): a small working replacement written from this app's calls, not the library's code. */
package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar: a back button on the left (visible text "返回"), a centre title and a right text.
 * Taps are reported to OnTitleBarListener.onClicked(view, action, extra) with the ACTION_*
 * constants. Views declared inside the bar in a layout are kept as extra children (found with
 * findViewById). Optional layout attributes, read by name: centerText, rightText (the app's
 * layouts set these two).
 */
public class CommonTitleBar extends RelativeLayout {

    /** The back button (the app's handlers test for 2). */
    public static final int ACTION_LEFT_BUTTON = 2;
    /** The right text (the address screen's delete test for 3). */
    public static final int ACTION_RIGHT_TEXT = 3;

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }

    private TextView leftButton;
    private TextView centerTextView;
    private TextView rightTextView;
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * A bar's height: wrap_content is the bar's own 48 dp (a RelativeLayout would otherwise take
     * the whole height offered, its children being centred in it).
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(48), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void init(Context context, AttributeSet attrs) {
        if (getBackground() == null) setBackgroundColor(Color.WHITE);
        setMinimumHeight(dp(48));
        int pad = dp(12);

        leftButton = new TextView(context);
        leftButton.setId(View.generateViewId());
        leftButton.setText("返回");
        leftButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        leftButton.setTextColor(0xFF333333);
        leftButton.setGravity(Gravity.CENTER_VERTICAL);
        leftButton.setPadding(pad, 0, pad, 0);
        leftButton.setOnClickListener(v -> dispatch(v, ACTION_LEFT_BUTTON, null));
        LayoutParams leftLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftLp.addRule(ALIGN_PARENT_LEFT);
        leftLp.addRule(CENTER_VERTICAL);
        addView(leftButton, leftLp);

        rightTextView = new TextView(context);
        rightTextView.setId(View.generateViewId());
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightTextView.setTextColor(0xFF333333);
        rightTextView.setGravity(Gravity.CENTER_VERTICAL);
        rightTextView.setPadding(pad, 0, pad, 0);
        rightTextView.setOnClickListener(v -> dispatch(v, ACTION_RIGHT_TEXT, null));
        LayoutParams rightLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightLp.addRule(ALIGN_PARENT_RIGHT);
        rightLp.addRule(CENTER_VERTICAL);
        addView(rightTextView, rightLp);

        centerTextView = new TextView(context);
        centerTextView.setId(View.generateViewId());
        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        centerTextView.setTextColor(0xFF333333);
        centerTextView.setGravity(Gravity.CENTER);
        centerTextView.setSingleLine(true);
        centerTextView.setEllipsize(TextUtils.TruncateAt.END);
        centerTextView.setMaxWidth(getResources().getDisplayMetrics().widthPixels * 3 / 5);
        LayoutParams centerLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerLp.addRule(CENTER_IN_PARENT);
        addView(centerTextView, centerLp);

        // Only centerText and rightText are read by name here. The library's other title bar
        // attributes, such as leftType or titleBarColor, are ignored.
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("centerText".equals(name)) centerTextView.setText(attributeText(attrs, i));
                else if ("rightText".equals(name)) rightTextView.setText(attributeText(attrs, i));
            }
        }
        rightTextView.setVisibility(TextUtils.isEmpty(rightTextView.getText()) ? GONE : VISIBLE);
    }

    private CharSequence attributeText(AttributeSet attrs, int index) {
        int resId = attrs.getAttributeResourceValue(index, 0);
        if (resId != 0) return getResources().getText(resId);
        String value = attrs.getAttributeValue(index);
        return value == null ? "" : value;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void dispatch(View v, int action, String extra) {
        if (listener != null) listener.onClicked(v, action, extra);
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }
}
