package com.huawei.fastengine.fastview.startFastappEngine.bean;

import java.io.Serializable;

/**
 * The fast-app page a caller asks to load, passed as the "rpk_load_page" extra.
 */
public class RpkPageInfo implements Serializable {
    /**
     * Kept fixed so a serialised instance in an intent reads back after a rebuild. Change it only
     * when the fields become incompatible.
     */
    private static final long serialVersionUID = 1L;

    private final String packageName;

    private final String sourcePackage;

    /**
     * @param packageName the fast app whose page is loaded
     * @param sourcePackage the app that asked for the page (reported with the agreement choice)
     */
    public RpkPageInfo(String packageName, String sourcePackage) {
        this.packageName = packageName;
        this.sourcePackage = sourcePackage;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSourcePackage() {
        return sourcePackage;
    }
}
