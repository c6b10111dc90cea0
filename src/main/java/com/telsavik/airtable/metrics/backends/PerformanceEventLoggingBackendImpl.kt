/*
 * Pairs start and end app events into timed spans and reports each finished span to both the
 * Beacon client and the ELK client. handleReceivedEvent is the entry point: a start event stores
 * an InProgressSpanData in spanMap under a fixed operation key, and the matching end event
 * completes it into a CompletedSpanData. endSpanForOperation then removes that entry, checks that
 * the duration is not negative, builds Beacon properties from the end event's data and logs the
 * span to both clients. Memory events have no start event, so they are logged at once as
 * single-point events. Because spanMap carries state between calls, a start must arrive before its
 * end.
 */
package com.telsavik.airtable.metrics.backends

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.utils.Toaster
import com.telsavik.airtable.dependencytools.qualifiers.IsDebug
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import com.telsavik.airtable.metrics.backends.beacon.BeaconEventContext
import com.telsavik.airtable.metrics.backends.beacon.BeaconEventPayload
import com.telsavik.airtable.metrics.backends.beacon.BeaconHttpClientInternal
import com.telsavik.airtable.metrics.backends.beacon.HomescreenOpenBeaconEventProperties
import com.telsavik.airtable.metrics.backends.beacon.HomescreenReloadBeaconEventProperties
import com.telsavik.airtable.metrics.backends.beacon.PerformanceBeaconEventProperties
import com.telsavik.airtable.metrics.backends.elk.ElkHttpClientInternal
import com.telsavik.airtable.metrics.backends.elk.ElkLogMessage
import com.telsavik.airtable.metrics.backends.elk.SeverityLevel
import com.telsavik.airtable.metrics.backends.elk.StructuredLogObject
import com.telsavik.airtable.metrics.codegen.BeaconEventProperties
import com.telsavik.airtable.metrics.codegen.events.ApplicationOpenBeaconEvent
import com.telsavik.airtable.metrics.codegen.events.TableOpenBeaconEvent
import com.telsavik.airtable.metrics.core.AndroidEvent
import com.telsavik.airtable.metrics.core.EventData
import com.telsavik.airtable.metrics.core.EventLogger
import com.telsavik.airtable.metrics.di.AndroidAppVersion
import com.telsavik.airtable.metrics.di.MetricsSingleton
import com.telsavik.airtable.metrics.di.SingleThreadScheduler

import io.reactivex.Scheduler

import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.LinkedHashMap

import javax.inject.Inject

/**
 * Logs performance events (archived in Beacon and ElasticSearch). These events all correspond with an "end time" for a specific
 * event, so it makes sense to log the performance data to both as well as treat these events homogeneously.
 *
 * This is the most complex logging backend we have as it has to correlate start and end events
 */
