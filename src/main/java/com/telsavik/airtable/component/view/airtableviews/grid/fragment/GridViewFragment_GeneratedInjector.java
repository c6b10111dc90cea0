/*
 * Declares the one method through which a component injects a GridViewFragment's fields.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.fragment;

public interface GridViewFragment_GeneratedInjector {
    void injectGridViewFragment(GridViewFragment gridViewFragment);
}
