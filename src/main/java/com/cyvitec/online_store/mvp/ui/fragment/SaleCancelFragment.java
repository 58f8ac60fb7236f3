/*
 * Shows one tab of sale items requested with status "2", paging them ten at a time into a
 * RecyclerView inside a pull-to-refresh layout, with a StateLayout for the empty and error states.
 * After onLazyLoad, initAdapter wires the adapter, the retry handler and the refresh listeners.
 * Refresh, retry and the 5006 event each set pageNo to 1 and call requestData, while load-more
 * keeps the current pageNo. The presenter answers through showSaleItems or showSaleError, which
 * advance pageNo, update the shared saleItems list and close the pending gesture. isLoadMore tells
 * those callbacks which gesture started the request.
 */
package com.cyvitec.online_store.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.util.LoadingDialogManager;
import app.util.NetworkUtils;
import app.util.StringUtils;
import app.util.SystemUtils;
import app.di.component.SaleCancelComponent;
import app.contract.SaleItemPageView;
import app.event.MessageEvent;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.SaleItemBean;
import com.cyvitec.online_store.mvp.presenter.SaleCancelPresenter;
import com.cyvitec.online_store.mvp.ui.activity.RefundApplyActivity;
import com.cyvitec.online_store.mvp.ui.adapter.SaleAllAdapter;
import com.cyvitec.online_store.mvp.ui.widget.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SaleCancelFragment extends BaseStateFragment<SaleCancelPresenter> implements SaleItemPageView {
  @BindView(R.id.recyclerView_sale)
  public RecyclerView recyclerViewSale;
  @BindView(R.id.refresh_layout)
  public SmartRefreshLayout refreshLayout;
  @BindView(R.id.state_layout)
  public StateLayout mStateLayout;
  public SaleAllAdapter adapter;
  /**
   * The same list instance is handed to the adapter in initAdapter, so it is only cleared and
   * refilled in place; assigning a new list here would leave the adapter showing the old one.
   */
  public List<SaleItemBean> saleItems = new ArrayList<>();
  /**
   * Next page to request. Refresh, retry and the 5006 event set it to 1, and each accepted
   * response adds one, so after page 1 loads a load-more asks for page 2.
   */
  public int pageNo;
  /**
   * True for load-more and false for refresh, retry and the 5006 event; the response callbacks
   * read it to choose between append and replace, and between finishLoadMore and finishRefresh.
   */
  public boolean isLoadMore;
  /**
   * Only ever set to true in this class, so the full-screen error layout is shown for the first
   * failure alone; later failures only finish the gesture and show a toast.
   */
  public boolean errorShown;

  public static SaleCancelFragment newInstance() {
    return new SaleCancelFragment();
  }

  @Override
  public void onLazyLoad() {
    // Runs initAdapter on the UI thread 50 ms later through refreshLayout, which must already be
    // bound when onLazyLoad is called.
    refreshLayout.postDelayed(new Runnable() {
      @Override
      public void run() {
        initAdapter();
      }
    }, 50);
  }

  @Override
  public void showSaleItems(List<SaleItemBean> saleItems) {
    // Content is shown first so that an empty refresh result can switch to the empty state below.
    mStateLayout.showContent();

    // An empty load-more page once more than one page is loaded means there is nothing more to load
    if (!StringUtils.isEmpty(saleItems) || !isLoadMore || this.saleItems.size() <= 10) {
      // With 10 items held, an empty load-more page still passes the check above because the size
      // is not over 10: pageNo goes up, nothing is appended, and the footer is not marked as
      // having no more data.
      pageNo++;

      if (isLoadMore) {
        refreshLayout.finishLoadMore();
        appendItems(saleItems);
      } else {
        // An empty refresh result still goes through replaceItems below, which clears the rows
        // shown before.
        if (StringUtils.isEmpty(saleItems)) {
          mStateLayout.showEmpty();
        }
        refreshLayout.finishRefresh();
        replaceItems(saleItems);
      }
    } else {
      // Reached only when a load-more page is empty and more than 10 items are held. For example, with 20
      // items loaded an empty page 3 leaves pageNo at 3.
      refreshLayout.finishLoadMoreWithNoMoreData();
    }
  }

  @Override
  public void showSaleError(String message) {
    if (!errorShown) {
      // The network check only picks which error image and text are shown.
      if (NetworkUtils.isNetworkAvailable(context)) {
        mStateLayout.showError(R.drawable.network_error2, "矮油，加载失败");
      } else {
        mStateLayout.showError(R.drawable.network_error1, "矮油，信号木有了");
      }
      errorShown = true;
    }

    // Runs whether or not the error layout was shown, so the refresh header or load-more footer
    // stops spinning.
    if (isLoadMore) {
      refreshLayout.finishLoadMore();
    } else {
      refreshLayout.finishRefresh();
    }

    SystemUtils.showToast(App.getApp(), message);
  }

  /**
   * Needs adapter, which initAdapter creates; called before that, notifyDataSetChanged throws
   * NullPointerException.
   */
  public void replaceItems(List<SaleItemBean> saleItems) {
    this.saleItems.clear();
    this.saleItems.addAll(saleItems);
    adapter.notifyDataSetChanged();
  }

  /**
   * Same adapter precondition as replaceItems; notifyDataSetChanged rebinds every row, not only
   * the appended ones.
   */
  public void appendItems(List<SaleItemBean> saleItems) {
    this.saleItems.addAll(saleItems);
    adapter.notifyDataSetChanged();
  }

  public void requestData() {
    // While presenter is null no request is sent, so neither showSaleItems nor showSaleError is
    // called.
    if (presenter == null) {
      return;
    }
    Map<String, Object> params = new HashMap<>();
    params.put("pageNo", pageNo);
    // Ten matches the item count that showSaleItems compares against before treating an empty
    // load-more page as the end.
    params.put("pageSize", 10);
    params.put("status", "2");
    presenter.loadSaleItems(params);
  }

  public void initAdapter() {
    mStateLayout.setEmptyImage(R.drawable.no_message);
    // Retry from the error layout reloads page 1 as a fresh list; the secondary click does
    // nothing.
    mStateLayout.setRefreshListener(new StateLayout.StateRetryListener() {
      @Override
      public void onRetry() {
        isLoadMore = false;
        pageNo = 1;
        requestData();
      }

      @Override
      public void onSecondaryClick() {
      }
    });

    // Cleared before the adapter takes the list, so a repeated initAdapter starts with no rows.
    saleItems.clear();
    adapter = new SaleAllAdapter(context, saleItems);
    LinearLayoutManager manager = new LinearLayoutManager(context);
    recyclerViewSale.setLayoutManager(manager);
    recyclerViewSale.setAdapter(adapter);

    // initRefreshLayout calls autoRefresh and registers the listeners that issue the page
    // requests.
    initRefreshLayout();

    adapter.setOnItemClickListener(new SaleAllAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        // position indexes saleItems directly, which holds because the adapter is backed by that
        // same list; the row's returnOrderId is passed with type "1".
        Intent intent = new Intent(context, RefundApplyActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("returnOrderId", saleItems.get(position).getReturnOrderId());

        startActivity(intent);
      }
    });
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {

  }

  @Override
  public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Inflated fresh on each call, with attachment left to the caller.
    return inflater.inflate(R.layout.fragment_sale_cancel, container, false);
  }

  public void initRefreshLayout() {
    // If the layout is not bound, no listeners are set and no request starts from here.
    if (refreshLayout != null) {
      refreshLayout.autoRefresh();
      refreshLayout.setEnableOverScrollDrag(false);
      refreshLayout.setOnRefreshListener(new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshlayout) {
          // The request is posted 100 ms later on the layout's handler; refresh resets to page 1
          // in replace mode.
          refreshlayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
              isLoadMore = false;
              pageNo = 1;
              requestData();
            }
          }, 100);
        }
      });

      refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
          // pageNo is left as is, since the last accepted response has already advanced it.
          refreshlayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
              isLoadMore = true;
              requestData();
            }
          }, 100);
        }
      });
    }
  }

  @Override
  public boolean useEventBus() {
    // Required for onSaleMessageEvent below to receive events.
    return true;
  }

  @Override
  public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    // Builds the Dagger component from the app component and this fragment, then injects the
    // fragment's dependencies.
    SaleCancelComponent.builder()
            .appComponent(appComponent)
            .module(this)
            .build()
            .injectFragment(this);
  }

  @Override
  public void showLoading() {
    LoadingDialogManager.getInstance().showDelayed(getActivity());
  }

  @Override
  public void hideLoading() {
    LoadingDialogManager.getInstance().dismiss();
  }

  @Override
  public void showMessage(@NonNull String message) {
    SystemUtils.showToast(App.getApp(), message);
  }

  @Override
  public void launchActivity(@NonNull Intent intent) {
    // Throws on a null intent before anything is started.
    Preconditions.checkNotNull(intent);
    ArmsUtils.startActivity(intent);
  }

  @Override
  public void setData(@Nullable Object data) {

  }

  @Override
  public void killMyself() {

  }

  /**
   * Receives events posted with tag SALE_TAB_ACTIVITY on the main thread; only message tag 5006
   * reloads page 1, and it is ignored until initAdapter has created the adapter.
   */
  @Subscriber(mode = ThreadMode.MAIN, tag = "SALE_TAB_ACTIVITY")
  public void onSaleMessageEvent(MessageEvent messageEvent) {
    if (messageEvent.getTag() == 5006) {

      if (adapter == null) {
        return;
      }

      isLoadMore = false;
      pageNo = 1;
      requestData();
    }
  }
}
