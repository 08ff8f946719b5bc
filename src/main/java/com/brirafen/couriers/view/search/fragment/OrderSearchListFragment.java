/*
 * Runs an order search and shows the results in a pull-to-refresh list that supports loading more
 * pages. newInstance stores the search text and type as arguments, and initView reads them back.
 * searchOrders then sets up the list and calls autoRefresh. That fires the onRefresh listener,
 * which resets page to 1 and asks the presenter to search. The presenter replies through
 * getAllData. That method replaces the list on page 1 and appends to it on later pages, using the
 * shared page field that getPageNumber also reports.
 */
package com.brirafen.couriers.view.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.brirafen.courier.databinding.FragmentOrderSearchBinding;
import com.brirafen.courier.db.bean.DeliveryPackageBean;
import com.brirafen.courier.db.entity.ExpressCompany;
import com.brirafen.couriers.adapter.DispatchTypeAdapter2;
import com.brirafen.couriers.control.api.CourierOrderSearchApi;
import com.brirafen.couriers.control.presenter.CourierSearchOrderPresenter;
import com.brirafen.couriers.utils.StringUtils;
import com.brirafen.couriers.view.base.BaseFragment;
import com.brirafen.couriers.view.work.activity.DispatchInfoActivity;
import com.brirafen.couriers.widget.dialog.LoadingDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class OrderSearchListFragment extends BaseFragment<FragmentOrderSearchBinding, CourierOrderSearchApi.OrderSearchView, CourierSearchOrderPresenter> implements CourierOrderSearchApi.OrderSearchView {
    /**
     * 取件订单
     */
    public static final int TYPE_GET = 0;
    /**
     * 代发订单
     */
    public static final int TYPE_SEND = 1;

    /**
     * Bundle keys written by newInstance; initView reads the search text and the type back under
     * the same keys.
     */
    private static final String ARG_SEARCH = "param1";
    private static final String ARG_TYPE = "page_type";
    private static final String ARG_EXPRESS = "params3";

    List<DeliveryPackageBean> expressOrderBeanList = new ArrayList<>();

    DispatchTypeAdapter2 searchGetOrderAdapter;

    List<ExpressCompany> expressCompanyList = new ArrayList<>();

    private LoadingDialog loadingDialog;

    /**
     * Page number of the next request; 1 means the results replace the list, and higher values
     * append to it. For example, a refresh sets it to 1, and two load-more pulls then raise it to
     * 3.
     */
    private int page = 1;
    private boolean isLoadMore = false;

    private int type = 0;
    private String search = "";

    public static OrderSearchListFragment newInstance(String search, int type, String express) {
        OrderSearchListFragment fragment = new OrderSearchListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SEARCH, search);
        args.putInt(ARG_TYPE, type);
        args.putString(ARG_EXPRESS, express);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // The adapter is built on expressOrderBeanList itself, so getAllData only changes that
        // list and notifies the adapter; if the field pointed to a new list, the adapter would
        // keep showing the old one.
        searchGetOrderAdapter = new DispatchTypeAdapter2(mContext, expressOrderBeanList);

        viewBinding.srRefresh.setOnRefreshListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is raised before the request so that getAllData sees a value above 1
                // and appends rather than clears.
                page++;
                isLoadMore = true;
                searchOrder(search, type);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                isLoadMore = true;
                // With no search text, the refresh indicator is closed at once and no request is
                // sent.
                if(StringUtils.isNull(search)){
                    viewBinding.srRefresh.finishRefresh();
                }else{
                    searchOrder(search, type);
                }
            }
        });


        // If the stored search text is null or empty, nothing is searched here, and the list stays
        // empty until searchOrders is called from outside.
        search = getArguments().getString(ARG_SEARCH);
        type = getArguments().getInt(ARG_TYPE);
        if (StringUtils.isNotNull(search)) {
            searchOrders(search, type);
        }

    }

    @Override
    public CourierSearchOrderPresenter createPresenter() {
        return new CourierSearchOrderPresenter(mContext);
    }

    @Override
    protected FragmentOrderSearchBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentOrderSearchBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Needs the adapter that initView creates; the clicked position indexes
        // expressOrderBeanList, and its order id goes to DispatchInfoActivity as "SendOrderId".
        searchGetOrderAdapter.setOnItemClickListener((view, position) -> startActivity(new Intent(mContext, DispatchInfoActivity.class)
                .putExtra("SendOrderId", expressOrderBeanList.get(position).getOrderId())));
    }

    @Override
    public void showLoadDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }


    @Override
    public void getAllData(List<DeliveryPackageBean> list) {
        // Only page 1 clears the list, so a null or empty page 1 leaves the list empty, while an
        // empty later page leaves it unchanged.
        if (page == 1) {
            expressOrderBeanList.clear();
        }
        isLoadMore = true;

        // Both indicators are closed because this one callback answers refreshes and load-more
        // requests alike.
        viewBinding.srRefresh.finishLoadmore();
        viewBinding.srRefresh.finishRefresh();

        if (list != null && list.size() > 0) {
            expressOrderBeanList.addAll(list);
        }
        searchGetOrderAdapter.notifyDataSetChanged();

    }


    @Override
    public void getExpressCompany(List<ExpressCompany> companies) {
        // A null list keeps the companies received earlier.
        if (companies != null) {
            expressCompanyList.clear();
            expressCompanyList.addAll(companies);
        }
    }

    @Override
    public void dismissDialog() {
        // The indicators are also closed here, so a request that ends without data does not leave
        // them spinning.
        viewBinding.srRefresh.finishLoadmore();
        viewBinding.srRefresh.finishRefresh();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    @Override
    public int getPageNumber() {
        return page;
    }


    @Override
    public int getPageType() {
        // Returns -1 whatever the type field holds.
        return -1;
    }

    public void searchOrders(String key, int types) {
        search = key;
        type = types;
        isLoadMore = false;

        // Only type 0 (TYPE_GET) attaches the layout manager and adapter and clears old results;
        // other types leave rvSearch as it is.
        if (type == 0) {
            expressOrderBeanList.clear();
            viewBinding.rvSearch.setLayoutManager(new LinearLayoutManager(mContext));
            viewBinding.rvSearch.setAdapter(searchGetOrderAdapter);
        }


        // No direct presenter call: autoRefresh fires onRefresh, which resets page and runs the
        // query.
        viewBinding.srRefresh.autoRefresh();
    }

    private void searchOrder(String search, int type) {
        // Only type 0 has a request; for any other type both indicators are closed at once.
        if (type == 0) {
            //取件订单
            getPresenter().searchGetOrder(search);
        } else {
            viewBinding.srRefresh.finishRefresh();
            viewBinding.srRefresh.finishLoadmore();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears Glide's in-memory image cache once the fragment's view is gone.
        Glide.get(getContext()).clearMemory();
    }
}
