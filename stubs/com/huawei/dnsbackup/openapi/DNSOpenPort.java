// Stand-in for com.huawei.dnsbackup.openapi.DNSOpenPort (Huawei DNS-backup SDK). It answers from this
// machine's own resolution of the domain, leaving out the address that failed. The system property
// "dnsbackup.hosts" ("domain=address,domain2=address2;address3") names the answers for a domain instead, in
// order: an IPv4 address is answered as type A, a host name as type CNAME (so a retry can be pointed at this
// machine).
package com.huawei.dnsbackup.openapi;

import android.content.Context;

import com.huawei.dnsbackup.model.Address;
import com.huawei.dnsbackup.model.DNSQueryResult;
import com.huawei.dnsbackup.model.DNSRequest;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public final class DNSOpenPort {
    public static final String SETTING = "dnsbackup.hosts";
    private static final int RET_OK = 0;
    private static final int RET_NO_ANSWER = 1;

    private DNSOpenPort() {
    }

    public static DNSQueryResult syncQueryDNS(Context context, DNSRequest request) {
        String domain = request.getDomain();
        List<Address> answers = new ArrayList<>();
        String named = named(domain);
        if (named != null) {
            for (String one : named.split(";")) {
                answers.add(new Address(one.matches("\\d{1,3}(\\.\\d{1,3}){3}") ? "A" : "CNAME", one));
            }
        } else {
            try {
                for (InetAddress address : InetAddress.getAllByName(domain)) {
                    String ip = address.getHostAddress();
                    if (address instanceof Inet4Address && !ip.equals(request.getFailedIp())) {
                        answers.add(new Address("A", ip));
                    }
                }
            } catch (UnknownHostException e) {
                // no answer
            }
        }
        return new DNSQueryResult(answers.isEmpty() ? RET_NO_ANSWER : RET_OK, answers);
    }

    private static String named(String domain) {
        for (String pair : System.getProperty(SETTING, "").split(",")) {
            int equals = pair.indexOf('=');
            if (equals > 0 && pair.substring(0, equals).trim().equalsIgnoreCase(domain)) {
                return pair.substring(equals + 1).trim();
            }
        }
        return null;
    }
}
