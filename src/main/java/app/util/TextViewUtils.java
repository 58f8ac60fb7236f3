package app.util;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

/**
 * TextView 文本 / 价格显示工具。
 */
public class TextViewUtils {

    /** Size of the currency sign and of the decimals against the integer part of a price. */
    private static final float PRICE_SMALL_PART = 0.75f;

    /**
     * True when the text is a number (an amount that Double.parseDouble accepts).
     */
    public static boolean isValid(String amount) {
        // Checked first because parseDouble throws NullPointerException for null, which the catch
        // below does not handle.
        if (TextUtils.isEmpty(amount)) {
            return false;
        }
        try {
            // Also accepts forms such as "1e3", "NaN" or "Infinity", and ignores surrounding
            // spaces.
            Double.parseDouble(amount);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Red-dot count: hidden for 0 or less, "99+" above 99.
     */
    public static void setBadgeCount(TextView view, int count) {
        if (view == null) {
            return;
        }
        if (count <= 0) {
            view.setText("");
            view.setVisibility(View.GONE);
            return;
        }
        // 100 or more shows as "99+".
        view.setText(count > 99 ? "99+" : String.valueOf(count));
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Shows prefix + text; a null part shows as nothing.
     */
    public static void setTextConcat(TextView view, String prefix, String text) {
        if (view == null) {
            return;
        }
        view.setText((prefix == null ? "" : prefix) + (text == null ? "" : text));
    }

    /**
     * Shows the text, or clears the view for null.
     */
    public static void setTextOrEmpty(TextView view, String text) {
        if (view == null) {
            return;
        }
        // A null text shows nothing.
        view.setText(text);
    }

    /**
     * A price such as "¥12.50": the currency sign before the first digit and the part from the
     * decimal point on are drawn smaller than the integer part.
     */
    public static void setPriceWithDecimal(TextView view, String price) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(price)) {
            view.setText("");
            return;
        }
        SpannableString text = new SpannableString(price);
        int firstDigit = 0;
        // Skips the leading non-digits, such as the currency sign; for "¥12.50" firstDigit ends at
        // 1.
        while (firstDigit < price.length() && !Character.isDigit(price.charAt(firstDigit))) {
            firstDigit++;
        }
        // A prefix is shrunk only when a digit follows it, so text with no digits gets no prefix
        // span.
        if (firstDigit > 0 && firstDigit < price.length()) {
            text.setSpan(new RelativeSizeSpan(PRICE_SMALL_PART), 0, firstDigit, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The search starts at the first digit so that a point in the prefix is not taken; for
        // "¥12.50", point is 3 and ".50" is shrunk.
        int point = price.indexOf('.', firstDigit);
        if (point >= 0) {
            text.setSpan(new RelativeSizeSpan(PRICE_SMALL_PART), point, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(text);
    }

    /**
     * An old / original price, struck through.
     */
    public static void setStrikeThroughText(TextView view, String text) {
        if (view == null) {
            return;
        }
        view.setText(text);
        // ORed, so existing paint flags stay; the strike stays on this view's paint for every
        // later text too.
        view.getPaint().setFlags(view.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
