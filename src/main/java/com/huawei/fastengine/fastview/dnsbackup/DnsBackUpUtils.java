/*
 * Supplies replacement addresses for a URL whose host failed. The first query for a matching host
 * calls the DNS backup service synchronously, caches the returned address list and hands out its
 * first entry. Later queries on the same instance skip the service and hand out the next cached
 * entry until the cursor passes the end. shouldRequest picks among these cases from the cached
 * list and cursor, queryUrl acts on that choice and returns a map keyed by RETCODE, TYPE and HOST,
 * and packBackUrl swaps the returned address or name into the original URL.
 */
package com.huawei.fastengine.fastview.dnsbackup;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.dnsbackup.model.Address;
import com.huawei.dnsbackup.model.DNSQueryResult;
import com.huawei.dnsbackup.model.DNSRequest;
import com.huawei.dnsbackup.openapi.DNSOpenPort;
import com.huawei.fastengine.fastview.download.utils.log.FastViewLogUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 当访问HTTP时候，使用URL中域名的请求，有时会出现DNS异常，这样当再次请求时，可通过申请DNS锁的方式，把第一次解析选出的IP地址进行保持，从老到新提供可用的IP。
 * 
 */
public class DnsBackUpUtils {
    
    /**
     * cname
     */
    public static final String CNAME = "CNAME";
    
    /**
     * A
     */
    public static final String A = "A";
    
    /**
     * type
     */
    public static final String TYPE = "type";
    
    /**
     * host
     */
    public static final String HOST = "host";
    
    /**
     * ret code
     */
    public static final String RETCODE = "RET";
    
    /**
     * not need request
     */
    public static final int NONEED = -1;
    
    /**
     * dns request
     */
    public static final int DNSREQUEST = 1;
    
    /**
     * dns address index out of bounds
     */
    public static final int ADDRESSINDEXOUTOFBOUNDS = -2;
    
    /**
     * next address cursor
     */
    public static final int NEXTADDRESSCURSOR = 0;
    
    private static final String TAG = "DnsBackUpUtils";
    
    private static final int MAXSIZE = 256;
    
    /**
     * timeout
     */
    private static final int TIMEOUT = 3000;
    
    /**
     * Null until the first successful service query; once it is set, shouldRequest ignores the URL
     * and only compares the cursor against the list's size.
     */
    private List<Address> addressList;
    private Context mContext;
    
    /**
     * Index of the next cached entry to hand out; it starts at 0 and only grows, by one per answer
     * handed out.
     */
    private int cursor;
    
    /**
     * 构造函数
     * 
     * @param context
     *            上下文
     */
    public DnsBackUpUtils(Context context) {
        this.mContext = context;
        this.cursor = NEXTADDRESSCURSOR;
        this.addressList = null;
    }
    
    /**
     * 静态函数，判断URL是不是从服务端下来的以华为域名结尾的需要下次备份解析的URL
     * 
     * @param url
     *            由服务器传过来的URL
     * @return true,需要，false不需要，url格式有问题
     */
    public static boolean isUrlShouldbeBackup(String url) {
        // Matches the fixed domain itself, or any host made of letters, digits and dots that ends
        // in a dot plus that domain; a host with any other suffix does not match.
        String reg = "^([a-zA-Z0-9.]+\\.)?hicloud\\.com$";
        try {
            URL urlBack = new URL(url);
            String host = urlBack.getHost();
            if (Pattern.matches(reg, host)) {
                return true;
            } else {
                return false;
            }
        } catch (MalformedURLException e) {
            FastViewLogUtils.e(TAG, "parse URL error.");
            return false;
        }
    }
    
    /**
     * 传送给Dns锁这域名请求条件是否应该去查询DNS
     * 
     * @param url
     *            由服务器传过来的URL
     * @return -1，dns锁服务不需要；1，dns锁服务需要；0，使用已缓存的下一个地址；地址不够了，返回-2
     * 
     */
    public int shouldRequest(String url) {
        int code = DnsBackUpUtils.DNSREQUEST;
        // Example: with no cached list, a non-matching URL gives -1 and a matching one keeps 1;
        // with a cached list of two entries, cursor 0 or 1 gives 0 and cursor 2 gives -2, whatever
        // the URL.
        if (!isUrlShouldbeBackup(url) && addressList == null) {
            code = DnsBackUpUtils.NONEED;
        } else if (addressList != null) {
            if (cursor >= addressList.size()) {
                code = DnsBackUpUtils.ADDRESSINDEXOUTOFBOUNDS;
            } else {
                code = DnsBackUpUtils.NEXTADDRESSCURSOR;
            }
        }
        return code;
    }
    
