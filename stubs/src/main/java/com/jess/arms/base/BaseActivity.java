/* Stand-in for MVPArms: a small working replacement written from this app's calls, not the library's code. */
package com.jess.arms.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.simple.eventbus.EventBus;

/**
 * Base of the app's MVP activities. onCreate registers on the EventBus (when {@link #useEventBus()}),
 * lets the subclass build its component ({@link #setupActivityComponent}), sets the layout that
 * {@link #initView} returns (0 = none) and binds its views with ButterKnife, then calls
 * {@link #initData}. onDestroy unbinds, destroys the presenter and unregisters.
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity {
    /** Set by the screen's component (BaseActivity_MembersInjector.injectMPresenter). */
    public P mPresenter;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(this));
        int layoutResID = initView(savedInstanceState);
        if (layoutResID != 0) {
            setContentView(layoutResID);
            mUnbinder = ButterKnife.bind(this);
        }
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /** Whether this activity receives EventBus events; override to return false. */
    public boolean useEventBus() {
        return true;
    }

    /** Builds the screen's component from the app component and injects this activity. */
    public abstract void setupActivityComponent(@NonNull AppComponent appComponent);

    /** The layout to show, or 0 when the subclass sets its content itself. */
    public abstract int initView(@Nullable Bundle savedInstanceState);

    /** Fills the screen once its views are bound. */
    public abstract void initData(@Nullable Bundle savedInstanceState);
}
