/*
 * Declares the one method a component uses to inject a TemplateGalleryFragment.
 */
package com.telsavik.airtable.component.fragment;

public interface TemplateGalleryFragment_GeneratedInjector {
  void injectTemplateGalleryFragment(TemplateGalleryFragment templateGalleryFragment);
}
