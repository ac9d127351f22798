/*
 * Builds a per-device UUID string from hashes of the Android ID, IMEI and SIM serial, caches it in
 * a static field, and builds serial numbers around it. getDevUUID is synchronized on the class, so
 * the cache check and the fill happen together.
 */
package com.example.speechrcdrcg.Util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;

import java.util.UUID;

public class DevInfo {

    private static String uniqueId = null;
    private static final int REQUEST_READ_PHONE_STATE = 1;

    public synchronized static String getDevUUID(Context context) {
        if (uniqueId == null) {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            final String tmDevice, tmSerial, androidId;
            // From API 29 the IMEI and SIM serial are refused even with READ_PHONE_STATE.
            if (android.os.Build.VERSION.SDK_INT >= 29 || ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

                // uniqueId is not set in this branch, so it stays null and later calls repeat the
                // lookup.
                tmDevice = "" ;
                tmSerial= "";
                androidId = "" + android.provider.Settings.Secure.getString(context.getContentResolver(),
                        android.provider.Settings.Secure.ANDROID_ID);
            } else {

                tmDevice = "" + tm.getDeviceId();
                tmSerial = "" + tm.getSimSerialNumber();
                androidId = "" + android.provider.Settings.Secure.getString(context.getContentResolver(),
                        android.provider.Settings.Secure.ANDROID_ID);
                if( tmDevice !=null && tmDevice.length()!= 0 &&tmSerial!=null && tmSerial.length()!= 0 ) {
                    // The Android ID hash fills the high 64 bits. The low 64 bits hold the device
                    // hash above the serial hash, and the mask stops a negative serial hash from
                    // overwriting the top half: hashes 1 and -1 give 0x00000001FFFFFFFF.
                    UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | (tmSerial.hashCode() & 0xffffffffL));
                    uniqueId = deviceUuid.toString();
                } else {
                    uniqueId = null;
                }

            }
        }
        return uniqueId;
    }

    /**
     * Return pseudo unique serial number
     * @return serial number
     */
    public static String getSNNumber (Context context) {
        String SN_PRIFIX = "1119--";
        // For the random part, (r*9+1)*100000 lies in [100000, 1000000), so the cast always gives
        // six digits; for example, r=0.5 gives 550000.
        return SN_PRIFIX+(getDevUUID(context) + "--") + System.currentTimeMillis() + "--" + (int)((Math.random() * 9 + 1) * 100000);
    }


}
