/*
 * Builds a courier statistics screen with two parts: a block of today's totals fetched once, and a
 * line chart of daily order counts over a ten-day window that the user can page backward and
 * forward. initView loads the totals and the first window. Every later change of window or tab
 * goes through getButtom, which orders the two dates, rewrites the date label and the
 * startTime/endTime fields, then requests the counts. The response is copied into mList and drawn
 * by initLineChart, whose axis formatter reads mList later, so the list must stay aligned with the
 * drawn entries. packageType and stateType remember the selected tab for later reloads.
 */
package com.brirafen.couriers.view.work.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import com.brirafen.courier.R;
import com.brirafen.courier.databinding.ActivityDataCenterBinding;
import com.brirafen.courier.db.bean.TenDayOrderBean;
import com.brirafen.courier.net.HttpApiHelper;
import com.brirafen.couriers.bean.CourierReportBean;
import com.solbelix.framelibrary.utils.DateUtils;
import com.brirafen.couriers.view.base.BaseManyActivity;
import com.brirafen.dynetlib.http.subscriber.BaseHttpSubscriber;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.solbelix.framelibrary.avtivity.base.BasePresenterImpl;
import com.solbelix.framelibrary.avtivity.base.BaseView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataCenterActivity extends BaseManyActivity<ActivityDataCenterBinding, BaseView, BasePresenterImpl>
        implements View.OnClickListener {

    /**
     * Window bounds as date strings without time of day; updateDateUI overwrites them with the
     * ordered pair each time a window is loaded.
     */
    private String startTime;
    private String endTime;
    /**
     * Points of the current chart; index i is the x value of the i-th point.
     */
    private List<TenDayOrderBean> mList = new ArrayList<>();
    /**
     * Largest count seen so far; the Y axis runs from 0 to maxNum + 30.
     */
    private int maxNum = 0;
    /**
     * Selected statistic tab (1 to 6 are recognised by initTypeView) and package filter (1
     * highlights the total label); both are replayed on each date change.
     */
    private int stateType = 1;
    private int packageType = 1;

    @Override
    protected ActivityDataCenterBinding getViewBinding() {
        return ActivityDataCenterBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.data_center);
    }

    @Override
    public BasePresenterImpl createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        resetStatusBarBack("#1274F7");
        resetTitleBar("#1274F7","#FFFFFF");
        viewLineGone();
        getTopData();
        startTime = DateUtils.date2yyyyMMdd(new Date());
        // The first window is today and the date ten days before it; getButtom puts the pair into
        // order when its comparison is positive.
        endTime = DateUtils.getBeforeTenNoHour(startTime);
        getButtom(startTime, endTime, 1, 1);

    }

    @Override
    protected void initListener() {
        super.initListener();
        viewBinding.tvDataSenderTotal.setOnClickListener(this);
        viewBinding.llTypeOne.setOnClickListener(this);
        viewBinding.llTypeTwo.setOnClickListener(this);
        viewBinding.llTypeThree.setOnClickListener(this);
        viewBinding.tvDateBefore.setOnClickListener(this);
        viewBinding.tvDateAfter.setOnClickListener(this);
        viewBinding.tvDateDate.setOnClickListener(this);
        viewBinding.rlDispatchMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_data_sender_total:
                // The total label resets the package filter to 1 and selects the first tab.
                initTypeView(1, 1);
                break;
            case R.id.ll_type_one:
                // Tab taps keep the current package filter and change only the statistic.
                initTypeView(packageType, 1);

                break;
            case R.id.ll_type_two:
                initTypeView(packageType, 2);
                break;
            case R.id.ll_type_three:
                initTypeView(packageType, 3);
                break;
            case R.id.tv_date_before:
                beforeTime();
                break;
            case R.id.tv_date_after:
                afterTime();
                break;
            case R.id.rl_dispatch_more:
                startActivity(new Intent(mContext, DispatchPagerActivity.class));
                break;
            default:
                break;
        }
    }

    private void beforeTime() {
        // Slides the window back: the old start becomes the new end, and the new start is ten days
        // before it. The forward arrow is re-enabled because a later window now exists.
        endTime = startTime;
        startTime = DateUtils.getBeforeTenNoHour(endTime);
        viewBinding.tvDateAfter.setEnabled(true);
        viewBinding.tvDateAfter.setImageResource(R.drawable.array_right_light);
        getButtom(startTime, endTime, packageType, stateType);
    }

    private void afterTime() {
        startTime = endTime;
        endTime = DateUtils.getAfterTenNoHour(startTime);
        // Compares the new end with today's date. A negative result keeps the forward arrow
        // active, while zero or more dims and disables it, which stops further forward paging.
        int timeMinus = DateUtils.TwoTimerSecondNoHour(endTime, DateUtils.getDateNoHour());
        if (timeMinus < 0) {
            viewBinding.tvDateAfter.setImageResource(R.drawable.array_right_light);
        } else {
            viewBinding.tvDateAfter.setImageResource(R.drawable.arrow_right);
            viewBinding.tvDateAfter.setEnabled(false);
        }
        getButtom(startTime, endTime, packageType, stateType);
    }

    private void initTypeView(int packageType, int type_Number) {
        stateType = type_Number;
        this.packageType = packageType;
        // Clears every highlight first, so only the newly selected tab ends up bold, plus the
        // total label when the package type is 1.
        resetChartUI();
        if (packageType == 1) {
            viewBinding.tvDataSenderTotal.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            viewBinding.tvDataSenderTotal.setTextColor(getResources().getColor(R.color.tab_bar_blue));
        }
        switch (type_Number) {
            // Types 4 to 6 share the highlight of 1 to 3, so each visible tab covers two state
            // values.
            case 1:
            case 4:
                viewBinding.tvTypeOne.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                viewBinding.tvTypeOne.setTextSize(14);
                viewBinding.tvViewOne.setBackgroundColor(getResources().getColor(R.color.back_line_3));
                break;
            case 2:
            case 5:
                viewBinding.tvTypeTwo.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                viewBinding.tvTypeTwo.setTextSize(14);
                viewBinding.tvViewTwo.setBackgroundColor(getResources().getColor(R.color.back_line_3));
                break;
            case 3:
            case 6:
                viewBinding.tvTypeThree.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                viewBinding.tvTypeThree.setTextSize(14);
                viewBinding.tvViewThree.setBackgroundColor(getResources().getColor(R.color.back_line_3));
                break;
        }
        getButtom(startTime, endTime, packageType, stateType);
    }

    private void resetChartUI() {

        viewBinding.tvDataSenderTotal.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        viewBinding.tvDataSenderTotal.setTextColor(getResources().getColor(R.color.primarytext));

        viewBinding.tvTypeOne.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        viewBinding.tvTypeTwo.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        viewBinding.tvTypeThree.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);

        viewBinding.tvViewOne.setBackgroundColor(Color.WHITE);
        viewBinding.tvViewTwo.setBackgroundColor(Color.WHITE);
        viewBinding.tvViewThree.setBackgroundColor(Color.WHITE);
        viewBinding.tvTypeOne.setTextSize(12);
        viewBinding.tvTypeTwo.setTextSize(12);
        viewBinding.tvTypeThree.setTextSize(12);
        viewBinding.tvTypeOne.setText(R.string.delivery_num);
        viewBinding.tvTypeTwo.setText(R.string.success_num);
        viewBinding.tvTypeThree.setText(R.string.problem_num);
    }

    private void initMView(CourierReportBean courierReportBean) {

        // Concatenating with an empty string turns each value into text before it reaches setText.
        viewBinding.tvTodayConsumption.setText("" + courierReportBean.getTodayExpenditure());
        viewBinding.tvMsgError.setText("" + courierReportBean.getNotifyFailCount());
        viewBinding.tvTodayInput.setText("" + courierReportBean.getTodayOrderCount());
        viewBinding.tvOutAll.setText("" + courierReportBean.getOrderCount());
        viewBinding.tvOutLoading.setText("" + courierReportBean.getWaitToTakeCount());
        viewBinding.tvOutOutdate.setText("" + courierReportBean.getOverTimeCount());
        viewBinding.tvOutBox.setText("" + courierReportBean.getBackCount());
    }

    private void updateDateUI(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        StringBuilder dateBuilder = new StringBuilder();
        dateBuilder.append(DateUtils.getMonthNoHour(startTime)).append(getString(R.string.mouth))
                .append(DateUtils.getDayNoHour(startTime)).append(getString(R.string.day));
        dateBuilder.append("-");
        dateBuilder.append(DateUtils.getMonthNoHour(endTime)).append(getString(R.string.mouth))
                .append(DateUtils.getDayNoHour(endTime)).append(getString(R.string.day));
        viewBinding.tvDateDate.setText(dateBuilder.toString());
    }

    private void getTopData() {
        // Comma-separated names of the totals the home report should contain.
        String types = "TodayOrderCount,WaitToTakeCount,LingerCount,TodayExpenditure,NotifyFailCount," +
                "OrderCount,BackCount,OverTimeCount";
        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi()
                .getCourierReportHome(types)).subscribe(new BaseHttpSubscriber<CourierReportBean>() {
            @Override
            public void onSuccess(CourierReportBean courierBalanceBean) {
                // Responses can arrive after the screen starts finishing; in that case the views
                // are left alone.
                if (isFinishing()) {
                    return;
                }
                initMView(courierBalanceBean);
            }

            // Errors are ignored, so the totals keep whatever text they had.
            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    private void getButtom(String startTime, String endTime, int packageType, int stateType) {

        // When the comparison is positive, the two dates are swapped before use, so the label and
        // the request always get them in one fixed order whichever order the caller passed.
        int time = DateUtils.TwoTimerSecondNoHour(startTime, endTime);
        if (time > 0) {
            String time2 = endTime;
            endTime = startTime;
            startTime = time2;
        }
        // Updates the fields and the label before the request, so the label shows the requested
        // window even if the call fails.
        updateDateUI(startTime, endTime);
        Map<String, String> params = new HashMap<>();
        params.put("startDate", startTime);
        params.put("endDate", endTime);
        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi()
                .getTenDaysOrder(params)).subscribe(new BaseHttpSubscriber<List<TenDayOrderBean>>() {
            @Override
            public void onSuccess(List<TenDayOrderBean> tenDayOrderBeans) {
                if (isFinishing()) {
                    return;
                }
                // The list is replaced, not appended to, so the chart only ever shows the latest
                // window.
                DataCenterActivity.this.mList.clear();
                if (tenDayOrderBeans != null) {
                    DataCenterActivity.this.mList.addAll(tenDayOrderBeans);
                }
                // maxNum only ever grows here; e.g. counts 12, 45 and 7 raise it to 45, giving a Y
                // axis of 0 to 75.
                for (TenDayOrderBean order : DataCenterActivity.this.mList) {
                    if (order.getCount() > maxNum) {
                        maxNum = order.getCount();
                    }
                }
                initLineChart();
            }

            @Override
            public void onError(int code, String msg) {
                if (isFinishing()) {
                    return;
                }
                // The label already shows the requested window, so the chart is emptied rather
                // than left showing the previous window's points.
                DataCenterActivity.this.mList.clear();
                initLineChart();
            }
        });
    }

    private void initLineChart() {
        viewBinding.lineChart.setScaleEnabled(false);
        List<Entry> entries = new ArrayList<>();
        // Each point uses its list index as x and its count as y, so ten days plot at x = 0 to 9.
        for (int i = 0; i < mList.size(); i++) {
            entries.add(new Entry(i, mList.get(i).getCount()));
        }
        LineDataSet dataSet = new LineDataSet(entries, getString(R.string.num));
        dataSet.setDrawCircleHole(true);
        dataSet.setLineWidth(2.2f);
        dataSet.setValueTextSize(11f);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setColor(getResources().getColor(R.color.tab_bar_blue));
        dataSet.setCircleColor(getResources().getColor(R.color.tab_bar_blue));
        LineData lineData = new LineData(dataSet);
        viewBinding.lineChart.setExtraBottomOffset(10f);
        viewBinding.lineChart.setData(lineData);
        // 更新折线图
        XAxis xAxis = viewBinding.lineChart.getXAxis();
        // Forcing one label per point keeps each label on a whole index that the formatter can map
        // back to a day.
        xAxis.setLabelCount(mList.size(), true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String res = "";
                // Indexes past the end of mList get an empty label; otherwise the label is that
                // point's day, e.g. value 3.0 shows the day of the fourth item.
                if (mList.size() > (int) value) {
                    res = mList.get((int) value).getDay() + "";
                }
                return res;
            }
        });

        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineWidth(1.5f);
        xAxis.setLabelRotationAngle(2f);
        xAxis.setAxisLineColor(getResources().getColor(R.color.divider));
        YAxis yLeftAsis = viewBinding.lineChart.getAxisLeft();
        YAxis yRightAsis = viewBinding.lineChart.getAxisRight();
        yLeftAsis.setAxisMinimum(0f);
        // Adds 30 of headroom above the highest count; with six forced labels, the grid splits
        // this range into five equal steps, e.g. 0 to 75 in steps of 15.
        yLeftAsis.setAxisMaximum(maxNum + 30);
        yLeftAsis.setDrawAxisLine(false);
        yLeftAsis.setDrawGridLines(true);
        yRightAsis.setDrawGridLines(false);
        yRightAsis.setEnabled(false);
        yLeftAsis.setGranularity(20f);
        yLeftAsis.setLabelCount((int) 6, true);
        yLeftAsis.setGridColor(getResources().getColor(R.color.divider));
        yLeftAsis.setGridLineWidth(1.5f);
        viewBinding.lineChart.getLegend().setEnabled(false);
        Description des = new Description();
        des.setEnabled(false);
        viewBinding.lineChart.setDescription(des);
        // Redraws the chart with the new data and axis settings.
        viewBinding.lineChart.invalidate();
    }


}
