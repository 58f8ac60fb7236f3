package com.cyvitec.online_store;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Host part: on the systems the app targets (SDK 29), a text toast from Toast.makeText carries
 * its view with the message TextView, which the app styles; Robolectric's toast has none, so
 * this gives it one.
 */
@Implements(Toast.class)
public class TextToastShadow extends ShadowToast {
    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        // The base shadow still records the text and duration. Only the view is added.
        Toast toast = ShadowToast.makeText(context, text, duration);
        TextView message = new TextView(context);
        // With this id, code that looks up the message view by android.R.id.message finds it.
        message.setId(android.R.id.message);
        message.setText(text);
        toast.setView(message);
        return toast;
    }
}
