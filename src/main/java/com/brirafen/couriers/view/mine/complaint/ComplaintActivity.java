/*
 * Runs a feedback form where the user picks an area, a residential quarter, a device and a
 * feedback type from server lists, writes text and attaches up to three photos. Each pick arrives
 * through getComplaintSelectList and is shown in a shared pop-up. The chosen item writes an id
 * field and the matching text view, and clears any choices that depend on it. btnSubmitStatus
 * re-checks every field after each change to enable the submit button. On submit, photos are
 * uploaded one at a time, each after the presenter supplies an upload token, and uploadData is
 * called only once that chain ends; getSuggestParams turns the collected keys and fields into
 * JSON.
 */
package com.brirafen.couriers.view.mine.complaint;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.pickerview.OptionsPickerView;
import com.brirafen.courier.R;
import com.brirafen.courier.databinding.ActivityComplaintBinding;
import com.brirafen.courier.db.bean.QiniuBean;
import com.brirafen.couriers.adapter.SuggestAdpater;
import com.brirafen.couriers.bean.ComplaintSelectTypeBean;
import com.brirafen.couriers.bean.SuggestBean;
import com.brirafen.couriers.control.api.SuggestApi;
import com.brirafen.couriers.control.presenter.SuggestPresenter;
import com.brirafen.couriers.utils.FileUtils;
import com.brirafen.couriers.utils.MyObserver;
import com.brirafen.couriers.utils.PictureUtils;
import com.brirafen.couriers.utils.QiniuUtil;
import com.brirafen.couriers.utils.StringUtils;
import com.brirafen.couriers.utils.ToastUtil;
import com.brirafen.couriers.view.base.BaseManyActivity;
import com.brirafen.couriers.view.user.WebViewActivity;
import com.brirafen.couriers.view.work.activity.areaDevice.AreaDeviceModel;
import com.brirafen.couriers.widget.dialog.LoadingDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own presenter view and click listener, so presenter callbacks such as getQiniuToken,
 * uploadResult, getTokenError and getComplaintSelectList all land in this activity.
 */
public class ComplaintActivity extends BaseManyActivity<ActivityComplaintBinding, SuggestApi.View, SuggestPresenter> implements SuggestApi.View, View.OnClickListener {
    private SuggestAdpater adpater;
    /**
     * Photo slots backing the grid. It starts with one empty SuggestBean and grows to at most
     * three, and the last slot stays empty until all three hold a photo.
     */
    private List<SuggestBean> suggessList = new ArrayList<>();
    /**
     * Index of the grid slot last tapped; setBitmap writes the returned photo into this slot.
     */
    private int position = 0;
    /**
     * Request codes that let onActivityResult tell a gallery result from a camera result.
     */
    private static final int IMAGE_REQUEST_CODE = 8002;
    private static final int CODE_CAMERA_REQUEST = 8001;
    /**
     * Index of the slot being uploaded, advanced after each successful upload in updateQiniu.
     */
    private int picPosition = 0;
    /**
     * Upload keys collected in slot order and sent as the images array.
     */
    private List<String> picUrl = new ArrayList<>();
    /**
     * Target file path chosen before the camera or gallery is launched, read back when the camera
     * result arrives.
     */
    private String mPublicPhotoPath;
    private OptionsPickerView optionsPickerView;
    /**
     * Blocks a second submit while an upload is running. It is set false on submit and set true
     * again in uploadResult and getTokenError.
     */
    boolean isCanSubmit = true;
    private LoadingDialog loadingDialog;


    private String areaId;
    /**
     * Quarter id from the pick list, or "-1" when the locally added Other entry was chosen;
     * cleared when a new area is picked.
     */
    private String quarterId;
    /**
     * Device id picked from the list, sent as deviceSn.
     */
    private String deviceId;
    private AreaDeviceModel mAreaDeviceModel = new AreaDeviceModel();
    private List<String> stringList = new ArrayList<>();
    private String feedBackType;
    private ComplaintSelectPopWindow mComplaintSelectPopWindow;

    @Override
    public SuggestPresenter createPresenter() {
        return new SuggestPresenter(mContext);
    }

    @Override
    protected ActivityComplaintBinding getViewBinding() {
        return ActivityComplaintBinding.inflate(getLayoutInflater());
    }


    @Override
    protected String getTitleName() {
        return getString(R.string.feedback);
    }

