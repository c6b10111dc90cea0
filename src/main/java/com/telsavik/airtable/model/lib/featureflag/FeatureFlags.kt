package com.telsavik.airtable.model.lib.featureflag

// All user, global and application feature flags, sorted by their server value.
public fun getAllFeatureFlagsSortedByServerValue(): List<FeatureFlag> = (UserFeatureFlag.entries + GlobalFeatureFlag.entries + ApplicationFeatureFlag.entries).sortedBy { it.serverValue }
