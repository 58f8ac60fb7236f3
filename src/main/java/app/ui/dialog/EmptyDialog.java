/*
 * Dialog subclass whose click handler does nothing. Its only constructor passes a null context to
 * Dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

public class EmptyDialog extends Dialog implements View.OnClickListener {
    protected EmptyDialog() {
        super(null);
    }
    @Override
    public void onClick(View v) {

    }
}
