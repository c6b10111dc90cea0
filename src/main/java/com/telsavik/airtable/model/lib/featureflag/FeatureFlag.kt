package com.telsavik.airtable.model.lib.featureflag

/**
 * A feature flag identified on the server by its server-value string.
 */
public sealed interface FeatureFlag {
    /**
     * The flag's name on the server.
     */
    public val serverValue: String
}
