/*
 * Collects a feedback text and up to three camera photos, uploads the photos one at a time, then
 * submits the text with the returned image URLs through the presenter. Photo slots live in
 * suggestions, which ends with an empty placeholder while fewer than three are filled. Tapping a
 * slot records selectedIndex, asks for camera permission and launches the camera. Submission runs
 * as a chain: onClick requests an upload token for slot 0, onUploadToken uploads that photo, and
 * each successful upload advances uploadIndex to the next filled slot or calls submitSuggestion,
 * whose payload comes from getSuggestionJson. The submitting flag blocks a second chain from
 * starting.
 */
package com.brirafen.couriers.view.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.brirafen.courier.databinding.ComplaintBinding;
import com.brirafen.courier.db.bean.QiniuBean;
import com.brirafen.couriers.bean.SuggestBean;
import com.brirafen.couriers.utils.ImageFileUtils;
import com.brirafen.couriers.utils.ImageUploader;
import com.brirafen.couriers.utils.PermissionObserver;
import com.brirafen.couriers.utils.StringUtils;
import com.brirafen.couriers.utils.ToastUtils;
import com.brirafen.couriers.utils.UriFileUtils;
import com.brirafen.couriers.view.base.BaseManyActivity;
import com.brirafen.couriers.widget.dialog.LoadingDialog;
import com.brirafen.kdl.courier.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.courier.module.adapter.PhotoAdapter;
import app.courier.module.mvp.contract.ComplaintView;
import app.courier.module.mvp.presenter.ComplaintPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见建议
 */
public class ComplaintActivity extends BaseManyActivity<ComplaintBinding, ComplaintView, ComplaintPresenter> implements ComplaintView, View.OnClickListener {

    private LoadingDialog loadingDialog;

    private PhotoAdapter photoAdapter;
    private String photoPath;
    /**
     * Photo slots shown by the adapter; the list starts with one empty entry, and addPhoto grows
     * it to at most three.
     */
    private List<SuggestBean> suggestions = new ArrayList<>();
    private List<File> uploadFiles = new ArrayList<>();
    /**
     * The slot that the next captured photo replaces, set from the adapter's click.
     */
    private int selectedIndex = 0;

    /**
     * Position in suggestions of the photo currently uploading; it advances only on a successful
     * upload.
     */
    private int uploadIndex = 0;
    /**
     * URLs returned by the uploader, in slot order, and sent as the images array.
     */
    private List<String> uploadedUrls = new ArrayList<>();
    /**
     * True means idle. It is cleared when a submission starts and set back only when a result
     * arrives, so repeat taps are ignored in between.
     */
    boolean submitting = true;
    @Override
    protected String getTitleText() {
        return getString(R.string.feedback);
    }

    @Override
    protected ComplaintBinding inflateBinding() {
        return ComplaintBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        suggestions.add(new SuggestBean());
        photoAdapter = new PhotoAdapter(context, suggestions);
        // Three columns fit the maximum of three slots on one row.
        binding.rvPhotos.setLayoutManager(new GridLayoutManager(context, 3));
        binding.rvPhotos.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener((index) -> {
            this.selectedIndex = index;
            requestCameraPermission();
        });
        binding.btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Empty text is rejected before the guard is checked, so it never uses up a submission.
        if (StringUtils.isEmpty(binding.etSuggestion.getText().toString())) {
            ToastUtils.show(context, getString(R.string.content_no_null));
            return;
        }
        if (!submitting)
            return;


        // A photo in slot 0 starts the upload chain; with no photo, the text is sent directly with
        // an empty images array. Later slots are reached only through uploadImage.
        if (suggestions.size() > 0 && StringUtils.isNotEmpty(suggestions.get(0).getPhotoUrl())) {
            submitting = false;
            getPresenter().requestUploadToken(new File(suggestions.get(0).getPhotoUrl()));
        }else{
            submitting = false;
            getPresenter().submitSuggestion();
        }
    }

    @Override
    public ComplaintPresenter createPresenter() {
        return new ComplaintPresenter(context);
    }

    @Override
    public void onSubmitResult(boolean value) {
        submitting = true;
        finish();
    }

