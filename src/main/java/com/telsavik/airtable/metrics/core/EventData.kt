/*
 * Defines every Android metrics payload as one sealed hierarchy, and each subclass fixes its event
 * name by passing one of the file-private constants at the bottom to the constructor. EventFactory
 * wraps a payload in an AndroidEvent, which adds a timestamp, a user id and a model context. A
 * subtype that has a beacon schema overrides getBeaconEventProperties. The override turns its own
 * fields into a generated beacon payload, adding the row and column ids from the wrapping event's
 * context where the schema needs them. Every other subtype inherits a null result.
 */
package com.telsavik.airtable.metrics.core

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.metrics.backends.beacon.AttachmentSource
import com.telsavik.airtable.metrics.backends.beacon.ConnectionType
import com.telsavik.airtable.metrics.backends.beacon.UploadResult
import com.telsavik.airtable.metrics.codegen.BeaconEventProperties
import com.telsavik.airtable.metrics.codegen.events.BulkSharingDialogOpenBeaconEvent
import com.telsavik.airtable.metrics.codegen.events.CalendarDateColumnChooserDialogOpenBeaconEvent
import com.telsavik.airtable.metrics.codegen.events.CalendarDisplayModeUpdateBeaconEvent
import com.telsavik.airtable.metrics.codegen.events.CalendarNavigateNextBeaconEvent
import com.telsavik.airtable.metrics.codegen.events.CalendarNavigatePreviousBeaconEvent
import com.telsavik.airtable.metrics.codegen.events.CalendarNavigateTodayBeaconEvent
import com.telsavik.airtable.metrics.codegen.events.CellButtonFieldClickBeaconEvent
import com.telsavik.airtable.metrics.codegen.events.CellUpdateBeaconEvent
import com.telsavik.airtable.metrics.codegen.events.ColumnConfigUiSaveClickSuccessBeaconEvent
import com.telsavik.airtable.metrics.codegen.events.ColumnCreateUiCancelClickBeaconEvent
import com.telsavik.airtable.metrics.codegen.events.FindBarOpenBeaconEvent
import com.telsavik.airtable.metrics.codegen.events.FindBarTypeBeaconEvent
import com.telsavik.airtable.metrics.codegen.events.HomescreenWorkspaceSearchBeaconEvent
import com.telsavik.airtable.metrics.codegen.events.RecordDetailViewCloseBeaconEvent
import com.telsavik.airtable.metrics.codegen.events.RecordDetailViewOpenBeaconEvent
import com.telsavik.airtable.metrics.codegen.events.ThemeColorModeChangePreferenceBeaconEvent
import com.telsavik.airtable.metrics.codegen.events.UibInterfaceOpenBeaconEvent
import com.telsavik.airtable.metrics.codegen.events.ViewConfigMenusFiltersCloseBeaconEvent
import com.telsavik.airtable.metrics.codegen.events.ViewConfigMenusFiltersOpenBeaconEvent
import com.telsavik.airtable.metrics.codegen.events.ViewConfigMenusGroupsCloseBeaconEvent
import com.telsavik.airtable.metrics.codegen.events.ViewConfigMenusGroupsOpenBeaconEvent
import com.telsavik.airtable.metrics.codegen.events.ViewConfigMenusHideFieldsCloseBeaconEvent
import com.telsavik.airtable.metrics.codegen.events.ViewConfigMenusHideFieldsOpenBeaconEvent
import com.telsavik.airtable.metrics.codegen.events.ViewConfigMenusSortsCloseBeaconEvent
import com.telsavik.airtable.metrics.codegen.events.ViewConfigMenusSortsOpenBeaconEvent
import com.telsavik.airtable.metrics.loggers.CellContextType
import com.telsavik.airtable.metrics.loggers.ColumnConfigOrigin

/**
 * Sealed class for all Android event data types.
 *
 * Each subclass represents a specific event type with its associated data and event name.
 */
sealed class EventData(val eventName: String) {

    /**
     * Returns null by default, meaning the event has no beacon form; only the overriding subtypes
     * below produce a payload. baseData is the wrapping event, passed in so overrides can read its
     * model context, though several overrides ignore it. Overrides that infer a concrete return
     * type still satisfy this nullable signature.
     */
    open fun getBeaconEventProperties(baseData: AndroidEvent): BeaconEventProperties? = null

    // TEST
    data object TestEventData : EventData(EVENT_TEST)

