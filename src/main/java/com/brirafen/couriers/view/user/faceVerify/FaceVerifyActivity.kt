/*
 * Collects a real name and ID number, checks them, then swaps the form for a front-camera preview
 * and saves a captured face photo that is passed to the presenter. Control runs from the next
 * button through a camera-permission check and uploadInfoLimit to startCamera, which binds a
 * preview and an ImageCapture to this activity. The take-photo button depends on that ImageCapture
 * already being built. The uploadInfoImageRecognition callbacks both open AuthResultActivity with
 * the entered name and ID and then close this screen. One loading dialog is created on first use
 * and reused by later show and dismiss calls.
 */
package com.brirafen.couriers.view.user.faceVerify

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.view.View
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.brirafen.courier.R
import com.brirafen.courier.databinding.ActivityFaceVerifyBinding
import com.brirafen.couriers.control.api.FaceVerifyApi
import com.brirafen.couriers.control.presenter.FaceVerifyPresenter
import com.brirafen.couriers.utils.BitmapUtil
import com.brirafen.couriers.utils.PictureUtils
import com.brirafen.couriers.utils.StringUtils
import com.brirafen.couriers.utils.ToastUtil
import com.brirafen.couriers.view.base.BaseManyActivity
import com.brirafen.couriers.view.user.AuthResultActivity
import com.brirafen.couriers.widget.dialog.LoadingDialog
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class FaceVerifyActivity : BaseManyActivity<ActivityFaceVerifyBinding, FaceVerifyApi.View, FaceVerifyPresenter>(), FaceVerifyApi.View {

    /**
     * Request code sent with the CAMERA permission request; onRequestPermissionsResult acts only
     * on results that carry it.
     */
    private val REQUEST_PERMISSION_CAMERA = 8000
    private var cameraExecutor: ExecutorService? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * Stays null until startCamera builds it, so the safe call in takePhoto makes a tap before the
     * camera starts do nothing.
     */
    private var imageCapture: ImageCapture? = null

    override fun createPresenter(): FaceVerifyPresenter {
        return FaceVerifyPresenter(mContext)
    }

    override fun getViewBinding() = ActivityFaceVerifyBinding.inflate(layoutInflater)

    override fun initView() {
        viewBinding.authenticationNext.setOnClickListener {
            // Without permission the flow stops here, and onRequestPermissionsResult checks the
            // fields and calls uploadInfoLimit once the user grants it.
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(mContext as Activity, arrayOf(Manifest.permission.CAMERA), REQUEST_PERMISSION_CAMERA)
            } else {
                uploadInfoLimit()
            }
        }
        viewBinding.takePhoto.setOnClickListener {
            takePhoto()
        }
    }

    /**
     * 上传信息成功
     */
    override fun uploadInfoImageRecognitionSuccess(msg: String) {
        // Page "1" with an empty failContent marks success for AuthResultActivity, while the
        // failure callback sends page "2" with the message.
        startActivity(Intent(this, AuthResultActivity::class.java)
            .putExtra("name", getRealName())
            .putExtra("idCard", getIdCard())
            .putExtra("failContent", "")
            .putExtra("page", "1")
        )
        finish()
    }

    /**
     * 上传信息失败
     */
    override fun uploadInfoImageRecognitionFailed(msg: String) {
        startActivity(Intent(this, AuthResultActivity::class.java)
            .putExtra("name", getRealName())
            .putExtra("idCard", getIdCard())
            .putExtra("failContent", msg)
            .putExtra("page", "2")
        )
        finish()
    }

    override fun getRealName(): String {
        return viewBinding.authenticationName.text.toString().trim()
    }

    override fun getIdCard(): String {
        return viewBinding.authenticationIdcard.text.toString().trim()
    }

    override fun showLoadDialog() {
        // The dialog is created only once and the same instance is shown again on later calls.
        if (null == loadingDialog) {
            loadingDialog = LoadingDialog(mContext)
        }
        loadingDialog?.setCancelable(false)
        loadingDialog?.setCanceledOnTouchOutside(false)
        loadingDialog?.show()
    }

    override fun dismissDialog() {
        // Dismisses only a dialog that exists and is showing, so calling this before any load is
        // harmless.
        if (null != loadingDialog && loadingDialog!!.isShowing) {
            loadingDialog?.dismiss()
        }
    }

    override fun getTitleName(): String {
        return "实名认证"
    }
    @SuppressLint("WrongConstant")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PERMISSION_CAMERA) {
            try {
                // An empty result array leads to no toast and no camera start; only index 0 is
                // read because CAMERA is the only permission requested.
                if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        val realName = viewBinding.authenticationName.text.toString().trim()
                        val idCard = viewBinding.authenticationIdcard.text.toString().trim()
                        // The same three checks as uploadInfoLimit, each showing a toast and
                        // stopping at the first failure.
                        if (StringUtils.isNull(realName)) {
                            ToastUtil.showMessage(getString(R.string.please_input_name))
                            return
                        }
                        if (StringUtils.isNull(idCard)) {
                            ToastUtil.showMessage(getString(R.string.please_input_id_card))
                            return
                        }
                        // The ID passes only when validate_effective returns exactly the string it
                        // was given, and any other returned value shows the ID error.
                        if (IdentifyCardValidate.validate_effective(idCard) != idCard) {
                            ToastUtil.showMessage(getString(R.string.id_card_error))
                            return
                        }
                        uploadInfoLimit()
                    } else {
                        ToastUtil.showMessage(mContext, getString(R.string.no_have_camera_permission))
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun uploadInfoLimit() {
        val realName = viewBinding.authenticationName.text.toString().trim()
        val idCard = viewBinding.authenticationIdcard.text.toString().trim()
        if (StringUtils.isNull(realName)) {
            ToastUtil.showMessage(getString(R.string.please_input_name))
            return
        }
        if (StringUtils.isNull(idCard)) {
            ToastUtil.showMessage(getString(R.string.please_input_id_card))
            return
        }
        if (IdentifyCardValidate.validate_effective(idCard) != idCard) {
            ToastUtil.showMessage(getString(R.string.id_card_error))
            return
        }
        // Hides the form and shows the camera frame before binding; if binding fails, startCamera
        // restores the form.
        viewBinding.authenticationPageOne.visibility = View.GONE
        viewBinding.frameLayout.visibility = View.VISIBLE
        initCamera()
    }



    private fun initCamera() {
        cameraExecutor = Executors.newSingleThreadExecutor()
        startCamera()
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // get() blocks the main thread until the camera provider is ready.
        val cameraProvider = cameraProviderFuture.get()
        val preview = Preview.Builder()
            .setTargetAspectRatio(AspectRatio.RATIO_16_9)
            .setTargetRotation(viewBinding.viewFinder.display.rotation)
            .build()
        imageCapture = ImageCapture.Builder().build()
        val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
        try {
            //提前删除已有UseCase
            cameraProvider.unbindAll()
            // Binding to this activity's lifecycle makes CameraX open and close the camera as the
            // activity starts and stops.
            cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)
            //将预览输出到viewFinder
            preview.setSurfaceProvider(viewBinding.viewFinder.surfaceProvider)
        } catch (e: Exception) {
            // A binding failure shows a toast and returns the user to the form, so they can press
            // next again to retry.
            System.out.println("Use case绑定失败")
            ToastUtil.showMessage("相机启动失败")
            viewBinding.frameLayout.visibility = View.GONE
            viewBinding.authenticationPageOne.visibility = View.VISIBLE
        }
    }


    /**
     * 拍照
     */
    private fun takePhoto() {
        // A fixed file name in the photo directory, so each capture overwrites the previous one.
        val path = PictureUtils.getPhotoStorageDir(mContext).path + "/facePicture.jpg"
        val file = File(path)
        val outputOptions = ImageCapture.OutputFileOptions.Builder(file).build()
        // Callbacks run on the main executor, so the toast and the presenter call happen on the UI
        // thread.
        imageCapture?.takePicture(outputOptions, ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    // 相片文件
                    val fileName = file.absolutePath
                    val photo = BitmapFactory.decodeFile(file.absolutePath)
                    // The path and the decoded bitmap go through BitmapUtil.loadBitmap, and the
                    // result is passed to the presenter together with the saved file.
                    val loadBitmap = BitmapUtil.loadBitmap(fileName, photo)
                    presenter.getQiniuToken(loadBitmap, file)
                }

                override fun onError(exception: ImageCaptureException) {
                    ToastUtil.showMessage("拍照失败")
                }
            })

    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes a dialog that is still showing so it is not left attached to the destroyed
        // activity's window.
        if (null != loadingDialog && loadingDialog!!.isShowing) {
            loadingDialog?.dismiss()
        }
    }
}
