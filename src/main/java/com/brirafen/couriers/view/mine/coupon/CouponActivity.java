/*
 * Shows the user's coupons in three swipeable tabs: available, used and expired, each one a
 * CouponFragment. The first request builds all three fragments and the tab strip, with a count in
 * each tab title, but fills only the available list. Each later page selection maps the page index
 * to a type code, fetches the whole coupon list again and hands only the matching sublist to that
 * tab's fragment. A lazily created loading dialog covers every request and is dismissed on
 * success, on error and in onDestroy.
 */
package com.brirafen.couriers.view.mine.coupon;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.brirafen.courier.R;
import com.brirafen.courier.databinding.ActivityCouponBinding;
import com.brirafen.courier.net.HttpApiHelper;
import com.brirafen.couriers.bean.CouponCuntBean;
import com.brirafen.couriers.utils.ToastUtil;
import com.brirafen.couriers.view.base.BaseManyActivity;
import com.brirafen.couriers.view.user.WebViewActivity;
import com.brirafen.couriers.widget.dialog.LoadingDialog;
import com.brirafen.dynetlib.http.subscriber.BaseHttpSubscriber;
import com.solbelix.framelibrary.avtivity.base.BasePresenterImpl;
import com.solbelix.framelibrary.avtivity.base.BaseView;

import java.util.ArrayList;

public class CouponActivity extends BaseManyActivity<ActivityCouponBinding, BaseView, BasePresenterImpl> {

  /**
   * Created on first use and reused for every later request.
   */
  private LoadingDialog loadingDialog;
  private ArrayList<Fragment> fragments = new ArrayList<>();
  /**
   * Set only by the first successful load and null until then, which is why the refresh branches
   * check for null.
   */
  CouponFragment availableFragment, expiredFragment, usedFragment;
  /**
   * Coupon category of the selected page: 1 available, 2 used, 0 expired. It starts at 1 because
   * page 0 is shown first.
   */
  int type = 1;

  @Override
  protected ActivityCouponBinding getViewBinding() {
    return ActivityCouponBinding.inflate(getLayoutInflater());
  }


  @Override
  protected String getTitleName() {
    return getString(R.string.discount_coupon);
  }


  @Override
  public BasePresenterImpl createPresenter() {
    return null;
  }

  @Override
  protected void initData() {
    super.initData();
    // Passing true makes the first response build the fragments and tabs instead of refreshing one
    // fragment.
    getData(true);
  }

  @Override
  protected void initView() {
    viewBinding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {

      }

      @Override
      public void onPageSelected(int i) {
        // Page order follows the order getData adds the fragments (available, used, expired), so
        // page 1 maps to type 2 and page 2 maps to type 0.
        if (i == 0) {
          type = 1;
        } else if (i == 1) {
          type = 2;
        } else {
          type = 0;
        }
        // Each page change reloads the full list from the server, and onSuccess picks the sublist
        // for the current type.
        getData(false);
      }

      @Override
      public void onPageScrollStateChanged(int i) {
      }
    });
    setTopRightTextAvailable(true, getString(R.string.use_rule));
    setTopRightTextColor(getResources().getColor(R.color.tab_bar_blue));
  }

  @Override
  protected void rightTextClick() {
    super.rightTextClick();
    startActivity(new Intent(mContext, WebViewActivity.class)
        .putExtra("web_type", WebViewActivity.TYPE_COUPON)
        .putExtra("link", getString(R.string.coupon_privacy_rule)));
  }


  private void getData(boolean isInitView) {
    showLoadDialog();
    HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi()
        .getCouponList()).subscribe(new BaseHttpSubscriber<CouponCuntBean>() {
      @Override
      public void onSuccess(CouponCuntBean bean) {
        // The response can arrive after the activity has started finishing, and in that case the
        // dialog and views are left untouched.
        if (isFinishing()) {
          return;
        }
        dismissDialog();
        // Only the available fragment receives data here; the used and expired fragments stay
        // empty until their page is selected.
        if (isInitView) {
          availableFragment = CouponFragment.newInstance(getString(R.string.available));
          availableFragment.setMyCouponList(bean.getAvailableCouponList(), 1);
          fragments.add(availableFragment);

          usedFragment = CouponFragment.newInstance(getString(R.string.have_been_used));
          fragments.add(usedFragment);

          expiredFragment = CouponFragment.newInstance(getString(R.string.have_expired));
          fragments.add(expiredFragment);

          // Tab titles carry the counts from this first response; for example, 3 available coupons
          // give the available label followed by (3). Later refreshes do not change these titles.
          viewBinding.stlSendThing.setViewPager(viewBinding.vp, new String[]{getString(R.string.available)
              + "(" + bean.getAvailableCount() + ")", getString(R.string.have_been_used)
              + "(" + bean.getUsedCount() + ")", getString(R.string.have_expired)
              + "(" + bean.getExpiredCount() + ")"}, (FragmentActivity) mContext, fragments);
        } else if (type == 1 && availableFragment != null) {
          availableFragment.setMyCouponList(bean.getAvailableCouponList(), 1);
        } else if (type == 0 & expiredFragment != null) {
          expiredFragment.setMyCouponList(bean.getExpiredCouponList(), 0);
        } else if (type == 2 && usedFragment != null) {
          usedFragment.setMyCouponList(bean.getUsedCouponList(), 2);
        }
      }

      @Override
      public void onError(int errorCode, String msg) {
        if (isFinishing()) {
          return;
        }
        dismissDialog();
        ToastUtil.showToast(mContext, msg);
      }
    });
  }

  public void showLoadDialog() {
    if (null == loadingDialog) {
      loadingDialog = new LoadingDialog(mContext);
    }
    loadingDialog.show();
  }

  public void dismissDialog() {
    if (null != loadingDialog && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }

  @Override
  protected void onDestroy() {
    // Dismissing before destruction stops a dialog that is still showing from leaking the
    // activity's window.
    dismissDialog();
    super.onDestroy();
  }
}
