package com.telsavik.airtable.model;

import java.util.Map;

/**
 * Billing plan for the app or workspace.
 */
public class BillingPlan {
    public String id,
            grouping;
    public boolean isFree,
            isPublic;
    /**
     * A present key counts as available even if its value is false.
     */
    public Map<String, Boolean> premiumFeaturesSet; // map from String name of premium feature to boolean enabled

    /**
     * Checks only key presence; premiumFeaturesSet must be non-null.
     */
    public boolean hasPremiumFeature(String featureKey) {
        return premiumFeaturesSet.containsKey(featureKey);
    }
}
