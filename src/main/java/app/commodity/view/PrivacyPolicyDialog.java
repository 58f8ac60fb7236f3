/*
 * Shows a modal dialog asking the user to accept the user agreement and privacy policy, with two
 * buttons and a message whose two bracketed titles open web pages. The Builder sets the buttons,
 * listeners, centering, the policy-updated flag and the host Activity, and build() passes these to
 * the constructor. On first show, onCreate inflates the layout, blocks outside-touch dismissal and
 * runs setupViews. setupViews picks a fixed title and body from policyUpdated and turns the two
 * titles into ClickableSpans. Those spans start HtmlActivity through the stored Activity, while
 * the buttons forward to the caller's listeners.
 */
package app.commodity.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.ui.activity.HtmlActivity;

import java.util.Objects;

/**
 * 隐私弹框
 * ================================================
 */
public class PrivacyPolicyDialog extends Dialog {
    public Context context;

    public boolean centered;
    public boolean dismissOnTap;

    public final String title;
    public final String message;

    public final String positiveText;
    public final String negativeText;

    public final PositiveListener positiveListener;
    public final NegativeListener negativeListener;

    public int firstColor;
    public int secondColor;
    public int thirdColor;

    /**
     * The host activity that the link spans use to start HtmlActivity. It comes from
     * Builder.setActivity.
     */
    public Activity activity;
    /**
     * Selects which of two fixed notices setupViews shows.
     */
    public boolean policyUpdated;

    /**
     * A static accessor that the anonymous spans call with PrivacyPolicyDialog.this to reach the
     * activity field.
     */
    public static Activity getActivity(PrivacyPolicyDialog privacyPolicyDialog) {
        return privacyPolicyDialog.activity;
    }


    /**
     * Integer color arguments are unboxed into int fields. The Builder supplies them from its own
     * int fields, which default to 0.
     */
    public PrivacyPolicyDialog(@NonNull Context context,
                                String title,
                                String message,
                                String positiveText,
                                PositiveListener positiveListener,
                                String negativeText,
                                NegativeListener negativeListener,
                                Integer firstColor,
                                Integer secondColor,
                                Integer thirdColor,
                                boolean centered,
                                boolean dismissOnTap,
                                Activity activity,
                                boolean policyUpdated) {
        super(context, R.style.MessageDialogTheme);
        this.title = title;
        this.message = message;
        this.context = context;

        this.positiveText = positiveText;
        this.negativeText = negativeText;

        this.negativeListener = negativeListener;
        this.positiveListener = positiveListener;

        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.thirdColor = thirdColor;

        this.centered = centered;
        this.dismissOnTap = dismissOnTap;

        this.activity = activity;
        this.policyUpdated = policyUpdated;
    }

    public static Builder builder(Context context){
        return new Builder(context);
    }

    public static class Builder{
        public Context context;

        public boolean centered;
        public boolean dismissOnTap;

        public String title;
        public String message;

        public String positiveText;
        public String negativeText;

        public PositiveListener positiveListener;
        public NegativeListener negativeListener;

        public int firstColor;
        public int secondColor;
        public int thirdColor;
        public boolean policyUpdated;

        public Activity activity;


        public PrivacyPolicyDialog build(){
            return new PrivacyPolicyDialog(context,title,message,positiveText,positiveListener,negativeText,negativeListener,firstColor,secondColor,thirdColor,centered,dismissOnTap, activity, policyUpdated);
        }

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setActivity(Activity activity){
            this.activity = activity;
            return this;
        }

        public Builder setCentered(boolean centered) {
            this.centered = centered;
            return this;
        }

        public Builder setPolicyUpdated(boolean policyUpdated) {
            this.policyUpdated = policyUpdated;
            return this;
        }

