/*
 * Builds the courier's profile screen: name, role and wallet balance at the top, and a list of
 * function entries below. The presenter supplies the data through the MineView callbacks. initView
 * creates the adapter and asks the presenter for the entries; initItem then fills the list and
 * requests the user info. onResume refreshes the header and requests the wallet balance each time
 * the screen comes back. The wallet, transaction, coupon, data-center and batch-delivery entries
 * first check that the stored user is authenticated, and otherwise show a prompt leading to the
 * account detail screen.
 */
package com.brirafen.couriers.view.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.brirafen.courier.MyApplication;
import com.brirafen.courier.R;
import com.brirafen.courier.databinding.FragmentCourierMineBinding;
import com.brirafen.courier.db.bean.IconItem;
import com.brirafen.courier.db.control.UserInfoController;
import com.brirafen.courier.db.entity.UserInfo;
import com.brirafen.couriers.control.api.MineFragApi;
import com.brirafen.couriers.control.presenter.MineFragPresenter;
import com.brirafen.couriers.utils.NumberUtil;
import com.brirafen.couriers.utils.StringUtils;
import com.brirafen.couriers.view.base.BaseFragment;
import com.brirafen.couriers.view.mine.activity.AppDetailActivity;
import com.brirafen.couriers.view.mine.activity.MyWalletActivity;
import com.brirafen.couriers.view.mine.activity.SystemSetupActivity;
import com.brirafen.couriers.view.mine.activity.TransactionActivity;
import com.brirafen.couriers.view.mine.complaint.ComplaintListActivity;
import com.brirafen.couriers.view.mine.coupon.CouponActivity;
import com.brirafen.couriers.view.user.AccountDetailActicity;
import com.brirafen.couriers.view.user.BoxLoginActivity;
import com.brirafen.couriers.view.work.activity.DataCenterActivity;
import com.brirafen.couriers.widget.dialog.MessageDialog;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MineCourierFragment extends BaseFragment<FragmentCourierMineBinding, MineFragApi.MineView, MineFragPresenter>
    implements MineFragApi.MineView, View.OnClickListener {

  public static String TAG = "MineCourierFragment";
  private UserInfo userInfo;
  private BaseRecycleAdapter<IconItem> baseRecycleAdapter;
  /**
   * Backing list for the function entries, replaced in place by initItem so the adapter keeps the
   * same instance.
   */
  private List<IconItem> datas = new ArrayList<>();

  @Override
  public MineFragPresenter createPresenter() {
    return new MineFragPresenter(mContext);
  }

  @Override
  protected FragmentCourierMineBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
    return FragmentCourierMineBinding.inflate(inflater, container, false);
  }

  @Override
  public void onClick(View view) {
    // Editing the profile is not gated by isUserAuthentication, while the wallet and transaction
    // entries are.
    switch (view.getId()) {
      case R.id.tv_edit_personal_info:
        Intent intent = new Intent(getActivity(), AccountDetailActicity.class);
        startActivity(intent);
        break;
      case R.id.recharge:
        //我的钱包
        if (isUserAuthentication()) {
          Intent intent1 = new Intent(getActivity(), MyWalletActivity.class);
          startActivity(intent1);
        }
        break;
      case R.id.deal_detail:
        //交易明细
        if (isUserAuthentication()) {
          Intent intent2 = new Intent(mContext, TransactionActivity.class);
          startActivity(intent2);
        }
        break;
    }


  }

  @Override
  public void initView(Bundle savedInstanceState) {
    userInfo = MyApplication.getApplication().getUserInfo();
    // A role id of "2" hides the wallet block; the comparison is on the string, and a null user or
    // role leaves the block visible.
    if (userInfo != null && userInfo.getRoleId() != null && userInfo.getRoleId().equals("2")) {
      viewBinding.relativeMyWallet.setVisibility(View.GONE);
    }

    viewBinding.tvEditPersonalInfo.setOnClickListener(this);
    viewBinding.recharge.setOnClickListener(this);
    viewBinding.dealDetail.setOnClickListener(this);
    baseRecycleAdapter = new BaseRecycleAdapter<IconItem>(mContext, datas, R.layout.item_me_funtion) {
      @Override
      protected void convert(Context context, BaseViewHolder holder, IconItem item, int position) {
        // The key is both the label shown and the value the click listener matches on.
        holder.setText(R.id.tv_me_name, item.getKey());
        ImageView itemMeIcon = holder.getView(R.id.item_me_icon);
        itemMeIcon.setImageResource(item.getIcon());
        // An entry without a value hides the right-hand text.
        if (StringUtils.isNull(item.getValue())) {
          holder.getView(R.id.item_me_right_tv).setVisibility(View.GONE);
        } else {
          holder.getView(R.id.item_me_right_tv).setVisibility(View.VISIBLE);
          holder.setText(R.id.item_me_right_tv, item.getValue());
          TextView itemMeRightTv = holder.getView(R.id.item_me_right_tv);
          // Only the first row's value is blue and bold. The else branch resets color and boldness
          // because row views are recycled and may still carry the first row's style.
          if (position == 0) {
            itemMeRightTv.setTextColor(getResources().getColor(R.color.tab_bar_blue));
            itemMeRightTv.getPaint().setFakeBoldText(true);
          } else {
            itemMeRightTv.setTextColor(getResources().getColor(R.color.color_gray2));
            itemMeRightTv.getPaint().setFakeBoldText(false);
          }

        }
      }
    };
    //我的优惠券,数据中心，批量投递，系统设置，关于版本,在线反馈
    baseRecycleAdapter.setOnItemClickListener((view, position) -> {

      // Entries are routed by comparing their key with localized label strings, so keys from the
      // presenter must equal these resources in the current language; a key that matches none does
      // nothing.
      if (datas.get(position).getKey().equals(getString(R.string.discount_coupon))) {
        if (isUserAuthentication()) {

          Intent intent1 = new Intent(getActivity(), CouponActivity.class);
          startActivity(intent1);
        }
      } else if (datas.get(position).getKey().equals(getString(R.string.data_center))) {

        if (isUserAuthentication()) {

          Intent intent = new Intent(getActivity(), DataCenterActivity.class);
          startActivity(intent);
        }
      } else if (datas.get(position).getKey().equals(getString(R.string.batch_deliver))) {

        if (isUserAuthentication()) {

          Intent intent = new Intent(getActivity(), BoxLoginActivity.class);
          startActivity(intent);
        }
      } else if (datas.get(position).getKey().equals(getString(R.string.system_set))) {

        // System settings, about-version and feedback open without the authentication check.
        Intent intent = new Intent(getActivity(), SystemSetupActivity.class);
        startActivity(intent);


      } else if (datas.get(position).getKey().equals(getString(R.string.about_version))) {

        Intent intent = new Intent(getActivity(), AppDetailActivity.class);
        startActivity(intent);


      } else if (datas.get(position).getKey().equals(getString(R.string.feedback))) {

        Intent intent = new Intent(getActivity(), ComplaintListActivity.class);
        startActivity(intent);
      }

    });
    viewBinding.tvMyRecy.setLayoutManager(new LinearLayoutManager(mContext));
    viewBinding.tvMyRecy.setAdapter(baseRecycleAdapter);
    viewBinding.tvMyRecy.setNestedScrollingEnabled(false);
    // Starts the chain: the presenter answers through initItem, which in turn requests
    // initUserInfo.
    getPresenter().initItem(userInfo);

  }

  @Override
  public void onResume() {
    super.onResume();
    // Re-read on each resume, so the header reflects user data that changed while this screen was
    // in the background.
    userInfo = MyApplication.getApplication().getUserInfo();
    initMView();
    // The balance arrives later through getWalletTradeInfo.
    getPresenter().getWalletTradeInfo();
  }

  private void initMView() {
    if (userInfo != null) {
      viewBinding.tvStationMannager.setText(userInfo.getRoleName());
      // Falls back to the mobile number when no real name is set.
      if (StringUtils.isNull(userInfo.getRealName())) {
        viewBinding.mineFragName.setText(userInfo.getMobile());
      } else {
        viewBinding.mineFragName.setText(userInfo.getRealName());

      }
    }
  }

  @Override
  public void initItem(List<IconItem> iconItems) {
    if (iconItems != null) {
      datas.clear();
      datas.addAll(iconItems);
      // The list is refreshed before user info is requested, so the entries appear without waiting
      // for that call.
      baseRecycleAdapter.notifyDataSetChanged();

      getPresenter().initUserInfo();
    }
  }

  @Override
  public void initUserInfo(UserInfo userInfo) {
    if (userInfo != null) {
      viewBinding.mineFragName.setText(StringUtils.isNull(userInfo.getRealName()) ? userInfo.getMobile() : userInfo.getRealName());
      // A null role name shows as empty text here; initMView passes it straight to setText.
      viewBinding.tvStationMannager.setText(userInfo.getRoleName() == null ? "" : userInfo.getRoleName());
      baseRecycleAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void getWalletTradeInfo(String funds) {
    // The balance is formatted for display and also saved to the local user record, keyed by
    // mobile number. Without a stored user it shows 0.0 and nothing is saved.
    if (userInfo != null) {
      viewBinding.money.setText(NumberUtil.decimalMoney(funds));
      UserInfoController.INSTANCE.updateFunds(funds, userInfo.getMobile());
    } else {
      viewBinding.money.setText("0.0");
    }
  }

  /**
   * 要检查用户的资料,是否已经认证过。
   */
  private boolean isUserAuthentication() {
    // Reads the application's current user on every call rather than the field, so any change
    // since onResume counts.
    if (MyApplication.getApplication().getUserInfo() == null
        || !MyApplication.getApplication().getUserInfo().isAuthenticate()) {
      //如果用户没有认证就显示弹出框
      showMessageDialog();
      return false;
    } else {
      return true;
    }
  }

  private void showMessageDialog() {
    // A new dialog is created on each failed check; only the positive button is given an action,
    // which opens the account detail screen.
    MessageDialog messageDialog = new MessageDialog(mContext);
    messageDialog.show();
    messageDialog.setTitle(getString(R.string.personal_information));
    messageDialog.setContent(mContext.getString(R.string.please_improve_your_personal_information_first));
    messageDialog.setPositiveButton(mContext.getString(R.string.improve_immediately));
    messageDialog.setNegativeButton(mContext.getString(R.string.next_time));
    messageDialog.setOnBtnClick(new MessageDialog.OnBtnClick() {
      @Override
      public void OnEnterClick() {
        mContext.startActivity(new Intent(mContext, AccountDetailActicity.class));
      }
    });

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears Glide's in-memory image cache when the view is torn down.
    Glide.get(getContext()).clearMemory();
  }
}
