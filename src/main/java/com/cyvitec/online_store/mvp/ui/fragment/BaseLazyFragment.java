/*
 * Holds off a subclass's loadData until its view exists and it is visible, using three flags that
 * the lifecycle callbacks update before calling tryLazyLoad. Within this class loaded is only ever
 * set to true, so once it is set tryLazyLoad never calls loadData again for that instance. The
 * class also reports page start and end to the analytics agent on resume and pause.
 */
package com.cyvitec.online_store.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;

/** 进行带有ViewPager嵌套的Fragment是否懒加载的判断 */
public abstract class BaseLazyFragment extends Fragment {
    public Boolean loaded = false;
    public Boolean userVisible = false;
    public Boolean viewCreated = false;

    /**
     * 判断加载还是懒加载
     */
    public void tryLazyLoad() {
        // 当前Fragment是否在ViewPager中
        if (isInViewPager()) {
            // Fragment 数据没有加载过、用户可见的状态、view已创建的情况下进行数据加载
            if (!loaded && userVisible && viewCreated) {
                loadData();
                loaded = true;
            }
        } else {
            // Outside a ViewPager the same visible-and-created check runs first. The fallback
            // below covers top-level fragments that never receive setUserVisibleHint.
            if (!loaded && userVisible && viewCreated) {
                loadData();
                loaded = true;
            } else if (!loaded && getParentFragment() == null && viewCreated) {
                // 父Fragment为空，并且没有加载过，view 已创建的时候进行数据加载
                loadData();
                loaded = true;
            }
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onViewCreated runs before this callback, so viewCreated is already true here, and a
        // visibility hint that arrived earlier is acted on now.
        tryLazyLoad();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same class simple name as onResume, so start and end events pair up for each
        // fragment subclass.
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    /** 使用这种方式进行Fragment是否显示判断 */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        tryLazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a change to shown retries the load. Hiding never resets loaded.
        if(!hidden){
            tryLazyLoad();
        }
    }

    /** 当前的Fragment 是否在ViewPager中 */
    public abstract boolean isInViewPager();

    /** 在判断Fragment可见的时候可以执行的调用方法 */
    public abstract void loadData();
}
