package com.common.lib.utils;

/**
 * The one setting that points every server address the code names at another machine.
 * The system property {@value #SETTING} ("host:port"), when set, replaces the host and port of each
 * address and keeps its scheme and path; unset, each address stays as the code names it.
 */
public final class ServerAddress {
    public static final String SETTING = "server.address";

    private ServerAddress() {
    }

    public static String of(String address) {
        String target = System.getProperty(SETTING);
        int start = address.indexOf("://");
        // An address without "://" is returned unchanged, as it is when the setting is unset or
        // empty.
        if (target == null || target.isEmpty() || start < 0) {
            return address;
        }
        // The search starts after "://", so the scheme's slashes are not taken as the path.
        int end = address.indexOf('/', start + 3);
        return address.substring(0, start + 3) + target + (end < 0 ? "" : address.substring(end));
    }
}
