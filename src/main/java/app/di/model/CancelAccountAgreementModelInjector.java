/*
 * Writes the Gson and Application fields of a constructed CancelAccountAgreementModel. The model
 * lives in another package, so these fields must be public for these assignments to compile.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.online_store.mvp.model.CancelAccountAgreementModel;

import dagger.MembersInjector;

public final class CancelAccountAgreementModelInjector {
  public static void injectGson(CancelAccountAgreementModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CancelAccountAgreementModel instance,
      Application application) {
    instance.application = application;
  }
}
