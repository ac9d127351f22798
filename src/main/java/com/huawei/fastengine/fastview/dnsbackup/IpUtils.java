/*
 * Resolves host names to textual IP addresses and checks whether a string is a dotted-decimal IPv4
 * address, for the backup DNS code.
 */
package com.huawei.fastengine.fastview.dnsbackup;

import com.huawei.fastengine.fastview.download.utils.log.FastViewLogUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * IP解析与合法性判断
 * 
 */
public class IpUtils {
    private static final String TAG = "IpUtils";
    
    /**
     * parseHostGetIPAddress
     * 
     * @param ipOrHost
     *            ipOrHost
     * @return String[]
     */
    public static String[] parseHostGetIPAddress(String ipOrHost) {
        // Returned when resolution fails, so callers can read element 0 without a length check.
        String[] result = new String[] {null};
        try {
            InetAddress[] addresses = InetAddress.getAllByName(ipOrHost);
            if(addresses.length > 0){
                result = new String[addresses.length];
                for(int i=0;i< addresses.length;i++){
                    result[i] =  addresses[i].getHostAddress();
                }
            }
        } catch (UnknownHostException e) {
            FastViewLogUtils.e(TAG, "cant get the host ip.");
        }
        return result;
    }
    
    /**
     * isIP
     * 
     * @param ipOrHost
     *            ipOrHost
     * @return ok
     */
    public static boolean isIP(String ipOrHost) {
        if (ipOrHost.length() < 7 || ipOrHost.length() > 15 || "".equals(ipOrHost)) {
            return false;
        }

        String regexIp = "^(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}$";
        
        Pattern pattern = Pattern.compile(regexIp);
        Matcher matcher = pattern.matcher(ipOrHost);
        return matcher.find();
    }
}
