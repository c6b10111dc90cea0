/*
 * Ordinals 0 to 5 become the ApplicationListItem viewType values.
 */
package com.telsavik.airtable.component.applicationslist

internal enum class ViewType {
    WORKSPACE,
    RECENTLY_OPENED_HEADER,
    APPLICATION,
    PAGE_BUNDLE,
    ADD_APPLICATION,
    EMPTY_WORKSPACE_DISCLAIMER,
}
