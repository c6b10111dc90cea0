/*
 * Turns each incoming AndroidEvent into a beacon payload and hands it to the beacon HTTP client.
 * handleReceivedEvent switches on the runtime type of the event's data. For known types it builds
 * a properties value: some copy fields from the event data, and others pass a shared object that
 * carries no fields. Types it does not name fall back to the event data's own
 * getBeaconEventProperties. Every logged event goes through logEvent, which picks the event name
 * and copies ids from the event's model context into the request context. The companion object
 * holds beacon property key strings.
 */
package com.telsavik.airtable.metrics.backends

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.utils.Toaster
import com.telsavik.airtable.dependencytools.qualifiers.IsDebug
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import com.telsavik.airtable.metrics.backends.beacon.AppTransactionDeltaBeaconEventProperties
import com.telsavik.airtable.metrics.backends.beacon.AttachmentDownloadBeaconEventProperties
import com.telsavik.airtable.metrics.backends.beacon.AttachmentUploadEndBeaconEventProperties
import com.telsavik.airtable.metrics.backends.beacon.AttachmentUploadSelectBeaconEventProperties
import com.telsavik.airtable.metrics.backends.beacon.BeaconEventContext
import com.telsavik.airtable.metrics.backends.beacon.BeaconEventPayload
import com.telsavik.airtable.metrics.backends.beacon.BeaconHttpClientInternal
import com.telsavik.airtable.metrics.backends.beacon.InlineEditorCloseBeaconEventProperties
import com.telsavik.airtable.metrics.backends.beacon.InlineEditorOpenBeaconEventProperties
import com.telsavik.airtable.metrics.backends.beacon.InterfaceNavigationLoadedBeaconEventProperties
import com.telsavik.airtable.metrics.backends.beacon.InterfaceOpenBeaconEventProperties
import com.telsavik.airtable.metrics.backends.beacon.InterfacePageElementShownBeaconEventProperties
import com.telsavik.airtable.metrics.backends.beacon.InterfaceUnavailablePageOpenAttemptBeaconEventProperties
import com.telsavik.airtable.metrics.backends.beacon.OnboardingStartBeaconEventProperties
import com.telsavik.airtable.metrics.backends.beacon.TemplateOnboardingBypassBeaconEventProperties
import com.telsavik.airtable.metrics.backends.beacon.TemplateOnboardingCompleteBeaconEventProperties
import com.telsavik.airtable.metrics.backends.beacon.TemplateOnboardingErrorDialogRetryBeaconEventProperties
import com.telsavik.airtable.metrics.backends.beacon.TemplateOnboardingErrorDialogSeenBeaconEventProperties
import com.telsavik.airtable.metrics.backends.beacon.TemplateOnboardingSkipBeaconEventProperties
import com.telsavik.airtable.metrics.backends.beacon.TemplateOnboardingStartBeaconEventProperties
import com.telsavik.airtable.metrics.backends.beacon.TemplateOnboardingStepBeaconEventProperties
import com.telsavik.airtable.metrics.backends.beacon.TemplateOnboardingWebDialogClickBeaconEventProperties
import com.telsavik.airtable.metrics.backends.beacon.TemplateOnboardingWebDialogSeenBeaconEventProperties
import com.telsavik.airtable.metrics.backends.beacon.ViewOpenBeaconEventProperties
import com.telsavik.airtable.metrics.codegen.BeaconEventProperties
import com.telsavik.airtable.metrics.codegen.events.AiFieldGenerateAttemptBeaconEvent
import com.telsavik.airtable.metrics.codegen.events.LoginBeaconEvent
import com.telsavik.airtable.metrics.codegen.events.LogoutBeaconEvent
import com.telsavik.airtable.metrics.codegen.events.SignupCompleteBeaconEvent
import com.telsavik.airtable.metrics.codegen.events.UibPageHomePageBookmarkLinkClickBeaconEvent
import com.telsavik.airtable.metrics.codegen.events.UibPageHomePageBookmarkPageClickBeaconEvent
import com.telsavik.airtable.metrics.codegen.events.ViewOpenBeaconEvent
import com.telsavik.airtable.metrics.core.AndroidEvent
import com.telsavik.airtable.metrics.core.EventData
import com.telsavik.airtable.metrics.core.EventLogger
import com.telsavik.airtable.metrics.di.AndroidAppVersion
import com.telsavik.airtable.metrics.di.MetricsSingleton
import com.telsavik.airtable.metrics.di.SingleThreadScheduler
import io.reactivex.Scheduler
import javax.inject.Inject

/**
 * Most constructor arguments go straight to LoggingBackendImpl, and isDebug is also kept as a
 * private field. beaconClient and androidAppVersion are the two dependencies this class reads in
 * its own methods.
 */
