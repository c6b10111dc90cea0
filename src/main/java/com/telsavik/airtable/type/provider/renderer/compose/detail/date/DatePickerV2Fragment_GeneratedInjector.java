/*
 * Declares the single method an injection component implements to fill a DatePickerV2Fragment's
 * dependencies.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.date;

public interface DatePickerV2Fragment_GeneratedInjector {
  void injectDatePickerV2Fragment(DatePickerV2Fragment datePickerV2Fragment);
}
