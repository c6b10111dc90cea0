package com.telsavik.airtable.model.lib.featureflag

/**
 * Feature flags checked per application, with their server values.
 */
public enum class ApplicationFeatureFlag(override val serverValue: String) : FeatureFlag {
    /**
     * Only application flag, so getAllFeatureFlagsSortedByServerValue lists exactly one
     * application entry.
     */
    TWO_WAY_SYNC_SERVER("twoWaySyncServerSideTransparentEditingNonBlocking"),
}
