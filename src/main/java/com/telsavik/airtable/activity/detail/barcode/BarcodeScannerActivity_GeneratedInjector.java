/*
 * Declares the single method Hilt_BarcodeScannerActivity calls on its component to inject a
 * BarcodeScannerActivity.
 */
package com.telsavik.airtable.activity.detail.barcode;

public interface BarcodeScannerActivity_GeneratedInjector {
  void injectBarcodeScannerActivity(BarcodeScannerActivity barcodeScannerActivity);
}
