/*
 * Message dialog created through a small builder: newBuilder and setMessage collect the text,
 * build creates the dialog with the AlertDialog style, and display shows it. The layout is
 * installed in onCreate, which runs on the first show, and the message is written into it then.
 */
package app.commodity.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyvitec.online_store.R;

/**
 * 消息提示弹窗
 */

public class MessageDialog extends Dialog {
  private final String message;

  private MessageDialog(@NonNull Context context, String message) {
    super(context, R.style.AlertDialog);
    this.message = message;
  }

  public static MessageDialogBuilder newBuilder(Context mContext) {
    return new MessageDialogBuilder(mContext);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_banner_message);
    // Touches outside the dialog do not close it, while the dialog stays cancelable in other ways
    // by default.
    setCanceledOnTouchOutside(false);

    updateMessage();
  }

  private void updateMessage() {
    TextView tvMessage = findViewById(R.id.dialog_banner_tvMessage);

    // A null or empty message leaves the text view with whatever the layout gives it.
    if (message != null && !message.isEmpty()) {
      tvMessage.setText(message);
    }
  }

  /**
   * Shows the dialog and returns it, so callers can keep a reference in one expression.
   */
  public MessageDialog display() {
    show();
    return this;
  }

  public static class MessageDialogBuilder {
    private Context context;
    private String message;

    private MessageDialogBuilder(Context context) {
      this.context = context;
    }

    public MessageDialogBuilder setMessage(String message) {
      this.message = message;
      return this;
    }

    public MessageDialog build() {
      return new MessageDialog(this.context, this.message);
    }
  }
}
