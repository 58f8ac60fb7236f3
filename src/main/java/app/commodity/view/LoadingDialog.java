/*
 * Loading dialog that shows the ic_loading layout in the dialog_loading style. The back key and
 * outside touches cannot cancel it, so whoever shows it must dismiss it.
 */
package app.commodity.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.cyvitec.online_store.R;

public class LoadingDialog extends Dialog {
    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.dialog_loading);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ic_loading);
    }

}
