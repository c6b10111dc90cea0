/*
 * Two row kinds, collaborator and loading spinner, with ordinals 0 and 1.
 */
package com.telsavik.airtable.component.adapter

internal enum class ViewType {
    COLLABORATOR,
    LOADING_SPINNER,
}
