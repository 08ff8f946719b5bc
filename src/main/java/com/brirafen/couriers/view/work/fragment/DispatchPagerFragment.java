/*
 * Shows one page-by-page list of delivery orders, filtered by an order status passed to
 * newInstance. The status goes into the fragment arguments, initData copies it into type, and
 * getParams sends it to DispatchPagerPresenter together with the page number. initView sets up the
 * list and triggers an automatic refresh, which resets paging and marks the list to be cleared.
 * The presenter's results come back through getData, which appends them and advances the page, and
 * tapping a row opens DispatchInfoActivity for its order id.
 */
package com.brirafen.couriers.view.work.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.brirafen.courier.databinding.FragmentPackageBinding;
import com.brirafen.courier.db.bean.DeliveryPackageBean;
import com.brirafen.couriers.adapter.DispatchNewTypeAdapter;
import com.brirafen.couriers.control.api.DispatchPagerApi;
import com.brirafen.couriers.control.presenter.DispatchPagerPresenter;
import com.solbelix.framelibrary.utils.DateUtils;
import com.brirafen.couriers.view.base.BaseFragment;
import com.brirafen.couriers.view.work.activity.DispatchInfoActivity;
import com.solbelix.framelibrary.avtivity.base.BaseView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DispatchPagerFragment extends BaseFragment<FragmentPackageBinding, BaseView, DispatchPagerPresenter> implements DispatchPagerApi.View {

    public static final int MAX_MONTH = 11;
    /**
     * Page size sent with every request.
     */
    public static final int MAX_SIZE = 20;
    /**
     * Status filters sent as searchOrderStatus; TYPE_ALL goes out as "-1".
     */
    public static final int TYPE_ALL = -1;
    public static final int TYPE_WAIT = 1;
    public static final int TYPE_OVERDUE = 2;
    public static final int TYPE_BACK = 3;
    private static final String ARG_TITLE = "param1";
    private static final String ARG_TYPE = "page_type";
    private int type = TYPE_ALL;
    /**
     * Next page to request; starts at 1 and advances only when a response brings at least one row.
     */
    private int page = 1;
    private int linePosition = 0;
    private String currentMonth;
    private List<DeliveryPackageBean> mList = new ArrayList<>();
    /**
     * Set by pull-to-refresh so the next page-1 response replaces the list rather than appending
     * to it.
     */
    private Boolean isClearList = false;
    private DispatchNewTypeAdapter adapter;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param title the page title.
     * @param type the order status filter, one of the TYPE_ constants.
     * @return A new instance of fragment DispatchPagerFragment.
     */
    public static DispatchPagerFragment newInstance(String title, int type) {
        DispatchPagerFragment fragment = new DispatchPagerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentPackageBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentPackageBinding.inflate(inflater, container, false);
    }

    @Override
    public DispatchPagerPresenter createPresenter() {
        return new DispatchPagerPresenter(mContext);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        adapter = new DispatchNewTypeAdapter(mContext, mList);
        viewBinding.lvListView.setLayoutManager(new LinearLayoutManager(mContext));
        viewBinding.lvListView.setAdapter(adapter);
        currentMonth = DateUtils.getCurrentMonth();
        initNewData();
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        super.initData();
        if (getArguments() != null) {
            // Missing arguments, or no stored type, leave the filter at TYPE_ALL.
            type = getArguments().getInt(ARG_TYPE, TYPE_ALL);
        }
    }

    /**
     * 初始化数据
     */
    private void initNewData() {
        viewBinding.lvRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more requests the current page value, which getData already advanced after
                // the previous non-empty response.
                getPresenter().getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 and flags the list for clearing, so the next page-1
                // response replaces the old rows.
                page = 1;
                linePosition = 0;
                currentMonth = DateUtils.getCurrentMonth();
                isClearList = true;
                getPresenter().getData();
            }
        });
        adapter.setOnItemClickListener((view, position) -> {
            // The size check skips the click when the list is empty.
            if (mList.size() > 0) {
                startActivity(new Intent(mContext, DispatchInfoActivity.class).putExtra("SendOrderId", mList.get(position).getOrderId()));
            }
        });
        // Triggers onRefresh, which makes the first data request once the view is set up.
        viewBinding.lvRefresh.autoRefresh();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears Glide's memory cache when this view is torn down.
        Glide.get(getContext()).clearMemory();
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        // The request uses the filter and page at call time, e.g. TYPE_WAIT on page 2 sends
        // searchOrderStatus "1", page "2", pageSize "20".
        map.put("searchOrderStatus", String.valueOf(type));
        map.put("searchKey", "");
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(MAX_SIZE));
        return map;
    }

    @Override
    public void getData(List<DeliveryPackageBean> packageBeans) {
        if (packageBeans != null) {
            // A refresh followed by 20 rows clears the list, appends them and moves page to 2; the
            // next load-more appends page 2 without clearing because page is no longer 1.
            if (isClearList && page == 1) {
                mList.clear();
            }
            // An empty page leaves page unchanged, so the next load-more asks for the same page
            // again.
            if (packageBeans.size() > 0) {
                page++;
                mList.addAll(packageBeans);
            }
            if (mList.size() == 0) {
                viewBinding.tvEmpty.setVisibility(View.VISIBLE);
                viewBinding.lvListView.setVisibility(View.GONE);
            } else {
                viewBinding.tvEmpty.setVisibility(View.GONE);
                viewBinding.lvListView.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }
        // Indicators are finished even for a null response, which leaves the list and page
        // untouched.
        viewBinding.lvRefresh.finishLoadmore();
        viewBinding.lvRefresh.finishRefresh();
    }

}
