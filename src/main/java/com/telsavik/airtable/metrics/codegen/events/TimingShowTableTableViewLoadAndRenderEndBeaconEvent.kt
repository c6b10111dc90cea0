package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event marking the end of the table view load and render.
 */
data class TimingShowTableTableViewLoadAndRenderEndBeaconEvent(
    /**
     * From navigationStart, in milliseconds
     */
    val timeFromNavigationStartInMs: Long,
    /**
     * From responseStart, in milliseconds
     */
    val timeFromResponseStartInMs: Long,
    /**
     * Duration of the table view load and render, in milliseconds
     */
    val tableViewLoadAndRenderDurationInMs: Long,
    /**
     * Duration of the table view render, in milliseconds
     */
    val tableViewRenderDurationInMs : Long,
    /**
     * From navigationStart to the first visibilitystate='hidden' event
     */
    val firstVisibilityHiddenFromNavigationStartInMs: Long,
    /**
     * From the start of the table view load and render to the first visibilitystate='hidden' event
     */
    val firstVisibilityHiddenFromTableViewLoadAndRenderStartInMs: Long,
    /**
     * Whether the page load's early prefetch was enabled; optional, left out of [toMap] when null
     */
    val isPageLoadEarlyPrefetchEnabled: Boolean?,
    /**
     * The workspace ID that this session was on before landing on this table, if relevant
     */
    val oldWorkspaceId: String,
    /**
     * The application ID that this session was on before landing on this table, if relevant
     */
    val oldApplicationId: String,
    /**
     * The table ID that this session was on before landing on this table, if relevant
     */
    val oldTableId: String,
    /**
     * The view ID that this session was on before showing this table view, if relevant
     */
    val oldViewId: String,
    /**
     * The view type that this session was on before showing this table view, if relevant
     */
    val oldViewType: String,
    /**
     * The application ID that this session is landing on
     */
    val newApplicationId: String,
    /**
     * The table ID that this session is landing on
     */
    val newTableId: String,
    /**
     * The view ID that this session is landing on
     */
    val newViewId: String,
    /**
     * The view type that this session is landing on
     */
    val newViewType: String,
    /**
     * The row ID that this session is landing on
     */
    val newRowId: String,
    /**
     * Whether or not this session came from the home screen
     */
    val didComeFromHomescreen: Boolean,
    /**
     * Whether or not this session is an initial page load
     */
    val isInitialPageLoad: Boolean,
    /**
     * Where the show table request came from
     */
    val showTableEntrypoint: String,
    /**
     * Whether the current table model has all rows loaded
     */
    val tableModelHasAllRowsLoaded: Boolean,
) : BeaconEventProperties {
    /**
     * Listing a key here is what lets toMap drop it when its value is null; a null in any key not
     * listed stays in the map with a null value.
     */
    override val optionalFields: List<String> = listOf("isPageLoadEarlyPrefetchEnabled")

    /**
     * The event is identified by this name rather than by the class name, so renaming the class
     * leaves the emitted event unchanged.
     */
    override val canonicalEventName: String = "timing.showTable.tableViewLoadAndRenderEnd"

    /**
     * Keys match the property names, so renaming a property without renaming its key changes only
     * the Kotlin side, and the emitted payload keeps the old key.
     */
    override fun toMap(): Map<String, Any?> {
        // mapOf keeps insertion order, so the returned map lists keys in the order written here,
        // minus any dropped optional key.
        val props = mapOf(
            "timeFromNavigationStartInMs" to timeFromNavigationStartInMs,
            "timeFromResponseStartInMs" to timeFromResponseStartInMs,
            "tableViewLoadAndRenderDurationInMs" to tableViewLoadAndRenderDurationInMs,
            "tableViewRenderDurationInMs" to tableViewRenderDurationInMs,
            "firstVisibilityHiddenFromNavigationStartInMs" to firstVisibilityHiddenFromNavigationStartInMs,
            "firstVisibilityHiddenFromTableViewLoadAndRenderStartInMs" to firstVisibilityHiddenFromTableViewLoadAndRenderStartInMs,
            "isPageLoadEarlyPrefetchEnabled" to isPageLoadEarlyPrefetchEnabled,
            "oldWorkspaceId" to oldWorkspaceId,
            "oldApplicationId" to oldApplicationId,
            "oldTableId" to oldTableId,
            "oldViewId" to oldViewId,
            "oldViewType" to oldViewType,
            "newApplicationId" to newApplicationId,
            "newTableId" to newTableId,
            "newViewId" to newViewId,
            "newViewType" to newViewType,
            "newRowId" to newRowId,
            "didComeFromHomescreen" to didComeFromHomescreen,
            "isInitialPageLoad" to isInitialPageLoad,
            "showTableEntrypoint" to showTableEntrypoint,
            "tableModelHasAllRowsLoaded" to tableModelHasAllRowsLoaded,
        )

        // Null values are dropped only for optional fields
        return props.filter { it.value != null || !optionalFields.contains(it.key )}
    }
}
