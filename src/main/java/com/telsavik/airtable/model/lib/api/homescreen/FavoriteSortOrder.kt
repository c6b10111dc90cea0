/*
 * Names the two orderings favorites can use: default or custom.
 */
package com.telsavik.airtable.model.lib.api.homescreen

enum class FavoriteSortOrder {
    DEFAULT,
    CUSTOM,
}
