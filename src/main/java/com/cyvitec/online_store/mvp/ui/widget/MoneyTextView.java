/*
 * Formats an amount string as a yuan price. Parsing falls back to zero, the value is rounded to
 * two places, and spans shrink the sign and everything from the decimal point on to 70% size.
 */
package com.cyvitec.online_store.mvp.ui.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 价格文本: shows an amount as "¥12.50", the currency sign and the cents drawn smaller than the
 * yuan. A blank or non-numeric amount shows "¥0.00".
 */
public class MoneyTextView extends AppCompatTextView {

    private static final float SMALL = 0.7f;

    public MoneyTextView(Context context) {
        super(context);
    }

    public MoneyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoneyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAmount(String amount) {
        BigDecimal value;
        try {
            // Null and empty input become zero here; a string of only spaces trims to empty, fails
            // parsing and lands in the catch.
            value = TextUtils.isEmpty(amount) ? BigDecimal.ZERO : new BigDecimal(amount.trim());
        } catch (NumberFormatException e) {
            value = BigDecimal.ZERO;
        }
        setAmount(value);
    }

    private void setAmount(BigDecimal value) {
        // HALF_UP rounding turns 12.505 into 12.51; toPlainString keeps values out of exponent
        // form, so 1E+3 prints as 1000.00.
        String number = value.setScale(2, RoundingMode.HALF_UP).toPlainString();
        String text = "¥" + number;
        SpannableString span = new SpannableString(text);
        span.setSpan(new RelativeSizeSpan(SMALL), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // For ¥12.50 the dot is at index 3, so the small span covers .50.
        int dot = text.indexOf('.');
        if (dot > 0) {
            span.setSpan(new RelativeSizeSpan(SMALL), dot, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(span);
    }
}
