/*
 * Shows a paged list of cards with a total-balance header, for the flag value passed in through
 * the arguments. initData restores flag and balance, builds the adapter and hooks pull-to-refresh
 * to page 1 and load-more to the next page. Refresh, load-more and onResume all go through
 * requestPage to the injected presenter. The presenter answers through showQmCards, which closes
 * the refresh or load-more indicator, replaces or appends rows, and switches between the empty and
 * content states.
 */
package com.cyvitec.online_store.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyvitec.online_store.app.utils.LoadingUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.di.component.CardListPagerComponentImpl;
import app.contract.QmCardView2;
import app.util.SystemUtils;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;
import com.cyvitec.online_store.mvp.model.entity.QmCardBean;
import com.cyvitec.online_store.mvp.presenter.CardListPagerPresenter;
import com.cyvitec.online_store.mvp.ui.adapter.CardListFragmentAdapter;
import com.cyvitec.online_store.mvp.ui.widget.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 卡片余额列表页面 */
public class CardListPagerFragment extends BaseFragment<CardListPagerPresenter> implements QmCardView2 {

    public CardListFragmentAdapter adapter;

    /**
     * Shared by the refresh, load-more and resume paths, and read by showQmCards to decide which
     * indicator to finish.
     */
    public int pageNo = 1;
    public int pageSize = 20;

    public List<QmCardBean> cards = new ArrayList<>();

    public int flag;
    public String balance;
    @BindView(R.id.amount)
    public TextView amount;
    @BindView(R.id.stateLayout)
    public StateLayout stateLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    public SmartRefreshLayout smartRefresh;

    /**
     * Use this factory rather than the no-argument constructor. initData reads flag and balance
     * from the arguments, and getArguments returns null if they were never set.
     */
    public static CardListPagerFragment newInstance(int flag,String balance) {
        return new CardListPagerFragment(flag,balance);
    }

    /**
     * The system recreates the fragment through this constructor; initData then reads the flag and
     * balance back from the arguments.
     */
    public CardListPagerFragment() {
    }

    public CardListPagerFragment(int flag,String balance) {
        this.flag = flag;
        this.balance = balance;
        Bundle args = new Bundle();
        args.putInt("flag", flag);
        args.putString("balance", balance);
        setArguments(args);
    }

    /**
     * mPresenter is filled by setupFragmentComponent, so this must not run before injection.
     */
    public final void requestPage(int pageNo){
        Map params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        // The server flag is the inverse of the fragment's flag: flag 0 sends 1, and flag 1 sends
        // 0.
        params.put("flag",1 - flag);
        mPresenter.loadCardPage(params);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        flag = getArguments().getInt("flag");
        balance = getArguments().getString("balance");
        amount.setVisibility(View.VISIBLE);
        // The balance text is shown as passed in; a null balance would display the text null after
        // the label.
        amount.setText("余额总计："+balance);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CardListFragmentAdapter(flag,cards);
        recyclerView.setAdapter(adapter);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo=1;
                requestPage(pageNo);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is incremented before the request, so the first load-more after
                // page 1 asks for page 2.
                pageNo++;
                requestPage(pageNo);
            }
        });

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_card_list_pager, container, false);
    }

    @Override
    public void showLoading() {
        LoadingUtils.getInstance().showLoading(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingUtils.getInstance().hideLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        SystemUtils.showAppToast(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showQmCards(PageInfo<QmCardBean> data) {
        // The indicator to stop is chosen by the fragment's own pageNo. The replace-or-append
        // choice below instead follows the page number reported in the response.
        if(pageNo==1){
            smartRefresh.finishRefresh();
        }else {
            smartRefresh.finishLoadMore();
        }
        if(data!=null){
            // A response for page 1 replaces the rows and any later page appends. A null response
            // changes no rows but still updates the empty state.
            if(data.getCurrentPage()==1){
                adapter.replaceData(data.getList());
            }else {
                adapter.addData(data.getList());
            }
        }
        // The empty state appears when the adapter has no rows after this response, for example
        // when page 1 returned an empty list.
        if(adapter.getData()==null||adapter.getData().size()==0){
            stateLayout.showEmpty();
        }else {
            stateLayout.showContent();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts again from page 1, so returning to the screen after paging replaces
        // the list instead of appending the last page a second time.
        pageNo = 1;
        requestPage(pageNo);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        CardListPagerComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
    @Override
    public void setData(@Nullable Object data) {

    }
}
