/*
 * Retries a failed request through a backup DNS lookup. Each instance owns one DnsBackUpUtils and
 * asks it for a replacement address for the failing URL. It rebuilds the URL with that address as
 * the host and hands it to the subclass through newRequest or newRequestT. The same DnsBackUpUtils
 * is kept for the instance's whole lifetime, so its cached address list and cursor carry over
 * between calls, and repeated retries on one instance walk through successive addresses instead of
 * querying again. Subclasses supply the actual HTTP call, and isIp reports whether the last
 * rebuilt URL used a numeric address or a CNAME name.
 */
package com.huawei.fastengine.fastview.dnsbackup;

import android.content.Context;

import com.huawei.fastengine.fastview.download.utils.log.FastViewLogUtils;

import java.util.HashMap;

/**
 * 提供移动网络下dns失败时，从服务端查询可用的IP，根据IP重新拼接Url，进行访问。
 * 
 */
public abstract class DnsBackUpRequest<T> {
    private static final String TAG = "DnsBackUpRequest";
    
    /**
     * Query Code
     */
    public static final String QUERYCODE = "code";
    
    /**
     * Query Result
     */
    public static final String QUERYRESULT = "result";
    
    private String dnsBackupUrl;
    private boolean isIp;
    /**
     * Created once in the constructor and never replaced; it holds the cached address list and
     * cursor that both query methods share.
     */
    private DnsBackUpUtils dnsBackUpUtils;
    
    /**
     * context
     */
    public Context mContext;
    
    /**
     * 构造函数
     * 
     * @param context
     *            上下文
     */
    public DnsBackUpRequest(Context context) {
        mContext = context;
        dnsBackUpUtils = new DnsBackUpUtils(mContext);
    }
    
    /**
     * 发送新的HTTP请求
     * 
     * @param newUrl
     *            重新拼接的URL
     */
    public abstract void newRequest(String newUrl);
    
    /**
     * 发送新的HTTP请求
     * 
     * @param newUrl
     *            重新拼接的URL
     * @return 返回类型
     */
    public abstract T newRequestT(String newUrl);
    
    /**
     * 当URL访问问题，查询可用IP进行重试。
     * 
     * @param url
     *            访问的数据的URL
     * @param failText
     *            访问失败的回执文本，可选填，没有则传null。
     * @return true，查询成功并发起了新的请求；false，查询失败或返回的IP不合法
     */
    public boolean goQueryDnsBackUp(String url, String failText) {
        boolean result = true;
        FastViewLogUtils.d(TAG, "goQueryDnsBackUp.url=" + url + "\r\nfailText=" + failText);
        HashMap<String, Object> queryResult = dnsBackUpUtils.queryUrl(url, failText);
        FastViewLogUtils.d(TAG, "query return:" + queryResult.toString());
        // queryUrl puts RET into every map it returns, so this unboxing finds a value on every
        // path; false means no query was sent, the query failed or the cached addresses are used
        // up.
        if ((Boolean)queryResult.get(DnsBackUpUtils.RETCODE)) {
            String newUrl = null;
            if (((String)queryResult.get(DnsBackUpUtils.TYPE)).equals(DnsBackUpUtils.A)) {
                String ip = (String)queryResult.get(DnsBackUpUtils.HOST);
                // An A answer is used only if it is a dotted IPv4 string; anything else fails the
                // retry without sending a request, although the cursor has already moved past that
                // entry.
                if (IpUtils.isIP(ip)) {
                    newUrl = dnsBackUpUtils.packBackUrl(url, ip);
                    this.isIp = true;
                } else {
                    return false;
                }
            } else if (((String)queryResult.get(DnsBackUpUtils.TYPE)).equals(DnsBackUpUtils.CNAME)) {
                String cname = (String)queryResult.get(DnsBackUpUtils.HOST);
                newUrl = dnsBackUpUtils.packBackUrl(url, cname);
                this.isIp = false;
            }
            
            FastViewLogUtils.d(TAG, "newUrl :" + newUrl);
            // newRequest is called before returning, and the method returns true whatever that
            // call does.
            this.newRequest(newUrl);
        } else {
            result = false;
        }
        return result;
    }
    
    /**
     * 当URL访问问题，查询可用IP进行重试。
     * 
     * @param url
     *            访问的数据的URL
     * @param failText
     *            访问失败的回执文本，可选填，没有则传null。
     * @return 返回类型
     */
    public HashMap<String, Object> goQueryDnsBackUpString(String url, String failText) {
        FastViewLogUtils.d(TAG, "goQueryDnsBackUpString.url=" + url + "\r\nfailText=" + failText);
        HashMap<String, Object> dnsQueryResult = new HashMap<String, Object>();
        HashMap<String, Object> queryResult = dnsBackUpUtils.queryUrl(url, failText);
        // Makes the same decision as goQueryDnsBackUp but returns the subclass result in a map:
        // QUERYCODE holds whether a new request was made, and QUERYRESULT holds newRequestT's
        // value, or null when no request was made.
        if ((Boolean)queryResult.get(DnsBackUpUtils.RETCODE)) {
            T result = null;
            String newUrl = null;
            if (((String)queryResult.get(DnsBackUpUtils.TYPE)).equals(DnsBackUpUtils.A)) {
                String ip = (String)queryResult.get(DnsBackUpUtils.HOST);
                if (IpUtils.isIP(ip)) {
                    newUrl = dnsBackUpUtils.packBackUrl(url, ip);
                    this.isIp = true;
                    dnsQueryResult.put(QUERYCODE, true);
                    FastViewLogUtils.d(TAG, "newUrl :" + newUrl);
                    result = this.newRequestT(newUrl);
                    dnsQueryResult.put(QUERYRESULT, result);
                } else {
                    dnsQueryResult.put(QUERYCODE, false);
                    dnsQueryResult.put(QUERYRESULT, null);
                }
            } else if (((String)queryResult.get(DnsBackUpUtils.TYPE)).equals(DnsBackUpUtils.CNAME)) {
                String cname = (String)queryResult.get(DnsBackUpUtils.HOST);
                newUrl = dnsBackUpUtils.packBackUrl(url, cname);
                this.isIp = false;
                dnsQueryResult.put(QUERYCODE, true);
                FastViewLogUtils.d(TAG, "newUrl :" + newUrl);
                result = this.newRequestT(newUrl);
                dnsQueryResult.put(QUERYRESULT, result);
            }
        } else {
            dnsQueryResult.put(QUERYCODE, false);
            dnsQueryResult.put(QUERYRESULT, null);
        }
        return dnsQueryResult;
    }
    
    /**
     * 获取访问的URL。当使用dns锁服务时候，访问的url地址可能是失败的寻址请求等等。
     * 
     * @return dnsbackupurl
     */
    public String getDnsBackupUrl() {
        return dnsBackupUrl;
    }
    
    /**
     * 设置访问的URL。要传一个原始的正确的访问地址给dns锁服务，所以记录了访问的URL。
     * 
     * @param dnsBackupUrl
     *            要访问的请求的URL。
     */
    public void setDnsBackupUrl(String dnsBackupUrl) {
        this.dnsBackupUrl = dnsBackupUrl;
    }
    
    /**
     * 是否是ip
     * 
     * @return 返回类型
     */
    public boolean isIp() {
        return isIp;
    }
}