    @Override
    public String getSuggestionJson() {
        // Produces {"images":[...],"suggestion":text}; with no uploads the images array is empty.
        JSONArray images = new JSONArray(uploadedUrls);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("images", images);
            jsonObject.put("suggestion", binding.etSuggestion.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public void onSubmitSuccess(String info) {
        this.submitting = true;
        ToastUtils.show(context, "上传成功");
        finish();
    }

    @Override
    public void showLoading() {
        // One dialog is created lazily and reused, and show is skipped while it is already
        // visible.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void requestCameraPermission() {
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.CAMERA).subscribe(new PermissionObserver<Boolean>() {
            @Override
            public void onNext(Boolean granted) {
                if (granted) {
                    openCamera();
                } else {
                    ToastUtils.show(context, getString(R.string.no_have_camera_permission));
                }
            }
        });
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no camera app can handle the intent, nothing happens and photoPath keeps its previous
        // value.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            File storeDir = ImageFileUtils.getImageDir(context);
            // A millisecond timestamp gives each capture its own file name in the image directory.
            String photoFileName = System.currentTimeMillis() + ".jpg";
            File file = new File(storeDir, photoFileName);
            // Kept in a field because onActivityResult needs the path the camera wrote to.
            photoPath = file.getAbsolutePath();
            Uri photoUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                photoUri = FileProvider.getUriForFile(context, "com.brirafen.kdl.courier.fileprovider", file);
            } else {

                photoUri = Uri.fromFile(file);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, 8001);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            // Camera result: the photo at photoPath is compressed and kept only if compression
            // succeeds; a cancelled capture does nothing.
            case 8001:
                if (resultCode == Activity.RESULT_OK) {
                    if (ImageFileUtils.compressImage(photoPath, 600)) {
                        addPhoto(photoPath, null);
                        break;
                    } else {
                        ToastUtils.show(context, getString(R.string.take_picture_fail));
                    }
                }
                break;

            // Picker result: addPhoto copies the Uri in data to a file, and any exception,
            // including one from a null data, shows a failure toast.
            case 8002:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        addPhoto(null, data.getData());
                    } catch (Exception e) {
                        ToastUtils.show(context, "获取图片失败");
                    }
                }
                break;
        }
    }


    private void addPhoto(String path, Uri uri) {

        // A path from the camera takes priority; otherwise the Uri is converted to a file, and a
        // null file leaves the slot unchanged.
        if (StringUtils.isNotEmpty(path)) {
            suggestions.get(selectedIndex).setPhotoUrl(path);
        } else if (uri != null) {
            File file = UriFileUtils.uriToFile(uri, context);
            if (file != null) {
                suggestions.get(selectedIndex).setPhotoUrl(file.getAbsolutePath());
            }
        }
        // A new empty slot is added only when the last slot now has a photo and fewer than three
        // slots exist. For example, [empty] becomes [p0, empty]; retaking slot 0 in [p0, empty]
        // adds nothing; filling slot 2 of [p0, p1, empty] leaves three slots.
        if (suggestions.size() < 3 && StringUtils.isNotEmpty(suggestions.get(suggestions.size() - 1).getPhotoUrl()))
            suggestions.add(new SuggestBean());
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onUploadToken(File file, QiniuBean qiniuToken, String imageKey) {
        uploadImage(file, qiniuToken, imageKey);
    }

    private void uploadImage(File file, QiniuBean qiniuToken, String imageKey) {
        ImageUploader.getInstance().upload(file, qiniuToken, imageKey, new ImageUploader.UploadCallback() {
            @Override
            public void onSuccess(String photoUrl) {

                // Only a non-empty URL advances the chain. With two photos, the slots are [p0, p1,
                // empty]: after p0 uploads, uploadIndex is 1 and p1 gets a token; after p1, it is
                // 2 and slot 2 is empty, so submitSuggestion runs. With three photos, uploadIndex
                // reaches 3 and the size check submits.
                if (!StringUtils.isEmpty(photoUrl)) {
                    uploadedUrls.add(photoUrl);
                    uploadIndex++;
                    if (uploadIndex >= suggestions.size()) {
                        getPresenter().submitSuggestion();
                    } else {
                        if (StringUtils.isNotEmpty(suggestions.get(uploadIndex).getPhotoUrl())) {
                            getPresenter().requestUploadToken(new File(suggestions.get(uploadIndex).getPhotoUrl()));
                        } else {
                            getPresenter().submitSuggestion();
                        }
                    }

                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure the message is shown on the UI thread, the dialog is closed and the
                // screen finishes, which abandons the rest of the chain.
                runOnUiThread(() -> {
                    ToastUtils.showError(ComplaintActivity.this, msg);
                    hideLoading();
                    finish();
                });

            }
        });
    }
}
