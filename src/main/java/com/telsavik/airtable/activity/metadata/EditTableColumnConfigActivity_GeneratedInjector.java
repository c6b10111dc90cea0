package com.telsavik.airtable.activity.metadata;

/**
 * Hilt entry point that injects the column-config activity through its own members injector.
 */
public interface EditTableColumnConfigActivity_GeneratedInjector {
  /**
   * Injects dependencies into the given activity.
   */
  void injectEditTableColumnConfigActivity(EditTableColumnConfigActivity activity);
}