@MetricsSingleton
class InteractionEventLoggingBackendImpl @Inject constructor(
    loggers: Set<EventLogger>,
    exceptionLogger: ExceptionLogger,
    toaster: Toaster,
    private val beaconClient: BeaconHttpClientInternal,
    @IsDebug private val isDebug: Boolean,
    @MainThreadScheduler mainThreadScheduler: Scheduler,
    @SingleThreadScheduler scheduler: Scheduler,
    @AndroidAppVersion private val androidAppVersion: String
) : LoggingBackendImpl(
    loggers,
    exceptionLogger,
    toaster,
    isDebug,
    mainThreadScheduler,
    scheduler
), InteractionEventLoggingBackend {

    /**
     * Makes at most one logEvent call per event. The explicit branches always log; the else branch
     * logs nothing when the event data supplies no properties.
     */
    override fun handleReceivedEvent(androidEvent: AndroidEvent) {
        // Binding the subject to a val lets each is-branch read type-specific fields through a
        // smart cast. Branches are tested top to bottom, so the first matching type wins.
        when (val eventData = androidEvent.eventData) {
            is EventData.AttachmentDownloadEventData -> {
                // Only the MIME type comes from the event data here. The ids for the payload come
                // from the model context inside logEvent.
                logEvent(
                    androidEvent,
                    AttachmentDownloadBeaconEventProperties(mimeType = eventData.mimeType),
                )
            }
            is EventData.AttachmentUploadSelect -> {
                // All three upload-select fields are copied unchanged. Counts and sources are not
                // checked here.
                logEvent(
                    androidEvent,
                    AttachmentUploadSelectBeaconEventProperties(
                        numberOfAttachments = eventData.numberOfAttachments,
                        attachmentSource = eventData.attachmentSource,
                        origin = eventData.origin,
                    ),
                )
            }
            is EventData.AttachmentUploadEnd -> {
                // The upload duration is passed through as the event reports it, in milliseconds.
                // This method does not measure or convert it.
                logEvent(
                    androidEvent,
                    AttachmentUploadEndBeaconEventProperties(
                        uploadResult = eventData.uploadResult,
                        uploadDurationMs = eventData.uploadDurationMs,
                        mimeType = eventData.mimeType,
                    ),
                )
            }
            is EventData.ViewOpenEventData -> {
                // The view id is read from the model context rather than the event data, and it
                // becomes "" when absent. For example, a null viewId gives viewId "" in these
                // properties, while the request context built in logEvent still gets null.
                // isEditableShare is always false on this path.
                logEvent(
                    androidEvent,
                    ViewOpenBeaconEvent(
                        viewId = androidEvent.airtableModelContext.viewId?.stringValue ?: "",
                        viewType = eventData.viewType,
                        isEditableShare = false,
                    ),
                )
            }
            is EventData.ViewOpenUnsupportedEventData -> {
                // Unsupported view opens use ViewOpenBeaconEventProperties, which carries only the
                // view type. The supported case above uses the generated ViewOpenBeaconEvent
                // instead.
                logEvent(
                    androidEvent,
                    ViewOpenBeaconEventProperties(
                        viewType = eventData.viewType,
                    ),
                )
            }
            is EventData.ApplicationTransactionDeltaLoadedEventData -> {
                // The transaction delta object is forwarded as is. How it is serialized depends on
                // the properties class.
                logEvent(
                    androidEvent,
                    AppTransactionDeltaBeaconEventProperties(
                        transactionDelta = eventData.transactionDelta
                    )
                )
            }
            is EventData.UserLoginEventData -> {
                // Login and signup both forward only the method; user identity reaches the payload
                // through userId in logEvent.
                logEvent(
                    androidEvent,
                    LoginBeaconEvent(
                        method = eventData.method,
                    ),
                )
            }
            is EventData.UserSignUpEventData -> {
                logEvent(
                    androidEvent,
                    SignupCompleteBeaconEvent(
                        method = eventData.method,
                    ),
                )
            }
            is EventData.UserLogoutEventData -> {
                // A new LogoutBeaconEvent is built with no arguments. The event name and context
                // still come from logEvent.
                logEvent(
                    androidEvent,
                    LogoutBeaconEvent(),
                )
            }
            is EventData.InlineEditorOpenEventData -> {
                // Editor open and close pass a shared properties object with no per-event fields.
                // Which cell was edited is known only through the column and row ids in the
                // request context.
                logEvent(
                    androidEvent,
                    InlineEditorOpenBeaconEventProperties,
                )
            }
            is EventData.InlineEditorCloseEventData -> {
                logEvent(
                    androidEvent,
                    InlineEditorCloseBeaconEventProperties,
                )
            }
            is EventData.InterfaceOpenEventData -> {
                // The app version comes from the injected app version, not from the event
                // data, so every interface open carries the running build's version.
                logEvent(
                    androidEvent,
                    InterfaceOpenBeaconEventProperties(
                        androidAppVersion = androidAppVersion,
                        origin = eventData.origin,
                    ),
                )
            }
            is EventData.InterfaceNavigationLoadedEventData -> {
                // The available and unavailable page counts are forwarded separately and are not
                // summed.
                logEvent(
                    androidEvent,
                    InterfaceNavigationLoadedBeaconEventProperties(
                        numAvailablePages = eventData.numAvailablePages,
                        numUnavailablePages = eventData.numUnavailablePages,
                    )
                )
            }
            is EventData.InterfaceNavigationOpenUnavailablePageEventData -> {
                // This branch sends no fields of its own. The attempted page is identified only by
                // whatever page ids the model context holds.
                logEvent(
                    androidEvent,
                    InterfaceUnavailablePageOpenAttemptBeaconEventProperties,
                )
            }
            is EventData.InterfacePageElementShownEventData -> {
                // The page id reaches the payload through the context built in logEvent.
                logEvent(
                    androidEvent,
                    InterfacePageElementShownBeaconEventProperties(
                        pageElementId = eventData.pageElementId,
                        pageElementType = eventData.pageElementType,
                        isAvailable = eventData.isAvailable,
                    ),
                )
            }
            is EventData.OnboardingStartEventData -> {
                // Onboarding start and template onboarding start are separate event types, each
                // mapped to its own field-less properties object.
                logEvent(
                    androidEvent,
                    OnboardingStartBeaconEventProperties,
                )
            }
            is EventData.TemplateOnboardingStartEventData -> {
                logEvent(
                    androidEvent,
                    TemplateOnboardingStartBeaconEventProperties,
                )
            }
            is EventData.TemplateOnboardingBypassEventData -> {
                // Bypass carries only a reason. Skip also records how many steps were completed
                // before leaving.
                logEvent(
                    androidEvent,
                    TemplateOnboardingBypassBeaconEventProperties(
                        reason = eventData.reason
                    ),
                )
            }
            is EventData.TemplateOnboardingSkipEventData -> {
                logEvent(
                    androidEvent,
                    TemplateOnboardingSkipBeaconEventProperties(
                        numStepsCompleted = eventData.numStepsCompleted,
                        reason = eventData.reason
                    ),
                )
            }
            is EventData.TemplateOnboardingStepEventData -> {
                // The step duration is in seconds, unlike the millisecond upload duration above.
                logEvent(
                    androidEvent,
                    TemplateOnboardingStepBeaconEventProperties(
                        stepName = eventData.stepName,
                        durationSeconds = eventData.durationSeconds,
                    ),
                )
            }
            is EventData.TemplateOnboardingCompleteEventData -> {
                // The total duration and the app-creation duration are kept as two separate
                // values. Neither is derived from the other here.
                logEvent(
                    androidEvent,
                    TemplateOnboardingCompleteBeaconEventProperties(
                        durationSeconds = eventData.durationSeconds,
                        appCreationDurationSeconds = eventData.appCreationDurationSeconds,
                    ),
                )
            }
            is EventData.TemplateOnboardingWebDialogSeenEventData -> {
                // The four dialog branches below each send a shared object with no fields, so only
                // the event name tells them apart.
                logEvent(
                    androidEvent,
                    TemplateOnboardingWebDialogSeenBeaconEventProperties,
                )
            }
            is EventData.TemplateOnboardingWebDialogClickEventData -> {
                logEvent(
                    androidEvent,
                    TemplateOnboardingWebDialogClickBeaconEventProperties,
                )
            }
            is EventData.TemplateOnboardingErrorDialogSeenEventData -> {
                logEvent(
                    androidEvent,
                    TemplateOnboardingErrorDialogSeenBeaconEventProperties,
                )
            }
            is EventData.TemplateOnboardingErrorDialogRetryEventData -> {
                logEvent(
                    androidEvent,
                    TemplateOnboardingErrorDialogRetryBeaconEventProperties,
                )
            }
            is EventData.BookmarkPageClickEventData -> {
                // A page bookmark click sends pageId both here and, when the model context has
                // one, in the request context. The link click below has no pageId field.
                logEvent(
                    androidEvent,
                    UibPageHomePageBookmarkPageClickBeaconEvent(
                        bookmarkId = eventData.bookmarkId,
                        pageId = eventData.pageId,
                        bookmarkIndex = eventData.bookmarkIndex,
                        bookmarkGroupIndex = eventData.bookmarkGroupIndex,
                    ),
                )
            }
            is EventData.BookmarkLinkClickEventData -> {
                // Index and group index are copied unchanged from the event data.
                logEvent(
                    androidEvent,
                    UibPageHomePageBookmarkLinkClickBeaconEvent(
                        bookmarkId = eventData.bookmarkId,
                        bookmarkIndex = eventData.bookmarkIndex,
                        bookmarkGroupIndex = eventData.bookmarkGroupIndex,
                    ),
                )
            }

            is EventData.AiFieldGenerateAttemptEventData -> {
                // The two text-related fields are renamed on the way out. textColumnDependencyIds
                // becomes asyncTextLoggableFieldsAsyncTextColumnDependencyIds, and
                // textConfiguredTemplateSettingNames becomes
                // asyncTextLoggableFieldsAsyncTextConfiguredTemplateSettingNames.
                logEvent(
                    androidEvent,
                    AiFieldGenerateAttemptBeaconEvent(
                        columnId = eventData.columnId,
                        columnType = eventData.columnType,
                        numRows = eventData.numRows,
                        origin = eventData.origin,
                        asyncTextLoggableFieldsAsyncTextColumnDependencyIds = eventData.textColumnDependencyIds,
                        asyncTextLoggableFieldsAsyncTextConfiguredTemplateSettingNames = eventData.textConfiguredTemplateSettingNames,
                    ),
                )
            }

            else -> {
                // For unlisted types the event data decides its own properties. A null result
                // means the event is dropped without a call to the beacon client.
                eventData.getBeaconEventProperties(androidEvent)?.let { properties ->
                    logEvent(androidEvent, properties)
                }
            }
        }
    }

    /**
     * Shared sink for every branch. For example, with a null canonicalEventName and
     * eventData.eventName "foo", the sent name is "mobile.foo"; with a canonical name set,
     * eventData.eventName is ignored.
     */
    private fun logEvent(
        event: AndroidEvent,
        properties: BeaconEventProperties
    ) {
        // Events without a canonical name are prefixed with "mobile."
        val eventName = properties.canonicalEventName ?: "mobile." + event.eventData.eventName

        // Each model-context id is turned into a string through stringValue, and a missing id
        // stays null rather than becoming "". The client timestamp is the event's own
        // timestampMillis, not the time of this call.
        beaconClient.logMessage(
            BeaconEventPayload(
                eventName = eventName,
                requestContext = BeaconEventContext(
                    userId = event.userId,
                    applicationId = event.airtableModelContext.applicationId?.stringValue,
                    tableId = event.airtableModelContext.tableId?.stringValue,
                    viewId = event.airtableModelContext.viewId?.stringValue,
                    viewSectionId = event.airtableModelContext.viewSectionId?.stringValue,
                    columnId = event.airtableModelContext.columnId?.stringValue,
                    rowId = event.airtableModelContext.rowId?.stringValue,
                    clientTimestampMs = event.timestampMillis,
                    workspaceId = event.airtableModelContext.workspaceId?.stringValue,
                    pageBundleId = event.airtableModelContext.pageBundleId?.stringValue,
                    pageId = event.airtableModelContext.pageId?.stringValue,
                ),
                properties = properties,
            )
        )
    }

    /**
     * Key names as plain string constants. Each constant's value is the literal key text.
     */
    companion object {
        // Beacon properties
        const val APPLICATION_ID = "applicationId"
        const val PARAM_ANDROID_APP_VERSION = "androidAppVersion"
        const val PARAM_VIEW_TYPE = "viewType"
        const val PARAM_APP_TRANSACTION_DELTA = "transactionDelta"
        const val PARAM_ATTACHMENT_SOURCE = "attachmentSource"
        const val PARAM_NUMBER_OF_ATTACHMENTS = "numberOfAttachments"
        const val PARAM_UPLOAD_DURATION_MS = "uploadDurationMs"
        const val PARAM_UPLOAD_RESULT = "uploadResult"
        const val PARAM_MIME_TYPE = "mimeType"
        const val PARAM_NUM_AVAILABLE_PAGES = "numAvailablePages"
        const val PARAM_NUM_UNAVAILABLE_PAGES = "numUnavailablePages"
        const val PARAM_PAGE_ELEMENT_ID = "pageElementId"
        /**
         * The value is "elementType", which does not follow the constant's name the way the other
         * keys here do.
         */
        const val PARAM_PAGE_ELEMENT_TYPE = "elementType"
        const val PARAM_IS_AVAILABLE = "isAvailable"
        const val PARAM_PAGE_ID = "pageId"
        const val PARAM_PAGE_BUNDLE_ID = "pageBundleId"
        const val PARAM_DURATION_SECONDS = "durationSeconds"
        const val PARAM_NUM_STEPS_COMPLETED = "numStepsCompleted"
        const val PARAM_APP_CREATION_DURATION_SECONDS = "appCreationDurationSeconds"
        const val PARAM_ORIGIN = "origin"
        const val PARAM_REASON = "reason"
        const val PARAM_STEP_NAME = "stepName"
    }
}
