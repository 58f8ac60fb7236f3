package com.cyvitec.online_store.mvp.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import app.util.SystemUtils;

public class ContainsEmojiEditText extends EditText {

    public Context hostContext;
    public boolean suppressChange;
    public int cursorPosition;
    public String previousText;

    public ContainsEmojiEditText(Context context) {
        super(context);
        hostContext = context;
        addEmojiWatcher();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        hostContext = context;
        addEmojiWatcher();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hostContext = context;
        addEmojiWatcher();
    }

    public static boolean containsEmoji(String input) {
        int length = input.length();
        for (int i = 0; i < length; i++) {
            if (!isAllowedChar(input.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAllowedChar(char c) {
        return c == '\u0000' ||
                c == '\t' ||
                c == '\n' ||
                c == '\r' ||
                (c >= ' ' && c <= '\uD7FF') ||
                (c >= '\uE000' && c <= 65533) ||
                (c >= 65536 && c <= 1114111);
    }

    public final void addEmojiWatcher() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!suppressChange) {
                    cursorPosition = getSelectionEnd();
                    previousText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!suppressChange && (count >= 2)) {
                    // Only the newly inserted characters are checked
                    CharSequence input = s.subSequence(start, Math.min(start + count, s.length()));
                    boolean hasEmoji = containsEmoji(input.toString());
                    if (hasEmoji) {
                        suppressChange = true;
                        SystemUtils.showToastWithDuration(hostContext, "不支持输入Emoji表情符号", 1);
                        setText(previousText);

                        Editable editable = getText();
                        if (editable instanceof Spannable) {
                            Spannable spannable = (Spannable) editable;
                            Selection.setSelection(spannable, editable.length());
                        }
                    }
                } else {
                    suppressChange = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
