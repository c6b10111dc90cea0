package com.telsavik.airtable.model.lib.featureflag

/**
 * Enterprise features and their server values.
 */
public enum class EnterpriseFeature(public val serverValue: String) {
    /**
     * Not a FeatureFlag, so this feature never appears in getAllFeatureFlagsSortedByServerValue.
     */
    DISABLE_MOBILE_BACKGROUND_SCREENSHOT("disableMobileBackgroundScreenshot"),
    FORCE_NATIVE_FILE_UPLOADER("forceNativeFileUploader"),
}
