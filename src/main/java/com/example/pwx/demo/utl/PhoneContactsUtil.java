package com.example.pwx.demo.utl;

import android.app.Activity;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.HashMap;
import java.util.Random;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 通讯录
 */
public class PhoneContactsUtil {
    private static final PhoneContactsUtil INSTANCE = new PhoneContactsUtil();

    public static PhoneContactsUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 随机取一个联系人："name" 姓名，"number" 号码；没有联系人时为空表
     */
    public Observable<HashMap<String, String>> getOneRandomContactObservable(Activity activity) {
        // The query runs on the io scheduler, and the map is delivered on the main thread.
        return Observable.fromCallable(() -> {
            HashMap<String, String> contact = new HashMap<>();
            try (Cursor cursor = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, null)) {
                // nextInt needs a positive bound, hence the minimum of 1. With no rows,
                // moveToPosition(0) fails and the map stays empty. With 5 rows, the position is 0
                // to 4.
                if (cursor != null && cursor.moveToPosition(new Random().nextInt(Math.max(cursor.getCount(), 1)))) {
                    contact.put("name", cursor.getString(0));
                    contact.put("number", cursor.getString(1));
                }
            } catch (Exception e) {
                // Errors are logged, and the empty or partly filled map is still emitted.
                LogUtil.e("PhoneContactsUtil", "" + e.getMessage());
            }
            return contact;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
