/*
 * Transaction-history screen that lists wallet records for one type and date range, with income
 * and expense totals, using paged loading through TransactionPresenter. The view's getters hand
 * the presenter the current type, page and time range. The presenter delivers each result to
 * getData, which ends the refresh spinner, rebuilds or extends the list and moves the page
 * counter. The type and time drop-down dialogs change the filter fields, reset page to 1 and ask
 * for a fresh load. Fields such as type, page, start_time and end_time are shared state read back
 * by the presenter.
 */
package com.brirafen.couriers.view.mine.activity;

import android.content.ContentResolver;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brirafen.courier.R;
import com.brirafen.courier.databinding.ActivityTransactionBinding;
import com.brirafen.courier.db.bean.WalletTradeMoneyBean;
import com.brirafen.couriers.adapter.TransactionAdpater;
import com.brirafen.couriers.bean.IconBean;
import com.brirafen.couriers.bean.TransactionBean;
import com.brirafen.couriers.control.api.TransactionApi;
import com.brirafen.couriers.control.presenter.TransactionPresenter;
import com.solbelix.framelibrary.utils.DateUtils;
import com.brirafen.couriers.utils.NumberUtil;
import com.brirafen.couriers.utils.ToastUtil;
import com.brirafen.couriers.view.base.BaseManyActivity;
import com.brirafen.couriers.weight.dialog.TransactionTypeDialog;
import com.brirafen.couriers.widget.dialog.LoadingDialog;
import com.brirafen.couriers.widget.dialog.TransactionTimeDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class TransactionActivity extends BaseManyActivity<ActivityTransactionBinding, TransactionApi.View, TransactionPresenter>
        implements TransactionApi.View, View.OnClickListener {

    private TransactionAdpater adpater;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Holds the key of the selected type filter; "2" matches the first entry built in initView,
     * and it must parse as an int for showTypeDialog.
     */
    private String type = "2";
    /**
     * Next page to request: 1 means the next response replaces the list, and getData increments it
     * only when a response carries items.
     */
    private int page = 1;
    private int position = 0;
    /**
     * True when a whole month is chosen, which switches the date label to year-month text instead
     * of a from-to range.
     */
    private boolean isMonth = true;
    private boolean isRequest = true;
    /**
     * The range starts as the bounds DateUtils returns for the current month, so the first load
     * covers that month.
     */
    private String start_time = DateUtils.getMinMonth();
    private String end_time = DateUtils.getMaxMonth();
    private LoadingDialog loadingDialog;
    private List<TransactionBean> list = new ArrayList<>();
    private TransactionTypeDialog typeDialog;
    private TransactionTimeDialog timeDialog;
    private List<IconBean> iconAllList = new ArrayList<>();

    @Override
    public TransactionPresenter createPresenter() {
        return new TransactionPresenter(mContext);
    }

    @Override
    protected ActivityTransactionBinding getViewBinding() {
        return ActivityTransactionBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.deal_detail);
    }


    @Override
    protected void initView() {
        linearLayoutManager = new LinearLayoutManager(mContext);
        viewBinding.activityTransactionRecy.setLayoutManager(linearLayoutManager);
        adpater = new TransactionAdpater(mContext, list);
        viewBinding.activityTransactionRecy.setAdapter(adpater);
        viewBinding.activityTransactionRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (isRequest) {
                    // Load-more sends the current page, already advanced by the previous getData;
                    // for example after one page of results page is 2, so page 2 is asked for.
                    getPresenter().getData(false);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh resets to page 1 so the next getData clears the list before adding the
                // new results.
                page = 1;
                if (isRequest) {
                    getPresenter().getData(false);
                }
            }
        });
        viewBinding.activityTransactionType.setText("投递包裹");
        viewBinding.activityTransactionType.setOnClickListener(this);
        viewBinding.activityTransactionDate.setOnClickListener(this);
        // The first load runs before iconAllList is filled; the list is only needed later when the
        // type dialog opens.
        getPresenter().getData(true);
        // Builds the two type choices, keys "2" and "1", each with a resource URI for its icon;
        // the key becomes the type filter when chosen.
        IconBean allBean = new IconBean();
        allBean.setKey("2");
        allBean.setName("投递包裹");
        allBean.setPicUrl(getDrawableImgPath(R.drawable.icon_tougui));
        allBean.setSelect(false);
        iconAllList.add(allBean);
        allBean = new IconBean();
        allBean.setKey("1");
        allBean.setName("充值入账");
        allBean.setPicUrl(getDrawableImgPath(R.drawable.icon_chongzhi));
        allBean.setSelect(false);
        iconAllList.add(allBean);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_transaction_type:
                // Only one drop-down is kept open: the other dialog is closed before this one is
                // shown.
                dimissTimeDialog();
                showTypeDialog();
                break;
            case R.id.activity_transaction_date:
                dimissTypeDialog();
                showTimeDialog();
                break;
        }
    }


    @Override
    public void finish() {
        // Finishing first closes any open drop-down dialog, and the activity only really finishes
        // once neither is showing.
        if (typeDialog != null && typeDialog.isShowing()) {
            dimissTypeDialog();
        } else if (timeDialog != null && timeDialog.isShowing()) {
            dimissTimeDialog();
        } else {
            super.finish();
        }
    }

    @Override
    public void showLoadDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    @Override
    public void dimissLoadDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    private void dimissTypeDialog() {
        if (typeDialog != null && typeDialog.isShowing()) {
            typeDialog.dismiss();
        }
    }

    private void dimissTimeDialog() {
        if (timeDialog != null && timeDialog.isShowing()) {
            timeDialog.dismiss();
        }
    }


    private void showTypeDialog() {
        // A new dialog is built on each tap, given the current type as an int so it can mark the
        // selected entry.
        typeDialog = new TransactionTypeDialog(mContext, Integer.parseInt(type), iconAllList);
        typeDialog.showAsDropDown(viewBinding.activityTransactionTop);
        typeDialog.setOnQueryLinsenter(new TransactionTypeDialog.OnQueryLinsenter() {
            @Override
            public void onQuery(IconBean bean) {
                // A changed filter restarts paging at 1 so getData replaces rather than appends
                // the list.
                page = 1;
                viewBinding.activityTransactionType.setText(bean.getName());
                type = bean.getKey();
                getPresenter().getData(true);

            }
        });
    }

    private void showTimeDialog() {
        timeDialog = new TransactionTimeDialog(mContext);
        timeDialog.showAsDropDown(viewBinding.activityTransactionTop);
        timeDialog.setOnQueryLinsenter(new TransactionTimeDialog.OnQueryLinsenter() {
            @Override
            public void onQuery(int model, String startTime, String endTime) {
                page = 1;
                // Model 0 means month mode: end_time is made from the first seven characters of
                // startTime plus a dash and DateUtils.getMaxInMonth for it, so the range ends on
                // that month's last day; any other model takes both ends as given.
                isMonth = model == 0;
                if (model == 0) {
                    start_time = startTime;
                    end_time = startTime.substring(0, 7) + "-" + DateUtils.getMaxInMonth(startTime);
                } else {
                    start_time = startTime;
                    end_time = endTime;
                }
                getPresenter().getData(true);
            }
        });
    }


    @Override
    public void getData(WalletTradeMoneyBean transactionBean) {

        if (viewBinding.activityTransactionRefresh != null) {
            viewBinding.activityTransactionRefresh.finishRefresh();
            viewBinding.activityTransactionRefresh.finishLoadmore();
        }
        // Results for page 1 clear the list first, so a refresh or new filter never mixes old and
        // new records.
        isRequest = true;
        if (page == 1) {
            list.clear();

        }

        //时间的顺序不统一
        if (DateUtils.TwoTimerSecond(start_time, end_time) > 0) {
            // When the helper returns a positive value the two ends are swapped, so later requests
            // and the label use the pair in the other order.
            String chage = start_time;
            start_time = end_time;
            end_time = chage;
        }

        // Month mode shows the first seven characters with the dash replaced by the year word and
        // the month word appended; range mode shows the first ten characters of each end joined by
        // the "to" string.
        viewBinding.activityTransactionDatetime.setText(isMonth ?
                start_time.subSequence(0, 7).toString().replace("-", getString(R.string.year)) + getString(R.string.mouth)
                : start_time.subSequence(0, 10) + getString(R.string.to) + end_time.subSequence(0, 10));
        if (transactionBean != null) {

            // Totals come from the response even when its list is empty, while page only moves on
            // when records were added.
            viewBinding.activityTransactionIn.setText(getString(R.string.income_label)+ NumberUtil.decimalMoney(transactionBean.getIncome()));
            viewBinding.activityTransactionOut.setText(getString(R.string.pay_out_label) + NumberUtil.decimalMoney(transactionBean.getExpenditure()));
            if (transactionBean.getTransactionList() != null && transactionBean.getTransactionList().size() > 0) {
                page++;
                list.addAll(transactionBean.getTransactionList());
            }

        } else {
            // A null response shows zero totals and leaves the list as it stood after the page-1
            // clear.
            viewBinding.activityTransactionIn.setText(getString(R.string.income_label) + "0.00");
            viewBinding.activityTransactionOut.setText(getString(R.string.pay_out_label) + "0.00");
        }
        if (list == null || list.size() == 0) {
            ToastUtil.showMessage(mContext, getString(R.string.not_find_data));
        }
        adpater.notifyDataSetChanged();
    }


    @Override
    public String getStartTime() {
        return start_time;
    }


    @Override
    public String getEndTime() {
        return end_time;
    }


    @Override
    public String getType() {
        return String.valueOf(type);
    }


    @Override
    public String getPage() {
        return String.valueOf(page);
    }


    /**
     * @Description 把图片ID转变成path
     */
    private String getDrawableImgPath(int drawableId) {
        StringBuilder builder = new StringBuilder();
        Uri localUri = Uri.parse(builder
                .append(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .append("://")
                .append(getResources().getResourcePackageName(drawableId))
                .append("/")
                .append(getResources().getResourceTypeName(drawableId))
                .append("/")
                .append(getResources().getResourceEntryName(drawableId))
                .toString());
        return localUri.toString();
    }


    @Override
    protected void onDestroy() {
        // All three dialogs are closed before the base class tears the activity down so none stay
        // attached to its window.
        dimissLoadDialog();
        dimissTypeDialog();
        dimissTimeDialog();
        super.onDestroy();
    }
}
