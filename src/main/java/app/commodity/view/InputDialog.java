/*
 * Builds and shows a modal dialog with a title, two buttons, and either a read-only message or an
 * editable text field. Callers fill a Builder. Its build() passes every setting to the constructor
 * and then copies the outside-touch flag onto the new dialog, and display() shows it. On first
 * show, onCreate inflates the layout, applies that flag and runs setupViews, which binds the
 * stored texts, colors, typeface and click handlers to the views. The button handlers only forward
 * each tap to the caller's listeners, so closing the dialog is left to those listeners.
 */
package app.commodity.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyvitec.online_store.R;

import java.util.Objects;

/**
 * 输入弹框
 * ================================================
 */
public class InputDialog extends Dialog {

    public final String title;
    public final String message;

    public final String positiveText;
    public final String negativeText;

    /**
     * Color fields hold color ints. Zero stands for "not set", and setupViews then keeps the
     * layout's own color, so a color whose int value is 0 is never applied.
     */
    public int titleColor;
    public int messageColor;
    public int buttonColor;
    public boolean bold;

    /**
     * Each listener receives the tapped button. A missing listener is only detected when its
     * button is tapped, where requireNonNull throws NullPointerException.
     */
    public final ConfirmListener confirmListener;
    public final CancelListener cancelListener;

    public final Integer extraColor;
    public boolean centered;
    /**
     * Whether a touch outside closes the dialog; false unless the Builder sets it.
     */
    public boolean canceledOnTouchOutside;

    /**
     * Integer color arguments are unboxed into the int fields, while extraColor stays boxed. The
     * outside-touch flag is not a parameter; Builder.build() sets it afterwards.
     */
    public InputDialog(@NonNull Context context,
                        String title,
                        String message,
                        String positiveText,
                        ConfirmListener confirmListener,
                        String negativeText,
                        CancelListener cancelListener,
                        Integer extraColor,
                        Integer titleColor,
                        Integer messageColor,
                        Integer buttonColor,
                        boolean centered,
                        boolean bold) {
        super(context, R.style.MessageDialogTheme);
        this.title = title;
        this.message = message;

        this.positiveText = positiveText;
        this.negativeText = negativeText;

        this.cancelListener = cancelListener;
        this.confirmListener = confirmListener;

        this.extraColor = extraColor;

        this.titleColor = titleColor;
        this.messageColor = messageColor;
        this.buttonColor = buttonColor;

        this.centered = centered;
        this.bold = bold;
    }

    public static Builder builder(Context context){
        return new Builder(context);
    }

    /**
     * Each setter stores one value and returns this for chaining. Anything not set is still null,
     * 0 or false when build() runs.
     */
    public static class Builder{
        public Context context;

        public String title;
        public String message;

        public String positiveText;
        public String negativeText;

        public int titleColor;
        public int messageColor;
        public int buttonColor;

        public ConfirmListener confirmListener;
        public CancelListener cancelListener;
        public Integer extraColor;
        public boolean centered;
        public boolean bold;


        public boolean canceledOnTouchOutside;


        public InputDialog build(){
            InputDialog dialog = new InputDialog(context,title,message,positiveText,confirmListener,negativeText,cancelListener,extraColor,titleColor,messageColor,buttonColor,centered,bold);
            // The flag is assigned after construction but before any show. This order matters
            // because onCreate, which runs on first show, is what reads it.
            dialog.canceledOnTouchOutside = canceledOnTouchOutside;
            return dialog;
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
         * The cancel text is bound to the second button. A non-empty text here also makes
         * setupViews show the message as read-only text instead of the input field.
         */
        public Builder setCancelButton(String text, CancelListener listener){
            this.negativeText = text;
            this.cancelListener = listener;
            return this;
        }

        public Builder setConfirmButton(String text, ConfirmListener listener){
            this.positiveText = text;
            this.confirmListener = listener;
            return this;
        }

        public Builder setExtraColor(Integer color){
            this.extraColor = color;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setMessageColor(int messageColor) {
            this.messageColor = messageColor;
            return this;
        }

        public Builder setButtonColor(int buttonColor) {
            this.buttonColor = buttonColor;
            return this;
        }

        public Builder setCentered(boolean centered) {
            this.centered = centered;
            return this;
        }

        public Builder setBold(boolean bold) {
            this.bold = bold;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }
    }

    public interface ConfirmListener {
        void onClick(View v);
    }

    public interface CancelListener {
        void onClick(View v);
    }

    /**
     * Forwards the tap without dismissing the dialog. requireNonNull turns a missing listener into
     * a NullPointerException that carries the given message.
     */
    private void onConfirmClick(@NonNull View v) {
        Objects.requireNonNull(this.confirmListener, "clicklistener is not null");
        confirmListener.onClick(v);
    }

    private void onCancelClick(@NonNull View v) {
        Objects.requireNonNull(this.cancelListener, "clicklistener is not null");
        cancelListener.onClick(v);
    }



    /**
     * Called from onCreate after setContentView, since every findViewById here looks up views in
     * that inflated layout.
     */
    public final void setupViews() {
        final Button button1 = findViewById(R.id.button_positive);
        final Button button2 = findViewById(R.id.button_negative);
        TextView titleView = findViewById(R.id.title_textview);
        EditText editText = findViewById(R.id.password_edittext);
        TextView messageView = findViewById(R.id.message_textview);


        if (!title.isEmpty()) {
            titleView.setText(title);
        }

        if (!title.isEmpty()) {
            titleView.setText(title);
        }

        // An empty label keeps the button's default text from the layout.
        if (!this.positiveText.isEmpty()) {
            button1.setText(positiveText);
        }

        if (!this.negativeText.isEmpty()) {
            button2.setText(negativeText);
        }

        // negativeText chooses the mode. With a cancel label such as "Cancel", the message goes to
        // the read-only view and the field is hidden. With an empty label, the message becomes the
        // field's starting text and the read-only view is hidden.
        if (!this.negativeText.isEmpty()) {
            if(!message.isEmpty()) messageView.setText(message);
            editText.setVisibility(View.GONE);
            messageView.setVisibility(View.VISIBLE);

        } else {
            if(!message.isEmpty()) editText.setText(message);
            editText.setVisibility(View.VISIBLE);
            messageView.setVisibility(View.GONE);

        }

        // Method references bind the private forwarders, so each listener is looked up at tap time
        // rather than here.
        button1.setOnClickListener(this::onConfirmClick);
        button2.setOnClickListener(this::onCancelClick);

        if(titleColor != 0){
            titleView.setTextColor(titleColor);
        }

        // messageColor colors only the read-only message view, never the input field.
        if(messageColor != 0){
            messageView.setTextColor(messageColor);
        }

        // Only the cancel button takes buttonColor; the confirm button keeps its layout color.
        if(buttonColor != 0){
            button2.setTextColor(buttonColor);
        }

        // Centering touches only the read-only message view.
        if(centered) messageView.setGravity(Gravity.CENTER);

        // Bold uses the default bold typeface on all five views, replacing any typeface the layout
        // gave them.
        if(bold){
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            messageView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            button2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            button1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            editText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }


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
     * Returns this, so a chain such as builder(ctx)…build().display() yields the dialog that is
     * now showing.
     */
    public InputDialog display() {
        this.show();
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before setupViews runs, because every view lookup depends on
        // it.
        setContentView(R.layout.dialog_input_layout);
        // Touching outside does not dismiss the dialog unless the Builder asked for it, so the
        // user normally has to act through the buttons.
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        setupViews();
    }
}
