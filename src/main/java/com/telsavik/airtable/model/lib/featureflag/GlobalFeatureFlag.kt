/*
 * Global feature flags, each paired with the key string the server uses.
 */
package com.telsavik.airtable.model.lib.featureflag

enum class GlobalFeatureFlag(override val serverValue: String): FeatureFlag {
  SKP_SOFT_USER_LIMIT(serverValue = "skp2021SoftEnforceUserLimitsForFreePlan")
}
