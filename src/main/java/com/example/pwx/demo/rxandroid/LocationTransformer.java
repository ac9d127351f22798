package com.example.pwx.demo.rxandroid;

import com.common.lib.exception.ExceptionHandle;
import com.example.pwx.demo.bean.PositionBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 在 io 线程请求经纬度，结果回到主线程。
 */
public class LocationTransformer implements ObservableTransformer<PositionBean, PositionBean> {

    @Override
    public ObservableSource<PositionBean> apply(Observable<PositionBean> upstream) {
        return upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext((io.reactivex.functions.Function<Throwable, ObservableSource<? extends PositionBean>>)
                        throwable -> Observable.error(ExceptionHandle.handleException(throwable)));
    }
}
