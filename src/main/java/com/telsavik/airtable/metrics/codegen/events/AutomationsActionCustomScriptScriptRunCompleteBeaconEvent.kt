package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Emitted when a user's script completes execution.
 */
public data class AutomationsActionCustomScriptScriptRunCompleteBeaconEvent(
    val applicationId: String,
    val workflowId: String,
    val workflowActionId: String,
    /** Indicates if script execution errored */
    val didError: Boolean,
    /** Indicates if the script was run from the test panel */
    val isTestExecution: Boolean,
    /** List of features used within the script */
    val featuresUsed: List<String>,
    val numCodeLines: Long,
    val numTablesRead: Long,
    val numViewsRead: Long,
    val numRecordsCreated: Long,
    val numRecordsUpdated: Long,
    val numRecordsDeleted: Long,
    /** Runtime of the script in ms */
    val durationMs: Long,
    /** Total cpu time in ms */
    val cpuMs: Long,
    /** Highest cpu burst in ms */
    val peakCpuMs: Long,
    val numFetchRequests: Long,
    val numTableQueries: Long,
    /** Peak memory usage */
    val peakMemoryUsage: Long,
) : BeaconEventProperties {

    /**
     * The event name pairs with these properties; renaming it separates new events from earlier
     * ones under the old name.
     */
    override val canonicalEventName: String = "automations.action.customScript.script.runComplete"

    /**
     * Every key is always present, because no field is nullable and no filter is applied, unlike
     * the docs search event. featuresUsed goes into the map as a list, not a joined string, and
     * the counts and millisecond timings go in as Long values unchanged.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "applicationId" to applicationId,
        "workflowId" to workflowId,
        "workflowActionId" to workflowActionId,
        "didError" to didError,
        "isTestExecution" to isTestExecution,
        "featuresUsed" to featuresUsed,
        "numCodeLines" to numCodeLines,
        "numTablesRead" to numTablesRead,
        "numViewsRead" to numViewsRead,
        "numRecordsCreated" to numRecordsCreated,
        "numRecordsUpdated" to numRecordsUpdated,
        "numRecordsDeleted" to numRecordsDeleted,
        "durationMs" to durationMs,
        "cpuMs" to cpuMs,
        "peakCpuMs" to peakCpuMs,
        "numFetchRequests" to numFetchRequests,
        "numTableQueries" to numTableQueries,
        "peakMemoryUsage" to peakMemoryUsage,
    )
}
