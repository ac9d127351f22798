// Stand-in for com.huawei.dnsbackup.model.DNSQueryResult (Huawei DNS-backup SDK): ret 0 = answered.
package com.huawei.dnsbackup.model;

import java.util.List;

public class DNSQueryResult {
    private final int ret;
    private final List<Address> addressList;

    public DNSQueryResult(int ret, List<Address> addressList) {
        this.ret = ret;
        this.addressList = addressList;
    }

    public int getRet() {
        return ret;
    }

    public List<Address> getAddressList() {
        return addressList;
    }

    @Override
    public String toString() {
        return "DNSQueryResult{ret=" + ret + ", addressList=" + addressList + "}";
    }
}
