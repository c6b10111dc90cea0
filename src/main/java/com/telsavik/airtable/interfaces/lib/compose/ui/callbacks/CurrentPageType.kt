package com.telsavik.airtable.interfaces.lib.compose.ui.callbacks

/**
 * Defines the type of page currently displayed in the interface
 */
enum class CurrentPageType {
    /**
     * A page bundle
     */
    PAGE_BUNDLE,

    /**
     * An entry page
     */
    ENTRY_PAGE,

    /**
     * A record detail page
     */
    RECORD_DETAIL,

    /**
     * Neither of the above
     */
    OTHER,
}
