/*
 * Holds shared string constants: build flavor names, a fixed shared workspace id and a device
 * description.
 */
package com.telsavik.airtable.corelib.constants;

import android.os.Build;

public class Constants {
  public static final String FLAVOR_DEVELOPMENT = "development";
  public static final String FLAVOR_STAGING = "staging";
  public static final String FLAVOR_PRODUCTION = "production";

  public static final String SHARED_WORKSPACE_ID = "wspSHARED00000000";
  /**
   * Built once, when the class loads, from the manufacturer, model and release fields of Build.
   */
  public static final String DEVICE_IDENTIFIER = "device/manufacturer:" + Build.MANUFACTURER +
      " model:" + Build.MODEL +
      " version/" + Build.VERSION.RELEASE;
}
