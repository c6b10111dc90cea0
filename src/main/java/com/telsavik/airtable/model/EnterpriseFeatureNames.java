/*
 * Constant names of enterprise features, each a plain string key.
 */
package com.telsavik.airtable.model;

public class EnterpriseFeatureNames {

  public static final String DISABLE_MOBILE_BACKGROUND_SCREENSHOT = "disableMobileBackgroundScreenshot";
  public static final String MOBILE_ROOT_ACCESS_DETECTION = "mobileRootAccessDetection";
}
