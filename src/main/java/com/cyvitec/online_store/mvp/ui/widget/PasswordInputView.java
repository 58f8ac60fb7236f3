/*
 * Turns an edit field into a six-box numeric password entry. The constructor limits input to six
 * digits and hides the real text, cursor and background. The text watcher redraws on every edit
 * and forwards it to the listener. onDraw paints the boxes and puts a dot in each box that holds a
 * digit.
 */
package com.cyvitec.online_store.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 支付密码输入框: six boxes, one dot per digit typed. Each edit is reported through
 * onInputChange(); when the sixth digit is typed the whole password goes to onInputOver().
 */
public class PasswordInputView extends AppCompatEditText {

    private static final int LENGTH = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private InputOverListener mInputOverListener;

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(0xFFDDDDDD);
        dotPaint.setColor(Color.BLACK);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter drops characters past the sixth, so the text never exceeds LENGTH and
        // onDraw never needs more boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
        setTextColor(Color.TRANSPARENT);
        setLongClickable(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The redraw comes before the listener check so the dots update even when no
                // listener is set.
                invalidate();
                if (mInputOverListener == null) return;
                mInputOverListener.onInputChange();
                // onInputChange fires for every edit, deletes included; onInputOver fires whenever
                // an edit leaves exactly six characters, so setting six digits from code also
                // reports them.
                if (s.length() == LENGTH) mInputOverListener.onInputOver(s.toString());
            }
        });
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setmInputOverListener(InputOverListener listener) {
        this.mInputOverListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = borderPaint.getStrokeWidth();
        // The boxes share edges and are inset by half a stroke so the outer lines are not clipped.
        // At a width of 600px and a 2px stroke, each box is (600 - 2) / 6, about 99.7px wide.
        float w = (getWidth() - stroke) / LENGTH;
        float h = getHeight() - stroke;
        // super.onDraw is never called, so the typed characters are never drawn; only the number
        // of dots reflects the text.
        int typed = getText() == null ? 0 : getText().length();
        for (int i = 0; i < LENGTH; i++) {
            box.set(stroke / 2 + i * w, stroke / 2, stroke / 2 + (i + 1) * w, stroke / 2 + h);
            canvas.drawRect(box, borderPaint);
            if (i < typed) canvas.drawCircle(box.centerX(), box.centerY(), Math.min(w, h) / 8, dotPaint);
        }
    }

    public interface InputOverListener {
        void onInputOver(String content);

        void onInputChange();
    }
}
