package com.example.pwx.demo.network.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.common.lib.exception.APIException;
import com.common.lib.exception.ExceptionHandle;
import com.example.pwx.demo.R;
import com.example.pwx.demo.SpeechInteractionApplication;
import com.example.pwx.demo.bean.BaseResponse;
import com.example.pwx.demo.bean.greendao.DaoSession;
import com.example.pwx.demo.network.NetworkResponseManager;
import com.example.pwx.demo.network.api.MainImplAPI;
import com.example.pwx.demo.network.contract.MainContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * 主界面 Presenter：历史记录、引导语、问候语，以及问题的查询（本地指令或服务器问答）
 */
public class MainPresenterImpl implements MainContract.Presenter<MainContract.View> {
    private MainContract.View view;
    private Context context;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void attachView(MainContract.View view) {
        this.view = view;
        this.context = (Context) view;
    }

    @Override
    public void detachView() {
        disposables.clear();
        view = null;
    }

    /**
     * 读取数据库中的历史记录
     */
    @Override
    public void loadCacheData() {
        DaoSession session = SpeechInteractionApplication.getContext().getDaoSession();
        view.getCacheList(session == null ? new ArrayList<>() : session.getBaseResponseDao().loadAll());
    }

    @Override
    public void setGuideData(Context context) {
        view.getGuideData(Arrays.asList(context.getResources().getStringArray(R.array.guidlist)));
    }

    /**
     * 按当前时段问候
     */
    @Override
    public void showGreetings() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        String[] greetings = context.getResources().getStringArray(R.array.greetings);
        view.showGreetings(greetings[hour < 11 ? 0 : hour < 13 ? 1 : hour < 18 ? 2 : 3]);
    }

    /**
     * 先交给本地指令处理，本地处理不了的再向服务器提问，回答交给 View
     */
    @Override
    public void query(String text, String uid, String botKey, String type) {
        final long time = System.currentTimeMillis();
        new NetworkResponseManager().queryAnswer(context, text, botKey, type, (msg, key, botType, location) -> {
            Observable<BaseResponse> observable = MainImplAPI.query(time, msg, uid, key, botType, location);
            if (observable == null || view == null) {
                return;
            }
            disposables.add(observable.subscribe(result -> {
                if (view != null) {
                    view.getQueryResult(result);
                }
            }, throwable -> {
                String errorMsg = "";
                if (throwable instanceof APIException) {
                    errorMsg = throwable.getMessage();
                } else if (throwable instanceof ExceptionHandle.ResponseThrowable) {
                    errorMsg = ((ExceptionHandle.ResponseThrowable) throwable).message;
                }
                BaseResponse result = new BaseResponse();
                result.setType(2);
                result.setContent(TextUtils.isEmpty(errorMsg) ? "数据返回异常" : errorMsg);
                if (view != null) {
                    view.getQueryResult(result);
                }
            }));
        });
    }
}
