/* Stand-in for MVPArms: a small working replacement written from this app's calls, not the library's code. */
package com.jess.arms.mvp;

/** The model side of MVP. */
public interface IModel {
    /** Called by the presenter when it is destroyed; releases what the model holds. */
    void onDestroy();
}
