/*
 * Declares the one method through which a component fills a GridView's dependency fields.
 */
package com.telsavik.airtable.component.view.airtableviews.grid;

public interface GridView_GeneratedInjector {
  void injectGridView(GridView gridView);
}
