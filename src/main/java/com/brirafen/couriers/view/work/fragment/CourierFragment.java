/*
 * Drives the courier home screen: a three-column grid of function shortcuts, today's order
 * counters, an advertising banner, a low-balance warning and coupon notices. initView reads the
 * current user, builds the grid and wires the click listeners, then asks CourierMainPresenter for
 * ads and coupons. The presenter answers through the CourierMainApi.View callbacks (initItem,
 * getHeadData, getBalanceState, getCouponList, the banner callbacks), which update the views. The
 * datas list is shared between initItem and the grid adapter, and every navigation first passes
 * isUserAuthentication, which reads the application's user afresh on each call.
 */
package com.brirafen.couriers.view.work.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.brirafen.courier.MyApplication;
import com.brirafen.courier.R;
import com.brirafen.courier.databinding.FragmentExpressBinding;
import com.brirafen.courier.db.bean.IconItem;
import com.brirafen.courier.db.control.UserInfoController;
import com.brirafen.courier.db.entity.UserInfo;
import com.brirafen.couriers.bean.CourierReportBean;
import com.brirafen.couriers.control.api.CourierMainApi;
import com.brirafen.couriers.control.presenter.CourierMainPresenter;
import com.brirafen.couriers.utils.MyObserver;
import com.brirafen.couriers.utils.ToastUtil;
import com.brirafen.couriers.utils.app.AppManagerUtils;
import com.brirafen.couriers.utils.glide.GlideImageLoader;
import com.brirafen.couriers.view.CourierMainActivity;
import com.brirafen.couriers.view.base.BaseFragment;
import com.brirafen.couriers.view.message.activity.CourierMessageActivity;
import com.brirafen.couriers.view.mine.activity.ChargeActivity;
import com.brirafen.couriers.view.mine.complaint.ComplaintListActivity;
import com.brirafen.couriers.view.mine.coupon.CouponActivity;
import com.brirafen.couriers.view.search.activity.OrderSearchActivity;
import com.brirafen.couriers.view.user.AccountDetailActicity;
import com.brirafen.couriers.view.user.BoxLoginActivity;
import com.brirafen.couriers.view.work.activity.DispatchPagerActivity;
import com.brirafen.couriers.view.work.activity.areaDevice.AreaDeviceActivity;
import com.brirafen.couriers.view.work.activity.rewspaperRecord.RewspaperRecordActivity;
import com.brirafen.couriers.widget.dialog.BalanceDialog;
import com.brirafen.couriers.widget.dialog.MessageDialog;
import com.brirafen.entrance.login.LoginActivity;
import com.brirafen.entrance.login.LoginViewModel;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class CourierFragment extends BaseFragment<FragmentExpressBinding, CourierMainApi.View, CourierMainPresenter> implements CourierMainApi.View, View.OnClickListener {

    public static String TAG = "CourierFragment";
    /**
     * Backing list of the grid adapter; only initItem fills it, and item clicks look entries up in
     * it by adapter position.
     */
    private List<IconItem> datas = new ArrayList<>();
    private BaseRecycleAdapter<IconItem> baseRecycleAdapter;

    /**
     * Used only by pull-to-refresh, to reload the user info with a null first argument and the
     * application's HTTP URL.
     */
    private LoginViewModel model = new LoginViewModel();

    /**
     * Set from the application in initView and onResume and by the getUserInfo callback; icon()
     * hands it to the presenter to build the grid entries.
     */
    UserInfo userInfo;

    @Override
    public CourierMainPresenter createPresenter() {
        return new CourierMainPresenter(mContext);
    }


    @Override
    protected FragmentExpressBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentExpressBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView(Bundle bundle) {
        // The user must be read before icon() runs, because icon() passes this field to initItem.
        // For role id "2" the search bar and the info block are hidden; a null user or null role
        // leaves both visible.
        userInfo = MyApplication.getApplication().getUserInfo();
        if (userInfo != null && userInfo.getRoleId() != null && userInfo.getRoleId().equals("2")) {
            viewBinding.rlSearch.setVisibility(View.GONE);
            viewBinding.flInfo.setVisibility(View.GONE);
        }
        icon();
        viewBinding.llToday.setOnClickListener(this);
        viewBinding.llDaiqujian.setOnClickListener(this);
        viewBinding.llZhiliujian.setOnClickListener(this);
        viewBinding.getRoot().findViewById(R.id.rl_search).setOnClickListener(this);
        viewBinding.getRoot().findViewById(R.id.tv_search).setOnClickListener(this);
        viewBinding.getRoot().findViewById(R.id.iv_function_scan).setOnClickListener(this);
        // Ads come back through getAppAdvertisementList or getAppAdvertiseError; each of the two
        // coupon requests ("1" and "3") can answer through getCouponList.
        getPresenter().getAppAdverList();
        getPresenter().getRegisterCoupon("1");
        getPresenter().getRegisterCoupon("3");
        initNewData();
    }

    /**
     * 更新数据
     */
    private void initNewData() {
        // Load-more is left empty, so only a pull-down refresh reloads anything on this screen.
        viewBinding.lvRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads the user, the header counters and the balance; getHeadData is
                // what stops the refresh indicator.
                model.getUserInfo(null, MyApplication.getApplication().getHttpUrl());
                getPresenter().getHeadData();
                getPresenter().getBalanceState();
            }
        });
    }

    /**
     * Builds the grid adapter over datas, binding each item's label and icon resource, and routes
     * item clicks by label. The presenter then fills the grid via initItem.
     */
    private void icon() {
        (baseRecycleAdapter = new BaseRecycleAdapter<IconItem>(mContext, datas, R.layout.item_main) {
            @Override
            protected void convert(Context mContext, BaseViewHolder holder, IconItem item, int pos) {
                holder.setText(R.id.tv_name, item.getKey());
                ImageView ivIcon = holder.getView(R.id.item_icon);
                ivIcon.setImageResource(item.getIcon());
            }
        }).setOnItemClickListener((view, pos) -> {
            // Every shortcut is blocked for a missing or unauthenticated user, who is shown the
            // complete-your-profile dialog instead.
            if (!isUserAuthentication()) {
                return;
            }
            // Items are matched by their label text against string resources, so the labels from
            // initItem must equal these strings exactly; a label matching none of them does
            // nothing on click.
            if (datas.get(pos).getKey().equals(getString(R.string.delivery_record))) {
                startActivity(new Intent(mContext, DispatchPagerActivity.class));
            } else if (datas.get(pos).getKey().equals(getString(R.string.smart_delivery))) {
                // Box login needs the camera, so permission is requested first; granted opens
                // BoxLoginActivity with deliverType "smartLogin", denied only shows a toast.
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions.request(Manifest.permission.CAMERA).subscribe(new MyObserver<Boolean>() {
                    public void onNext(Boolean permission) {
                        if (permission) {
                            Intent intent = new Intent(getActivity(), BoxLoginActivity.class);
                            intent.putExtra("deliverType", "smartLogin");
                            startActivity(intent);
                        } else {
                            ToastUtil.showMessage(getActivity(), getString(R.string.the_scan_failed_because_you_denied_camera_permission));
                        }
                    }
                });
            } else if (datas.get(pos).getKey().equals(getString(R.string.ordinaryDeliver)) || datas.get(pos).getKey().equals(getString(R.string.gusuMailDeliver))) {
                // Both the ordinaryDeliver and gusuMailDeliver labels open the same box login with
                // deliverType "ordinaryDeliver", behind the same camera check.
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions.request(Manifest.permission.CAMERA).subscribe(new MyObserver<Boolean>() {
                    public void onNext(Boolean permission) {
                        if (permission) {
                            Intent intent = new Intent(getActivity(), BoxLoginActivity.class);
                            intent.putExtra("deliverType", "ordinaryDeliver");
                            startActivity(intent);
                        } else {
                            ToastUtil.showMessage(getActivity(), getString(R.string.the_scan_failed_because_you_denied_camera_permission));
                        }
                    }
                });
            } else if (datas.get(pos).getKey().equals(getString(R.string.resend_message))) {
                startActivity(new Intent(getActivity(), CourierMessageActivity.class));
            } else if (datas.get(pos).getKey().equals(getString(R.string.recharge))) {
                startActivity(new Intent(mContext, ChargeActivity.class));
            } else if (datas.get(pos).getKey().equals(getString(R.string.pressRecord))) {
                startActivity(new Intent(mContext, RewspaperRecordActivity.class));
            } else if (datas.get(pos).getKey().equals(getString(R.string.myArea))) {
                startActivity(new Intent(mContext, AreaDeviceActivity.class));
            } else if (datas.get(pos).getKey().equals(getString(R.string.feedback))) {
                startActivity(new Intent(getActivity(), ComplaintListActivity.class));
            }
        });

        // Three icons per row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        viewBinding.recyclerView.setLayoutManager(layoutManager);
        viewBinding.recyclerView.setAdapter(baseRecycleAdapter);
        // The entries come back through initItem, which replaces datas and refreshes this adapter.
        getPresenter().initItem(userInfo);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user is re-read on every resume so changes made in other screens are picked up; with
        // no user, nothing is requested.
        userInfo = MyApplication.getApplication().getUserInfo();
        if (userInfo == null) return;
        getPresenter().getHeadData();
        // The balance is checked only for an authenticated user, so unauthenticated users never
        // get the low-balance dialog from here.
        if (userInfo.isAuthenticate()) {
            getPresenter().getBalanceState();
        }

    }


    @Override
    public void onClick(View v) {
        // Header tiles, search and scan are gated the same way as the grid items.
        if (!isUserAuthentication()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_today:
                // The three counter tiles open DispatchPagerActivity with position 0, 1 or 2
                // respectively.
                startActivity(new Intent(mContext, DispatchPagerActivity.class).putExtra("position", 0));
                break;
            case R.id.ll_daiqujian:
                startActivity(new Intent(mContext, DispatchPagerActivity.class).putExtra("position", 1));
                break;
            case R.id.ll_zhiliujian:
                startActivity(new Intent(mContext, DispatchPagerActivity.class).putExtra("position", 2));
                break;
            case R.id.iv_function_scan:
                FragmentActivity activity = getActivity();
                // Scanning is delegated to the host; under any other activity the click does
                // nothing. The result returns through setScanResult.
                if (activity instanceof CourierMainActivity) {
                    ((CourierMainActivity) activity).startScanForQrCode();
                }
                break;
            case R.id.rl_search:
            case R.id.tv_search:
                startActivity(new Intent(getActivity(), OrderSearchActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void getHeadData(CourierReportBean bean) {
        // Both indicators are stopped before the null check, so a failed or empty response still
        // ends the refresh animation.
        viewBinding.lvRefresh.finishRefresh();
        viewBinding.lvRefresh.finishLoadmore();
        if (bean != null) {
            // Prefixing an empty string turns each count into text, so the CharSequence overload
            // of setText is used rather than the resource-id one.
            viewBinding.tvDaiqujian.setText("" + bean.getWaitToTakeCount());
            viewBinding.tvZhiliujian.setText("" + bean.getLingerCount());
            viewBinding.tvTuiguijian.setText("" + bean.getTodayOrderCount());
        }

    }


    @Override
    public void getBalanceState(String result) {
        verificationDialog(result);
    }


    @Override
    public void getCouponList(String adList) {
        // The coupon text is ignored; each callback opens one coupon notice dialog.
        showSystemNoticeDialog();
    }

    @Override
    public void getAppAdvertisementList(List<String> imgList) {
        // A null or empty ad list leaves the banner as it was.
        if (imgList != null && imgList.size() > 0) {
            imgData(imgList);
        }
    }

    @Override
    public void getAppAdvertiseError(String message) {
        // On ad failure the banner shows one local image, addressed by a resource URI so it goes
        // through the same URL-based loader.
        List<String> list = new ArrayList<>();
        list.add(getDrawableImgPath(R.drawable.banner));
        imgData(list);
    }

    @Override
    public void getUserInfo(UserInfo userInfo) {
        // Keeps the callback's user only in this field; isUserAuthentication reads the
        // application's copy instead.
        this.userInfo = userInfo;
    }

    /**
     * Configures and starts the banner with the given image URLs; the click listener is empty, so
     * tapping a slide does nothing.
     */
    private void imgData(List<String> urls) {
        //设置图片加载器
        viewBinding.banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        viewBinding.banner.setImages(urls);
        //设置banner样式
        viewBinding.banner.setBannerStyle(0);
        viewBinding.banner.isAutoPlay(true);
        viewBinding.banner.setDelayTime(5000);
        viewBinding.banner.setOnBannerListener(position -> {
        });
        viewBinding.banner.start();
    }


    @Override
    public void initItem(List<IconItem> item) {
        // An empty result keeps the previous grid instead of blanking it.
        if (item.size() > 0) {
            datas.clear();
            datas.addAll(item);
            baseRecycleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called with a scan result from outside this fragment; forwards the result text and its type
     * to OrderSearchActivity.
     */
    public void setScanResult(String result, int type) {
        Intent intent = new Intent(getActivity(), OrderSearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("result", result);
        getActivity().startActivity(intent);
    }

    private void verificationDialog(String result) {
        // A null balance shows nothing. Otherwise the text is parsed as a float and only a value
        // of zero or below opens the dialog, e.g. "0.00" gives 0 and shows it, "12.5" returns
        // early.
        if (result == null) return;
        float money = Float.parseFloat(result);
        if (money > 0) return;
        final BalanceDialog balanceDialog = new BalanceDialog(mContext);
        balanceDialog.show();
        balanceDialog.setTitle(getString(R.string.not_sufficient_funds));
        balanceDialog.setEnterString(getString(R.string.recharge_now));
        balanceDialog.setCancelString(getString(R.string.logout));
        balanceDialog.setContent("余额不足");
        // The enter button opens recharge; the cancel button, labelled logout, logs the user out
        // through cancelLogin.
        balanceDialog.setOnBtnClickLinstener(new BalanceDialog.OnBtnClickLinstener() {
            @Override
            public void onEnterClick() {
                balanceDialog.dismiss();
                startActivity(new Intent(mContext, ChargeActivity.class));
            }

            @Override
            public void onCancelClick() {
                cancelLogin();
            }
        });
    }

    private void showSystemNoticeDialog() {
        // Points the user to the coupon list; the positive button opens CouponActivity and then
        // dismisses the dialog.
        final MessageDialog messageDialog = new MessageDialog(mContext);
        messageDialog.show();
        messageDialog.setTitle(getString(R.string.coupon_notify));
        messageDialog.setContent("优惠券领取成功，前去查看领取详情");
        messageDialog.setNegativeButton(getString(R.string.noLook));
        messageDialog.setPositiveButton(getString(R.string.look_detail))
                .setOnBtnClick(()->{
                    startActivity(new Intent(mContext, CouponActivity.class));
                    messageDialog.dismiss();
                });
    }

    /**
     * 退出登录
     */
    private void cancelLogin() {
        // Opens the login screen, deletes the stored user records, clears the application's user,
        // then asks AppManagerUtils to finish the other activities, excluding LoginActivity.
        startActivity(new Intent(mContext, LoginActivity.class));
        UserInfoController.INSTANCE.deleteAll();
        MyApplication.getApplication().userInfo = null;
        AppManagerUtils.getInstance().finishAllOtherActivity(LoginActivity.class);
    }

    private boolean isUserAuthentication(){
        // Reads the application's user on each call instead of the userInfo field; null or not
        // authenticated shows the profile dialog and returns false.
        if(MyApplication.getApplication().getUserInfo()==null||!MyApplication.getApplication().getUserInfo().isAuthenticate()){
            showMessageDialog();
            return false;
        }else{
            return true;
        }
    }

    private void showMessageDialog() {
        final MessageDialog messageDialog = new MessageDialog(mContext);
        messageDialog.show();
        messageDialog.setTitle(getString(R.string.personal_information));
        messageDialog.setContent(mContext.getString(R.string.please_improve_your_personal_information_first));
        messageDialog.setPositiveButton(mContext.getString(R.string.improve_immediately));
        messageDialog.setNegativeButton(mContext.getString(R.string.next_time));
        messageDialog.setOnBtnClick(
                () -> {
                    // The positive button opens the account detail screen to complete the profile.
                    mContext.startActivity(new Intent(mContext, AccountDetailActicity.class));
                }
        );
    }

    /**
     * 获取图片的本地地址
     */
    private String getDrawableImgPath(int drawableId) {
        String ns = this.getResources().getResourcePackageName(drawableId);
        String uri = "android.resource://" + ns + "/" + this.getResources().getResourceTypeName(drawableId) + "/" + this.getResources().getResourceEntryName(drawableId);
        return Uri.parse(uri).toString();
    }
}
