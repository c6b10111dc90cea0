/*
 * Declares the injection entry point for ViewConfigHideFieldsBottomSheet, with one method taking
 * the sheet instance.
 */
package com.telsavik.airtable.component.fragment.bottomsheet.viewconfig;

public interface ViewConfigHideFieldsBottomSheet_GeneratedInjector {
  void injectViewConfigHideFieldsBottomSheet(
      ViewConfigHideFieldsBottomSheet viewConfigHideFieldsBottomSheet);
}
