/*
 * Declares the injection entry point for ViewConfigFilterBottomSheetFragment, with one method
 * taking the fragment instance.
 */
package com.telsavik.airtable.component.fragment.bottomsheet.viewconfig;

public interface ViewConfigFilterBottomSheetFragment_GeneratedInjector {
  void injectViewConfigFilterBottomSheetFragment(
      ViewConfigFilterBottomSheetFragment viewConfigFilterBottomSheetFragment);
}
