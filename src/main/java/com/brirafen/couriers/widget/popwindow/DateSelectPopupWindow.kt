/*
 * Shows a popup with year, month and day wheels for picking a date from the current year back
 * through the ten before it, either as a full day or as a month only, and passes the choice to a
 * listener. The constructor inflates the layout, fills the label lists and then wires the views.
 * Each wheel change updates the curSelect fields, rebuilds the day list for the chosen month and
 * refreshes the shown text. A pick later than the moment the popup was built is moved back to that
 * moment, and confirm reports the year, the month and either the day or -1.
 */
package com.brirafen.couriers.widget.popwindow

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.lib.WheelView
import com.brirafen.courier.R
import com.brirafen.couriers.adapter.WheelAdapter
import com.brirafen.couriers.utils.DensityUtil
import com.brirafen.couriers.utils.ToastUtil
import com.solbelix.framelibrary.utils.StatusBarUtil
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * @describe:
 * 记录日历选择PopupWindow
 */
class DateSelectPopupWindow(var maxHeight: Int, var activity: Activity, var listener: OnSelectDateListener) : PopupWindow() {
    /**
     * Year labels run oldest first, so index 0 holds the current year minus ten and the last index
     * holds the current year.
     */
    private var yearList: ArrayList<String> = ArrayList()
    private var monthList: ArrayList<String> = ArrayList()
    private var dayList: ArrayList<String> = ArrayList()

    /**
     * Fixed at construction: it is the latest date that can be picked and the value that reset
     * restores.
     */
    private var defaultCalendar: Calendar = Calendar.getInstance()
    private var curSelectYear = defaultCalendar[Calendar.YEAR]
    /**
     * Calendar.MONTH is zero-based, so adding 1 stores months as 1 to 12.
     */
    private var curSelectMonth = defaultCalendar[Calendar.MONTH] + 1
    private var curSelectDay = defaultCalendar[Calendar.DAY_OF_MONTH]
    //是否按照日期选择
    private var isSelectDayType = true

    /**
     * Assigned in init before initDateList runs; the lateinit views are set in initView, which
     * must finish before any reset or wheel call.
     */
    private var mContentView: View
    private lateinit var wvYear: WheelView
    private lateinit var wvMonth: WheelView
    private lateinit var wvDay: WheelView
    private lateinit var tvStartTime: TextView
    private lateinit var tvDayType: TextView
    private lateinit var tvMonthType: TextView
    private lateinit var ivStartTimeLabel: ImageView

    private fun initDateList() {
        // runBlocking holds the calling thread until the lists are filled, so initView always gets
        // complete lists.
        runBlocking(Dispatchers.Default) {
            val maxYear = defaultCalendar[Calendar.YEAR]
            for (i in 0..10) {
                // Each label is inserted at index 0, so i=0 puts the current year first and i=10
                // ends up at index 0, giving 11 entries.
                yearList.add(0, (maxYear - i).toString() + "年")
            }
            //添加月
            for (i in 1..12) {
                monthList.add(String.format("%02d", i) + "月")
            }
            //添加日
            val dayAmount = defaultCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            for (i in 1..dayAmount) {
                dayList.add(String.format("%02d", i) + "日")
            }
        }

        initView()
    }

    init {
        val mLayoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mContentView = mLayoutInflater.inflate(R.layout.popupwindow_select_date, null)
        contentView = mContentView
        width = DensityUtil.getAndroiodScreenPropertyWidth(activity)
        height = maxHeight
        isFocusable = true
        isOutsideTouchable = true
        isTouchable = true
        // Must come after inflation, because initView looks up every view inside mContentView.
        initDateList()
    }

    private fun initView() {
        tvStartTime = mContentView.findViewById<TextView>(R.id.tv_startTime)!!
        tvDayType = mContentView.findViewById<TextView>(R.id.tv_dayType)!!
        tvMonthType = mContentView.findViewById<TextView>(R.id.tv_monthType)!!
        ivStartTimeLabel = mContentView.findViewById<ImageView>(R.id.iv_startTimeLabel)!!
        wvYear = mContentView.findViewById<WheelView>(R.id.wv_year)!!
        wvYear.adapter = WheelAdapter(yearList)
        setWvParams(wvYear)

        wvMonth = mContentView.findViewById<WheelView>(R.id.wv_month)!!
        wvMonth.adapter = WheelAdapter(monthList)
        setWvParams(wvMonth)

        wvDay = mContentView.findViewById<WheelView>(R.id.wv_day)!!
        wvDay.adapter = WheelAdapter(dayList)
        setWvParams(wvDay)

        //取消
        mContentView.findViewById<View>(R.id.v_out)!!.setOnClickListener { dismiss() }

        //重置
        mContentView.findViewById<Button>(R.id.btn_reset)!!.setOnClickListener {
            reset()
        }

        //确定
        mContentView.findViewById<Button>(R.id.btn_confirm)!!.setOnClickListener {
            // Guards against confirming while the date text is empty.
            if (TextUtils.isEmpty(tvStartTime.text)) {
                ToastUtil.showCenterToast("请选择日期!")
                return@setOnClickListener
            }
            // Month is 1-based; day is -1 when month-only mode is active.
            listener.onSelectDate(curSelectYear, curSelectMonth, if (isSelectDayType) curSelectDay else -1)
            dismiss()
        }

        tvStartTime.isSelected = true
        tvDayType.isSelected = true
        isSelectDayType = true
        tvDayType.setOnClickListener {
            isSelectDayType = true
            it.isSelected = true
            tvMonthType.isSelected = false
            wvDay.visibility = View.VISIBLE
            reset()
        }
        tvMonthType.setOnClickListener {
            isSelectDayType = false
            it.isSelected = true
            tvDayType.isSelected = false
            // Hiding the day wheel leaves curSelectDay unused, since the text and the listener
            // then drop the day.
            wvDay.visibility = View.GONE
            reset()
        }
        // Runs only after the wheels and tvStartTime are assigned above, because reset writes to
        // all of them.
        reset()

        wvYear.setOnItemSelectedListener { index: Int ->
            curSelectYear = yearList[index].replace("年", "").toInt()
            buildDayOfMonth()
            setDateShow()
        }

        wvMonth.setOnItemSelectedListener { index: Int ->
            curSelectMonth = monthList[index].replace("月", "").toInt()
            buildDayOfMonth()
            setDateShow()
        }
        wvDay.setOnItemSelectedListener { index: Int ->
            curSelectDay = (index + 1)
            setDateShow()
        }

        setOnDismissListener {
            // Undoes the status-bar change made by immersive in showPopupWindow.
            StatusBarUtil.transparencyBar(activity)
        }
    }

