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
     * Returns the typed beacon payload for this event, or null when the event has no beacon form.
     * Subclasses that don't override it always return null. baseData supplies shared context, such
     * as row and column ids, that some events read.
     */
    open fun getBeaconEventProperties(baseData: AndroidEvent): BeaconEventProperties? = null

    // TEST
    data object TestEventData : EventData("test")

    // APPLICATION EVENTS
    data class ApplicationLoadedEventData(
        val origin: String? = null,
        val slot: Int? = null,
    ) : EventData("application.load") {
        /**
         * The value strings are the wire form; the enum constant names are not sent. This enum's
         * values fill the nullable origin property above as a String.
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

    data object ApplicationOpenedEventData : EventData("application.open")

    data class ApplicationTransactionDeltaLoadedEventData(
        val transactionDelta: Long,
    ) : EventData("application_transaction_delta.loaded")

    // CALENDAR EVENTS
    data class CalendarDateColumnChooserOpenEventData(
        val numElligibleColumns: Long,
        val wasOpenedManually: Boolean,
    ) : EventData("calendar.dateColumnChooserDialog.open") {
        override fun getBeaconEventProperties(baseData: AndroidEvent) = CalendarDateColumnChooserDialogOpenBeaconEvent(
            numEligibleColumns = numElligibleColumns,
            wasOpenedManually = wasOpenedManually,
        )
    }

    data class CalendarDisplayModeUpdateEventData(
        val oldDisplayMode: String,
        val newDisplayMode: String,
    ) : EventData("calendar.displayMode.update") {
        override fun getBeaconEventProperties(baseData: AndroidEvent) = CalendarDisplayModeUpdateBeaconEvent(
            oldDisplayMode = oldDisplayMode,
            newDisplayMode = newDisplayMode,
        )
    }

    data class CalendarNavigateNextEventData(
        val displayMode: String,
        val unit: String,
        val numUnits: Long?,
    ) : EventData("calendar.navigate.next") {
        override fun getBeaconEventProperties(baseData: AndroidEvent) = CalendarNavigateNextBeaconEvent(
            displayMode = displayMode,
            unit = unit,
            numUnits = numUnits,
        )
    }

    data class CalendarNavigatePreviousEventData(
        val displayMode: String,
        val unit: String,
        val numUnits: Long?,
    ) : EventData("calendar.navigate.previous") {
        override fun getBeaconEventProperties(baseData: AndroidEvent) = CalendarNavigatePreviousBeaconEvent(
            displayMode = displayMode,
            unit = unit,
            numUnits = numUnits,
        )
    }

    data class CalendarNavigateTodayEventData(
        val displayMode: String,
    ) : EventData("calendar.navigate.today") {
        override fun getBeaconEventProperties(baseData: AndroidEvent) = CalendarNavigateTodayBeaconEvent(
            displayMode = displayMode,
        )
    }

    data object HomescreenOpenStartEventData : EventData("homescreen.open.start")

    /**
     * This event and HomescreenReloadedEventData have identical fields and differ only in event
     * name. It has no beacon mapping, so getBeaconEventProperties returns null.
     */
    data class HomescreenOpenedEventData(
        val language: String,
        val connectionType: ConnectionType,
        val didEnterBackgroundWhileLoading: Boolean,
        val numWorkspacesAccessible: Long,
        val numApplicationsAccessible: Long,
        val numInterfacesAccessible: Long,
    ) : EventData("homescreen.open")

    data object HomescreenReloadStartEventData : EventData("homescreen.reload.start")

    data class HomescreenReloadedEventData(
        val language: String,
        val connectionType: ConnectionType,
        val didEnterBackgroundWhileLoading: Boolean,
        val numWorkspacesAccessible: Long,
        val numApplicationsAccessible: Long,
        val numInterfacesAccessible: Long,
    ) : EventData("homescreen.reload")

    data object HomescreenWorkspaceSearchEventData : EventData("homescreen.workspace.search") {
        /**
         * The beacon event carries no properties, so a new instance is built on each call and
         * baseData is ignored.
         */
        override fun getBeaconEventProperties(baseData: AndroidEvent) = HomescreenWorkspaceSearchBeaconEvent()
    }

    data class InterfaceNavigationLoadedEventData(
        val numAvailablePages: Int,
        val numUnavailablePages: Int,
    ) : EventData("interface.navigation.load")

    data object InterfaceNavigationOpenUnavailablePageEventData :
        EventData("interface.navigation.openUnavailablePage")

    data object OnboardingStartEventData : EventData("onboarding.start")

    data object TableLoadedEventData : EventData("table.load")

    data object TableOpenedEventData : EventData("table.open")

    // TABLE EVENTS
    data object TableDeserializationStartEventData : EventData("table.deserialization.start")

    data object TableDeserializationCompleteEventData : EventData("table.deserialization.complete")

    // SYSTEM EVENTS
    class MemoryTrimEventData(val trimLevel: Int) : EventData("memory_trim")

    data object LowMemoryEventData : EventData("low_memory")

    // INTERFACE EVENTS
    data class InterfaceOpenEventData(
        val origin: String,
    ) : EventData("interface.open") {
        override fun getBeaconEventProperties(baseData: AndroidEvent): BeaconEventProperties = UibInterfaceOpenBeaconEvent(
            origin = origin,
        )
    }

    data class InterfacePageElementShownEventData(
        val pageElementId: LayoutNodeId.PageElementId,
        val pageElementType: String,
        val isAvailable: Boolean,
    ) : EventData("interface.element.seen")

    // INLINE EDITOR EVENTS
    data object InlineEditorOpenEventData : EventData("inlineEditor.open")

    data object InlineEditorCloseEventData : EventData("inlineEditor.close")

    // ONBOARDING EVENTS
    data object TemplateOnboardingStartEventData : EventData("onboarding.interfaces.start")

    data object TemplateOnboardingWebDialogSeenEventData :
        EventData("onboarding.webdialog.seen")

    data object TemplateOnboardingWebDialogClickEventData :
        EventData("onboarding.webdialog.click")

    data object TemplateOnboardingErrorDialogSeenEventData :
        EventData("onboarding.error.dialog.seen")

    data object TemplateOnboardingErrorDialogRetryEventData :
        EventData("onboarding.error.dialog.retry")

    data class TemplateOnboardingStepEventData(
        val stepName: String,
        val durationSeconds: Long,
    ) : EventData("onboarding.interfaces.step")

    data class TemplateOnboardingCompleteEventData(
        val durationSeconds: Long,
        val appCreationDurationSeconds: Long,
    ) : EventData("onboarding.interfaces.complete")

    data class TemplateOnboardingSkipEventData(
        val numStepsCompleted: Long,
        val reason: String,
    ) : EventData("onboarding.interfaces.skip")

    data class TemplateOnboardingBypassEventData(
        val reason: String,
    ) : EventData("onboarding.interfaces.bypass")

    // USER EVENTS
    data class UserLoginEventData(
        val method: String,
    ) : EventData("login")

    data object UserLogoutEventData : EventData("logout")

    data class UserSignUpEventData(
        val method: String,
    ) : EventData("signUp")

    data class AttachmentDownloadEventData(
        val mimeType: String,
    ) : EventData("attachment.download")

    data class FindBarOpenEventData(
        val originOfFindBarOpen: String,
        val viewType: String,
    ) : EventData("findBar.open") {
        override fun getBeaconEventProperties(baseData: AndroidEvent) = FindBarOpenBeaconEvent(
            originOfFindBarOpen = originOfFindBarOpen,
            view = viewType,
        )
    }

    data class FindBarTypeEventData(
        val viewType: String,
    ) : EventData("findBar.type") {
        override fun getBeaconEventProperties(baseData: AndroidEvent) = FindBarTypeBeaconEvent(
            view = viewType,
        )
    }

    // ATTACHMENT EVENTS
    data class AttachmentUploadSelect(
        val numberOfAttachments: Int,
        val attachmentSource: AttachmentSource,
        val origin: CellContextType?,
    ) : EventData("attachment.upload.select")

    /**
     * uploadDurationMs is measured in milliseconds, while the onboarding events use whole seconds.
     */
    data class AttachmentUploadEnd(
        val uploadResult: UploadResult,
        val uploadDurationMs: Long,
        val mimeType: String,
    ) : EventData("attachment.upload.end")

    // BULK SHARING DIALOG EVENTS
    data class BulkSharingDialogOpenEventData(
        val dialogSource: String,
    ) : EventData("bulkSharingDialog.open") {
        override fun getBeaconEventProperties(baseData: AndroidEvent): BeaconEventProperties = BulkSharingDialogOpenBeaconEvent(
            dialogSource = dialogSource,
        )
    }

    /**
     * There is no beacon mapping for this event. origin is a String here, and the nested enum's
     * value strings are the values expected in it.
     */
    data class AiFieldGenerateAttemptEventData(
        val columnId: String,
        val columnType: String,
        val numRows: Long,
        val origin: String,
        val textColumnDependencyIds: List<String>,
        val textConfiguredTemplateSettingNames: List<String>,
    ) : EventData("aiField.generate.attempt") {
        /**
         * The value strings are what gets logged as origin, so they must stay stable even if the
         * constants are renamed.
         */
        enum class AiFieldGenerateAttemptOrigin(val value: String) {
            GENERATE_BUTTON_IN_CELL("generateButtonInCell"),
            GRID_BOTTOM_SHEET("gridBottomSheet"),
        }
    }

    data class DetailViewOpenEventData(
        val isForeignRecordDetailView: Boolean,
    ) : EventData("record.detailView.open") {
        /**
         * The row id comes from the shared AndroidEvent context, not from this event's own fields.
         * When the context carries no row, orEmpty() sends an empty string instead of failing, so
         * the event is still logged.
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
    ) : EventData("record.detailView.close") {
        /**
         * As on open, the row id is read from the base event's context and falls back to an empty
         * string when absent.
         */
        override fun getBeaconEventProperties(baseData: AndroidEvent) = RecordDetailViewCloseBeaconEvent(
            rowId = baseData.airtableModelContext.rowId?.stringValue.orEmpty(),
            isForeignRecordDetailView = isForeignRecordDetailView,
        )
    }

    data class CellUpdateEventData(
        val columnType: String,
        val displayType: String,
        val origin: String?,
    ) : EventData("cell.update") {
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
    ) : EventData("column.config.ui.save.click.success") {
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

    data class ColumnCreateCancelClickEventData(
        val selectedColumnType: String,
        val eligibleForeignKeyColumnsForLookupAndRollupCount: Long,
        val columnConfigOrigin: ColumnConfigOrigin,
        val hasDefaultValue: Boolean,
    ) : EventData("column.create.ui.cancel.click") {
        /**
         * Only the serialized value of the origin enum is sent, so renaming an enum constant does
         * not change what is logged as long as serializedValue stays the same.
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

    data class CellButtonFieldClickEventData(
        val actionType: String,
        val viewType: String,
        val permissionLevel: String,
        val contextType: String,
        val isInSameApplication: Boolean,
    ) : EventData("cell.buttonField.click") {
        /**
         * Arguments are passed by position, so their order must match the
         * CellButtonFieldClickBeaconEvent constructor exactly: column id first, then row id, then
         * the five event fields, then fixed values. Reordering the constructor or this list would
         * silently swap values of the same type, such as the two ids or the boolean flags.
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

    data class ViewOpenEventData(
        val viewType: String,
    ) : EventData("view.open")

    data class ViewOpenUnsupportedEventData(
        val viewType: String,
    ) : EventData("unsupportedView.open")

    data object GroupsOpenEventData : EventData("view.configMenus.groups.open") {
        /**
         * The view config menu open and close events below carry no fields; each maps to an empty
         * beacon event and ignores baseData.
         */
        override fun getBeaconEventProperties(baseData: AndroidEvent) = ViewConfigMenusGroupsOpenBeaconEvent()
    }

    data object GroupsClosedEventData : EventData("view.configMenus.groups.close") {
        override fun getBeaconEventProperties(baseData: AndroidEvent) = ViewConfigMenusGroupsCloseBeaconEvent()
    }

    data object SortsOpenEventData : EventData("view.configMenus.sorts.open") {
        override fun getBeaconEventProperties(baseData: AndroidEvent) = ViewConfigMenusSortsOpenBeaconEvent()
    }

    data object SortsClosedEventData : EventData("view.configMenus.sorts.close") {
        override fun getBeaconEventProperties(baseData: AndroidEvent) = ViewConfigMenusSortsCloseBeaconEvent()
    }

    data object FiltersOpenEventData : EventData("view.configMenus.filters.open") {
        override fun getBeaconEventProperties(baseData: AndroidEvent) = ViewConfigMenusFiltersOpenBeaconEvent()
    }

    data object FiltersClosedEventData : EventData("view.configMenus.filters.close") {
        override fun getBeaconEventProperties(baseData: AndroidEvent) = ViewConfigMenusFiltersCloseBeaconEvent()
    }

    data object HideFieldsOpenEventData : EventData("view.configMenus.hideFields.open") {
        override fun getBeaconEventProperties(baseData: AndroidEvent) = ViewConfigMenusHideFieldsOpenBeaconEvent()
    }

    data object HideFieldsClosedEventData : EventData("view.configMenus.hideFields.close") {
        override fun getBeaconEventProperties(baseData: AndroidEvent) = ViewConfigMenusHideFieldsCloseBeaconEvent()
    }

    // HOMESCREEN
    data class BookmarkLinkClickEventData(
        val bookmarkId: String,
        val bookmarkIndex: Long,
        val bookmarkGroupIndex: Long,
    ) : EventData("page.homePage.bookmark.link.click")

    data class BookmarkPageClickEventData(
        val bookmarkId: String,
        val pageId: String,
        val bookmarkIndex: Long,
        val bookmarkGroupIndex: Long,
    ) : EventData("page.homePage.bookmark.page.click")

    data class ThemeColorModeChangePreferenceEventData(
        val colorModePreference: String,
    ) : EventData("theme.colorMode.changePreference") {
        override fun getBeaconEventProperties(
            baseData: AndroidEvent,
        ): BeaconEventProperties {
            // The color mode preference is passed by position as the only constructor argument.
            return ThemeColorModeChangePreferenceBeaconEvent(colorModePreference)
        }
    }

    /**
     * The names below are compared as plain strings. "mobile.interface.open" is not equal to any
     * eventName in this class; the closest is "interface.open", so any matching has to add the
     * prefix.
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
