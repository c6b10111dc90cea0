/*
 * Declares the injection entry point for ViewConfigDatesBottomSheetFragment, with one method
 * taking the fragment.
 */
package com.telsavik.airtable.component.fragment.bottomsheet.viewconfig;

public interface ViewConfigDatesBottomSheetFragment_GeneratedInjector {
  void injectViewConfigDatesBottomSheetFragment(
      ViewConfigDatesBottomSheetFragment viewConfigDatesBottomSheetFragment);
}
