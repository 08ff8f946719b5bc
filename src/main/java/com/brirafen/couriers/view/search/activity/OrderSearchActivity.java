/*
 * Lets a courier search orders by a typed, scanned or past key, and shows pages of results from
 * the courier order API in a list. Input reaches searchOrder from several places: the search
 * button, the keyboard search action, a tapped history entry, the intent's result extra, or a
 * camera scan routed through onActivityResult and onScanResultSuccess. searchOrder checks the key
 * with checkData, records it in the history and requests one page. page, currentSearch and
 * expressOrderBeanList are shared with the pull-to-refresh callbacks; page 1 replaces the list and
 * later pages append to it. History is loaded from shared preferences in initData and saved as
 * JSON in onPause.
 */
package com.brirafen.couriers.view.search.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brirafen.courier.R;
import com.brirafen.courier.databinding.ActivityOrderSearchBinding;
import com.brirafen.courier.db.bean.DeliveryPackageBean;
import com.brirafen.courier.net.HttpApiHelper;
import com.brirafen.couriers.adapter.DispatchTypeAdapter2;
import com.brirafen.couriers.adapter.SenderSearchOrderAdapter;
import com.brirafen.couriers.utils.SharedprefUtil;
import com.brirafen.couriers.utils.StringUtils;
import com.brirafen.couriers.utils.ToastUtil;
import com.brirafen.couriers.view.base.BaseScanActivity;
import com.brirafen.couriers.view.work.activity.DispatchInfoActivity;
import com.brirafen.dynetlib.http.subscriber.BaseHttpSubscriber;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solbelix.framelibrary.avtivity.base.BasePresenterImpl;
import com.solbelix.framelibrary.avtivity.base.BaseView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class OrderSearchActivity extends BaseScanActivity<ActivityOrderSearchBinding,
        BaseView, BasePresenterImpl> implements View.OnClickListener {

    /**
     * Shared-preferences key under which the search history is stored as a JSON string list.
     */
    private final static String SP_SEARCH_SENDER_ORDER = "sender_order_history_search";

    /**
     * The same list instance is handed to searchGetOrderAdapter, so it is changed in place and
     * never reassigned.
     */
    List<DeliveryPackageBean> expressOrderBeanList = new ArrayList<>();
    /**
     * Page number sent to the API, counted from 1. A new search or a refresh resets it to 1, and
     * load-more increments it.
     */
    private int page = 1;
    private boolean isLoadMore = false;
    /**
     * Newest key first. hisAdapter shares this instance, so each change must be followed by
     * notifyDataSetChanged.
     */
    private List<String> searchHisList = new ArrayList<>();
    private DispatchTypeAdapter2 searchGetOrderAdapter;
    private int selectPosition = 0;
    /**
     * Last searched key, which load-more and refresh reuse without reading the text field.
     */
    private String currentSearch = "";

    SenderSearchOrderAdapter hisAdapter;

    @Override
    protected void initData() {
        super.initData();

        String his = SharedprefUtil.get(mContext, SP_SEARCH_SENDER_ORDER, "");
        // The null check below covers a missing or empty stored history, leaving the list empty.
        List<String> hisList = new Gson().fromJson(his, new TypeToken<List<String>>() {
        }.getType());
        if (hisList != null) {
            searchHisList.addAll(hisList);
        }
    }

    @Override
    public BasePresenterImpl createPresenter() {
        return null;
    }

    @Override
    protected String getTitleName() {
        return null;
    }

    @Override
    protected void initView() {
        // A non-empty result extra fills the field and starts a search at the end of initView.
        String result = getIntent().getStringExtra("result");
        getIntent().getIntExtra("type", 0);

        searchGetOrderAdapter = new DispatchTypeAdapter2(mContext, expressOrderBeanList);
        viewBinding.srRefresh.setOnRefreshListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // 加载更多
                if (!checkData()) {
                    // Without a valid key the footer spinner is only stopped and page stays
                    // unchanged.
                    viewBinding.srRefresh.finishLoadmore();
                    return;
                }
                // page is advanced before the call so the request asks for the next page, and
                // onSuccess appends because page is no longer 1.
                page++;
                isLoadMore = true;
                searchOrder(currentSearch);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 刷新
                page = 1;
                isLoadMore = true;

                // With no previous key there is nothing to reload, so only the spinner is stopped.
                if (StringUtils.isNull(currentSearch)) {
                    viewBinding.srRefresh.finishRefresh();
                } else {
                    searchOrder(currentSearch);
                }
            }
        });
        // position indexes expressOrderBeanList; the order id of that row is passed to the detail
        // screen as SendOrderId.
        searchGetOrderAdapter.setOnItemClickListener((v, position) ->
        {
            if (expressOrderBeanList.size() > 0) {
                startActivity(new Intent(mContext, DispatchInfoActivity.class)
                        .putExtra("SendOrderId", expressOrderBeanList.get(position).getOrderId()));
            }
        });
        viewBinding.rvSearch.setLayoutManager(new LinearLayoutManager(mContext));
        viewBinding.rvSearch.setAdapter(searchGetOrderAdapter);

        viewBinding.orderSearchHis.setLayoutManager(new LinearLayoutManager(mContext));
        hisAdapter = new SenderSearchOrderAdapter(mContext, searchHisList);
        viewBinding.orderSearchHis.setAdapter(hisAdapter);

        // A focused field shows the history panel; losing focus switches back to the result list.
        viewBinding.orderSearchEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                viewBinding.orderSearchFoot.setVisibility(View.VISIBLE);
                viewBinding.rlSearchList.setVisibility(View.GONE);
            } else {
                viewBinding.orderSearchFoot.setVisibility(View.GONE);
                viewBinding.rlSearchList.setVisibility(View.VISIBLE);
            }
        });

        // The screen starts on results with the field not focusable, so it takes no focus until
        // tapped (see onClick).
        viewBinding.orderSearchFoot.setVisibility(View.GONE);
        viewBinding.rlSearchList.setVisibility(View.VISIBLE);
        viewBinding.rlSearchList.requestFocus();
        viewBinding.orderSearchEt.setFocusable(false);
        if (StringUtils.isNotNull(result)) {
            viewBinding.orderSearchEt.setText(result);
            searchOrder(result);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Tapping an entry reruns it through the same path as a scan. Removal changes only the
        // in-memory list, which is saved in onPause.
        hisAdapter.setOnSenderSearchOrderAdpaterClick(new SenderSearchOrderAdapter.OnSenderSearchOrderAdpaterClick() {
            @Override
            public void OnSearch(int position) {
                onScanResultSuccess(searchHisList.get(position));
            }

            @Override
            public void OnRemove(int position) {
                searchHisList.remove(position);
                hisAdapter.notifyDataSetChanged();
            }
        });

        viewBinding.orderSearchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Shows a numeric keyboard, though the filter below still lets letters and hyphens
        // through.
        viewBinding.orderSearchEt.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        viewBinding.orderSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editable = viewBinding.orderSearchEt.getText().toString();
                // Keeps only letters, digits and hyphens, e.g. "12 3a#" becomes "123a". setText
                // fires this watcher again, but the second pass finds the text unchanged, so it
                // does not loop; the cursor is moved to the end.
                String str = Pattern.compile("[^a-zA-Z0-9-]").matcher(editable).replaceAll("").trim();
                if (!editable.equals(str)) {
                    viewBinding.orderSearchEt.setText(str);
                    viewBinding.orderSearchEt.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        viewBinding.orderSearchEt.setOnEditorActionListener((v, actionId, event) ->
        {
            // Accepts the search or send IME actions or an Enter key event; event can be null for
            // IME actions. Returning true consumes the action even when the text is empty and
            // nothing is searched.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND ||
                    (event != null &&
                            event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                String text = viewBinding.orderSearchEt.getText().toString();

                if (StringUtils.isNull(text)) {
                    return true;
                }
                page = 1;
                searchOrder(text);
                return true;
            }
            return false;
        });

        viewBinding.ivBackSearch.setOnClickListener(this);
        viewBinding.tvSearch.setOnClickListener(this);
        viewBinding.ivScan.setOnClickListener(this);
        viewBinding.orderSearchEt.setOnClickListener(this);
        viewBinding.orderSearchClear.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_search_et:
                // The field starts non-focusable, so a tap enables focus and requests it, and the
                // focus listener then shows the history panel.
                viewBinding.orderSearchEt.setFocusable(true);
                viewBinding.orderSearchEt.setFocusableInTouchMode(true);
                viewBinding.orderSearchEt.requestFocus();
                break;
            case R.id.order_search_clear:
                // Empties the whole history in memory; the empty list is written in onPause.
                searchHisList.clear();
                hisAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_back_search:
                finish();
                break;
            case R.id.tv_search:
                // Trimmed key becomes currentSearch, and a fresh search always starts at page 1.
                currentSearch = viewBinding.orderSearchEt.getText().toString().trim();
                page = 1;
                searchOrder(currentSearch);
                break;
            case R.id.iv_scan:
                startScanForQrCode();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used when startScanForQrCode opens the scanner.
        if (requestCode == 100) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            String content = bundle.getString("result_string");
            // Scanned URLs are ignored rather than searched.
            if (StringUtils.isHttpUrl(content)) {
                return;
            }
            // matches() requires the whole string to be 1 to 38 letters, digits or hyphens.
            // "AB-123" passes, while the empty string sent back on a failed scan fails, so nothing
            // is searched.
            Pattern textPattern = Pattern.compile("[a-zA-Z0-9-]{1,38}$");
            if (textPattern.matcher(content).matches()) {
                onScanResultSuccess(content);
            }
        }
    }

    public void startScanForQrCode() {
        // Camera permission is requested on each scan, and the scanner opens only when it is
        // granted; denial or an error does nothing.
        RxPermissions rxPermissions = new RxPermissions(OrderSearchActivity.this);
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            Intent intent = new Intent(mContext, OrderSearchScanActivity.class);
                            startActivityForResult(intent, 100);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onScanResultSuccess(String result_code) {
        // The text must be set first because the tv_search click reads the field. performClick
        // then runs onClick's tv_search branch, which trims the text and searches page 1.
        viewBinding.orderSearchEt.setText(result_code);
        viewBinding.orderSearchEt.setSelection(result_code.length());
        viewBinding.orderSearchFoot.setVisibility(View.GONE);
        viewBinding.rlSearchList.setVisibility(View.VISIBLE);
        viewBinding.orderSearchEt.setFocusable(false);
        viewBinding.tvSearch.setFocusable(true);
        viewBinding.tvSearch.requestFocus();
        viewBinding.tvSearch.performClick();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saved on every pause, so in-memory removals and clears persist across launches.
        SharedprefUtil.put(mContext, SP_SEARCH_SENDER_ORDER, new Gson().toJson(searchHisList));
    }

    protected boolean isNeedPhoneNum() {
        return false;
    }

    @Override
    protected ActivityOrderSearchBinding getViewBinding() {
        return ActivityOrderSearchBinding.inflate(getLayoutInflater());
    }

    /**
     * Accepts lengths 4, 6 and 10 to 30. For example "12345" (5) or a 9-character key fails the
     * second check, and a 31-character key passes it but fails the third.
     */
    private boolean checkData() {
        if (currentSearch.equals("") || StringUtils.isNull(currentSearch)) {
            ToastUtil.showToast(mContext, getString(R.string.please_input_express_no_or_phone_number_pickup_code));
            return false;
        }
        if ((currentSearch.length() == 4 || currentSearch.length() == 6 || currentSearch.length() >= 10)) {
        } else {
            ToastUtil.showCenterToast("请输入手机尾号后4位，6位验证码或10-30位运单号搜索");
            return false;
        }
        if (currentSearch.length() > 30) {
            ToastUtil.showToast(mContext, getString(R.string.the_search_number_should_not_exceed_30_digits));
            return false;
        }
        return true;
    }

    /**
     * Stores the key as currentSearch so later load-more and refresh reuse it. On an invalid key,
     * the refresh spinner is stopped and no request is made.
     */
    private void searchOrder(String order) {
        viewBinding.orderSearchEt.setFocusable(false);
        currentSearch = order;
        if (!checkData()) {
            viewBinding.srRefresh.finishRefresh();
            return;
        }
        // A new key is inserted at the top; a key already present keeps its place and is not
        // duplicated.
        if (searchHisList.indexOf(currentSearch) == -1) {
            searchHisList.add(0, currentSearch);
            hisAdapter.notifyDataSetChanged();
        }
        showProgress("");

        // Status filter is fixed at "0" and page size at 20 rows.
        Map<String, String> map = new HashMap<>();
        map.put("searchOrderStatus", "0");
        map.put("searchKey", order);
        map.put("page", String.valueOf(page));
        map.put("pageSize", "20");

        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi().getCourierOrder(map)).subscribe(new BaseHttpSubscriber<List<DeliveryPackageBean>>() {
            @Override
            public void onSuccess(List<DeliveryPackageBean> orderBeanList) {
                dismissProgress();
                // Page 1 replaces the rows and later pages append to them.
                if (page == 1) {
                    expressOrderBeanList.clear();
                }
                isLoadMore = true;
                viewBinding.srRefresh.finishLoadmore();
                viewBinding.srRefresh.finishRefresh();
                // An empty page shows a toast but still notifies the adapter, so a first page with
                // no data leaves the list empty.
                if (orderBeanList != null && orderBeanList.size() > 0) {
                    expressOrderBeanList.addAll(orderBeanList);
                } else {
                    ToastUtil.showMessage("无此订单数据");
                }
                searchGetOrderAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                // Existing rows are left as they are; only the spinners and progress are stopped
                // and the server message is shown.
                dismissProgress();
                viewBinding.srRefresh.finishLoadmore();
                viewBinding.srRefresh.finishRefresh();
                ToastUtil.showMessage(msg);
            }
        });
    }

}
