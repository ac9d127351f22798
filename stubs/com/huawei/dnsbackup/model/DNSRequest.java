// Stand-in for com.huawei.dnsbackup.model.DNSRequest (Huawei DNS-backup SDK): what failed and where.
package com.huawei.dnsbackup.model;

public class DNSRequest {
    private String domain;
    private String failedIp;
    private String failReason;
    private int timeout;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getFailedIp() {
        return failedIp;
    }

    public void setFailedIp(String failedIp) {
        this.failedIp = failedIp;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    @Override
    public String toString() {
        return "DNSRequest{domain=" + domain + ", failedIp=" + failedIp + ", failReason=" + failReason
                + ", timeout=" + timeout + "}";
    }
}