    // APPLICATION EVENTS
    data class ApplicationLoadedEventData(
        val origin: String? = null,
        val slot: Int? = null,
    ) : EventData(EVENT_APPLICATION_LOAD) {
        /**
         * Holds the string values for load origins, e.g. SHARED_BASES carries "sharedBases". The
         * enclosing origin field is a plain nullable String, so nothing here forces callers to use
         * these values, and both fields default to null when omitted.
         */
        enum class ApplicationOpenOrigin(val value: String) {
            DEEPLINK("deeplink"),
            OTHER("other"),
            RECENT("recent"),
            SEARCH("search"),
            SHARED_BASES("sharedBases"),
            TEMPLATE("template"),
            WORKSPACE_BASES("workspaceBases"),
        }
    }

    /**
     * Payload-free singleton, so every post of it shares one instance and carries only its event
     * name.
     */
    data object ApplicationOpenedEventData : EventData(EVENT_APPLICATION_OPEN)

    /**
     * Carries only the delta as a Long and has no override, so getBeaconEventProperties returns
     * null for it.
     */
    data class ApplicationTransactionDeltaLoadedEventData(
        val transactionDelta: Long,
    ) : EventData(EVENT_APPLICATION_TRANSACTION_DELTA_LOADED)

    // CALENDAR EVENTS
    data class CalendarDateColumnChooserOpenEventData(
        val numElligibleColumns: Long,
        val wasOpenedManually: Boolean,
    ) : EventData(EVENT_DATE_COLUMN_CHOOSER_OPEN) {
        /**
         * Copies both fields straight into the beacon payload, with the count going to the
         * parameter spelled numEligibleColumns. The wrapping event is not read, so the result
         * depends only on this payload.
         */
        override fun getBeaconEventProperties(baseData: AndroidEvent) = CalendarDateColumnChooserDialogOpenBeaconEvent(
            numEligibleColumns = numElligibleColumns,
            wasOpenedManually = wasOpenedManually,
        )
    }

    /**
     * Tagged with the constant whose value is "calendar.displayMode.update"; old and new modes
     * pass through by name, unchanged.
     */
    data class CalendarDisplayModeUpdateEventData(
        val oldDisplayMode: String,
        val newDisplayMode: String,
    ) : EventData(EVENT_CALENADR_DISPLAY_MODE_UPDATE) {
        override fun getBeaconEventProperties(baseData: AndroidEvent) = CalendarDisplayModeUpdateBeaconEvent(
            oldDisplayMode = oldDisplayMode,
            newDisplayMode = newDisplayMode,
        )
    }

    /**
     * Next, previous and today navigation all carry displayMode. Next and previous also carry unit
     * and a nullable numUnits, which reaches the beacon payload as null when the caller had no
     * count.
     */
    data class CalendarNavigateNextEventData(
        val displayMode: String,
        val unit: String,
        val numUnits: Long?,
    ) : EventData(EVENT_CALENDAR_NAVIGATE_NEXT) {
        override fun getBeaconEventProperties(baseData: AndroidEvent) = CalendarNavigateNextBeaconEvent(
            displayMode = displayMode,
            unit = unit,
            numUnits = numUnits,
        )
    }

    /**
     * Same fields and mapping as CalendarNavigateNextEventData; only the event name and the
     * generated payload class differ.
     */
    data class CalendarNavigatePreviousEventData(
        val displayMode: String,
        val unit: String,
        val numUnits: Long?,
    ) : EventData(EVENT_CALENDAR_NAVIGATE_PREVIOUS) {
        override fun getBeaconEventProperties(baseData: AndroidEvent) = CalendarNavigatePreviousBeaconEvent(
            displayMode = displayMode,
            unit = unit,
            numUnits = numUnits,
        )
    }

    /**
     * Sends only the display mode, because this event has no unit or count field.
     */
    data class CalendarNavigateTodayEventData(
        val displayMode: String,
    ) : EventData(EVENT_CALENDAR_NAVIGATE_TODAY) {
        override fun getBeaconEventProperties(baseData: AndroidEvent) = CalendarNavigateTodayBeaconEvent(
            displayMode = displayMode,
        )
    }

    /**
     * Field-less counterpart of HomescreenOpenedEventData under its own name,
     * "homescreen.open.start", with no beacon mapping.
     */
    data object HomescreenOpenStartEventData : EventData(EVENT_HOMESCREEN_OPEN_START)

    /**
     * Same six fields as HomescreenReloadedEventData, differing only in event name. The three
     * counts are Longs, and neither class overrides the beacon mapping.
     */
    data class HomescreenOpenedEventData(
        val language: String,
        val connectionType: ConnectionType,
        val didEnterBackgroundWhileLoading: Boolean,
        val numWorkspacesAccessible: Long,
        val numApplicationsAccessible: Long,
        val numInterfacesAccessible: Long,
    ) : EventData(EVENT_HOMESCREEN_OPEN)

