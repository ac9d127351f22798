package com.example.speechrcdrcg.Http;

import android.util.Base64;

import com.common.lib.utils.ServerAddress;
import com.example.speechrcdrcg.Util.TokenUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts audio to the speech-recognition server as JSON: sn, rid, type (1 partial, 2 final),
 * format, rate, len and the 16 kHz mono 16-bit PCM in Base64 as speech, signed with TokenUtil's
 * Authorization header. Every post holds all audio so far.
 */
public class HttpUtil {
    private static final String ASR_URL = "http://203.0.113.10:8002/asr/recognize";
    private static HttpUtil instance;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    public static synchronized HttpUtil getInstance() {
        if (instance == null) {
            instance = new HttpUtil();
        }
        return instance;
    }

    /**
     * Posts the recording file as it stands now.
     */
    public void runJsonPostMethod(String sn, String rid, int type, String filePath, IHttpCallbackListener callback) {
        byte[] pcm;
        try (InputStream in = new FileInputStream(filePath)) {
            // The size is taken once. Bytes the recorder appends during the read are left for the
            // next post.
            pcm = new byte[(int) new File(filePath).length()];
            int read = 0;
            int n;
            // read may return fewer bytes than asked, so this loops until the array is full or the
            // stream ends.
            while (read < pcm.length && (n = in.read(pcm, read, pcm.length - read)) > 0) {
                read += n;
            }
        } catch (IOException e) {
            // No request is made, and the failure reaches the same callback as a network error.
            callback.onFailureCallBack(e);
            return;
        }
        runJsonPostMethod(sn, rid, type, pcm, callback);
    }

    public void runJsonPostMethod(String sn, String rid, int type, byte[] pcm, final IHttpCallbackListener callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("sn", sn);
            json.put("rid", rid);
            json.put("type", type);
            json.put("format", "pcm");
            json.put("rate", 16000);
            // In bytes: 2 per sample, 32000 per second, so 3 s gives 96000.
            json.put("len", pcm.length);
            // NO_WRAP keeps the Base64 on one line, with no line breaks inside the JSON string.
            json.put("speech", Base64.encodeToString(pcm, Base64.NO_WRAP));
        } catch (JSONException e) {
            callback.onFailureCallBack(e);
            return;
        }
        Request request = new Request.Builder()
                .url(ServerAddress.of(ASR_URL))
                .header("Authorization", TokenUtil.getToken())
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString()))
                .build();
        // Asynchronous, so the callbacks run on OkHttp's threads and not the caller's.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailureCallBack(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Closes the response on both paths.
                try (Response r = response) {
                    if (r.isSuccessful()) {
                        // The body is read here, so the callback gets a plain string.
                        callback.onSuccessCallBack(r.body().string());
                    } else {
                        callback.onFailureCallBack(new IOException("HTTP " + r.code()));
                    }
                }
            }
        });
    }
}
