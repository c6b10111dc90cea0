/*
 * Declares the single method used to inject an AirtableViewWrapper's fields.
 */
package com.telsavik.airtable.component.view.airtableviews;

public interface AirtableViewWrapper_GeneratedInjector {
  void injectAirtableViewWrapper(AirtableViewWrapper airtableViewWrapper);
}
