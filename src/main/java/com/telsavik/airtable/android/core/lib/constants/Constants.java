/*
 * Shared string constants: three flavor names, a fixed workspace id, and a device description
 * built once at class load.
 */
package com.telsavik.airtable.android.core.lib.constants;

import android.os.Build;

public class Constants {
    public static final String FLAVOR_DEVELOPMENT = "development";
    public static final String FLAVOR_STAGING = "staging";
    public static final String FLAVOR_PRODUCTION = "production";

    public static final String SHARED_WORKSPACE_ID = "wspSHARED00000000";
    /**
     * Built from the manufacturer, model and release of the device the app runs on.
     */
    public static final String DEVICE_IDENTIFIER = "device/manufacturer:" + Build.MANUFACTURER + " model:" + Build.MODEL + " version/" + Build.VERSION.RELEASE;
}