    /**
     * Reload start and reload end mirror the open start and open pair, with "reload" in place of
     * "open" in both names.
     */
    data object HomescreenReloadStartEventData : EventData(EVENT_HOMESCREEN_RELOAD_START)

    data class HomescreenReloadedEventData(
        val language: String,
        val connectionType: ConnectionType,
        val didEnterBackgroundWhileLoading: Boolean,
        val numWorkspacesAccessible: Long,
        val numApplicationsAccessible: Long,
        val numInterfacesAccessible: Long,
    ) : EventData(EVENT_HOMESCREEN_RELOAD)

    /**
     * A data object with an override: each call builds a new, field-less
     * HomescreenWorkspaceSearchBeaconEvent, so the payload carries nothing beyond its type.
     */
    data object HomescreenWorkspaceSearchEventData : EventData(EVENT_HOMESCREEN_WORKSPACE_SEARCH) {
        override fun getBeaconEventProperties(baseData: AndroidEvent) = HomescreenWorkspaceSearchBeaconEvent()
    }

    /**
     * The page counts are Ints here, unlike the Long counts used elsewhere in this hierarchy;
     * there is no beacon mapping.
     */
    data class InterfaceNavigationLoadedEventData(
        val numAvailablePages: Int,
        val numUnavailablePages: Int,
    ) : EventData(EVENT_INTERFACE_NAVIGATION_LOADED)

    data object InterfaceNavigationOpenUnavailablePageEventData :
        EventData(EVENT_INTERFACE_UNAVAILABLE_PAGE)

    /**
     * Distinct from TemplateOnboardingStartEventData: this one reports "onboarding.start", and the
     * template one reports "onboarding.interfaces.start".
     */
    data object OnboardingStartEventData : EventData(EVENT_ONBOARDING_START)

    /**
     * Table load and table open are separate names, "table.load" and "table.open", and neither
     * carries fields.
     */
    data object TableLoadedEventData : EventData(EVENT_TABLE_LOAD)

    data object TableOpenedEventData : EventData(EVENT_TABLE_OPEN)

    // TABLE EVENTS
    data object TableDeserializationStartEventData : EventData(EVENT_TABLE_DESERIALIZATION_START)

    /**
     * Neither deserialization marker stores a time, so any duration between start and complete can
     * only come from the timestamps on the wrapping AndroidEvents.
     */
    data object TableDeserializationCompleteEventData : EventData(EVENT_TABLE_DESERIALIZATION_COMPLETE)

    // SYSTEM EVENTS
    class MemoryTrimEventData(val trimLevel: Int) : EventData(EVENT_MEMORY_TRIM)

    /**
     * Field-less, unlike MemoryTrimEventData. That class is a plain class rather than a data
     * class, so two trim events with the same level are not equal.
     */
    data object LowMemoryEventData : EventData(EVENT_LOW_MEMORY)

    // INTERFACE EVENTS
    data class InterfaceOpenEventData(
        val origin: String,
    ) : EventData(EVENT_INTERFACE_OPEN) {
        /**
         * States BeaconEventProperties as its return type, so callers see the interface rather
         * than UibInterfaceOpenBeaconEvent; the origin string passes through unchanged.
         */
        override fun getBeaconEventProperties(baseData: AndroidEvent): BeaconEventProperties = UibInterfaceOpenBeaconEvent(
            origin = origin,
        )
    }

    /**
     * Carries a typed page element id, but with no override nothing here converts it into a beacon
     * payload.
     */
    data class InterfacePageElementShownEventData(
        val pageElementId: LayoutNodeId.PageElementId,
        val pageElementType: String,
        val isAvailable: Boolean,
    ) : EventData(EVENT_INTERFACE_PAGE_ELEMENT_SEEN)

    // INLINE EDITOR EVENTS
    data object InlineEditorOpenEventData : EventData(EVENT_INLINE_EDITOR_OPEN)

    /**
     * Inline editor open and close are separate singletons with no fields or beacon mapping.
     */
    data object InlineEditorCloseEventData : EventData(EVENT_INLINE_EDITOR_CLOSE)

    // ONBOARDING EVENTS
    data object TemplateOnboardingStartEventData : EventData(EVENT_TEMPLATE_ONBOARDING_START)

    /**
     * The web dialog and error dialog events use the "onboarding.webdialog" and
     * "onboarding.error.dialog" prefixes rather than "onboarding.interfaces".
     */
    data object TemplateOnboardingWebDialogSeenEventData :
        EventData(EVENT_TEMPLATE_ONBOARDING_WEBDIALOG_SEEN)

