/*
 * Declares a single void method, injectAirtableApp, that takes an AirtableApp instance.
 */
package com.telsavik.airtable.app;

public interface AirtableApp_GeneratedInjector {
  void injectAirtableApp(AirtableApp airtableApp);
}
