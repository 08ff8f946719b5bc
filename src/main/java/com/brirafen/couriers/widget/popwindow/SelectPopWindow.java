/*
 * Shows a fixed-size popup, dim250 by dim250, holding a ListView of strings. Tapping a row passes
 * its position to the CallBack. showPopupWindow toggles between showing the popup below an anchor
 * and dismissing it. Touch setup matches SelectMessageWindow, but this class leaves the window
 * alpha alone on dismiss.
 */
package com.brirafen.couriers.widget.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.brirafen.courier.R;
import com.brirafen.couriers.adapter.PopListviewAdapter;

import java.util.List;

public class SelectPopWindow extends PopupWindow {
    Context mContext;
    private LayoutInflater mInflater;
    private View mContentView;
    public CallBack callback;
    private ListView lv_list;

    private List<String> list;
    private PopListviewAdapter adapter;

    public SelectPopWindow(Context context, List<String> list) {
        super(context);
        this.mContext = context;
        this.list = list;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout's root layout params are ignored; setWidth and
        // setHeight below set the size.
        mContentView = mInflater.inflate(R.layout.layout_dialog, null);
        setContentView(mContentView);

        // getDimension returns pixels as a float, and the int cast truncates any fraction.
        this.setWidth((int) this.mContext.getResources().getDimension(R.dimen.dim250));
        this.setHeight((int) this.mContext.getResources().getDimension(R.dimen.dim250));
        //设置弹出窗体可点击
        this.setBackgroundDrawable(new ColorDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        //触摸位置在弹出框外面时拦截该事件

        this.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consumes outside touches so the default outside handling does not see them;
                // everything else passes through.
                if(event.getAction() == MotionEvent.ACTION_OUTSIDE){
                    return true;
                }
                return false;
            }
        });
        initView();
        initListener();
    }

    private void initListener() {
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No null check: setPopCallListener must be called before any row is tapped. The
                // position indexes the list given to the constructor.
                callback.callback( position);
            }
        });
    }
    public void setPopCallListener(CallBack callback) {
        this.callback = callback;
    }
    private void initView() {
        lv_list = mContentView.findViewById(R.id.lv_list);
        adapter = new PopListviewAdapter(mContext,list);
        lv_list.setAdapter(adapter);
    }

    /**
     * Toggle: if hidden, it drops below the anchor offset 15 px left; if already showing, it
     * dismisses.
     */
    public void showPopupWindow(View view) {
        if (!SelectPopWindow.this.isShowing()) {
            showAsDropDown(view,-15,0);
        } else {
            this.dismiss();
        }

    }
    public interface CallBack {
        public void callback(int positon);
    }
}
