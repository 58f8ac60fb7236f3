/*
 * Static helper that injects a presenter by assigning it straight to the presenter field of a
 * BaseStateFragment.
 */
package ui.inject;

import com.jess.arms.mvp.IPresenter;
import com.cyvitec.online_store.mvp.ui.fragment.BaseStateFragment;

import dagger.MembersInjector;

/**
 * 描述：Fragment 绑定Presenter 代码
 */
public final class FragmentPresenterInjector<P extends IPresenter> {

    public static <P extends IPresenter> void injectPresenter(BaseStateFragment<P> instance, P presenter) {
        instance.presenter = presenter;
    }

}