@MetricsSingleton
class PerformanceEventLoggingBackendImpl @Inject constructor(
    loggers: Set<EventLogger>,
    private val exceptionLogger: ExceptionLogger,
    @AndroidAppVersion private val androidAppVersion: String,
    private val elkClient: ElkHttpClientInternal,
    private val beaconClient: BeaconHttpClientInternal,
    toaster: Toaster,
    @IsDebug private val isDebug: Boolean = false,
    @MainThreadScheduler mainThreadScheduler: Scheduler,
    @SingleThreadScheduler scheduler: Scheduler,
) : LoggingBackendImpl(loggers, exceptionLogger, toaster, isDebug, mainThreadScheduler, scheduler), PerformanceEventLoggingBackend {

    /**
     * Map of operation types to span data (keyed by the span key).
     */
    private val spanMap = LinkedHashMap<String, InProgressSpanData>()

    /**
     * For each end event, the safe-call chain does nothing when no start was stored for that
     * operation, so an unmatched end is dropped silently and the map is left unchanged. For
     * example, a homescreen-open start at 1000 ms followed by the opened event at 1450 ms logs one
     * 450 ms span. A second end event then finds no entry and is ignored.
     */
    override fun handleReceivedEvent(androidEvent: AndroidEvent) {
      when (androidEvent.eventData) {
          is EventData.HomescreenOpenStartEventData -> startSpanForOperation(OPERATION_OPEN_HOMESCREEN, androidEvent)
          is EventData.HomescreenOpenedEventData -> spanMap[OPERATION_OPEN_HOMESCREEN]?.complete(androidEvent)?.let {
              endSpanForOperation(OPERATION_OPEN_HOMESCREEN, it)
          }

          is EventData.HomescreenReloadStartEventData -> startSpanForOperation(OPERATION_RELOAD_HOMESCREEN, androidEvent)
          is EventData.HomescreenReloadedEventData -> spanMap[OPERATION_RELOAD_HOMESCREEN]?.complete(androidEvent)?.let {
              endSpanForOperation(OPERATION_RELOAD_HOMESCREEN, it)
          }

          is EventData.ApplicationOpenedEventData -> startSpanForOperation(OPERATION_LOAD_APPLICATION, androidEvent)
          is EventData.ApplicationLoadedEventData -> spanMap[OPERATION_LOAD_APPLICATION]?.complete(androidEvent)?.let {
              endSpanForOperation(OPERATION_LOAD_APPLICATION, it)
          }

          is EventData.TableOpenedEventData -> startSpanForOperation(OPERATION_LOAD_TABLE, androidEvent)
          is EventData.TableLoadedEventData -> spanMap[OPERATION_LOAD_TABLE]?.complete(androidEvent)?.let {
              endSpanForOperation(OPERATION_LOAD_TABLE, it)
          }

          is EventData.TableDeserializationStartEventData -> startSpanForOperation(OPERATION_DESERIALIZE_TABLE, androidEvent)
          is EventData.TableDeserializationCompleteEventData -> spanMap[OPERATION_DESERIALIZE_TABLE]?.complete(androidEvent)?.let {
              endSpanForOperation(OPERATION_DESERIALIZE_TABLE, it)
          }

          is EventData.LowMemoryEventData, is EventData.MemoryTrimEventData -> logDiscreteSpan(androidEvent)

          else -> Unit // Ignore other events
      }
    }

    /**
     * Only one span per operation key can be open at a time. A repeated start before its end
     * replaces the stored start, so the span is measured from the most recent start event.
     */
    private fun startSpanForOperation(operationKey: String, startEvent: AndroidEvent) {
        spanMap[operationKey] = InProgressSpanData(startEvent = startEvent)
    }

    /**
     * The entry is removed before the duration check, so a span rejected for negative duration is
     * also discarded. Later end events for that operation are then ignored until a new start
     * arrives. A duration of exactly zero still counts as valid and is logged.
     */
    private fun endSpanForOperation(operationKey: String, completedSpanData: CompletedSpanData) {
        spanMap.remove(operationKey)
        if (completedSpanData.duration() >= 0L) {
            val beaconEventProperties = completedSpanData.getBeaconPropertiesForEvent(duration = completedSpanData.duration())
            logSpanToBeacon(span = completedSpanData, beaconEventProperties = beaconEventProperties)
            logSpanToElk(span = completedSpanData)
        } else {
            // A negative duration means the end event was timestamped before the start event
            val spanException = IllegalStateException("Logged span with negative duration")
            // In debug builds the throw propagates out of handleReceivedEvent and the report call
            // is never reached. In other builds the exception is only reported, and nothing is
            // sent to either client for this span.
            if (isDebug) { throw spanException } // Outside debug builds, only report it
            exceptionLogger.reportFatalException(throwable = spanException)
        }
    }

    /**
     * Holds just the start event. complete pairs it with an end event without touching spanMap;
     * removing the entry is left to endSpanForOperation.
     */
    private data class InProgressSpanData(val startEvent: AndroidEvent) {
        fun complete(endEvent: AndroidEvent) = CompletedSpanData(startEvent = startEvent, endEvent = endEvent)
    }

    /**
     * Duration is the end timestamp minus the start timestamp, in milliseconds. For example, a
     * start at 2000 and an end at 1900 gives -100, which takes the error branch in
     * endSpanForOperation.
     */
    private data class CompletedSpanData(val startEvent: AndroidEvent, val endEvent: AndroidEvent) {
        fun duration() = endEvent.timestampMillis - startEvent.timestampMillis
    }

    /**
     * Picks the Beacon property type from the end event's data class; the duration passed in has
     * already been checked to be non-negative. An application load without an application id is
     * sent with an empty string instead. Among the end events that handleReceivedEvent handles,
     * only table deserialization falls to the else branch, which sends the raw start and end
     * timestamps rather than a duration.
     */
    private fun CompletedSpanData.getBeaconPropertiesForEvent(duration: Long): BeaconEventProperties = when (val endEventData = endEvent.eventData) {
        is EventData.HomescreenOpenedEventData -> HomescreenOpenBeaconEventProperties(
            language = endEventData.language,
            connectionType = endEventData.connectionType,
            didEnterBackgroundWhileLoading = endEventData.didEnterBackgroundWhileLoading,
            numWorkspacesAccessible = endEventData.numWorkspacesAccessible,
            numApplicationsAccessible = endEventData.numApplicationsAccessible,
            numInterfacesAccessible = endEventData.numInterfacesAccessible,
            durationMs = duration,
        )
        is EventData.HomescreenReloadedEventData -> HomescreenReloadBeaconEventProperties(
            language = endEventData.language,
            connectionType = endEventData.connectionType,
            didEnterBackgroundWhileLoading = endEventData.didEnterBackgroundWhileLoading,
            numWorkspacesAccessible = endEventData.numWorkspacesAccessible,
            numApplicationsAccessible = endEventData.numApplicationsAccessible,
            numInterfacesAccessible = endEventData.numInterfacesAccessible,
            durationMs = duration,
        )
        is EventData.ApplicationLoadedEventData -> ApplicationOpenBeaconEvent(
            applicationId = endEvent.airtableModelContext.applicationId?.stringValue ?: "",
            dataLoadDurationMs = duration,
            origin = endEventData.origin,
            slot = endEventData.slot?.toLong(),
        )
        is EventData.TableLoadedEventData -> TableOpenBeaconEvent(
            couldPrefetchHaveBeenUsed = null, // TODO support this
            dataLoadDurationMs = duration,
        )
        else -> PerformanceBeaconEventProperties( // Unknown beacon properties for this event
            androidAppVersion = androidAppVersion,
            startTime = startEvent.timestampMillis,
            endTime = endEvent.timestampMillis,
        )
    }

    /**
     * Memory events are logged first to ELK, then to Beacon, each carrying only the event's own
     * timestamp as its start time. They do not read or change spanMap.
     */
    private fun logDiscreteSpan(event: AndroidEvent) {
        logEventToElk(event = event)
        logEventToBeacon(event = event)
    }

    /**
     * The ELK entry is named after the end event and always uses TRACE severity. Its structured
     * object recomputes the duration from the same two timestamps that endSpanForOperation
     * checked.
     */
    private fun logSpanToElk(span: CompletedSpanData) = elkClient.logMessage(
            message = ElkLogMessage(
                    severityLevel = SeverityLevel.TRACE, // TODO maybe calculate based on duration?
                    msg = span.endEvent.eventData.eventName,
                    structuredLogObject = StructuredLogObject(
                            androidAppVersion = androidAppVersion,
                            durationMs = span.duration(),
                            startTime = span.startEvent.timestampMillis,
                            endTime = span.endEvent.timestampMillis,
                    ),
            ),
    )

    /**
     * The event name is the properties' canonicalEventName when one is given, otherwise "mobile."
     * followed by the end event's name. The request context and the time both come from the end
     * event. The time is formatted as ISO date-time in UTC, so a timestamp of 0 ms becomes
     * "1970-01-01T00:00:00Z".
     */
    private fun logSpanToBeacon(span: CompletedSpanData, beaconEventProperties: BeaconEventProperties) {
        val endEvent = span.endEvent
        val eventName = beaconEventProperties.canonicalEventName ?: "mobile.${endEvent.eventData.eventName}"
        val openTimestamp = Instant.ofEpochMilli(endEvent.timestampMillis)
        beaconClient.logMessage(
                message = BeaconEventPayload(
                        eventName = eventName,
                        requestContext = BeaconEventContext(androidEvent = endEvent),
                        properties = beaconEventProperties,
                        time = DateTimeFormatter.ISO_DATE_TIME.format(OffsetDateTime.ofInstant(openTimestamp, ZoneOffset.UTC)),
                ),
        )
    }

    /**
     * Unlike logSpanToElk, no duration or end time is set, because a discrete event has only one
     * timestamp.
     */
    private fun logEventToElk(event: AndroidEvent) {
        elkClient.logMessage(
                message = ElkLogMessage(
                        severityLevel = SeverityLevel.TRACE,
                        msg = event.eventData.eventName,
                        structuredLogObject = StructuredLogObject(
                                androidAppVersion = androidAppVersion,
                                startTime = event.timestampMillis,
                        ),
                ),
        )
    }

    /**
     * The name always gets the "mobile." prefix, since there are no typed properties that could
     * supply a canonical name. No time argument is passed here, unlike in logSpanToBeacon.
     */
    private fun logEventToBeacon(event: AndroidEvent) {
        beaconClient.logMessage(
                message = BeaconEventPayload(
                        eventName = "mobile.${event.eventData.eventName}",
                        requestContext = BeaconEventContext(androidEvent = event),
                        properties = PerformanceBeaconEventProperties(
                                androidAppVersion = androidAppVersion,
                                startTime = event.timestampMillis,
                        ),
                ),
        )
    }

    //--------------------------
    //-- Fields to be used for ES logging
    //--------------------------
    companion object {
        const val PARAM_ANDROID_APP_VERSION = "android_app_version"
        const val PARAM_START_TIME = "start_time"
        const val PARAM_END_TIME = "end_time"

        /**
         * These strings are the keys of spanMap, and each one pairs a single start event type with
         * a single end event type. Keeping the values distinct keeps different operations' spans
         * from overwriting one another.
         */
        private const val OPERATION_OPEN_HOMESCREEN = "open_homescreen"
        private const val OPERATION_RELOAD_HOMESCREEN = "reload_homescreen"
        private const val OPERATION_LOAD_APPLICATION = "load_application"
        private const val OPERATION_LOAD_TABLE = "load_table"
        private const val OPERATION_DESERIALIZE_TABLE = "deserialize_table"
    }
}