    data object TemplateOnboardingWebDialogClickEventData :
        EventData(EVENT_TEMPLATE_ONBOARDING_WEBDIALOG_CLICK)

    data object TemplateOnboardingErrorDialogSeenEventData :
        EventData(EVENT_TEMPLATE_ONBOARDING_ERROR_DIALOG_SEEN)

    data object TemplateOnboardingErrorDialogRetryEventData :
        EventData(EVENT_TEMPLATE_ONBOARDING_ERROR_DIALOG_RETRY)

    /**
     * Holds a step name plus that step's duration in whole seconds as a Long, with no beacon
     * mapping.
     */
    data class TemplateOnboardingStepEventData(
        val stepName: String,
        val durationSeconds: Long,
    ) : EventData(EVENT_TEMPLATE_ONBOARDING_STEP)

    /**
     * Reports the total duration and the app creation duration as separate values, both in
     * seconds.
     */
    data class TemplateOnboardingCompleteEventData(
        val durationSeconds: Long,
        val appCreationDurationSeconds: Long,
    ) : EventData(EVENT_TEMPLATE_ONBOARDING_COMPLETE)

    /**
     * Records how many steps were done before skipping, e.g. 2 after two finished steps, together
     * with a reason string.
     */
    data class TemplateOnboardingSkipEventData(
        val numStepsCompleted: Long,
        val reason: String,
    ) : EventData(EVENT_TEMPLATE_ONBOARDING_SKIP)

    /**
     * Bypass carries only a reason, with no step count or duration.
     */
    data class TemplateOnboardingBypassEventData(
        val reason: String,
    ) : EventData(EVENT_TEMPLATE_ONBOARDING_BYPASS)

    // USER EVENTS
    data class UserLoginEventData(
        val method: String,
    ) : EventData(EVENT_LOGIN)

    /**
     * Logout has no method field, unlike login and sign-up, which both record the method as a
     * string.
     */
    data object UserLogoutEventData : EventData(EVENT_LOGOUT)

    data class UserSignUpEventData(
        val method: String,
    ) : EventData(EVENT_SIGN_UP)

    data class AttachmentDownloadEventData(
        val mimeType: String,
    ) : EventData(EVENT_ATTACHMENT_DOWNLOAD)

    /**
     * The beacon parameter is named view, so viewType is renamed on the way out;
     * FindBarTypeEventData does the same.
     */
    data class FindBarOpenEventData(
        val originOfFindBarOpen: String,
        val viewType: String,
    ) : EventData(EVENT_FIND_BAR_OPEN) {
        override fun getBeaconEventProperties(baseData: AndroidEvent) = FindBarOpenBeaconEvent(
            originOfFindBarOpen = originOfFindBarOpen,
            view = viewType,
        )
    }

    data class FindBarTypeEventData(
        val viewType: String,
    ) : EventData(EVENT_FIND_BAR_TYPE) {
        override fun getBeaconEventProperties(baseData: AndroidEvent) = FindBarTypeBeaconEvent(
            view = viewType,
        )
    }

    // ATTACHMENT EVENTS
    data class AttachmentUploadSelect(
        val numberOfAttachments: Int,
        val attachmentSource: AttachmentSource,
        val origin: CellContextType?,
    ) : EventData(EVENT_ATTACHMENT_UPLOAD_SELECT)

    /**
     * Upload end and AttachmentUploadSelect are linked by name only, since no shared id connects a
     * select to its end. The duration is in milliseconds as a Long.
     */
    data class AttachmentUploadEnd(
        val uploadResult: UploadResult,
        val uploadDurationMs: Long,
        val mimeType: String,
    ) : EventData(EVENT_ATTACHMENT_UPLOAD_END)

    // BULK SHARING DIALOG EVENTS
    data class BulkSharingDialogOpenEventData(
        val dialogSource: String,
    ) : EventData(EVENT_BULK_SHARING_DIALOG_OPEN) {
        /**
         * Like the interface open event, this override states the interface type as its return
         * type instead of the concrete payload class.
         */
        override fun getBeaconEventProperties(baseData: AndroidEvent): BeaconEventProperties = BulkSharingDialogOpenBeaconEvent(
            dialogSource = dialogSource,
        )
    }

    /**
     * Holds two id lists and a row count but no override, so none of these fields reaches a beacon
     * payload through this class.
     */
    data class AiFieldGenerateAttemptEventData(
        val columnId: String,
        val columnType: String,
        val numRows: Long,
        val origin: String,
        val textColumnDependencyIds: List<String>,
        val textConfiguredTemplateSettingNames: List<String>,
    ) : EventData(EVENT_AI_FIELD_GENERATE_ATTEMPT) {
        /**
         * Origin string values, e.g. GRID_BOTTOM_SHEET is "gridBottomSheet"; the origin field
         * itself is a plain String.
         */
        enum class AiFieldGenerateAttemptOrigin(val value: String) {
            GENERATE_BUTTON_IN_CELL("generateButtonInCell"),
            GRID_BOTTOM_SHEET("gridBottomSheet"),
        }
    }

