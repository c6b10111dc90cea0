package com.telsavik.airtable.component.adapter;

/**
 * An interface for classes which can be used to populate SearchableFlowLayouts
 */

public interface SearchableFlowLayoutItemsAdapter
{
    // The SearchableFlowLayout will call into this to send a filter query
    void sendSearchQuery(String query);

    // The SearchableFlowLayout will call into this to toggle which items are selected
    void toggleSelectedOptions(boolean atLeastOneOrAllSelected);
}
