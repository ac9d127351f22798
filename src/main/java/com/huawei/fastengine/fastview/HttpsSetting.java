package com.huawei.fastengine.fastview;

import android.content.Context;
import android.util.Base64;

import com.huawei.fastengine.R;
import com.huawei.fastengine.fastview.download.utils.log.FastViewLogUtils;

import java.io.ByteArrayInputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * TLS of the engine's store requests: the server must present a certificate chain that ends in
 * one of the certificates of R.array.cers_list (each item the Base64 of one DER certificate).
 */
public class HttpsSetting {
    private static final String TAG = "HttpsSetting";

    public static void initHttpsURLConnection(HttpsURLConnection conn, Context context) {
        try {
            KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null, null) makes an empty store, so only the listed certificates are trusted
            // and the system ones are not.
            trusted.load(null, null);
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            String[] cers = context.getResources().getStringArray(R.array.cers_list);
            // One item that fails to decode ends the setup, and no custom trust is installed.
            for (int i = 0; i < cers.length; i++) {
                byte[] der = Base64.decode(cers[i], Base64.DEFAULT);
                // The aliases cer0, cer1 and so on only need to differ within this store.
                trusted.setCertificateEntry("cer" + i, factory.generateCertificate(new ByteArrayInputStream(der)));
            }
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(trusted);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trust.getTrustManagers(), null);
            // Only the socket factory is set. Host name checking stays with the connection's
            // verifier.
            conn.setSSLSocketFactory(sslContext.getSocketFactory());
        } catch (Exception e) {
            // The connection keeps the platform's trust.
            FastViewLogUtils.e(TAG, "init https failed: " + e.getMessage());
        }
    }
}