    data class DetailViewOpenEventData(
        val isForeignRecordDetailView: Boolean,
    ) : EventData(EVENT_DETAILVIEW_OPEN) {
        /**
         * The row id comes from the wrapping event's context, so a context with a null rowId gives
         * "" through orEmpty. Both AI field visibility flags are always sent as null.
         */
        override fun getBeaconEventProperties(baseData: AndroidEvent) = RecordDetailViewOpenBeaconEvent(
            rowId = baseData.airtableModelContext.rowId?.stringValue.orEmpty(),
            isForeignRecordDetailView = isForeignRecordDetailView,
            hasAtLeastOneAiFieldVisible = null,
            hasAtLeastOneAiFieldHidden = null,
        )
    }

    data class DetailViewCloseEventData(
        val isForeignRecordDetailView: Boolean,
    ) : EventData(EVENT_DETAILVIEW_CLOSE) {
        /**
         * Uses the same row id lookup as the open event, e.g. a context with no row sends rowId
         * "", but the close payload has no AI field flags.
         */
        override fun getBeaconEventProperties(baseData: AndroidEvent) = RecordDetailViewCloseBeaconEvent(
            rowId = baseData.airtableModelContext.rowId?.stringValue.orEmpty(),
            isForeignRecordDetailView = isForeignRecordDetailView,
        )
    }

    /**
     * applicationSurface, guidedOnboardingTemplateId, targetSyncId and actionType are always sent
     * as null, because no field of this payload supplies them.
     */
    data class CellUpdateEventData(
        val columnType: String,
        val displayType: String,
        val origin: String?,
    ) : EventData(EVENT_CELL_UPDATE) {
        /**
         * Row and column ids come from the shared context with an empty-string fallback. The
         * optional origin is passed through, so null is sent when no origin was given.
         */
        override fun getBeaconEventProperties(baseData: AndroidEvent) = CellUpdateBeaconEvent(
            rowId = baseData.airtableModelContext.rowId?.stringValue.orEmpty(),
            columnId = baseData.airtableModelContext.columnId?.stringValue.orEmpty(),
            columnType = columnType,
            displayType = displayType,
            applicationSurface = null,
            origin = origin,
            guidedOnboardingTemplateId = null,
            targetSyncId = null,
            actionType = null,
        )
    }

    /**
     * Unlike the cell and detail view events, this mapping reads nothing from the model context;
     * columnId is a field that the caller passes in.
     */
    data class ColumnConfigSaveSuccessEventData(
        val selectedColumnType: String,
        val hasConfigChange: Boolean,
        val hasNameChange: Boolean,
        val hasDefaultValue: Boolean,
        val eligibleForeignKeyColumnsForLookupAndRollupCount: Long,
        val origin: String,
        val columnId: String,
        val oldHasDefaultValue: Boolean,
        val oldColumnType: String,
    ) : EventData(EVENT_COLUMN_CONFIG_UI_SAVE_CLICK_SUCCESS) {
        /**
         * No failed attempts or prompt assistant are tracked here, so those go out as 0 and false.
         */
        override fun getBeaconEventProperties(baseData: AndroidEvent) = ColumnConfigUiSaveClickSuccessBeaconEvent(
            selectedColumnType = selectedColumnType,
            hasConfigChange = hasConfigChange,
            hasNameChange = hasNameChange,
            eligibleForeignKeyColumnsForLookupAndRollupCount = eligibleForeignKeyColumnsForLookupAndRollupCount,
            hasDefaultValue = hasDefaultValue,
            failedSaveAttemptCount = 0,
            columnId = columnId,
            origin = origin,
            oldColumnType = oldColumnType,
            oldHasDefaultValue = oldHasDefaultValue,
            usedPromptAssistant = false,
        )
    }

