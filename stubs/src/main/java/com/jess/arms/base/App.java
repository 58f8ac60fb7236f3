/* Stand-in for MVPArms: a small working replacement written from this app's calls, not the library's code. */
package com.jess.arms.base;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

/** Implemented by the Application so that any Context can reach the app component. */
public interface App {
    @NonNull
    AppComponent getAppComponent();
}
