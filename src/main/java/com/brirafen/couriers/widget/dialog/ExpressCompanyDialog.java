/*
 * Shows a full-width popup with a wheel of express company names and reports the chosen id and
 * name to the caller. The one-argument constructor inflates and wires the views, after which
 * initProduct fills the wheel. initProduct copies the beans into productList and their names into
 * listProduct at matching indexes, so one wheel index selects both the id and the name. The
 * selection starts at the first entry and follows the wheel listener. Confirm passes it to
 * OnQueryListener.onQuery, the company label calls chooseCompany instead, and each then calls
 * dismiss().
 */
package com.brirafen.couriers.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.lib.WheelView;
import com.brirafen.courier.R;
import com.brirafen.couriers.adapter.WheelAdapter;
import com.brirafen.couriers.bean.CompanyBean;
import com.brirafen.couriers.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ExpressCompanyDialog extends PopupWindow implements View.OnClickListener {

    private OnQueryListener onQueryListener;
    private TextView btn_query;
    private TextView cancel;
    private WheelView wh_product;
    /**
     * Names shown by the wheel; entry i always belongs to productList entry i.
     */
    private List<String> listProduct = new ArrayList<>();
    private List<CompanyBean> productList = new ArrayList<>();
    private WheelAdapter adapterProduct;
    /**
     * product and productId hold the current wheel choice and stay null until initProduct receives
     * a non-empty list.
     */
    private String product;
    private String productId;
    private TextView tvCompanyChoose;
    private Context mContext;

    public ExpressCompanyDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only records the context; view setup happens in the one-argument constructor, which
        // calls initView after this returns.
        mContext = context;
    }

    public ExpressCompanyDialog(Context context) {
        this(context, null, R.style.Dialog);
        initView();
    }

    public void setOnQueryLinsenter(OnQueryListener onQueryListener) {
        this.onQueryListener = onQueryListener;
    }


    public interface OnQueryListener {
        void onQuery(String productId, String product);

        /**
         * 公司选择
         */
        void chooseCompany();
    }

    /**
     * 类型选择
     */
    public void initProduct(final List<CompanyBean> list) {
        // A null or empty list returns early, leaving the previous entries and selection
        // untouched.
        if (null == list || list.size() == 0) return;
        productList.clear();
        listProduct.clear();
        productList.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            listProduct.add(list.get(i).getExpressName());
        }
        // These defaults match setCurrentItem(0), so confirming without scrolling reports the
        // first company.
        product = productList.get(0).getExpressName();
        productId = productList.get(0).getExpressId();
        // The adapter is created once around listProduct; later calls clear and refill that same
        // list instead of building a new adapter.
        if (adapterProduct == null) adapterProduct = new WheelAdapter(listProduct);
        wh_product.setCyclic(false);
        wh_product.setAdapter(adapterProduct);
        wh_product.setCurrentItem(0);
        wh_product.setTextColorCenter(ContextCompat.getColor(mContext, R.color.tab_bar_blue));
        wh_product.setOnItemSelectedListener(index -> {
            // Negative indexes are ignored, so the last valid selection is kept.
            if (index < 0) {
                return;
            }
            productId = productList.get(index).getExpressId();
            product = listProduct.get(index);
        });
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.product_station_dialog, null);
        setContentView(view);
        setOutsideTouchable(true);
        setWidth(DensityUtil.getAndroiodScreenPropertyWidth(mContext));//设置弹出框的宽度为屏幕的宽
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Focusable so the popup receives key and input events rather than the window beneath it.
        setFocusable(true);
        btn_query = view.findViewById(R.id.dialog_transaction_query);
        cancel = view.findViewById(R.id.dialog_cancel_time);
        btn_query.setOnClickListener(this);
        cancel.setOnClickListener(this);
        wh_product = view.findViewById(R.id.wv_product);

        tvCompanyChoose = view.findViewById(R.id.tv_company_choose);
        tvCompanyChoose.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_transaction_query://确定
                // Reports the stored selection, which is null if initProduct never filled the
                // wheel, then closes the popup whether or not a listener is set.
                if (onQueryListener != null)
                    onQueryListener.onQuery(productId, product);
                dismiss();

                break;
            case R.id.dialog_cancel_time:
                dismiss();
                break;
            case R.id.tv_company_choose:
                // Hands the choice over to the caller's company picker; the popup is dismissed
                // either way.
                if (onQueryListener != null)
                    onQueryListener.chooseCompany();

                dismiss();
                break;
        }
    }


}
