/*
 * Supplies an integer type code for an item; Application returns ITEM_TYPE.
 */
package com.telsavik.airtable.lib;

public interface ViewType {
    int getViewType();
}
