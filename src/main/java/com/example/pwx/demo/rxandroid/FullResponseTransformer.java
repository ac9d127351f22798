/*
 * Checks the status code of each BaseResponse on the main thread after the request runs on the IO
 * scheduler, and passes on only successful responses. Non-success codes become an APIException
 * carrying the code and message. Every error is converted by ExceptionHandle before the subscriber
 * sees it.
 */
package com.example.pwx.demo.rxandroid;

import com.common.lib.base.BaseApplication;
import com.common.lib.exception.APIException;
import com.common.lib.exception.ExceptionHandle;
import com.common.lib.utils.LogUtils;
import com.example.pwx.demo.R;
import com.example.pwx.demo.bean.BaseResponse;
import com.example.pwx.demo.utl.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class FullResponseTransformer implements ObservableTransformer<BaseResponse, BaseResponse> {

    @Override
    public ObservableSource<BaseResponse> apply(Observable<BaseResponse> upstream) {

        // unsubscribeOn moves disposal of the upstream work to the IO scheduler rather than the
        // thread that calls dispose.
        return upstream
                .subscribeOn(Schedulers.io())//指定被观察者Observable执行的线程
                .observeOn(AndroidSchedulers.mainThread())//将处理过程放回到主线程，给观察者Observer
                .unsubscribeOn(Schedulers.io())
                .flatMap(new Function<BaseResponse, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(BaseResponse tBaseResponse) throws Exception {
                        LogUtil.i("aaaaa", "返回结果");
                        if (tBaseResponse == null) {
                            LogUtils.e("response = null");
                            return Observable.error(new Throwable(BaseApplication.getInstance().getString(R.string.default_http_error)));
                        } else if (tBaseResponse.getRet() == BaseResponse.SUCCESS_CODE || tBaseResponse.getRet() == 1) {//请求成功
                            return Observable.just(tBaseResponse);
                        } else {
                            String msg = tBaseResponse.getMsg();
                            // A null message is replaced with an empty string so the exception
                            // always carries text. For example, ret 5 with a null msg throws
                            // APIException(5, "").
                            if (msg == null) {
                                msg = "";
                            }
                            //通知接口请求失败
                            throw new APIException(tBaseResponse.getRet(), msg);
                        }
                    }

                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends BaseResponse>>() {
                    @Override
                    public ObservableSource<? extends BaseResponse> apply(Throwable throwable) throws Exception {
                        LogUtil.i("aaaaa", "返回错误" + throwable.getMessage());
                        return Observable.error(ExceptionHandle.handleException(throwable));

                    }
                });

    }

}
