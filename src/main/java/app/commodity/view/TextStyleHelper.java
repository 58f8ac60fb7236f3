package app.commodity.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.List;

/**
 * 文本局部样式（字号 / 颜色 / 加粗）工具。
 */
public class TextStyleHelper {

    /**
     * Style for one piece of the text: size in pixels (0 keeps the view's size), colour and bold.
     */
    public static class TextSpan {
        public final String text;
        public final int textSize;
        public final int textColor;
        public final boolean bold;

        public TextSpan(String text, int textSize, int textColor, boolean bold) {
            this.text = text;
            this.textSize = textSize;
            this.textColor = textColor;
            this.bold = bold;
        }
    }

    /**
     * Styles the first occurrence of each span's text inside text; a span whose text is empty or
     * not found is skipped.
     */
    public static CharSequence format(Context context, String text, List<TextSpan> spans) {
        // A null text yields an empty string, not a SpannableString.
        if (text == null) {
            return "";
        }
        SpannableString result = new SpannableString(text);
        if (spans == null) {
            return result;
        }
        for (TextSpan span : spans) {
            if (span == null || TextUtils.isEmpty(span.text)) {
                continue;
            }
            // Only the first match is styled, and later repeats of the same piece stay plain.
            // Overlapping spans all apply.
            int start = text.indexOf(span.text);
            if (start < 0) {
                continue;
            }
            // Example: in "合计 99元", span "99" gives start 3, end 5.
            int end = start + span.text.length();
            // A size of zero or below leaves the view's own size.
            if (span.textSize > 0) {
                result.setSpan(new AbsoluteSizeSpan(span.textSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Always set, so a textColor of 0 makes the piece fully transparent.
            result.setSpan(new ForegroundColorSpan(span.textColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (span.bold) {
                result.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return result;
    }
}
