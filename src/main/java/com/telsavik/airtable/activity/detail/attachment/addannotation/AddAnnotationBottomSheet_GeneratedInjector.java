/*
 * Declares the hook that field-injects an existing AddAnnotationBottomSheet.
 */
package com.telsavik.airtable.activity.detail.attachment.addannotation;

public interface AddAnnotationBottomSheet_GeneratedInjector {
  void injectAddAnnotationBottomSheet(AddAnnotationBottomSheet addAnnotationBottomSheet);
}
