/*
 * Shows the signed-in user's account page: name and phone at the top, and a list of icon rows that
 * the presenter supplies through initItems. On each resume the presenter is asked for user info,
 * and showUserInfo fills the row values by fixed index. A row tap is matched by its label text. It
 * leads to identity checking, a settings screen, or the service area list. Choosing a different
 * area stores it in the application object and then runs the same logout steps as the logout
 * button. The class also builds a picker that starts the camera or the gallery once the needed
 * permissions are granted.
 */
package com.brirafen.couriers.view.user;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.OptionsPickerView;
import com.brirafen.courier.MyApplication;
import com.brirafen.courier.R;
import com.brirafen.courier.control.api.AccountDetailApi;
import com.brirafen.courier.control.presenter.AccountPresenter;
import com.brirafen.courier.databinding.ActivityAccountDetailBinding;
import com.brirafen.courier.db.bean.IconItem;
import com.brirafen.courier.db.bean.RealNameAuthenticateStatusBean;
import com.brirafen.courier.db.control.UserInfoController;
import com.brirafen.courier.db.entity.UserInfo;
import com.brirafen.courier.net.HttpApiHelper;
import com.brirafen.couriers.bean.AccountCityListBean;
import com.brirafen.couriers.utils.MyObserver;
import com.brirafen.couriers.utils.PictureUtils;
import com.brirafen.couriers.utils.SharedprefUtil;
import com.brirafen.couriers.utils.StringUtils;
import com.brirafen.couriers.utils.ToastUtil;
import com.brirafen.couriers.utils.app.AppManagerUtils;
import com.brirafen.couriers.view.base.BaseManyActivity;
import com.brirafen.couriers.view.mine.activity.AccountLogoutActivity;
import com.brirafen.couriers.view.user.faceVerify.FaceVerifyActivity;
import com.brirafen.couriers.weight.dialog.SelectLocationDialog;
import com.brirafen.couriers.widget.dialog.LoadingDialog;
import com.brirafen.entrance.login.LoginActivity;
import com.google.gson.Gson;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AccountDetailActicity extends BaseManyActivity<ActivityAccountDetailBinding, AccountDetailApi.AccountDetailView, AccountPresenter> implements AccountDetailApi.AccountDetailView {


    private UserInfo userInfo;

    /**
     * Rows of the account list; showUserInfo assumes at least five rows, in the order identity
     * status, location, area, role, mobile.
     */
    private List<IconItem> datas = new ArrayList<>();
    private BaseRecycleAdapter<IconItem> baseRecycleAdapter;

    private List<String> stringList = new ArrayList<>();

    private OptionsPickerView optionsPickerView;

    private static final int CODE_CAMERA_REQUEST = 8001;
    private static final int IMAGE_REQUEST_CODE = 8002;

    /**
     * Absolute path of the avatar.jpg file that the camera or gallery request writes to; it is set
     * just before each request starts.
     */
    private String mPublicPhotoPath;

    private LoadingDialog loadingDialog;
    private SelectLocationDialog mDialog;

    @Override
    public AccountPresenter createPresenter() {
        return new AccountPresenter(this);
    }

    @Override
    protected ActivityAccountDetailBinding getViewBinding() {
        return ActivityAccountDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public String getTitleName() {
        return getString(R.string.my_account);
    }

    @Override
    public void initView() {

        userInfo = MyApplication.getApplication().getUserInfo();
        // Row 0 shows its value in blue and the others in gray, and the right arrow appears only
        // for rows whose isArrow is true.
        baseRecycleAdapter = new BaseRecycleAdapter<IconItem>(mContext, datas, R.layout.activity_account_detail_item) {
            @Override
            protected void convert(Context context, BaseViewHolder holder, IconItem iconItem, int i) {
                ((ImageView) holder.getView(R.id.tv_icon)).setImageResource(iconItem.getIcon());
                holder.setText(R.id.tv_key, iconItem.getKey());
                holder.setText(R.id.tv_value, iconItem.getValue());
                if (i == 0) {
                    ((TextView) holder.getView(R.id.tv_value)).setTextColor(context.getResources().getColor(R.color.tab_bar_blue));
                } else {
                    ((TextView) holder.getView(R.id.tv_value)).setTextColor(context.getResources().getColor(R.color.color_gray2));
                }
                if (iconItem.isArrow()) {
                    holder.getView(R.id.iv_arrow_right).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_arrow_right).setVisibility(View.GONE);
                }
            }
        };
        viewBinding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        viewBinding.rv.setAdapter(baseRecycleAdapter);

        // Logout: clears the HTTP helper, deletes all stored user records, drops the in-memory
        // user, opens LoginActivity, and finishes every other activity. changeAccountArea reuses
        // this sequence through performClick.
        viewBinding.cancelLogin.setOnClickListener(v -> {
            HttpApiHelper.Companion.getInstance().clear();
            UserInfoController.INSTANCE.deleteAll();
            MyApplication.getApplication().userInfo=null;
            startActivity(new Intent(mContext, LoginActivity.class));
            AppManagerUtils.getInstance().finishAllOtherActivity(LoginActivity.class);
        });


        // Only builds the picker; the rows come from the presenter, which answers through
        // initItems.
        showSelectItem();

        getPresenter().initItems(userInfo);
    }

    @Override
    protected void initListener() {
        super.initListener();
        baseRecycleAdapter.setOnItemClickListener((view, position) -> {
            // Rows are told apart by comparing their key with string resources, so the rows the
            // presenter builds must use the same resource text for this dispatch to match.
            if (datas.get(position).getKey().equals(getString(R.string.identity_information))) {
                // The dialog is closed in getUserIsAuthentication; passing true asks that callback
                // to open the next screen.
                showLoadDialog();
                getPresenter().getUserIsAuthentication(true);
            } else if (datas.get(position).getKey().equals(getString(R.string.delivery_company_manage))) {//配送公司管理
                startActivity(new Intent(this, ExpressCompanyActivity.class));
            } else if (datas.get(position).getKey().equals(getString(R.string.password_modify))) {
                startActivity(new Intent(this, ResetPswWithPhoneActivity.class));
            } else if (datas.get(position).getKey().equals(getString(R.string.accountLogout))) {
                startActivity(new Intent(this, AccountLogoutActivity.class));
            } else if (datas.get(position).getKey().equals(getString(R.string.mine_select_location))) {
                // The user is read again here; when there is none, a toast is shown and no request
                // is made.
                UserInfo userInfo = MyApplication.getApplication().getUserInfo();
                if (userInfo != null) {
                    getPresenter().getAccountCityList(userInfo.getMobile());
                } else {
                    ToastUtil.showCenterToast("获取个人信息失败");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so values changed on the screens opened from this page show up
        // when the user returns.
        getPresenter().getUserInfo();
        getPresenter().showUserInfo();
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            viewBinding.tvUserName.setText(userInfo.getRealName());
            viewBinding.tvPhoneNo.setText(userInfo.getMobile() == null ? "" : userInfo.getMobile());
            // Row 0 shows "certified" or "go to certification", and its arrow appears only while
            // the user is not yet certified.
            datas.get(0).setValue(getString(userInfo.isAuthenticate() ? R.string.already_certification : R.string.go_to_certification));
            datas.get(0).setArrow(!userInfo.isAuthenticate());
            datas.get(1).setValue(MyApplication.getApplication().getLocation());
            datas.get(2).setValue(userInfo.getAreaName());
            datas.get(3).setValue(userInfo.getRoleName());
            datas.get(4).setValue(userInfo.getMobile());


            // Only the header and existing rows change here; with a null user, nothing is updated.
            baseRecycleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initItems(List<IconItem> iconItems) {
        if (iconItems != null) {
            datas.clear();
            datas.addAll(iconItems);
            baseRecycleAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void showLoadDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        // Unlike the fragment's version, this calls show even if the dialog is already showing.
        loadingDialog.show();

    }

    @Override
    public void dimissLoadDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void getUserIsAuthentication(boolean isJump, RealNameAuthenticateStatusBean bean) {
        // The dialog is closed first, so it is gone even when the bean is null and the method
        // returns early.
        dimissLoadDialog();
        if (bean == null) {
            return;
        }

        UserInfo userInfo = MyApplication.getApplication().getUserInfo();
        if (isJump) {
            if (userInfo != null) {

                // AuthResultActivity opens only when an ID card number is stored and the status is
                // not 0. For example, a stored ID card with status 0, or no ID card at all, leads
                // to face verification instead.
                if (!StringUtils.isNull(userInfo.getIdCardNo()) && bean.getStatus() != 0) {
                    startActivity(new Intent(AccountDetailActicity.this, AuthResultActivity.class)
                            .putExtra("name", userInfo.getRealName())
                            .putExtra("idCard", userInfo.getIdCardNo())
                            .putExtra("failContent", userInfo.getRemark())
                            .putExtra("page", bean.getStatus()));
                } else {
                    startActivity(new Intent(this, FaceVerifyActivity.class));
                }
            } else {
                startActivity(new Intent(this, FaceVerifyActivity.class));
            }
        }


    }

    @Override
    public void getAccountCityList(List<AccountCityListBean> cityListBeans) {
        selectArea(cityListBeans);

    }

    @Override
    public void changeAccountArea(AccountCityListBean listBean) {
        // A null bean stores nothing, but the logout below still runs.
        if (listBean != null) {
            // The new area's name, domain URL and bean are kept on the application object, so
            // requests after the forced re-login can use the chosen area.
            MyApplication.getApplication().cityLocation = listBean.getName();
            MyApplication.getApplication().url = listBean.getDomainUrl();
            MyApplication.getApplication().setAccountCityBean(listBean);
        }

        viewBinding.cancelLogin.performClick();
    }

    /**
     * 区域选择
     *
     * @param areaList areaList
     */
    private void selectArea(List<AccountCityListBean> areaList) {
        // Any open area dialog is closed first, so repeated city-list replies never stack dialogs.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

        mDialog = new SelectLocationDialog(this, areaList, new SelectLocationDialog.OnSelectBtnClick() {
            @Override
            public void OnEnterClick(AccountCityListBean cityListBean) {
                // The saved area is stored as JSON under "ACCOUNT_AREA_HTTP_URL". When it exists,
                // choosing the same id only shows a toast. A different id, or no saved area at
                // all, sends the change request with the user's mobile.
                String http = SharedprefUtil.get(MyApplication.getApplication(), "ACCOUNT_AREA_HTTP_URL", "");
                if (StringUtils.isNotNull(http)) {
                    AccountCityListBean httpBean = new Gson().fromJson(http, AccountCityListBean.class);
                    if (cityListBean.getId() != httpBean.getId()) {
                        UserInfo userInfo = MyApplication.getApplication().getUserInfo();
                        getPresenter().changeAccountArea(cityListBean.getId(), userInfo.getMobile(), cityListBean);
                    } else {
                        ToastUtil.showCenterToast("重复选择");
                    }
                } else {
                    UserInfo userInfo = MyApplication.getApplication().getUserInfo();
                    getPresenter().changeAccountArea(cityListBean.getId(), userInfo.getMobile(), cityListBean);
                }
            }

            @Override
            public void OnCancelClick() {

            }
        });

        mDialog.show();
    }


    /**
     * Picker option index 0 goes to the camera and index 1 to the gallery, matching the order in
     * which the labels are added to stringList.
     */
    private void showSelectItem() {
        stringList.add(getString(R.string.take_picture));
        stringList.add(getString(R.string.open_photo_album));

        optionsPickerView = new OptionsPickerView.Builder(mContext, (options1, options2, options3, v) -> {
            switch (options1) {
                case 0:
                    checkCameraPermission();
                    break;
                case 1:
                    checkPhotoAlbumPermission();
                    break;
            }
        }).setTitleText(getString(R.string.get_image_type)).build();
        optionsPickerView.setPicker(stringList);
    }

    private void checkCameraPermission() {
        // The camera is started only when the CAMERA permission is granted; a denial only shows a
        // toast.
        new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(new MyObserver<Boolean>() {
            @Override
            public void onNext(Boolean value) {
                if (value) {
                    camera();
                } else {
                    ToastUtil.showMessage(mContext, getString(R.string.no_have_camera_permission));
                }
            }

        });
    }

    private void checkPhotoAlbumPermission() {
        // With several permissions, RxPermissions emits a single true only when all of them are
        // granted, so both storage permissions are needed before the gallery opens.
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new MyObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean value) {
                        if (value) {
                            photoAlbum();
                        } else {
                            ToastUtil.showMessage(mContext, getString(R.string.no_have_file_permission));
                        }
                    }
                });
    }

    /**
     * 拍照
     */
    private void camera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 确保有一个相机活动接收意图
        if (takePictureIntent.resolveActivity(mContext.getPackageManager()) != null) {
            //创建一个图片存储的地址。
            File dir = PictureUtils.getPhotoStorageDir(mContext);
            // The fixed name means each new photo overwrites the previous avatar.jpg.
            File file = new File(dir, "avatar" + ".jpg");
            mPublicPhotoPath = file.getAbsolutePath();


            //以下是取得图片的两种设置。
            Uri photoURI;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                /*
                 * 通过FileProvider创建一个content类型的Uri，进行封装
                 * 7.0以上，如果直接拿文件地址，拍照后会调用失败。
                 */
                // 设置 Activity 可以进入相机
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                //参数二：在AndroidManifest中设置的authories
                photoURI = FileProvider.getUriForFile(mContext, "com.brirafen.kdl.courier.fileprovider", file);
            } else {
                photoURI = Uri.fromFile(file);
            }
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            // The photo is written to EXTRA_OUTPUT, and the result arrives under
            // CODE_CAMERA_REQUEST.
            startActivityForResult(takePictureIntent, CODE_CAMERA_REQUEST);
        }
    }

    /**
     * 选择相册
     */
    private void photoAlbum() {
        File dir = PictureUtils.getPhotoStorageDir(mContext);
        File file = new File(dir, "avatar" + ".jpg");
        mPublicPhotoPath = file.getAbsolutePath();
        // ACTION_PICK returns the chosen image's URI in the result, under IMAGE_REQUEST_CODE; the
        // output URI and grants are added only from Android 7.0.
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果在Android7.0以上,使用FileProvider获取Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, "com.brirafen.kdl.courier.fileprovider", file));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivityForResult(intent, IMAGE_REQUEST_CODE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An open area dialog is dismissed so that its window does not outlive the activity.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