    /**
     * Takes origin as the ColumnConfigOrigin enum and sends its serializedValue, whereas the
     * save-success event takes origin as a plain String.
     */
    data class ColumnCreateCancelClickEventData(
        val selectedColumnType: String,
        val eligibleForeignKeyColumnsForLookupAndRollupCount: Long,
        val columnConfigOrigin: ColumnConfigOrigin,
        val hasDefaultValue: Boolean,
    ) : EventData(EVENT_COLUMN_CREATE_UI_CANCEL_CLICK) {
        /**
         * Like the save-success mapping, this sends a fixed failedSaveAttemptCount of 0 and
         * usedPromptAssistant as false.
         */
        override fun getBeaconEventProperties(baseData: AndroidEvent) = ColumnCreateUiCancelClickBeaconEvent(
            selectedColumnType = selectedColumnType,
            eligibleForeignKeyColumnsForLookupAndRollupCount = eligibleForeignKeyColumnsForLookupAndRollupCount,
            hasDefaultValue = hasDefaultValue,
            failedSaveAttemptCount = 0,
            origin = columnConfigOrigin.serializedValue,
            usedPromptAssistant = false,
        )
    }

    /**
     * Carries the click context; the row and column ids are not fields but come from the wrapping
     * event.
     */
    data class CellButtonFieldClickEventData(
        val actionType: String,
        val viewType: String,
        val permissionLevel: String,
        val contextType: String,
        val isInSameApplication: Boolean,
    ) : EventData(EVENT_CELL_BUTTON_FIELD_CLICK) {
        /**
         * Arguments are positional, so their order must follow the CellButtonFieldClickBeaconEvent
         * constructor: columnId before rowId, then the five fields, then a fixed false, four nulls
         * and false. Most are Strings, so a reordered constructor would still compile and put
         * values under the wrong parameters. Missing ids become "", e.g. a context with only a
         * rowId sends columnId "".
         */
        override fun getBeaconEventProperties(baseData: AndroidEvent) = CellButtonFieldClickBeaconEvent(
            baseData.airtableModelContext.columnId?.stringValue.orEmpty(),
            baseData.airtableModelContext.rowId?.stringValue.orEmpty(),
            actionType,
            viewType,
            permissionLevel,
            contextType,
            isInSameApplication,
            false,
            null,
            null,
            null,
            null,
            false,
        )
    }

    /**
     * View open events carry only the view type. The unsupported variant reports
     * "unsupportedView.open" rather than a name under the view.open prefix.
     */
    data class ViewOpenEventData(
        val viewType: String,
    ) : EventData(EVENT_VIEW_OPEN)

    data class ViewOpenUnsupportedEventData(
        val viewType: String,
    ) : EventData(EVENT_VIEW_OPEN_UNSUPPORTED)

    /**
     * The eight view config menu singletons pair open and close for groups, sorts, filters and
     * hide fields, and each one builds a new field-less beacon payload per call.
     */
    data object GroupsOpenEventData : EventData(EVENT_CONFIG_MENU_GROUPS_OPEN) {
        override fun getBeaconEventProperties(baseData: AndroidEvent) = ViewConfigMenusGroupsOpenBeaconEvent()
    }

    data object GroupsClosedEventData : EventData(EVENT_CONFIG_MENU_GROUPS_CLOSE) {
        override fun getBeaconEventProperties(baseData: AndroidEvent) = ViewConfigMenusGroupsCloseBeaconEvent()
    }

    data object SortsOpenEventData : EventData(EVENT_CONFIG_MENU_SORTS_OPEN) {
        override fun getBeaconEventProperties(baseData: AndroidEvent) = ViewConfigMenusSortsOpenBeaconEvent()
    }

    data object SortsClosedEventData : EventData(EVENT_CONFIG_MENU_SORTS_CLOSE) {
        override fun getBeaconEventProperties(baseData: AndroidEvent) = ViewConfigMenusSortsCloseBeaconEvent()
    }

    data object FiltersOpenEventData : EventData(EVENT_CONFIG_MENU_FILTERS_OPEN) {
        override fun getBeaconEventProperties(baseData: AndroidEvent) = ViewConfigMenusFiltersOpenBeaconEvent()
    }

    data object FiltersClosedEventData : EventData(EVENT_CONFIG_MENU_FILTERS_CLOSE) {
        override fun getBeaconEventProperties(baseData: AndroidEvent) = ViewConfigMenusFiltersCloseBeaconEvent()
    }

    data object HideFieldsOpenEventData : EventData(EVENT_CONFIG_MENU_HIDE_FIELDS_OPEN) {
        override fun getBeaconEventProperties(baseData: AndroidEvent) = ViewConfigMenusHideFieldsOpenBeaconEvent()
    }

    data object HideFieldsClosedEventData : EventData(EVENT_CONFIG_MENU_HIDE_FIELDS_CLOSE) {
        override fun getBeaconEventProperties(baseData: AndroidEvent) = ViewConfigMenusHideFieldsCloseBeaconEvent()
    }

