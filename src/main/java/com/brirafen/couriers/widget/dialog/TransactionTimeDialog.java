/*
 * A popup for picking a date range or a single month, with year, month and day wheels and start
 * and end fields. The wheels write into index_year, index_month and index_day, clamping the day to
 * the chosen month's length, and each change is formatted by editTime into whichever field isStart
 * points at. Tapping the start or end field only moves that pointer, while the day/month toggle
 * switches the format and hides the day wheel and end field in month mode. The query button
 * dismisses the popup and passes the mode and both field texts to OnQueryLinsenter.
 */
package com.brirafen.couriers.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.brirafen.courier.R;
import com.brirafen.couriers.adapter.WheelAdapter;
import com.solbelix.framelibrary.utils.DateUtils;
import com.brirafen.couriers.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择时间的dialog
 */

public class TransactionTimeDialog extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private LinearLayout ll_method;//月份还是日
    private TextView tv_left, tv_right, tv_start,tv_c, tv_end;//选择的样式
    private Button btn_query;//查询
    private WheelView wh_year, wh_month, wh_day;//时间滚轮
    private WheelAdapter adpaterYear, adpaterMonth, adpaterDay;//滚轮适配器
    private OnQueryLinsenter onQueryLinsenter;

    private List<String> listYear = new ArrayList<>();
    private List<String> listMonth = new ArrayList<>();
    private List<String> listDay = new ArrayList<>();


    /**
     * index_year is a zero-based offset from 2010, while index_month and index_day are one-based
     * calendar values, so wheel positions are one less than the last two.
     */
    private int index_year, index_month, index_day;//初始化选中时间的位置市年月日

    /**
     * Selects the field editTime writes to; true targets tv_start.
     */
    private boolean isStart = true;//是开始还是结束
    /**
     * In month mode editTime drops the day part and onQuery receives type 0; day mode sends 1.
     */
    private boolean isMonth = false;//选择的是以月查询

    /**
     * Only stores the context and does not inflate the layout; the one-argument constructor calls
     * initView afterwards.
     */
    public TransactionTimeDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public TransactionTimeDialog( Context context) {
        // R.style.Dialog is passed as the defStyleAttr argument of PopupWindow.
        this(context, null, R.style.Dialog);
        mContext = context;
        initView();
    }

    /**
     * 查询事件的接口
     * @param onQueryLinsenter
     */
    public void setOnQueryLinsenter(OnQueryLinsenter onQueryLinsenter) {
        this.onQueryLinsenter = onQueryLinsenter;
    }

    public interface OnQueryLinsenter{
        void onQuery(int Type, String startTime, String endTime);
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_transaction_time, null);
        setContentView(view);

        //设置弹出窗体的宽高
        setWidth(DensityUtil.getAndroiodScreenPropertyWidth(mContext));
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可获取焦点
        setFocusable(true);
        //获取关联控件
        ll_method = view.findViewById(R.id.dialog_transaction_method);
        tv_left = view.findViewById(R.id.dialog_transaction_left);
        tv_right = view.findViewById(R.id.dialog_transaction_right);
        tv_start = view.findViewById(R.id.dialog_transaction_start);
        tv_c = view.findViewById(R.id.dialog_transaction_c);
        tv_end = view.findViewById(R.id.dialog_transaction_end);
        btn_query = view.findViewById(R.id.dialog_transaction_query);
        //设置点击监听
        tv_left.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        tv_start.setOnClickListener(this);
        tv_end.setOnClickListener(this);
        btn_query.setOnClickListener(this);
        wh_year = view.findViewById(R.id.dialog_transaction_year);
        wh_month = view.findViewById(R.id.dialog_transaction_month);
        wh_day = view.findViewById(R.id.dialog_transaction_day);

        // Twenty years, 2010 through 2029; each label is the number plus the year suffix, which
        // editTime strips again.
        for (int i = 2010; i < 2030; i++) {
            listYear.add(i + mContext.getString(R.string.year));
        }
        for (int i = 1; i < 13; i++) {
            listMonth.add(i + mContext.getString(R.string.mouth));
        }
        // All 31 days are always listed; shorter months are handled by clamping in the listeners
        // rather than by shrinking the wheel.
        for (int i = 1; i < 32; i++) {
            listDay.add(i + mContext.getString(R.string.day));
        }
        adpaterYear = new WheelAdapter(listYear);
        adpaterMonth = new WheelAdapter(listMonth);
        adpaterDay = new WheelAdapter(listDay);
        wh_year.setAdapter(adpaterYear);
        wh_month.setAdapter(adpaterMonth);
        wh_day.setAdapter(adpaterDay);
        // Indexes listYear, so the current year must lie between 2010 and 2029; for example 2024
        // gives index 14.
        index_year = DateUtils.getYear() - 2010;
        // Treated as one-based, since the wheel is set to index_month - 1.
        index_month = DateUtils.getMonth();
        index_day = DateUtils.getDay();
        wh_year.setCurrentItem(index_year);
        wh_month.setCurrentItem(index_month - 1);
        wh_day.setCurrentItem(index_day - 1);
        //初始化开始和结束时间
        editTime();
        // The editTime call above filled tv_start; the target is switched so the same date fills
        // tv_end, then reset so wheel changes edit the start field first.
        isStart = false;
        editTime();
        isStart = true;

        wh_year.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Stored as is, because the wheel position already equals the offset from 2010.
                index_year = index;
                // 29 February of a leap year falls back to the 28th in a common year.
                if (index_month == 2 && index_day > febDays()) {
                    index_day = febDays();
                    wh_day.setCurrentItem(index_day - 1);
                }
                //修改时间
                editTime();
            }
        });
        wh_month.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                // Wheel position 0 is month 1.
                index_month = i + 1;
                switch (index_month) {
                    // February caps at 28, or 29 in a leap year.
                    case 2:
                        if (index_day > febDays()) {
                            index_day = febDays();
                            wh_day.setCurrentItem(index_day - 1);
                        }
                        break;
                    case 4:
                    case 6:
                    case 9:
                    case 11:
                        // For April, June, September and November a day of 31 is clamped to 30,
                        // which is wheel position 29.
                        if (index_day > 30) {
                            index_day = 30;
                            wh_day.setCurrentItem(29);
                        }
                        break;
                    default:
                        break;
                }
                //修改时间
                editTime();
            }
        });
        wh_day.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                index_day = index + 1;
                switch (index_month) {
                    case 2:
                        // Example: picking 30 in February 2023 sets index_day to 28 and snaps the
                        // wheel to position 27.
                        if (index_day > febDays()) {
                            index_day = febDays();
                            wh_day.setCurrentItem(index_day - 1);
                        }
                        break;
                    case 4:
                    case 6:
                    case 9:
                    case 11:
                        // index > 29 is the same test as index_day > 30, because index_day is
                        // index + 1.
                        if (index > 29) {
                            index_day = 30;
                            wh_day.setCurrentItem(29);
                        }
                        break;
                    default:
                        break;
                }
                //修改时间
                editTime();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_transaction_left://以天搜索
                ll_method.setBackgroundResource(R.drawable.bg_select_left);
                wh_day.setVisibility(View.VISIBLE);
                tv_left.setTextColor(Color.WHITE);
                tv_right.setTextColor(mContext.getResources().getColor(R.color.tab_bar_blue));
                tv_c.setVisibility(View.VISIBLE);
                tv_end.setVisibility(View.VISIBLE);
                isMonth = false;
                // Only the current target field is rewritten with a day part; the other keeps what
                // it last had.
                editTime();
                break;
            case R.id.dialog_transaction_right://以月搜索
                ll_method.setBackgroundResource(R.drawable.bg_select_right);
                // Month mode hides the day wheel and end field and forces the start field as
                // target, so wheel changes cannot land in the hidden end field.
                wh_day.setVisibility(View.GONE);
                tv_right.setTextColor(Color.WHITE);
                tv_left.setTextColor(mContext.getResources().getColor(R.color.tab_bar_blue));
                tv_c.setVisibility(View.GONE);
                tv_end.setVisibility(View.GONE);
                isMonth = true;
                tv_start.setBackgroundResource(R.drawable.bg_gray_radius_w4_08);
                tv_end.setBackgroundResource(R.drawable.bg_gray_radius_w4_4a);
                isStart = true;
                editTime();
                break;
            case R.id.dialog_transaction_start://开始时间
                tv_start.setBackgroundResource(R.drawable.bg_gray_radius_w4_08);
                tv_end.setBackgroundResource(R.drawable.bg_gray_radius_w4_4a);
                isStart = true;
                // Changing the target does not rewrite either field; the chosen one is updated on
                // the next wheel change.
                break;
            case R.id.dialog_transaction_end://截止时间
                tv_start.setBackgroundResource(R.drawable.bg_gray_radius_w4_4a);
                tv_end.setBackgroundResource(R.drawable.bg_gray_radius_w4_08);
                isStart = false;
                break;
            case R.id.dialog_transaction_query:
                //关闭dialog
                dismiss();
                //查询
                if (onQueryLinsenter != null) {
                    // The end text is passed in month mode too, where it holds whatever was last
                    // written to it.
                    onQueryLinsenter.onQuery(isMonth?0:1,tv_start.getText().toString(),tv_end.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 修改时间
     */
    private void editTime() {
        // Example: index_year 14, index_month 3 and index_day 7 give 2024-03-07, or 2024-03 in
        // month mode.
        StringBuffer sb = new StringBuffer();
        // Removing the year suffix leaves only the four digits.
        sb.append(listYear.get(index_year).replace(mContext.getString(R.string.year),""))
                .append("-");
        if (index_month < 10) {
            sb.append("0");
        }
        sb.append(index_month);
        if (!isMonth) {
            sb.append("-");
            if (index_day < 10) {
                sb.append("0");
            }
            sb.append(index_day);
        }
        if (isStart) {
            tv_start.setText(sb.toString());
        } else {
            tv_end.setText(sb.toString());
        }
    }

    /**
     * Applies the Gregorian leap rule to the year index_year points at, so 2024 gives 29 and 2023
     * gives 28; it reads the stored index, so index_year must be updated before calling it.
     */
    private int febDays() {
        int year = index_year + 2010;
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0 ? 29 : 28;
    }
}
