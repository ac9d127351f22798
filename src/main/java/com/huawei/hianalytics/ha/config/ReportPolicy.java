package com.huawei.hianalytics.ha.config;

/**
 * Report policy of a ReportConfig; it has no settings of its own yet.
 */
public class ReportPolicy {
}
