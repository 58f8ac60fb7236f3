/*
 * Shows a simple dialog with a title, a message and one confirm button that dismisses it. Title
 * and message come from the constructor or from MessageBuilder, and bindData writes them only when
 * they are non-empty. The width follows screen orientation in the same way as the other popups.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.cyvitec.online_store.R;

public class MessageDialog extends Dialog implements View.OnClickListener {
    public String title;
    public String message;

    public TextView titleText, messageText;
    public Button confirmButton;

    public MessageDialog(Context context, String title, String message) {
        super(context, R.style.CustomDialog);
        this.title = title;
        this.message = message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message);
        bindViews();
        initWindow();
        bindClicks();
        bindData();
    }

    public final void bindClicks() {
        confirmButton.setOnClickListener(this);
    }

    public final void bindData() {
        // Null or empty values leave the layout's own text in place rather than blanking it.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            messageText.setText(message);
        }
    }

    public final void initWindow() {
        Window window = getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        WindowManager.LayoutParams params = window.getAttributes();
        int orientation = getContext().getResources().getConfiguration().orientation;
        // Landscape takes 35% of the screen width and portrait 80%, e.g. a 1920px landscape width
        // gives 672px; any other orientation keeps the window's existing width.
        if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
            params.width = (int) (width * 0.35);
        } else if (Configuration.ORIENTATION_PORTRAIT == orientation) {
            params.width = (int) (width * 0.8);
        }
        window.setAttributes(params);
    }

    public final void bindViews() {
        titleText = findViewById(R.id.title_text);
        messageText = findViewById(R.id.message_text);
        confirmButton = findViewById(R.id.message_confirm_button);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.message_confirm_button) {
            dismiss();
        }
    }

    /**
     * Builder fields left unset reach the dialog as null, which bindData treats as empty.
     */
    public static class MessageBuilder {
        public Context context;
        public String title;
        public String message;

        public MessageBuilder(Context context) {
            this.context = context;
        }

        public MessageBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public MessageBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public MessageDialog build() {
            return new MessageDialog(context, title, message);
        }
    }
}
