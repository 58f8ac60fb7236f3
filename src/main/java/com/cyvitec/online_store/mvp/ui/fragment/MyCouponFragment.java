/*
 * Shows one type of the user's coupons in a pull-to-refresh, load-more list where a row can open a
 * coupon or flip its shown flag. Once injected, initData builds the list and adapter and requests
 * the first page. showCoupons, the view callback for a loaded page, then replaces the data on a
 * refresh or appends it otherwise. The titleShown field carries across pages, so only the first
 * coupon in the whole list that cannot be used in the current shop is marked with a title.
 * couponType, fixed by newInstance, goes to the adapter and to every load request.
 */
package com.cyvitec.online_store.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.LoadingDialogManager;
import app.util.SystemUtils;
import app.util.RecyclerViewStyler;
import app.util.DensityUtils;
import app.di.component.MyCouponComponent;
import app.contract.CouponView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.MyCouponEntity;
import com.cyvitec.online_store.mvp.presenter.MyCouponPresenter;
import com.cyvitec.online_store.mvp.ui.activity.CouponUseActivity;
import com.cyvitec.online_store.mvp.ui.adapter.MyCouponFragmentAdapter;
import com.cyvitec.online_store.mvp.ui.widget.SpacesItemDecoration;
import com.umeng.analytics.MobclickAgent;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyCouponFragment extends BaseFragment<MyCouponPresenter> implements CouponView {

    public MyCouponFragmentAdapter adapter;
    public List<MyCouponFragment> fragmentList;

    @BindView(R.id.pullLoadMoreRecyclerView)
    public PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    public int couponType;
    public boolean titleShown;

    @Override
    public void killMyself() {
    }

    /**
     * Handles taps on two child views of a row, and any other id is ignored. thisCoupon opens the
     * coupon-use screen with the entry's coupon id when the entry is non-null. iv_right flips the
     * entry's show flag and redraws only that row.
     */
    private void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
        switch (view.getId()) {
            case R.id.thisCoupon:
                MyCouponEntity myCoupons = (MyCouponEntity) adapter1.getData().get(position);
                if (myCoupons != null) {
                    CouponUseActivity.startCouponUseActivity(1, myCoupons.getCouponId(), false);
                }
                break;
            case R.id.iv_right:
                MyCouponEntity myCouponEntity = (MyCouponEntity) adapter1.getData().get(position);
                myCouponEntity.setShow(!myCouponEntity.isShow());
                adapter.notifyItemChanged(position);
                // When the toggled row is the last one, the list scrolls to its end, so a row that
                // changes at the bottom comes into view.
                if (position == adapter.getData().size() - 1) {

                    mPullLoadMoreRecyclerView.getRecyclerView().smoothScrollToPosition(adapter.getItemCount() - 1);
                }
                break;
        }
    }

    /**
     * couponType is set directly on the new instance, and initData reads it later.
     */
    public static MyCouponFragment newInstance(int couponType) {
        MyCouponFragment homeListFragment = new MyCouponFragment();
        homeListFragment.couponType = couponType;
        return homeListFragment;
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        fragmentList = new ArrayList<>();
        mPullLoadMoreRecyclerView.setLinearLayout();
        adapter = new MyCouponFragmentAdapter(getActivity(), new ArrayList<>(), couponType);
        // 6dp is converted to pixels once, and that value is passed as both spacing values of the
        // item decoration.
        int spacing = DensityUtils.dp2px(6);
        mPullLoadMoreRecyclerView.getRecyclerView().addItemDecoration(new SpacesItemDecoration(spacing, spacing, 0));
        mPullLoadMoreRecyclerView.setAdapter(adapter);
        // Pulling down reloads from the first page (true), and reaching the end asks for the next
        // page (false), both for the same couponType.
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPresenter.loadCoupons(false, couponType);
            }

            @Override
            public void onRefresh() {
                mPresenter.loadCoupons(true, couponType);

            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });
        RecyclerViewStyler.applyDefaultStyle(mPullLoadMoreRecyclerView);

        // The first page is requested as a refresh, so its result goes through the replace branch
        // of showCoupons.
        mPresenter.loadCoupons(true, couponType);
    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.mycoupon_fraglay, viewGroup, false);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page end here and page start in onResume use the same simple class name, so the
        // analytics calls pair up per visit.
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        MyCouponComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showDelayed(getActivity());
    }

    @Override
    public void showMessage(@NonNull String message) {
        SystemUtils.showToast(App.getApp(), message);

    }

    /**
     * isRefresh chooses between replacing and appending the list data. Nothing happens until
     * initData has created the adapter.
     */
    @Override
    public void showCoupons(boolean isRefresh, List<MyCouponEntity> coupons, boolean hasNextPage) {

        if (adapter != null) {
            if (isRefresh) {
                titleShown = false;
                // Example: a refresh with [usable, unusable A, unusable B] sets the title on A
                // only, and titleShown becomes true.
                for (MyCouponEntity coupon : coupons) {
                    if (!coupon.isCurShopCanUse()) {
                        if (!titleShown) {
                            coupon.setTitle(true);
                            titleShown = true;//只有一个set title true,即展示一次
                        }
                    }

                }
                adapter.setNewData(coupons);

                // The empty-state view is inflated against the recycler's parent for its layout
                // params but not attached. The adapter shows it while its data is empty.
                if (adapter.getData().isEmpty()) {
                    View emptyView = getLayoutInflater().inflate(R.layout.no_coupon, (ViewGroup) mPullLoadMoreRecyclerView.getRecyclerView().getParent(), false);
                    adapter.setEmptyView(emptyView);
                }
            } else {
                // On a later page the scan runs only if no earlier page had an unusable coupon. If
                // page one was all usable and page two starts with an unusable coupon, that coupon
                // gets the title.
                if (!titleShown) {
                    for (MyCouponEntity coupon : coupons) {
                        if (!coupon.isCurShopCanUse()) {
                            if (!titleShown) {
                                coupon.setTitle(true);
                                titleShown = true;//只有一个set title true,即展示一次
                            }
                        }

                    }
                }
                adapter.addData(coupons);
            }
            // The pull or load-more indicator is stopped on both branches.
            stopRefreshing();
            // The page's has-next-page flag is the list's has-more state.
            mPullLoadMoreRecyclerView.setHasMore(hasNextPage);
        }
    }

    public void stopRefreshing() {
        if (mPullLoadMoreRecyclerView != null) {
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        }
    }
}