    @Override
    protected void initView() {
        suggessList.add(new SuggestBean());
        adpater = new SuggestAdpater(mContext, suggessList);
        // Three columns, matching the three-photo cap in setBitmap.
        viewBinding.rlPictureSuccess.setLayoutManager(new GridLayoutManager(mContext, 3));
        viewBinding.rlPictureSuccess.setAdapter(adpater);
        // Records which slot was tapped before opening the picture-source picker, so the result
        // lands in that slot.
        adpater.setOnItemPositionClick(position -> {
            this.position = position;
            showSelectItem();
        });
        viewBinding.btnSubmit.setOnClickListener(this);
        viewBinding.selectArea.setOnClickListener(this);
        viewBinding.selectQuarter.setOnClickListener(this);
        viewBinding.deviceName.setOnClickListener(this);
        viewBinding.SelectFeedbackType.setOnClickListener(this);
        viewBinding.monitoringCommitment.setOnClickListener(this);
        mComplaintSelectPopWindow = new ComplaintSelectPopWindow(this);
        // Re-evaluates the submit button on each text edit; only afterTextChanged does any work.
        viewBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                btnSubmitStatus();
            }
        });
        // Toggling the commitment checkbox can enable or disable submit when the feedback type
        // concerns monitoring.
        viewBinding.tvRead.setOnCheckedChangeListener((buttonView, isChecked) -> btnSubmitStatus());
    }

    @Override
    public void onClick(View v) {
        // Among the registered views, only btnSubmit has no case of its own, so the default branch
        // is the submit path.
        switch (v.getId()) {
            case R.id.SelectFeedbackType:
                //建议类型
                getPresenter().getSuggestTypeList();
                break;
            case R.id.deviceName:
                // Devices depend on the quarter, so it must be chosen first. The Other entry
                // ("-1") exists only locally, so devices are then listed for the whole area
                // instead.
                if (StringUtils.isNull(quarterId)) {
                    ToastUtil.showCenterToast("请先选择所属小区");
                    return;
                }
                if (Objects.equals(quarterId, "-1")) {
                    getPresenter().getAreaDeviceList(areaId);
                } else {
                    getPresenter().deviceList(quarterId);
                }
                break;
            case R.id.monitoringCommitment:
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("web_type", 8);
                intent.putExtra("link", "http://promise.example/agent/Promise.html");
                mContext.startActivity(intent);
                break;
            case R.id.selectArea:
                //区域
                getPresenter().getComplaintAreaList();
                break;
            case R.id.selectQuarter:
                //小区列表
                if (StringUtils.isNull(areaId)) {
                    ToastUtil.showCenterToast("请先选择您所在区域");
                    return;
                }
                // Quarters are fetched for the chosen area; the result comes back through
                // getComplaintSelectList.
                getPresenter().areaQuarter(areaId);
                break;
            default:
                // Repeats the checks of btnSubmitStatus with a message for each missing field, in
                // the order area, quarter, device, feedback type, commitment checkbox, content.
                if (StringUtils.isNull(areaId)) {
                    ToastUtil.showCenterToast("请先选择您所在区域");
                    return;
                }
                if (StringUtils.isNull(quarterId)) {
                    ToastUtil.showCenterToast("请先选择所属小区");
                    return;
                }
                if (StringUtils.isNull(viewBinding.deviceName.getText().toString())) {
                    ToastUtil.showMessage(mContext, "请先选择柜机名称");
                    return;
                }

                String SelectFeedbackTypeText = viewBinding.SelectFeedbackType.getText().toString();
                if (StringUtils.isNull(SelectFeedbackTypeText)) {
                    ToastUtil.showMessage(mContext, "请先选择反馈类型");
                    return;
                }

                //SelectFeedbackType 反馈类型 如有监控 需要勾选阅读承诺书
                if (SelectFeedbackTypeText.contains("监控") && !viewBinding.tvRead.isChecked()) {
                    ToastUtil.showMessage(mContext, "请阅读并同意《调阅监控承诺书》");
                    return;
                }
                
                if (StringUtils.isNull(viewBinding.etContent.getText().toString())) {
                    ToastUtil.showMessage(mContext, getString(R.string.content_no_null));
                    return;
                }
                // The first slot decides the path. With a photo, the upload chain starts at slot 0
                // and calls uploadData when it ends. With none, the form is sent at once with an
                // empty images array.
                if (!isCanSubmit) return;
                if (suggessList.size() > 0 && StringUtils.isNotNull(suggessList.get(0).getPhotoUrl())) {
                    isCanSubmit = false;
                    getPresenter().getQiniuToken(new File(suggessList.get(0).getPhotoUrl()));
                } else {
                    isCanSubmit = false;
                    getPresenter().uploadData();
                }
                break;
        }
    }

    @Override
    public void showLoadDialog() {
        // Creates the dialog once and reuses it; the isShowing check stops repeated calls from
        // showing it twice.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void dimissLoadDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void getQiniuToken(File file, QiniuBean data, String qiniuServeUrl) {
        // Presenter callback once a token is ready for the given file; it starts that file's
        // upload.
        updateQiniu(file, data, qiniuServeUrl);
    }

    @Override
    public String getSuggestParams() {
        // picUrl holds only the keys of uploads that succeeded, in slot order.
        JSONArray picList = new JSONArray(picUrl);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject = new JSONObject();
            jsonObject.put("images", picList);
            jsonObject.put("suggestion", viewBinding.etContent.getText().toString());
            jsonObject.put("area", viewBinding.selectArea.getText().toString());
            // For the Other quarter only the typed name is sent, without a quarterId.
            if (Objects.equals(quarterId, "-1")) {
                jsonObject.put("quarterName", viewBinding.inputOtherQuarter.getText().toString());
            } else {
                jsonObject.put("quarterId", quarterId);
                jsonObject.put("quarterName", viewBinding.selectQuarter.getText().toString());
            }
            jsonObject.put("deviceSn", deviceId);
            jsonObject.put("deviceName", viewBinding.deviceName.getText().toString());
            jsonObject.put("expressNumber", viewBinding.inputExpressNo.getText().toString());
            jsonObject.put("type", viewBinding.SelectFeedbackType.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public void uploadResult(String result) {
        // Resets the submit guard, then closes the screen after a success toast.
        isCanSubmit = true;
        ToastUtil.showMessage(mContext, "上传成功");
        finish();
    }

    @Override
    public void getTokenError(boolean isQiniuTokenError) {
        // Resets the guard and closes the screen, so the entered form is not kept after a token
        // error.
        isCanSubmit = true;
        finish();
    }

    @Override
    public void getComplaintSelectList(int type, List<ComplaintSelectTypeBean> typeBeans) {
        // An empty list only shows a failure toast; no pop-up opens.
        if (typeBeans.size() == 0) {
            ToastUtil.showCenterToast("获取数据失败");
            return;
        }

        if (mComplaintSelectPopWindow == null) {
            mComplaintSelectPopWindow = new ComplaintSelectPopWindow(this);
        }
        mComplaintSelectPopWindow.show(viewBinding.mRelativeLayout, 0.5f);

        // Only the quarter list (type 1) gets a local Other entry with id "-1". Choosing it shows
        // the free-text quarter field and switches device lookup to the area.
        if (type == 1) {
            typeBeans.add(new ComplaintSelectTypeBean("-1", "其他"));
        }

        mComplaintSelectPopWindow.setTypeList(type, typeBeans);

        // The listener is set again on each call, so the handler always sees the type of the list
        // just shown.
        mComplaintSelectPopWindow.setOnSelectTypeListener(list -> {
            // Clears dependent selections before the new one is stored, so a new area drops
            // quarter and device, and a new quarter drops the device.
            statusSelect(type);
            switch (type) {
                case 0:
                    //区域
                    areaId = list.getId();
                    viewBinding.selectArea.setText(list.getName());
                    break;
                case 1:
                    //小区
                    if (Objects.equals(list.getName(), "其他")) {
                        viewBinding.llOtherQuarter.setVisibility(View.VISIBLE);
                    } else {
                        viewBinding.llOtherQuarter.setVisibility(View.GONE);
                    }
                    quarterId = list.getId();
                    viewBinding.selectQuarter.setText(list.getName());
                    break;
                case 2:
                    deviceId = list.getId();
                    viewBinding.deviceName.setText(list.getName());
                    break;
                case 3:
                    // A type whose name contains the monitoring keyword shows the commitment row.
                    // btnSubmitStatus and the submit branch then also require the read checkbox.
                    if (list.getName().contains("监控")) {
                        viewBinding.llmonitoringCommitment.setVisibility(View.VISIBLE);
                        ToastUtil.showCenterToast("请阅读并同意《调阅监控承诺书》");
                    } else {
                        viewBinding.llmonitoringCommitment.setVisibility(View.GONE);
                    }
                    feedBackType = list.getId();
                    viewBinding.SelectFeedbackType.setText(list.getName());
                    break;
            }
            btnSubmitStatus();
        });
    }

    private void showSelectItem() {
        // Built only once, so stringList is filled only at that point and its entries are never
        // duplicated. Their order maps options1 0 to the camera and 1 to the gallery.
        if (optionsPickerView == null) {
            stringList.add(getString(R.string.take_picture));
            stringList.add(getString(R.string.open_photo_album));
            optionsPickerView = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    switch (options1) {
                        case 0: // 拍照
                            checkCameraPermission();
                            break;
                        case 1:// 相册选取
                            checkPhotoAlbumPermission();
                            break;
                    }
                }
            }).setTitleText(getString(R.string.get_image_type)).build();
            optionsPickerView.setPicker(stringList);
        }
        optionsPickerView.show();
    }

    private void checkCameraPermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        // The request is asynchronous; the camera opens only after a grant arrives in onNext.
        rxPermission.request(Manifest.permission.CAMERA).subscribe(new MyObserver<Boolean>() {
            @Override
            public void onNext(Boolean granted) {
                if (granted) {
                    camera();
                } else {
                    ToastUtil.showMessage(mContext, getString(R.string.no_have_camera_permission));
                }
            }
        });
    }

    private void checkPhotoAlbumPermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        // RxPermissions emits one Boolean here, true only when both storage permissions are
        // granted.
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new MyObserver<Boolean>() {
            @Override
            public void onNext(Boolean granted) {
                if (granted) {
                    photoAlbum();
                } else {
                    ToastUtil.showMessage(mContext, getString(R.string.no_have_file_permission));
                }
            }
        });
    }

    private void camera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Does nothing when no installed app can handle image capture.
        if (cameraIntent.resolveActivity(mContext.getPackageManager()) != null) {
            File imageFile = PictureUtils.getPhotoStorageDir(mContext);
            // A millisecond-timestamp name gives each capture a new file in the photo directory.
            String imageFileName = System.currentTimeMillis() + ".jpg";
            File file = new File(imageFile, imageFileName);
            mPublicPhotoPath = file.getAbsolutePath();
            Uri cameraUrl;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //7.0以上要通过FileProvider将File转化为Uri
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                cameraUrl = FileProvider.getUriForFile(mContext, "com.brirafen.kdl.courier.fileprovider", file);
            } else {
                //7.0以下，如常使用
                cameraUrl = Uri.fromFile(file);
            }
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUrl);
            startActivityForResult(cameraIntent, CODE_CAMERA_REQUEST);
        }
    }

    private void photoAlbum() {
        // The path is set here as well, but the gallery result is read from data.getData() in
        // onActivityResult, not from this path.
        File imageFile = PictureUtils.getPhotoStorageDir(mContext);
        String imageFileName = System.currentTimeMillis() + ".jpg";
        File file = new File(imageFile, imageFileName);
        mPublicPhotoPath = file.getAbsolutePath();
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0以上要通过FileProvider将File转化为Uri
            Uri uri = FileProvider.getUriForFile(mContext, "com.brirafen.kdl.courier.fileprovider", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivityForResult(intent, IMAGE_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results fall through both cases without changing any slot.
        switch (requestCode) {
            case CODE_CAMERA_REQUEST:
                //调用相机后返回
                if (resultCode == Activity.RESULT_OK) {
                    // The captured file goes through PictureUtils.copressImageLile with 600, and
                    // only a true result puts it into the tapped slot.
                    if (PictureUtils.copressImageLile(mPublicPhotoPath, 600)) {
                        setBitmap(mPublicPhotoPath, null);
                    } else {
                        ToastUtil.showMessage(mContext, getString(R.string.take_picture_fail));
                    }
                }
                break;
            case IMAGE_REQUEST_CODE:
                //调用相册后返回
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // The picked image Uri is turned into a file by FileUtils.uriToFile inside
                        // setBitmap. Any exception, including one from a null data intent, shows a
                        // failure toast.
                        setBitmap(null, data.getData());
                    } catch (Exception e) {
                        ToastUtil.showMessage(mContext, "获取图片失败");
                    }
                }
                break;
        }
    }

    private void setBitmap(String path, Uri uri) {
        // A path takes precedence over a Uri. A Uri that converts to null leaves the slot
        // unchanged, and no new slot is added.
        if (StringUtils.isNotNull(path)) {
            suggessList.get(position).setPhotoUrl(path);
        } else if (uri != null) {
            File file = FileUtils.uriToFile(uri, mContext);
            if (file != null) {
                suggessList.get(position).setPhotoUrl(file.getAbsolutePath());
            }
        }
        // Adds a new empty slot when the last slot gets a photo, until there are 3 entries. For
        // example, the first photo makes size 2 and the second makes size 3. The third photo fills
        // slot 2 and no further slot is added.
        if (suggessList.size() < 3 && position == suggessList.size() - 1
                && StringUtils.isNotNull(suggessList.get(position).getPhotoUrl())) {
            suggessList.add(new SuggestBean());
        }
        // Refreshes the whole grid, since both a slot's photo and the slot count may have changed.
        adpater.notifyDataSetChanged();
    }

    private void updateQiniu(File file, QiniuBean data, String qiniuServeUrl) {
        // Uploads one file. On success the chain moves to the next slot; on error the screen
        // closes.
        QiniuUtil.getInstanse().updateQiniu(file, data, qiniuServeUrl, new QiniuUtil.QiniuUploadResult() {
            @Override
            public void success(String key) {
                // Example with two photos: slots are [p0, p1, empty], size 3. After p0 succeeds,
                // picPosition is 1 and slot 1 has a photo, so its token is requested. After p1
                // succeeds, picPosition is 2 and slot 2 is empty, so uploadData runs. With three
                // photos, the third success makes picPosition 3, which reaches size 3. Only a
                // non-empty key advances the chain.
                if (!StringUtils.isNull(key)) {
                    picUrl.add(key);
                    picPosition++;
                    if (picPosition >= suggessList.size()) {
                        getPresenter().uploadData();
                    } else {
                        if (StringUtils.isNotNull(suggessList.get(picPosition).getPhotoUrl())) {
                            getPresenter().getQiniuToken(new File(suggessList.get(picPosition).getPhotoUrl()));
                        } else {
                            getPresenter().uploadData();
                        }
                    }
                }
            }

            @Override
            public void error(String error) {
                // Posts the toast, dialog dismissal and finish to the main thread, since they
                // touch the UI.
                runOnUiThread(() -> {
                    ToastUtil.showToast(ComplaintActivity.this, error);
                    dimissLoadDialog();
                    finish();
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void btnSubmitStatus() {
        // Reads the current text of the device, feedback type and Other quarter fields so the
        // check reflects the latest screen state.
        String deviceName = viewBinding.deviceName.getText().toString();
        String selectFeedbackType = viewBinding.SelectFeedbackType.getText().toString();
        String inputOtherQuarter = viewBinding.inputOtherQuarter.getText().toString();

        // Submit is enabled only when every required field is filled. Unlike the submit branch, a
        // quarter counts as set when either quarterId or the typed Other name is non-empty.
        if (StringUtils.isNull(areaId)
                || (StringUtils.isNull(quarterId) && StringUtils.isNull(inputOtherQuarter))
                || StringUtils.isNull(deviceName)
                || StringUtils.isNull(selectFeedbackType)
                || (selectFeedbackType.contains("监控") && !viewBinding.tvRead.isChecked())
                || StringUtils.isNull(viewBinding.etContent.getText().toString())) {
            viewBinding.btnSubmit.setEnabled(false);
        } else {
            viewBinding.btnSubmit.setEnabled(true);
        }
    }

    private void statusSelect(int type) {
        // Resets fields that depend on the level being changed. Type 0 clears the quarter, the
        // Other input and its row, and the device; type 1 clears only the device; types 2 and 3
        // clear nothing.
        switch (type) {
            case 0:
                quarterId = "";
                deviceId = "";
                viewBinding.inputOtherQuarter.setText("");
                viewBinding.llOtherQuarter.setVisibility(View.GONE);
                viewBinding.selectQuarter.setText("");
                viewBinding.deviceName.setText("");
                break;
            case 1:
                deviceId = "";
                viewBinding.deviceName.setText("");
                break;
        }
    }
}
