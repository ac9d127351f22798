package com.example.pwx.demo.rxandroid;

import com.common.lib.base.BaseApplication;
import com.common.lib.exception.ExceptionHandle;
import com.common.lib.utils.LogUtils;
import com.example.pwx.demo.R;
import com.example.pwx.demo.bean.AppUpdateInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Requests the latest app version on io and delivers it on the main thread; failures become
 * handled errors.
 */
public class AppUpdateTransformer implements ObservableTransformer<AppUpdateInfo, AppUpdateInfo> {

    @Override
    public ObservableSource<AppUpdateInfo> apply(Observable<AppUpdateInfo> upstream) {

        return upstream
                .subscribeOn(Schedulers.io())//指定被观察者Observable执行的线程
                .observeOn(AndroidSchedulers.mainThread())//将处理过程放回到主线程，给观察者Observer
                .unsubscribeOn(Schedulers.io())
                .flatMap(new Function<AppUpdateInfo, Observable<AppUpdateInfo>>() {
                    @Override
                    public Observable<AppUpdateInfo> apply(AppUpdateInfo appUpdateInfo) throws Exception {
                        if (appUpdateInfo == null) {
                            LogUtils.e("response = null");
                            return Observable.error(new Throwable(BaseApplication.getInstance().getString(R.string.default_http_error)));
                        }
                        return Observable.just(appUpdateInfo);
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends AppUpdateInfo>>() {
                    @Override
                    public ObservableSource<? extends AppUpdateInfo> apply(Throwable throwable) throws Exception {
                        return Observable.error(ExceptionHandle.handleException(throwable));
                    }
                });
    }
}
