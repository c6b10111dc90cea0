/*
 * Holds one realtime batch of page changes as kotlinx-serializable lists, with one list for each
 * kind of update.
 */
package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

/**
 * Every list defaults to empty, so input that omits a field still decodes and callers never
 * receive null lists.
 */
@Serializable
public data class ApiPageChangesUpdatePayload(
    val updatePagePublishedLayout: List<ApiPublishedLayout> = emptyList(),
    val updatePageName: List<ApiPageNameUpdatePayload> = emptyList(),
    val updatePageIndex: List<ApiPageIndexUpdatePayload> = emptyList(),
    val updateEntryPageIsHiddenFromNavigation: List<ApiPageIsHiddenFromNavigationUpdatePayload> = emptyList(),
    val updatePageHiddenLockedSections: List<ApiUpdatePageHiddenLockedSections> = emptyList(),
)
