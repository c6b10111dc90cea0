package com.telsavik.airtable.component;

/** 
    Implemented by components that respond to a search query. 
 */
public interface SearchableComponent {
    /**
     * The query is passed through as given; this contract says nothing about null or empty
     * queries.
     */
    void sendSearchQuery(String query);
}
