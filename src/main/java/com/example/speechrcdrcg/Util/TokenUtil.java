/*
 * Builds an Authorization header value signed with HMAC-SHA256. getToken joins the app ID,
 * version, a nonce and a millisecond timestamp with colons, and signs that text with a
 * Base64-decoded key through devhmacSha256. It returns the fields as comma-separated name=value
 * pairs.
 */
package com.example.speechrcdrcg.Util;

import android.util.Base64;

import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class TokenUtil {

    public static String devhmacSha256(String secret, String value) {
        try {
            byte[] keys = Base64.decode(secret, Base64.NO_WRAP);
            SecretKeySpec sk = new SecretKeySpec(keys, "HmacSHA256");
            Mac mac = Mac.getInstance(sk.getAlgorithm());
            mac.init(sk);
            // getBytes uses the platform default charset. Any decoding or crypto failure in this
            // block is rethrown as an unchecked exception.
            final byte[] hmac = mac.doFinal(value.getBytes());
            return Base64.encodeToString(hmac, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * 获取token
     * @return Authorization header string
     */
    public static String getToken () {

        String appId="002";
        String versionCode="v1";
        String secret_key="YOUR_BASE64_SECRET_KEY";

        String timestamp=String.valueOf(System.currentTimeMillis());

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < 22; i++) {
            sb.append(String.valueOf(new Random().nextInt(10)));
        }

        // The nonce is the current time in seconds followed by 22 random digits; for example, 10
        // digits plus 22 gives 32 characters.
        String nonce=String.valueOf(System.currentTimeMillis()/1000)+ sb.toString();

        String authStr=appId+ ':' +versionCode+ ':' +nonce+ ':' +timestamp;

        String digest = devhmacSha256(secret_key, authStr);

        return "appId=" + appId + "," +
                "versionCode=" + versionCode +  "," +
                "nonce=" + nonce +  "," +
                "timestamp=" +timestamp + "," +
                "digest=" + digest;
    }
}
