/*
 * Builds and shows a modal message dialog with a title, a message, a labelled confirm button and
 * an image-based close control. A Builder collects texts and listeners, and build() hands them to
 * the constructor; display() then shows the dialog. On first show, onCreate inflates the layout,
 * blocks dismissal by outside touches and runs setupViews to bind texts and click handlers. Each
 * handler only forwards the tap to the caller's listener, which has to dismiss the dialog itself.
 */
package app.commodity.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyvitec.online_store.R;

import java.util.Objects;

/**
 * 消息弹框
 * ================================================
 */
public class MessageDialog2 extends Dialog {

    public final String title;
    public final String message;

    public final String positiveText;
    public final String negativeText;

    /**
     * A listener that was never set is only detected on tap, when requireNonNull throws
     * NullPointerException.
     */
    public final PositiveListener positiveListener;
    public final CloseListener closeListener;


    public MessageDialog2(@NonNull Context context,
                           String title,
                           String message,
                           String positiveText,
                           PositiveListener positiveListener,
                           String negativeText,
                           CloseListener closeListener) {
        super(context, R.style.MessageDialogTheme);
        this.title = title;
        this.message = message;

        this.positiveText = positiveText;
        this.negativeText = negativeText;

        this.closeListener = closeListener;
        this.positiveListener = positiveListener;
    }

    public static Builder builder(Context context){
        return new Builder(context);
    }

    /**
     * Fields left unset stay null. setupViews tests texts with TextUtils.isEmpty, so a null or
     * empty text keeps the layout's default.
     */
    public static class Builder{
        public Context context;

        public String title;
        public String message;

        public String positiveText;
        public String negativeText;

        public PositiveListener positiveListener;
        public CloseListener closeListener;


        public MessageDialog2 build(){
            return new MessageDialog2(context,title,message,positiveText,positiveListener,negativeText,closeListener);
        }

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title){
            this.title = title;
            return this;
        }

        public Builder setMessage(String message){
            this.message = message;
            return this;
        }

        /**
         * The listener here serves the close image, not a text button.
         */
        public Builder setNegativeButton(String text,CloseListener listener){
            this.negativeText = text;
            this.closeListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text,PositiveListener listener){
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

    }

    public interface PositiveListener {
        void onClick(View v);
    }

    public interface CloseListener {
        void onClick(View v);
    }

    /**
     * Forwards the tap without dismissing the dialog; the listener decides whether to close it.
     */
    private void onPositiveClick(@NonNull View v) {
        Objects.requireNonNull(this.positiveListener, "clicklistener is not null");
        positiveListener.onClick(v);
    }

    private void onCloseClick(@NonNull View v) {
        Objects.requireNonNull(this.closeListener, "clicklistener is not null");
        closeListener.onClick(v);
    }


    /**
     * Called from onCreate after setContentView, since the lookups below need that layout.
     */
    public final void setupViews() {
        final Button button1 = findViewById(R.id.button_positive);
        // The negative control is an ImageView under the button id, so it has no text to set.
        final ImageView imageView = findViewById(R.id.button_negative);

        TextView titleView = findViewById(R.id.title_textview);
        TextView messageView = findViewById(R.id.message_textview);


        // TextUtils.isEmpty treats null and "" alike, so either one leaves the layout's default
        // title.
        if (!TextUtils.isEmpty(this.title)) {
            titleView.setText(title);
        }

        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }

        if (!TextUtils.isEmpty(this.positiveText)) {
            button1.setText(positiveText);
        }

        // A non-empty negativeText describes the close control, which has no visible label.
        if (!TextUtils.isEmpty(this.negativeText)) {
            imageView.setContentDescription(negativeText);
        }

        // Listeners are read at tap time through these forwarders, not captured here.
        button1.setOnClickListener(this::onPositiveClick);

        imageView.setOnClickListener(this::onCloseClick);

    }


    /**
     * Gives the same result as isShowing().
     */
    public boolean isShown() {
        if (this.isShowing()) {
            return true;
        }
        return false;
    }

    /**
     * Returns this, so builder(ctx)…build().display() yields the dialog that is now showing.
     */
    public MessageDialog2 display() {
        this.show();
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message_layout2);
        // Outside touches never close this dialog, so the user leaves it through the confirm
        // button or the close image, via their listeners.
        setCanceledOnTouchOutside(false);
        setupViews();
    }
}
