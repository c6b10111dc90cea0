package com.telsavik.airtable.activity.metadata;

/**
 * Hilt entry point through which the activity gets its members injected.
 */
public interface EditSingleColumnActivity_GeneratedInjector {
  /**
   * Injects dependencies into the given activity.
   */
  void injectEditSingleColumnActivity(EditSingleColumnActivity activity);
}
