/*
 * Lists one category of coupons, keeping the data in a single list that two RecyclerViews share.
 * One view uses CouponAdapter for available coupons, and the other uses CouponAdapter2 for used or
 * expired ones. The owning activity pushes data through setMyCouponList, which can run before the
 * view exists. In that case the list is only stored, and the adapters pick it up when initView
 * builds them.
 */
package com.brirafen.couriers.view.mine.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brirafen.courier.R;
import com.brirafen.courier.databinding.FragmentCouponBinding;
import com.brirafen.couriers.adapter.CouponAdapter;
import com.brirafen.couriers.adapter.CouponAdapter2;
import com.brirafen.couriers.bean.CouponCuntBean;
import com.brirafen.couriers.view.base.BaseFragment;
import com.brirafen.couriers.widget.SwipeItemLayout;
import com.solbelix.framelibrary.adapter.divider.RecycleViewDivider;
import com.solbelix.framelibrary.avtivity.base.BasePresenterImpl;
import com.solbelix.framelibrary.avtivity.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public class CouponFragment extends BaseFragment<FragmentCouponBinding, BaseView, BasePresenterImpl> {

  /**
   * Bundle key for the tab title passed to newInstance.
   */
  private static final String ARG_TITLE = "param1";

  /**
   * Refilled in place rather than replaced, so both adapters keep reading the same list instance.
   */
  private List<CouponCuntBean.CouponList> myCouponList = new ArrayList<>();
  private CouponAdapter couponAdapter;
  /**
   * Category code from the last setMyCouponList call (1 available, 2 used, 0 expired), passed to
   * CouponAdapter2 when the view is built.
   */
  private int type;
  private CouponAdapter2 couponAdapter2;

  public static CouponFragment newInstance(String title) {
    CouponFragment fragment = new CouponFragment();
    Bundle args = new Bundle();
    args.putString(ARG_TITLE, title);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected FragmentCouponBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
    return FragmentCouponBinding.inflate(inflater, container, false);
  }

  @Override
  public BasePresenterImpl createPresenter() {
    return null;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    viewBinding.rvCouponUse.setLayoutManager(new LinearLayoutManager(mContext));
    couponAdapter = new CouponAdapter(mContext, myCouponList, R.layout.item_coupon);
    viewBinding.rvCouponUse.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(mContext));
    viewBinding.rvCouponUse.setAdapter(couponAdapter);
    viewBinding.rvCouponUse.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 20
        , getResources().getColor(R.color.transparent)));

    viewBinding.rvCouponUseless.setLayoutManager(new LinearLayoutManager(mContext));
    // Reads type at view creation, so it carries whatever setMyCouponList stored before this
    // point, or 0 if nothing was stored yet.
    couponAdapter2 = new CouponAdapter2(mContext, type, myCouponList, R.layout.item_coupon2);
    viewBinding.rvCouponUseless.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(mContext));
    viewBinding.rvCouponUseless.setAdapter(couponAdapter2);
    viewBinding.rvCouponUseless.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 20
        , getResources().getColor(R.color.transparent)));
  }


  public void setMyCouponList(List<CouponCuntBean.CouponList> myCouponList, int type) {
    this.type = type;
    this.myCouponList.clear();
    this.myCouponList.addAll(myCouponList);
    // The adapters are null until initView runs; copying the list is enough then, because initView
    // wraps that same list.
    if (couponAdapter == null || couponAdapter2 == null) {
      return;
    }
    // Type 1 shows the available-style list, and any other code hides it and shows the second
    // list.
    if (type == 1) {
      viewBinding.rvCouponUse.setVisibility(View.VISIBLE);
      viewBinding.rvCouponUseless.setVisibility(View.GONE);
      couponAdapter.notifyDataSetChanged();
    } else {
      viewBinding.rvCouponUse.setVisibility(View.GONE);
      viewBinding.rvCouponUseless.setVisibility(View.VISIBLE);
      couponAdapter2.notifyDataSetChanged();
    }
  }
}
