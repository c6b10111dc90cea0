/*
 * Three mutability levels, each carrying its lowercase string form in value.
 */
package com.telsavik.airtable.model.lib.interfaces

enum class DefaultViewMutability(val value: String) {
    PERSONAL("personal"),
    COLLABORATIVE("collaborative"),
    LOCKED("locked");
}
