// Stand-in for com.huawei.dnsbackup.model.Address (Huawei DNS-backup SDK): one answer, "A" or "CNAME".
package com.huawei.dnsbackup.model;

public class Address {
    private final String type;
    private final String address;

    public Address(String type, String address) {
        this.type = type;
        this.address = address;
    }

    public String getType() {
        return type;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public String toString() {
        return type + ":" + address;
    }
}
