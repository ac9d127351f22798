package com.huawei.fastengine.fastview.dnsbackup;

import com.huawei.fastengine.fastview.download.utils.log.FastViewLogUtils;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * For a request sent to an address the DNS backup gave: the server's certificate must name the
 * host of the original URL (a DNS subject alternative name, "*." covering one label).
 */
public class DnsHostNameVerifier implements HostnameVerifier {
    private static final String TAG = "DnsHostNameVerifier";

    private static final int SAN_DNS_NAME = 2;

    private final String originalHost;

    public DnsHostNameVerifier(String originalHost) {
        // Lowercased once here, since DNS names compare without case. A null host throws.
        this.originalHost = originalHost.toLowerCase(Locale.US);
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        try {
            Certificate[] peer = session.getPeerCertificates();
            // Only the leaf certificate's names are compared.
            Collection<List<?>> names = ((X509Certificate) peer[0]).getSubjectAlternativeNames();
            if (names != null) {
                for (List<?> name : names) {
                    // Type 2 is dNSName in X.509. IP address and other entries are skipped.
                    if (Integer.valueOf(SAN_DNS_NAME).equals(name.get(0)) && matches((String) name.get(1))) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            FastViewLogUtils.e(TAG, "verify failed: " + e.getMessage());
        }
        return false;
    }

    private boolean matches(String pattern) {
        String name = pattern.toLowerCase(Locale.US);
        if (name.startsWith("*.")) {
            int dot = originalHost.indexOf('.');
            // Example: "*.example.com" matches "a.example.com", but not "example.com" and not
            // "a.b.example.com".
            return dot > 0 && originalHost.substring(dot).equals(name.substring(1));
        }
        return originalHost.equals(name);
    }
}
