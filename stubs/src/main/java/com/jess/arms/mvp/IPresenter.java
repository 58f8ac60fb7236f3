/* Stand-in for MVPArms: a small working replacement written from this app's calls, not the library's code. */
package com.jess.arms.mvp;

/** The presenter side of MVP. */
public interface IPresenter {
    /** Called when the presenter is built. */
    void onStart();

    /** Called by the view's base class when the view is destroyed. */
    void onDestroy();
}
