package com.telsavik.airtable.model;

import com.telsavik.airtable.model.session.MobileSessionManager;

/**
 * Static flag lookups against the active session of MobileSessionManager.
 */
public class FeatureFlagManager {

  private static MobileSessionManager getManager() {
    return MobileSessionManager.getInstance();
  }

  public static boolean isFeatureEnabled(String feature) {
    // Throws if there is no active session.
    return getManager().getSession().isFeatureEnabled(feature);
  }

  public static boolean isMobileGalleryViewEnabled() {
    // Returns false if the flag has not been defined
    return isFeatureEnabled("mobileGalleryView")
        || isBleedingEdge();
  }

  public static boolean isMobileKanbanViewEnabled() {
    // Returns false if the flag has not been defined
    return isFeatureEnabled("mobileKanbanView")
        || isBleedingEdge();
  }

  /**
   * Always false, so each view flag depends only on its own feature name.
   */
  private static boolean isBleedingEdge() {
    return false;
  }
}
