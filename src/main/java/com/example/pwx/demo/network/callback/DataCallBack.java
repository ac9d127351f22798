package com.example.pwx.demo.network.callback;

import com.common.lib.exception.ExceptionHandle;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit 回调：收到应答交给 onSuccess，请求失败时把错误信息交给 onError。
 */
public abstract class DataCallBack<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        onSuccess(call, response);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onError(ExceptionHandle.handleException(t).message);
    }

    public abstract void onSuccess(Call<T> call, Response<T> response);

    public abstract void onError(String err);
}