        /**
         * The listener runs when the second button is tapped, and it must dismiss the dialog
         * itself if that is wanted.
         */
        public Builder setNegativeButton(String text,NegativeListener listener){
            this.negativeText = text;
            this.negativeListener = listener;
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

    public interface NegativeListener {
        void onClick(View v);
    }

    /**
     * Forwards the tap without dismissing the dialog. A missing listener makes requireNonNull
     * throw NullPointerException.
     */
    private void onPositiveClick(@NonNull View v) {
        Objects.requireNonNull(this.positiveListener, "clicklistener is not null");
        positiveListener.onClick(v);
    }

    private void onNegativeClick(@NonNull View v) {
        Objects.requireNonNull(this.negativeListener, "clicklistener is not null");
        negativeListener.onClick(v);
    }



    /**
     * The title and body shown are chosen here from policyUpdated; the title and message fields
     * are not used for them.
     */
    public final void setupViews() {
        final Button button1 = findViewById(R.id.button_positive);
        final Button button2 = findViewById(R.id.button_negative);

        TextView titleView = findViewById(R.id.title_textview);
        TextView messageView = findViewById(R.id.message_textview);


        if (!this.positiveText.isEmpty()) {
            button1.setText(positiveText);
        }

        if (!this.negativeText.isEmpty()) {
            button2.setText(negativeText);
        }


        button1.setOnClickListener(this::onPositiveClick);
        button2.setOnClickListener(this::onNegativeClick);


        String text;
        // When policyUpdated is true, the longer notice about how personal data is collected and
        // used is shown. Otherwise a short reminder to reread both documents appears.
        if (policyUpdated) {
            titleView.setText("温馨提示");
            text = "亲爱的用户，感谢您信任并使用悦家生活app！\n　　我们依据最新法律要求，我们更新了用户协议、隐私政策，并根据您使用服务的具体功能对您的个人信息进行收集、使用和共享、转让、公开和保护。请您仔细阅读《悦家生活用户协议》和《隐私政策》,并确认了解我们对您的个人信息处理原则。\n" +
                    "说明如下：\n" +
                    "我们将通过\"隐私政策\"向您说明：\n" +
                    "1、为了您可以更好的享受我们提供的商品以及服务，我们会根据您的授权内容，收集和使用对应的必要信息（例如您的联系电话、位置信息、配送地址等）。\n" +
                    "2、您可以对上述信息进行访问、更正、删除，我们也将提供专门的个人信息保护联系方式。\n" +
                    "3、未经您的授权同意，我们不会将上述信息共享给第三方或用于您未授权的其他用途。";
        } else {
            titleView.setText("您的隐私我们将充分的尊重\n并予以最严格的保护措施，请您放心");
            text = "亲爱的用户，您可以再次阅读《悦家生活用户协议》、《隐私协议》，如您同意我们的政策内容后，您可继续使用悦家生活app。";
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(text);
        // 设置《用户协议》
        int userAgreementStart = text.indexOf("《");
        // The span starts at the first 《 and covers the 10 characters of the first bracketed
        // title, which opens both texts. In the short text, 《 sits at index 13, so the span covers
        // [13, 23).
        int userAgreementEnd = userAgreementStart + "《悦家生活用户协议》".length();
        // Flags value 0 is passed as-is to setSpan.
        spannableStringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // A tap opens the agreement page in HtmlActivity, started from the stored
                        // Activity rather than from the dialog's context.
                        HtmlActivity.start(getActivity(PrivacyPolicyDialog.this),
                                "http://static.shop.example/docs/serviceAgreement.html", true, true);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // super applies the default link styling first. The fixed color and the
                        // removed underline then override it.
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#00C580"));
                        ds.setUnderlineText(false);
                    }
                },
                userAgreementStart, userAgreementEnd, 0);

        // 设置《隐私协议》
        int privacyAgreementStart = text.lastIndexOf("《");
        // lastIndexOf finds the last 《, which in the short text is at index 24, giving [24, 30).
        // In the updated text, the last bracketed title has the same six-character length, so this
        // length still covers it exactly.
        int privacyAgreementEnd = privacyAgreementStart + "《隐私协议》".length();
        spannableStringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Opens the privacy page the same way as the agreement link.
                        HtmlActivity.start(getActivity(PrivacyPolicyDialog.this),
                                "http://static.shop.example/docs/privacyAgreement.html", true,true);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#00C580"));
                        ds.setUnderlineText(false);
                    }
                },
                privacyAgreementStart, privacyAgreementEnd, 0);


        // LinkMovementMethod routes taps on the text to the ClickableSpans. Without it, the spans
        // would be drawn but would not respond to taps.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        // SPANNABLE keeps the text as a Spannable so the spans stay attached and clickable.
        messageView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        // Adds 1 pixel to each line and multiplies the line height by 1.5, which spaces out the
        // long notice.
        messageView.setLineSpacing(1f, 1.5f);

        // Centering applies only to the message body.
        if(centered) messageView.setGravity(Gravity.CENTER);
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
     * Returns this, so a chain ending in build().display() yields the dialog that is now showing.
     */
    public PrivacyPolicyDialog display() {
        this.show();
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy_policy_layout);
        // Outside touches never close this dialog, so the user has to answer through one of the
        // two buttons.
        setCanceledOnTouchOutside(false);
        setupViews();
    }
}
