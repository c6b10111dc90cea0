/*
 * Declares the single method an injection component implements to fill a TimePickerV2Fragment's
 * dependencies.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.date;

public interface TimePickerV2Fragment_GeneratedInjector {
  void injectTimePickerV2Fragment(TimePickerV2Fragment timePickerV2Fragment);
}