    private fun setWvParams(wvView: WheelView) {
        wvView.setLineSpacingMultiplier(1.5f)
        wvView.setTextColorCenter(ContextCompat.getColor(activity, R.color.black141F33))
        wvView.setTextColorOut(ContextCompat.getColor(activity, R.color.black99A0AD))
    }

    //根据当前年月，动态显示几号
    private fun buildDayOfMonth() {
        val calendar = Calendar.getInstance()
        // Day is set to 1 before year and month so a carried-over day cannot roll the lenient
        // Calendar into the next month. For example, day 31 combined with month 2 would otherwise
        // be measured as March.
        calendar[Calendar.DAY_OF_MONTH] = 1
        calendar[Calendar.YEAR] = curSelectYear
        calendar[Calendar.MONTH] = curSelectMonth - 1
        val dayAmount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        dayList.clear()
        for (i in 1..dayAmount) {
            dayList.add(String.format("%02d", i) + "日")
        }
        wvDay.adapter = WheelAdapter(dayList)
        // Clamps the day to the new month length, so day 31 becomes 30 when a 30-day month is
        // chosen.
        if (curSelectDay > dayList.size) {
            curSelectDay = dayList.size
        }
        wvDay.currentItem = curSelectDay - 1
    }

    //设置日期
    private fun setDateShow() {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = curSelectYear
        calendar[Calendar.MONTH] = curSelectMonth - 1
        calendar[Calendar.DAY_OF_MONTH] = curSelectDay
        // Any pick later than defaultCalendar is moved back to defaultCalendar's year, month and
        // day.
        if (calendar.after(defaultCalendar)) {
            resetWheelView2CurDate()
        }
        val monthStr = String.format("%02d", curSelectMonth)
        val dayStr = "-" + String.format("%02d", curSelectDay)
        tvStartTime.text = "$curSelectYear" + "-" + monthStr + if (isSelectDayType) dayStr else ""
    }

    /**
     * 重置滚轮到当前日期状态
     */
    private fun resetWheelView2CurDate() {
        // The last year index is always the current year.
        wvYear.currentItem = yearList.size - 1
        wvMonth.currentItem = defaultCalendar[Calendar.MONTH]
        wvDay.currentItem = defaultCalendar[Calendar.DAY_OF_MONTH] - 1

        curSelectYear = defaultCalendar[Calendar.YEAR]
        curSelectMonth = defaultCalendar[Calendar.MONTH] + 1
        curSelectDay = defaultCalendar[Calendar.DAY_OF_MONTH]
        // Rebuilds the day list for the current month and positions the day wheel on the reset
        // day.
        buildDayOfMonth()
    }

    private fun reset() {
        curSelectYear = defaultCalendar[Calendar.YEAR]
        curSelectMonth = defaultCalendar[Calendar.MONTH] + 1
        curSelectDay = defaultCalendar[Calendar.DAY_OF_MONTH]
        // curSelectYear was just set to the current year, so the offset is zero and the wheel
        // lands on the last entry.
        wvYear.currentItem = yearList.size - 1 - (defaultCalendar[Calendar.YEAR] - curSelectYear)
        wvMonth.currentItem = curSelectMonth - 1
        wvDay.currentItem = curSelectDay - 1
        val monthStr = String.format("%02d", curSelectMonth)
        val dayStr = "-" + String.format("%02d", curSelectDay)
        tvStartTime.text = "$curSelectYear" + "-" + monthStr + if (isSelectDayType) dayStr else ""
        // Rebuilds the day list so the day wheel matches the length of the current month.
        buildDayOfMonth()
    }

    fun showPopupWindow(parent: View) {
        // Calling this again while the popup is showing dismisses it instead.
        if (!isShowing) {
            StatusBarUtil.immersive(activity, Color.parseColor("#FFFFFF"))
            showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0)
        } else {
            dismiss()
        }
    }

    /**
     * Receives the month as 1 to 12, and a day of -1 when only a month was picked.
     */
    interface OnSelectDateListener {
        fun onSelectDate(year: Int, month: Int, day: Int)
    }

}
