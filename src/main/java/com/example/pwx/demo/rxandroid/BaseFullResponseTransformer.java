/*
 * Unwraps an outer response whose result field holds a JSON string into a BaseResponse, with
 * threading set for Android. The upstream runs on the IO scheduler and the flatMap parses the
 * string. Every error passes through ExceptionHandle before it reaches the subscriber, whether it
 * comes from a null response, a null result or malformed JSON.
 */
package com.example.pwx.demo.rxandroid;

import android.text.TextUtils;

import com.common.lib.base.BaseApplication;
import com.common.lib.exception.APIException;
import com.common.lib.exception.ExceptionHandle;
import com.common.lib.utils.LogUtils;
import com.example.pwx.demo.R;
import com.example.pwx.demo.bean.BaseResponse;
import com.example.pwx.demo.bean.BigBaseResponse;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class BaseFullResponseTransformer implements ObservableTransformer<BigBaseResponse,BaseResponse> {

    @Override
    public ObservableSource<BaseResponse> apply(Observable<BigBaseResponse> upstream) {

        // Because observeOn comes before flatMap, the null checks and the Gson parsing run on the
        // main thread, not the IO thread.
        return upstream
                .subscribeOn(Schedulers.io())//指定被观察者Observable执行的线程
                .observeOn(AndroidSchedulers.mainThread())//将处理过程放回到主线程，给观察者Observer
                .unsubscribeOn(Schedulers.io())
                .flatMap(tBaseResponse -> {
                    if (tBaseResponse == null) {
                        LogUtils.e("response = null");
                        return Observable.error(new Throwable(BaseApplication.getInstance().getString(R.string.default_http_error)));
                    } else {
                        if(tBaseResponse.getResult()==null){
                            // RxJava turns an exception thrown inside the lambda into an error
                            // signal. It therefore reaches onErrorResumeNext just like the error
                            // returned above.
                            throw new APIException(0, "请求失败");
                        }
                        String result = tBaseResponse.getResult();
                        BaseResponse response = new BaseResponse();
                        // An empty string skips parsing and gives a default object: a result of ""
                        // yields new BaseResponse() rather than an error.
                        if (!TextUtils.isEmpty(result)){
                            response = new Gson().fromJson(result,BaseResponse.class);
                        }
                        return Observable.just(response);
                    }
                })
                .onErrorResumeNext(new Function< Throwable,ObservableSource<? extends BaseResponse>>() {
                    @Override
                    public ObservableSource<? extends BaseResponse> apply(Throwable throwable) throws Exception {
                        return Observable.error(ExceptionHandle.handleException(throwable));
                    }
                });

    }

}
