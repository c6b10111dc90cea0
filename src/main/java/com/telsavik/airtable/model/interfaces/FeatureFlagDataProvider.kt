/*
 * Answers whether a named feature is enabled. The companion provides fixed providers that return
 * false or true for every name.
 */
package com.telsavik.airtable.model.interfaces

import kotlin.jvm.JvmStatic

interface FeatureFlagDataProvider {
    fun isFeatureEnabled(featureName: String): Boolean

    companion object {

        @JvmStatic
        val alwaysOffFeatureFlagDataProvider: FeatureFlagDataProvider
            get() = object : FeatureFlagDataProvider {
                override fun isFeatureEnabled(featureName: String) = false
            }

        val alwaysOnFeatureFlagDataProvider: FeatureFlagDataProvider
            get() = object : FeatureFlagDataProvider {
                override fun isFeatureEnabled(featureName: String) = true
            }
    }
}