    // HOMESCREEN
    data class BookmarkLinkClickEventData(
        val bookmarkId: String,
        val bookmarkIndex: Long,
        val bookmarkGroupIndex: Long,
    ) : EventData(EVENT_HOMEPAGE_BOOKMARK_LINK_CLICK)

    /**
     * Page click adds a pageId to the link click's fields. The indices are Longs, and neither
     * bookmark event has a beacon mapping.
     */
    data class BookmarkPageClickEventData(
        val bookmarkId: String,
        val pageId: String,
        val bookmarkIndex: Long,
        val bookmarkGroupIndex: Long,
    ) : EventData(EVENT_HOMEPAGE_BOOKMARK_PAGE_CLICK)

    data class ThemeColorModeChangePreferenceEventData(
        val colorModePreference: String,
    ) : EventData(EVENT_THEME_COLOR_MODE_CHANGE_PREFERENCE) {
        override fun getBeaconEventProperties(
            baseData: AndroidEvent,
        ): BeaconEventProperties {
            // Passes its only field positionally as the payload's single argument.
            return ThemeColorModeChangePreferenceBeaconEvent(colorModePreference)
        }
    }

    /**
     * Read-only set created with the companion; an event joins stats logging only by having its
     * full name string listed here.
     */
    companion object {
        /**
         * Set of event names that should also be logged as stats.
         */
        val STATS_LOG_EVENTS: Set<String> = setOf(
            "mobile.interface.open",
        )
    }
}

/**
 * All events should use these consistent names for common tags.
 */
const val TAG_APPLICATION_ID = "application_id"
/**
 * These tag keys are public and snake_case so that tagging code outside this class can share them,
 * while the event names below are private.
 */
const val TAG_COLUMN_ID = "column_id"
const val TAG_ROW_ID = "row_id"
const val TAG_TABLE_ID = "table_id"
const val TAG_VIEW_ID = "view_id"
const val TAG_VIEW_SECTION_ID = "view_section_id"
const val TAG_WORKSPACE_ID = "workspace_id"

/**
 * All events should use these consistent names for common events.
 */
private const val EVENT_AI_FIELD_GENERATE_ATTEMPT = "aiField.generate.attempt"
/**
 * Private to this file, so eventName values can only come from these strings. Each string is used
 * verbatim as eventName: renaming a constant changes no reported name, but editing its string
 * does.
 */
private const val EVENT_APPLICATION_LOAD = "application.load"
private const val EVENT_APPLICATION_OPEN = "application.open"
/**
 * Uses snake_case, like low_memory and memory_trim, while most names are dotted camelCase.
 */
private const val EVENT_APPLICATION_TRANSACTION_DELTA_LOADED = "application_transaction_delta.loaded"
private const val EVENT_ATTACHMENT_DOWNLOAD = "attachment.download"
private const val EVENT_ATTACHMENT_UPLOAD_END = "attachment.upload.end"
private const val EVENT_ATTACHMENT_UPLOAD_SELECT = "attachment.upload.select"
private const val EVENT_BULK_SHARING_DIALOG_OPEN = "bulkSharingDialog.open"
private const val EVENT_CALENDAR_NAVIGATE_PREVIOUS = "calendar.navigate.previous"
private const val EVENT_CALENDAR_NAVIGATE_NEXT = "calendar.navigate.next"
private const val EVENT_CALENDAR_NAVIGATE_TODAY = "calendar.navigate.today"
/**
 * Referenced under this exact constant name by CalendarDisplayModeUpdateEventData, so renaming it
 * means updating that reference too.
 */
private const val EVENT_CALENADR_DISPLAY_MODE_UPDATE = "calendar.displayMode.update"
private const val EVENT_CELL_BUTTON_FIELD_CLICK = "cell.buttonField.click"
private const val EVENT_CELL_UPDATE = "cell.update"
private const val EVENT_COLUMN_CREATE_UI_CANCEL_CLICK = "column.create.ui.cancel.click"
private const val EVENT_COLUMN_CONFIG_UI_SAVE_CLICK_SUCCESS = "column.config.ui.save.click.success"
private const val EVENT_CONFIG_MENU_FILTERS_OPEN = "view.configMenus.filters.open"
private const val EVENT_CONFIG_MENU_FILTERS_CLOSE = "view.configMenus.filters.close"
private const val EVENT_CONFIG_MENU_GROUPS_OPEN = "view.configMenus.groups.open"
private const val EVENT_CONFIG_MENU_GROUPS_CLOSE = "view.configMenus.groups.close"
private const val EVENT_CONFIG_MENU_SORTS_OPEN = "view.configMenus.sorts.open"
private const val EVENT_CONFIG_MENU_SORTS_CLOSE = "view.configMenus.sorts.close"
private const val EVENT_CONFIG_MENU_HIDE_FIELDS_OPEN = "view.configMenus.hideFields.open"
private const val EVENT_CONFIG_MENU_HIDE_FIELDS_CLOSE = "view.configMenus.hideFields.close"
/**
 * Sits under the calendar prefix, matching the other calendar events above.
 */
