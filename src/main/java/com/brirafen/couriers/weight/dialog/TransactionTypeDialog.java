/*
 * Offers a screen-wide popup with a five-column grid of IconBean choices and a separate "all"
 * entry, built once by the list constructor through initView. The constructor marks as selected
 * each bean whose key equals the given position as a decimal string, then keeps the beans for the
 * adapter. Choosing a grid item or "all" dismisses the popup and passes a bean to
 * OnQueryLinsenter; "all" is sent as a new bean keyed "-1". Tapping the dialog_content_view area
 * or outside the popup dismisses it without a callback.
 */
package com.brirafen.couriers.weight.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.courier.R;
import com.brirafen.couriers.adapter.DialogTransationAdpater;
import com.brirafen.couriers.bean.IconBean;
import com.brirafen.couriers.utils.DensityUtil;
import com.brirafen.couriers.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TransactionTypeDialog extends PopupWindow {

    private Context mContext;

    private RecyclerView recyclerView;

    private List<IconBean> list = new ArrayList<>();

    private DialogTransationAdpater adpater;

    private LinearLayout ll_main;

    private TextView tv_all;

    private View mView;

    private OnQueryLinsenter onQueryLinsenter;

    public void setOnQueryLinsenter(OnQueryLinsenter onQueryLinsenter) {
        this.onQueryLinsenter = onQueryLinsenter;
    }

    /**
     * Selected key as an int; -1 stands for "all", which highlights the all entry.
     */
    private int position = 0;

    public TransactionTypeDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TransactionTypeDialog(final Context context, int postion, List<IconBean> list) {
        this(context, null, R.style.Dialog);
        this.mContext = context;
        this.position = postion;
        for (int i = 0; i < list.size(); i++) {
            // Sets the flag on the caller's own beans, since addAll below copies only references;
            // for postion 3, a bean with key "3" is selected and every other one is cleared.
            list.get(i).setSelect(StringUtils.equals(String.valueOf(postion), list.get(i).getKey()));
        }
        this.list.addAll(list);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_transaction, null);
        setContentView(view);
        setWidth(DensityUtil.getAndroiodScreenPropertyWidth(mContext));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable together with outside-touchable lets a touch outside the popup
        // dismiss it.
        setBackgroundDrawable(new BitmapDrawable());

        ll_main = view.findViewById(R.id.dialog_transaction_main);
        tv_all = view.findViewById(R.id.dialog_transaction_all);
        recyclerView = view.findViewById(R.id.dialog_transaction_recy);
        mView = view.findViewById(R.id.dialog_content_view);

        if (position == -1) {
            tv_all.setTextColor(ContextCompat.getColor(mContext, R.color.tab_bar_blue));
        } else {
            tv_all.setTextColor(ContextCompat.getColor(mContext, R.color.color_gray2));
        }

        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        adpater = new DialogTransationAdpater(mContext, list);
        recyclerView.setAdapter(adpater);

        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onQueryLinsenter != null) {
                    IconBean iconBean = new IconBean();
                    iconBean.setName(mContext.getString(R.string.all_type));
                    iconBean.setKey(String.valueOf(-1));
                    // Selected only if the popup opened with position -1; the bean is built new on
                    // each click.
                    iconBean.setSelect(position == -1);
                    onQueryLinsenter.onQuery(iconBean);
                }
            }
        });

        // This position is the tapped item's index in list and shadows the field; the bean passed
        // on is the same object the adapter shows.
        adpater.setOnItemClickListener((v, position) -> {
            dismiss();
            if (onQueryLinsenter != null) {
                onQueryLinsenter.onQuery(list.get(position));
            }
        });

        mView.setOnClickListener(v -> {
            if (isShowing()) {
                dismiss();
            }
        });
    }

    public interface OnQueryLinsenter {

        void onQuery(IconBean bean);

    }

}
