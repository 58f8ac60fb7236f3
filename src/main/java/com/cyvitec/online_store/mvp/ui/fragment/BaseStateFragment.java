package com.cyvitec.online_store.mvp.ui.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;

/**
 * 带状态布局(StateLayout)的Fragment基类
 * <p>
 * Built on MVPArms' BaseFragment: onCreate builds the component (setupFragmentComponent), the view
 * comes from initView and is bound with ButterKnife, initData runs once the activity is created.
 * After that the page's own loading starts in {@link #onLazyLoad()}: at once, or, when
 * {@link #isLazyLoad()} says so, the first time the page is shown to the user (resumed, visible
 * in its pager, not hidden), once per view.
 * <p>
 * The screens read the presenter from {@link #presenter}; their components fill either that field
 * (FragmentPresenterInjector) or mPresenter (BaseStateFragment_MembersInjector), so the two are
 * joined right after the component has injected.
 */
public abstract class BaseStateFragment<P extends IPresenter> extends BaseFragment<P> implements IView {
    /** The page's presenter (set by its component). */
    public P presenter;
    /** The host activity while attached. */
    public Context context;
    /** When the last accepted click happened (ms); pages drop taps within a second of it (防止连续点击). */
    public long lastClickTime;
    /** Whether onLazyLoad ran for the current view. */
    public boolean lazyLoaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept until onDetach, so it is null before attach and after detach.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, where the component injects, so whichever of the two fields
        // it filled is copied into the other.
        syncPresenter();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Non-lazy pages load here, after initData has run. Lazy pages load here only if they are
        // already shown; otherwise they load on a later onResume, visibility change or unhide.
        if (isLazyLoad()) {
            tryLazyLoad();
        } else {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyLoad();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            tryLazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            tryLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view loads again.
        lazyLoaded = false;
    }

    @Override
    public void onDestroy() {
        // BaseFragment destroys mPresenter (the same object once joined) and clears it.
        super.onDestroy();
        // super clears only mPresenter, so the second reference to the same presenter is dropped
        // here.
        presenter = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    /** Whether the page waits until it is first shown before it loads (default: no). */
    public boolean isLazyLoad() {
        return false;
    }

    /**
     * The page sets up its state layout and lists and starts loading here (once per view, after
     * initData).
     */
    public void onLazyLoad() {
    }

    @SuppressWarnings("deprecation")
    private void tryLazyLoad() {
        // Every condition must hold. lazyLoaded is set before the call, so a trigger from inside
        // onLazyLoad does not load twice.
        if (!lazyLoaded && isLazyLoad() && getView() != null && isResumed()
                && getUserVisibleHint() && !isHidden()) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    /** Makes presenter and mPresenter hold the same injected presenter, whichever was set. */
    private void syncPresenter() {
        // mPresenter is copied when presenter is unset; otherwise presenter overwrites mPresenter.
        if (presenter == null) {
            presenter = mPresenter;
        } else if (mPresenter != presenter) {
            mPresenter = presenter;
        }
    }
}