private const val EVENT_DATE_COLUMN_CHOOSER_OPEN = "calendar.dateColumnChooserDialog.open"
private const val EVENT_DETAILVIEW_OPEN = "record.detailView.open"
private const val EVENT_DETAILVIEW_CLOSE = "record.detailView.close"
private const val EVENT_FIND_BAR_OPEN = "findBar.open"
private const val EVENT_FIND_BAR_TYPE = "findBar.type"
private const val EVENT_HOMESCREEN_OPEN = "homescreen.open"
private const val EVENT_HOMESCREEN_OPEN_START = "homescreen.open.start"
private const val EVENT_HOMESCREEN_RELOAD = "homescreen.reload"
private const val EVENT_HOMESCREEN_RELOAD_START = "homescreen.reload.start"
private const val EVENT_HOMESCREEN_WORKSPACE_SEARCH = "homescreen.workspace.search"
/**
 * Homepage bookmark clicks use the "page.homePage" prefix, not "homescreen" like the other home
 * screen events.
 */
private const val EVENT_HOMEPAGE_BOOKMARK_LINK_CLICK = "page.homePage.bookmark.link.click"
private const val EVENT_HOMEPAGE_BOOKMARK_PAGE_CLICK = "page.homePage.bookmark.page.click"
private const val EVENT_INLINE_EDITOR_OPEN = "inlineEditor.open"
private const val EVENT_INLINE_EDITOR_CLOSE = "inlineEditor.close"
private const val EVENT_INTERFACE_NAVIGATION_LOADED = "interface.navigation.load"
private const val EVENT_INTERFACE_OPEN = "interface.open"
private const val EVENT_INTERFACE_PAGE_ELEMENT_SEEN = "interface.element.seen"
private const val EVENT_INTERFACE_UNAVAILABLE_PAGE = "interface.navigation.openUnavailablePage"
private const val EVENT_LOGIN = "login"
private const val EVENT_LOGOUT = "logout"
private const val EVENT_LOW_MEMORY = "low_memory"
private const val EVENT_MEMORY_TRIM = "memory_trim"
/**
 * Generic onboarding start, separate from the template onboarding start at
 * "onboarding.interfaces.start".
 */
private const val EVENT_ONBOARDING_START = "onboarding.start"
private const val EVENT_SIGN_UP = "signUp"
private const val EVENT_TABLE_LOAD = "table.load"
private const val EVENT_TABLE_OPEN = "table.open"
private const val EVENT_TABLE_DESERIALIZATION_COMPLETE = "table.deserialization.complete"
private const val EVENT_TABLE_DESERIALIZATION_START = "table.deserialization.start"
/**
 * The template onboarding names share the "onboarding.interfaces" prefix; the dialog names that
 * follow do not.
 */
private const val EVENT_TEMPLATE_ONBOARDING_BYPASS = "onboarding.interfaces.bypass"
private const val EVENT_TEMPLATE_ONBOARDING_COMPLETE = "onboarding.interfaces.complete"
private const val EVENT_TEMPLATE_ONBOARDING_START = "onboarding.interfaces.start"
private const val EVENT_TEMPLATE_ONBOARDING_SKIP = "onboarding.interfaces.skip"
private const val EVENT_TEMPLATE_ONBOARDING_STEP = "onboarding.interfaces.step"
private const val EVENT_TEMPLATE_ONBOARDING_ERROR_DIALOG_SEEN = "onboarding.error.dialog.seen"
private const val EVENT_TEMPLATE_ONBOARDING_ERROR_DIALOG_RETRY = "onboarding.error.dialog.retry"
private const val EVENT_TEMPLATE_ONBOARDING_WEBDIALOG_SEEN = "onboarding.webdialog.seen"
private const val EVENT_TEMPLATE_ONBOARDING_WEBDIALOG_CLICK = "onboarding.webdialog.click"
private const val EVENT_VIEW_OPEN = "view.open"
/**
 * The name leads with the view kind instead of ending in a suffix under view.open.
 */
private const val EVENT_VIEW_OPEN_UNSUPPORTED = "unsupportedView.open"
private const val EVENT_THEME_COLOR_MODE_CHANGE_PREFERENCE = "theme.colorMode.changePreference"

/**
 * Only TestEventData uses this name.
 */
private const val EVENT_TEST = "test"