    /**
     * 判断是否需要下次锁，如果不需要下次锁，返回值是false。如果当前IP不能用返回hahshmap host代表下一个IP type是A的话，代表需要请求IP
     * 如果type是cname则需要寻址，最多尝试输出的URL的个数，解析的地址更新缓存
     * 
     * @param url
     *            --请求的URL
     * @param failText
     *            --失败的回执文本
     * @return hashmap--值1：是否获得了dns；值2 type --type是A代表获得IP，如果是cname代表获得了新域名。
     */
    public HashMap<String, Object> queryUrl(String url, String failText) {
        FastViewLogUtils.d(TAG, "url:" + url + "\r\nfailText:" + failText);
        return queryUrl(url, failText, TIMEOUT);
    }
    
    /**
     * 判断是否需要下次锁，如果不需要下次锁，返回值是false。如果当前IP不能用返回hahshmap host代表下一个IP type是A的话，代表需要请求IP
     * 如果type是cname则需要寻址，最多尝试输出的URL的个数，解析的地址更新缓存
     * 
     * @param url
     *            访问的数据的URL
     * @param failText
     *            失败的回执文本，可选填，没有则传null。
     * @param timeout
     *            超时时间
     * @return hashmap RETCODE--查询是否成功，TYPE--返回的类型，HOST--返回的内容
     */
    public HashMap<String, Object> queryUrl(String url, String failText, int timeout) {
        int code = shouldRequest(url);
        HashMap<String, Object> result = new HashMap<String, Object>();
        try {
            // 得到要请求的host
            URL myUrl = new URL(url);
            String host = myUrl.getHost();
            // Only code 1 sends a query; 0 hands out the next cached address; -1 and -2 end with
            // RETCODE false.
            if (DnsBackUpUtils.DNSREQUEST == code) {
                String failIp = null;
                // Resolves the host locally and reports its first address as the failed IP; when
                // resolution fails the array is {null}, so no failed IP is sent.
                String[] ips = IpUtils.parseHostGetIPAddress(host);
                failIp = ips[0];
                DNSRequest dnsRequest = new DNSRequest();
                dnsRequest.setDomain(host);
                dnsRequest.setFailedIp((TextUtils.isEmpty(failIp)) ? null : failIp);
                // 获取失败的原因
                String failReason;
                // The reason is capped at MAXSIZE characters, so a 300-character failText is sent
                // as its first 256 characters; null or empty becomes an empty string.
                if (TextUtils.isEmpty(failText)) {
                    failReason = "";
                } else if (failText.length() > MAXSIZE) {
                    failReason = failText.substring(0, MAXSIZE);
                } else {
                    failReason = failText;
                }
                dnsRequest.setFailReason(failReason);
                FastViewLogUtils.d(TAG, "url:" + url + "\r\nfailText:" + failText + "\r\nlength:"
                    + (failText == null ? 0 : failText.length()) + "\r\nfailReason:" + failReason);
                
                dnsRequest.setTimeout(timeout);
                FastViewLogUtils.d(TAG, "dnsRequest" + dnsRequest.toString());
                DNSQueryResult dnsQueryResult = DNSOpenPort.syncQueryDNS(mContext, dnsRequest);
                if (dnsQueryResult == null) {
                    result.put(RETCODE, false);
                    FastViewLogUtils.e(TAG, "dnsquery error.dnsQueryResult = null");
                } else if (dnsQueryResult.getRet() != 0) {
                    result.put(RETCODE, false);
                    FastViewLogUtils.e(TAG, "dnsquery ret error.ret=" + dnsQueryResult.getRet());
                } else {
                    FastViewLogUtils.d(TAG, "dnsQueryResult:" + dnsQueryResult.toString());
                    // The new list replaces any earlier one. The cursor is still 0 here because a
                    // list is cached only on this path, so the first entry is returned and the
                    // cursor then advances.
                    this.addressList = dnsQueryResult.getAddressList();
                    result.put(TYPE, addressList.get(cursor).getType());
                    result.put(HOST, addressList.get(cursor++).getAddress());
                    result.put(RETCODE, true);
                }
            } else if (DnsBackUpUtils.NEXTADDRESSCURSOR == code) {
                result.put(TYPE, addressList.get(cursor).getType());
                result.put(HOST, addressList.get(cursor++).getAddress());
                result.put(RETCODE, true);
            } else {
                result.put(RETCODE, false);
            }
        } catch (Exception e) {
            result.put(RETCODE, false);
            FastViewLogUtils.e(TAG, "pasre url error.");
        }
        return result;
    }
    
    /**
     * 打包最新的IP封装回URL中
     * 
     * @param url
     *            曾经请求的url
     * @param str
     *            返回的域名和ip 根据url请求host得到的IP
     * @return 封装回URL的字符串
     */
    public String packBackUrl(String url, String str) {
        String result = null;
        try {
            URL urlBack = new URL(url);
            result = new URL(urlBack.getProtocol(), str, urlBack.getPort(), urlBack.getFile()).toString();
        } catch (MalformedURLException e) {
            // On a malformed URL the original string is returned unchanged.
            result = url;
            FastViewLogUtils.e(TAG, "pasre url error.");
        }
        return result;
    }
}
