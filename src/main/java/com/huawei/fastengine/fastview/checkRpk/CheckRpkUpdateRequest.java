/*
 * Posts URL-encoded form parameters over HTTPS and returns the response body as a UTF-8 string.
 * When the server answers 404 or the connection fails, it falls back to the inherited DNS backup
 * query. requestServer stores the params, and on its first call only it also stores the URL as the
 * backup URL. newRequestT replays those stored params against another URL, so requestServer must
 * run first. addHostNameVerifier and dealIOException are helpers of requestServer, and any failure
 * without a usable backup result yields an empty string.
 */
package com.huawei.fastengine.fastview.checkRpk;

import android.content.Context;

import com.huawei.fastengine.fastview.HttpsSetting;
import com.huawei.fastengine.fastview.dnsbackup.DnsBackUpRequest;
import com.huawei.fastengine.fastview.dnsbackup.DnsHostNameVerifier;
import com.huawei.fastengine.fastview.download.utils.IoUtils;
import com.huawei.fastengine.fastview.download.utils.log.FastViewLogUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;

/**
 *http请求
 */
public class CheckRpkUpdateRequest extends DnsBackUpRequest<String> {
    private static final String TAG = "CheckRpkUpdateRequest";

    private Context context;

    /**
     * Form body from the latest requestServer call, reused by newRequestT; it stays null until
     * requestServer has been called.
     */
    private StringBuilder params;

    public CheckRpkUpdateRequest(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void newRequest(String url) {
    }

    /**
     * Reposts the last stored params to the given URL, under the same empty-string-on-failure
     * rules as requestServer.
     */
    @Override
    public String newRequestT(String url) {
        return requestServer(this.params, url);
    }

    /**
     * core server
     *
     * @param params add prarams
     * @param url posturl
     * @return response body, or an empty string on failure
     */
    public String requestServer(StringBuilder params, String url) {
        this.params = params;
        FastViewLogUtils.i(TAG, "start " + TAG);
        // Only the first URL seen is kept as the backup URL, so later calls, including those
        // through newRequestT, keep the original address for host checks and backup queries.
        if (getDnsBackupUrl() == null) {
            setDnsBackupUrl(url);
        }

        String result = "";
        DataOutputStream dos = null;
        HttpsURLConnection conn = null;
        ByteArrayOutputStream out = null;
        InputStream is = null;

        try {
            byte[] data;
            System.setProperty("http.keepAlive", "true");
            URL u = new URL(url);
            conn = (HttpsURLConnection) u.openConnection();
            HttpsSetting.initHttpsURLConnection(conn, context);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setRequestProperty("Connection", "keep-alive");
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");

            // Set before connect so the verifier is in place for the TLS handshake.
            conn = addHostNameVerifier(conn);

            // Connect and read each wait at most 14000 ms; a timeout surfaces as
            // SocketTimeoutException and is routed to dealIOException.
            conn.setConnectTimeout(14000);
            conn.setReadTimeout(14000);
            conn.connect();

            data = params.toString().getBytes("UTF-8");
            dos = new DataOutputStream(conn.getOutputStream());
            // A failed write is only logged, and the code still goes on to read the response code.
            try {
                dos.write(data);
                dos.flush();
            } catch (Exception e) {
                FastViewLogUtils.e(TAG, "dos  write Exception");
            }

            // On 404 the backup query is tried first. If its code is false, getInputStream throws
            // FileNotFoundException for the 404. dealIOException turns that into an empty string
            // because it is not one of the backup-eligible types.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                HashMap<String, Object> dnsBackUpResult = goQueryDnsBackUpString(getDnsBackupUrl(), "response "
                    + "HTTP_NOT_FOUND.");
                if ((boolean) dnsBackUpResult.get("code")) {
                    return (String) dnsBackUpResult.get("result");
                }
            }
            is = conn.getInputStream();

            out = new ByteArrayOutputStream();
            // Reads the whole body in 4096-byte chunks until read returns -1, then decodes it as
            // UTF-8.
            byte[] buffer = new byte[4096];
            int length;
            while ((length = is.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            result = out.toString("UTF-8");
        } catch (UnsupportedEncodingException exception) {
            // An encoding failure also tries the backup query; if that gives no result, result
            // stays empty.
            HashMap<String, Object> dnsBackUpResult = goQueryDnsBackUpString(getDnsBackupUrl(), exception.getMessage());
            if ((boolean) dnsBackUpResult.get("code")) {
                return (String) dnsBackUpResult.get("result");
            }
            FastViewLogUtils.e(TAG, "UnsupportedEncodingException");
        } catch (MalformedURLException exception) {
            FastViewLogUtils.e(TAG, "MalformedURLException");
        } catch (ProtocolException exception) {
            FastViewLogUtils.e(TAG, "ProtocolException");
        } catch (IOException exception) {
            result = dealIOException(exception);
        } finally {
            // Each stream is closed on every path, including the early backup returns, since
            // finally also runs after a return.
            IoUtils.closeStream(dos);
            IoUtils.closeStream(out);
            IoUtils.closeStream(is);
        }
        return result;
    }

    /**
     * When isIp() holds, the verifier is built from the host name of the stored backup URL rather
     * than the address being connected to; otherwise conn is returned unchanged.
     */
    private HttpsURLConnection addHostNameVerifier(HttpsURLConnection conn) throws MalformedURLException {
        if (isIp()) {
            URL url = new URL(getDnsBackupUrl());
            conn.setHostnameVerifier(new DnsHostNameVerifier(url.getHost()));
        }
        return conn;
    }

    /**
     * Only SSL, connect, timeout and unknown-host errors trigger the backup query, and a
     * successful backup result is returned. Every other case logs and returns an empty string.
     */
    private String dealIOException(IOException exception) {
        if (exception instanceof SSLException || exception instanceof ConnectException
            || exception instanceof SocketTimeoutException || exception instanceof UnknownHostException) {
            HashMap<String, Object> dnsBackUpResult =
                goQueryDnsBackUpString(getDnsBackupUrl(), exception.getMessage());
            if ((boolean) dnsBackUpResult.get("code")) {
                return (String) dnsBackUpResult.get("result");
            }

        }
        FastViewLogUtils.e(TAG, "http error");
        return "";
    }
}
