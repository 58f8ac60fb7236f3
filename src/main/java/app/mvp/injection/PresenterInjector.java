/*
 * Stores the given presenter in the activity's presenter field; the shared type parameter keeps
 * the presenter type matching the activity's.
 */
package app.mvp.injection;

import com.jess.arms.mvp.IPresenter;
import com.cyvitec.online_store.mvp.ui.activity.CyvitecBaseActivity;

import dagger.MembersInjector;

public final class PresenterInjector<P extends IPresenter> {
    public static <P extends IPresenter> void injectPresenter(CyvitecBaseActivity<P> instance, P presenter) {
        instance.presenter = presenter;
    }
}
