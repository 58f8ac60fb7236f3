/*
 * Finds the agreement screen's title bar, confirm button, WebView and progress bar by id and
 * assigns them to the activity's public fields, clearing them in unbind.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.online_store.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CancelAccountAgreementActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. Cleared in unbind to mark the bindings as released.
   */
  public CancelAccountAgreementActivity target;

  @UiThread
  public CancelAccountAgreementActivity_ViewBinding(CancelAccountAgreementActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.bt_confirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelAccountAgreementActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's WebChromeClient null-checks progressBar because it may outlive these
    // assignments.
    target.titlebar = null;
    target.bt_confirm = null;
    target.webView = null;
    target.progressBar = null;
  }
}
