/*
 * Runs face verification as three chained asynchronous steps: request an upload token for a
 * generated file name, upload the bitmap through QiniuUtil, then send the name, the ID number, a
 * compressed Base64 copy of the photo and the uploaded path to the server. Each step starts from
 * the previous step's success callback, and any failure dismisses the loading dialog and shows a
 * toast. Every callback first checks that the view is still attached and returns silently if it is
 * not, leaving the dialog as it is. On success the local user record is marked as authenticated.
 */
package com.brirafen.couriers.control.presenter

import android.content.Context
import android.graphics.Bitmap
import com.brirafen.courier.MyApplication
import com.brirafen.courier.db.bean.QiniuBean
import com.brirafen.courier.db.control.UserInfoController
import com.brirafen.couriers.control.api.FaceVerifyApi
import com.brirafen.couriers.control.model.FaceVerifyModel
import com.brirafen.couriers.utils.PictureUtils
import com.brirafen.couriers.utils.QiniuUtil
import com.brirafen.couriers.utils.StringUtils
import com.brirafen.couriers.utils.ToastUtil
import com.brirafen.dynetlib.http.callback.OnResultCallBack
import com.solbelix.framelibrary.avtivity.base.BasePresenterImpl
import java.io.File
import java.util.HashMap

class FaceVerifyPresenter(mContext: Context) : BasePresenterImpl<FaceVerifyApi.View, FaceVerifyApi.Model>(mContext), FaceVerifyApi.Presenter {
    /**
     * Supplies the FaceVerifyModel that the base class exposes as model.
     */
    override fun attachModel(): FaceVerifyModel {
        return FaceVerifyModel(mContext)
    }

    /**
     * These checks run before showLoadDialog, so their early returns need no dismissDialog.
     */
    override fun getQiniuToken(bitmap: Bitmap?, file: File) {
        if (view == null) {
            return
        }
        if (bitmap == null) {
            ToastUtil.showMessage("图片异常,重新拍照")
            return
        }
        if (!file.exists()) {
            ToastUtil.showMessage("图片不存在")
            return
        }
        view.showLoadDialog()
        // Math.random() * 1000 + 1 truncates to a value from 1 to 1000, which is added to the
        // current millis. For example, 5000 ms plus 37 gives the string "5037".
        val uuid = "" + (System.currentTimeMillis() + (Math.random() * 1000 + 1).toInt())
        // The key is that number followed by the user id, "hold" and ".jpg", and the same name is
        // passed on to the upload step.
        val qiniuName = uuid + MyApplication.getApplication()!!.getUserInfo()!!.getUserId() + "hold" + ".jpg"
        model.getQiniuToken(qiniuName, object : OnResultCallBack<QiniuBean> {
            override fun onError(code: Int, errorMsg: String) {
                if (view == null) {
                    return
                }
                view.dismissDialog()
                ToastUtil.showMessage(errorMsg)
            }

            override fun onSuccess(t: QiniuBean) {
                if (view == null) {
                    return
                }
                // The loading dialog stays open here because the upload step dismisses it on
                // failure or passes it on.
                updateQiniu(bitmap, t, qiniuName)
            }
        })
    }

    private fun updateQiniu(bitmap: Bitmap?, qiniuBean: QiniuBean, qiniuName: String) {
        if (bitmap == null) {
            return
        }
        QiniuUtil.getInstanse()!!.updateQiniu(bitmap, qiniuBean, qiniuName, object : QiniuUtil.QiniuUploadResult {
            override fun success(filePath: String) {
                if (view == null) {
                    return
                }
                // The path handed on comes from the token response's getFilePath(), not from the
                // callback's filePath argument.
                uploadInfoImageRecognition(bitmap, qiniuBean.getFilePath())
            }

            override fun error(errorInfo: String) {
                if (view == null) {
                    return
                }
                view.dismissDialog()
                ToastUtil.showMessage(errorInfo)
            }
        })

    }

    /**
     * Name, ID number and URL are checked only after the image is already uploaded, and each
     * failed check dismisses the dialog before its toast.
     */
    private fun uploadInfoImageRecognition(bitmap: Bitmap?, qiniuUrl: String) {
        if (view == null) {
            return
        }
        // Captured once here, and its nullness later decides whether the local record is updated
        // in either result callback.
        val userInfo = MyApplication.getApplication()!!.getUserInfo()
        if (StringUtils.isNull(view.getRealName())) {
            view.dismissDialog()
            ToastUtil.showMessage("请输入姓名")
            return
        }
        if (StringUtils.isNull(view.getIdCard())) {
            view.dismissDialog()
            ToastUtil.showMessage("请输入身份证号")
            return
        }
        if (StringUtils.isNull(qiniuUrl)) {
            view.dismissDialog()
            ToastUtil.showMessage("图片地址获取失败")
            return
        }

        val userId = MyApplication.getApplication()!!.getUserInfo()!!.getUserId()
        // The photo is scaled, then compressed with the argument 128, then Base64-encoded for the
        // photoImageBase64 field.
        val scaled = PictureUtils.scaleBitmap(bitmap)
        val compressed = PictureUtils.compressImage(scaled, 128)
        val encodeBitmap: String = PictureUtils.bitmapToBase64(compressed)
        // The map carries both the Base64 image and the uploaded URL, so the server receives the
        // photo both ways.
        val params: MutableMap<String, String> = HashMap()
        params["userId"] = userId!!
        params["realName"] = view.getRealName()!!
        params["idCardNo"] = view.getIdCard()!!
        params["photoImageBase64"] = encodeBitmap
        params["photoImageUrl"] = qiniuUrl
        model.uploadInfoImageRecognition(userId, params, object : OnResultCallBack<String> {
            override fun onError(code: Int, errorMsg: String) {
                if (view == null) {
                    return
                }
                view.dismissDialog()
                // The server may report success through the error path with code 200
                if (code == 200) {
                    // On code 200, this makes the same local updates as onSuccess but shows a
                    // fixed success message instead of text from the server.
                    if (userInfo != null) {
                        UserInfoController.updateAuthentStatu(true, 2)
                        UserInfoController.updateIdCardName(view.getIdCard()!!, view.getRealName()!!)
                        MyApplication.getApplication()!!.getUserInfo()
                    }
                    view.uploadInfoImageRecognitionSuccess("实名认证成功")
                } else {
                    // Any other code passes the server's error message to the view's failure
                    // handler, and the local record is left unchanged.
                    view.uploadInfoImageRecognitionFailed(errorMsg)
                }
            }

            // The server's response text is shown to the user as the success message.
            override fun onSuccess(t: String) {
                if (view == null) {
                    return
                }
                view.dismissDialog()
                if (userInfo != null) {
                    UserInfoController.updateIdCardName(view.getIdCard()!!, view.getRealName()!!)
                    UserInfoController.updateAuthentStatu(true, 2)
                    MyApplication.getApplication()!!.getUserInfo()
                }
                view.uploadInfoImageRecognitionSuccess(t)
            }
        })
    }

}
