package com.brisarel.app.config;

/**
 * Settings of the cloud scan: the size limit for reading a package's signing certificate, and the
 * rule ids and tags given to each verdict band. Each array holds the Chinese text first and the
 * English text second.
 */
public final class ScanConfig {
    /**
     * Packages larger than this many megabytes are not opened to read their certificate.
     */
    public static final int MAX_CHECK_APK_SIZE = 40;

    public static final String[] MALWARE_RULE_IDS = {"该应用可能危害设备", "This app may harm your device"};
    public static final String[] MALWARE_TAGS = {"恶意软件", "Malware"};

    public static final String[] PUA_RULE_IDS = {"该应用可能有不需要的行为", "This app may act in unwanted ways"};
    public static final String[] PUA_TAGS = {"风险软件", "Risky app"};

    public static final String[] BENIGN_RULE_IDS = {"未发现风险", "No risk found"};
    public static final String[] BENIGN_TAGS = {"安全", "Safe"};

    public static final String[] UNKNOWN_RULE_IDS = {"暂无结论", "No verdict yet"};
    public static final String[] UNKNOWN_TAGS = {"未知", "Unknown"};

    private ScanConfig() {
    }
}
