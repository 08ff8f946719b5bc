/*
 * An RxJava observer that passes each item to onSuccess and turns a terminal error into a numeric
 * code and message for the subclass. An ApiException with code 4001 and an HTTP 401 also report
 * the expired token to DyRequestApi, after the subclass has been told. Subscription and completion
 * are ignored, so nothing here disposes the stream.
 */
package com.brirafen.dynetlib.http.subscriber;

import android.net.ParseException;

import com.brirafen.dynetlib.http.DyRequestApi;
import com.brirafen.dynetlib.http.execption.ApiException;
import com.google.gson.JsonParseException;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import org.json.JSONException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 网络请求订阅者：把异常转换成错误码和提示（同 BaseViewModel.onHandelError），4001 时通知登录过期
 */
public abstract class BaseHttpSubscriber<T> implements Observer<T> {

    public abstract void onSuccess(T t);

    public abstract void onError(int errorCode, String errorMsg);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // The checks run in order; e.g. a SocketTimeoutException is an InterruptedIOException and
        // yields 5003, while an HTTP 500 yields 5002.
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            // Keeps the server's code and message, with a default text if the message is null.
            onError(apiException.getResultCode(), apiException.getMessage() == null ? "请求失败，请重试" : apiException.getMessage());
            if (apiException.getResultCode() == 4001) {
                DyRequestApi.Companion.getINSTANCE().jwtTokenExpired();
            }
        } else if (e instanceof HttpException) {
            if (((HttpException) e).code() == 401) {
                // A 401 reuses code 4001, so callers see one code for an expired login either way.
                onError(4001, "登录状态过期,请重新登录");
                DyRequestApi.Companion.getINSTANCE().jwtTokenExpired();
            } else {
                onError(5002, "请求失败,请检查您的网络状态");
            }
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            onError(5002, "请求失败,请检查您的网络状态");
        } else if (e instanceof InterruptedIOException) {
            onError(5003, "请求超时,请稍后重试");
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException
                || e instanceof IllegalStateException) {
            onError(5004, "请求数据出错,请稍后重试");
        } else {
            onError(5004, "请求异常,请稍后重试");
        }
    }

    @Override
    public void onComplete() {
    }
}
