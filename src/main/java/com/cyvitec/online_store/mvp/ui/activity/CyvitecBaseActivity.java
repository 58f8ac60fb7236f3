package com.cyvitec.online_store.mvp.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;

/**
 * 项目Activity基类
 * <p>
 * Built on MVPArms' BaseActivity, so onCreate runs setupActivityComponent, initView (layout and
 * ButterKnife binding) and initData in that order. The screens read the presenter from
 * {@link #presenter}; their components fill either that field (PresenterInjector) or the base
 * class's mPresenter (BaseActivity_MembersInjector), so the two are joined before the layout is set,
 * that is after the component has injected and before initData runs.
 */
public abstract class CyvitecBaseActivity<P extends IPresenter> extends BaseActivity<P> implements IView {
    /** The screen's presenter (set by its component). */
    public P presenter;
    /** When the last accepted click happened (ms); screens drop taps within a second of it (防止连续点击). */
    public long lastClickTime;

    @Override
    public void setContentView(int layoutResID) {
        // Joined here because this runs after the component has injected and before initData, so
        // initData and the views built from this layout see one presenter in both fields.
        syncPresenter();
        super.setContentView(layoutResID);
    }

    @Override
    protected void onDestroy() {
        // BaseActivity destroys mPresenter (the same object once joined) and clears it.
        super.onDestroy();
        // Cleared after super, so this field no longer holds the presenter that BaseActivity has
        // just destroyed.
        presenter = null;
    }

    /** Hides the soft keyboard of the focused view (or of the window). */
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View focus = getCurrentFocus();
        // With nothing focused, the decor view's token still identifies this window, so the
        // keyboard is hidden anyway.
        View target = focus != null ? focus : getWindow().getDecorView();
        imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
    }

    /** Makes presenter and mPresenter hold the same injected presenter, whichever was set. */
    private void syncPresenter() {
        // A presenter set on this field wins and replaces mPresenter, so BaseActivity's onDestroy
        // destroys that same object.
        if (presenter == null) {
            presenter = mPresenter;
        } else if (mPresenter != presenter) {
            mPresenter = presenter;
        }
    }
}
