/*
 * Lets the injector fill an ApplicationIconPickerView's fields.
 */
package com.telsavik.airtable.component.view;

public interface ApplicationIconPickerView_GeneratedInjector {
  void injectApplicationIconPickerView(ApplicationIconPickerView applicationIconPickerView);
}
