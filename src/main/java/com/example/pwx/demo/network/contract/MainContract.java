package com.example.pwx.demo.network.contract;

import android.content.Context;

import com.example.pwx.demo.bean.BaseResponse;

import java.util.List;

public interface MainContract {

    interface View {
        void getGuideData(List<String> data);

        void getCacheList(List<BaseResponse> cacheList);

        void getQueryResult(BaseResponse baseResponse);

        void showGreetings(String greetings);
    }

    interface Presenter<V> {
        void attachView(V view);

        void detachView();

        void loadCacheData();

        void setGuideData(Context context);

        void showGreetings();

        void query(String text, String uid, String botKey, String type);
    }
}
