/*
 * Builds analytics event objects for app loading, memory pressure, attachments, views, menus,
 * calendar navigation, cells, columns, the find bar, detail views, inline editors and account
 * actions. Each method pairs an EventData value with the user id and, for most methods, a model
 * context built from the ids it receives. It then hands these to createEvent and returns that
 * result. Raw string ids become typed ids through asModelId, while parameters that are already
 * typed are passed straight through. The class also gets six more event families through Kotlin
 * interface delegation, with each Delegate interface's members forwarded to the matching Plugin
 * value. Its constructor is empty and annotated with @Inject, and the class keeps no fields, so
 * callers can use its methods in any order.
 */
package com.telsavik.airtable.metrics.core

import com.telsavik.airtable.android.core.lib.utils.AirtableModelContext
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.asModelId
import com.telsavik.airtable.metrics.backends.beacon.AttachmentSource
import com.telsavik.airtable.metrics.backends.beacon.UploadResult
import com.telsavik.airtable.metrics.core.eventfactories.BookmarkGridEventFactoryDelegate
import com.telsavik.airtable.metrics.core.eventfactories.BookmarkGridEventFactoryPlugin
import com.telsavik.airtable.metrics.core.eventfactories.BulkSharingDialogEventFactoryDelegate
import com.telsavik.airtable.metrics.core.eventfactories.BulkSharingDialogEventFactoryPlugin
import com.telsavik.airtable.metrics.core.eventfactories.HomescreenEventFactoryDelegate
import com.telsavik.airtable.metrics.core.eventfactories.HomescreenEventFactoryPlugin
import com.telsavik.airtable.metrics.core.eventfactories.InterfaceEventFactoryDelegate
import com.telsavik.airtable.metrics.core.eventfactories.InterfaceEventFactoryPlugin
import com.telsavik.airtable.metrics.core.eventfactories.OnboardingEventFactoryDelegate
import com.telsavik.airtable.metrics.core.eventfactories.OnboardingEventFactoryPlugin
import com.telsavik.airtable.metrics.core.eventfactories.ThemeEventFactoryDelegate
import com.telsavik.airtable.metrics.core.eventfactories.ThemeEventFactoryPlugin
import com.telsavik.airtable.metrics.loggers.CellContextType
import com.telsavik.airtable.metrics.loggers.ColumnConfigOrigin
import javax.inject.Inject

/**
 * This is the default implementation of an event factory.
 */
class DefaultEventFactory @Inject constructor() :
  EventFactory,
  InterfaceEventFactoryDelegate by InterfaceEventFactoryPlugin,
  BulkSharingDialogEventFactoryDelegate by BulkSharingDialogEventFactoryPlugin,
  OnboardingEventFactoryDelegate by OnboardingEventFactoryPlugin,
  BookmarkGridEventFactoryDelegate by BookmarkGridEventFactoryPlugin,
  ThemeEventFactoryDelegate by ThemeEventFactoryPlugin,
  HomescreenEventFactoryDelegate by HomescreenEventFactoryPlugin {

  /**
   * The context carries only the workspace and application ids.
   * EventData.ApplicationOpenedEventData takes no arguments, so every call differs only in user
   * and ids.
   */
  fun createApplicationOpenedEvent(
    userId: String,
    workspaceId: String,
    applicationId: String,
  ) = createEvent(
    eventData = EventData.ApplicationOpenedEventData,
    userId = userId,
    context = AirtableModelContext.create(
      workspaceId = workspaceId.asModelId<WorkspaceId>(),
      applicationId = applicationId.asModelId<ApplicationId>(),
    ),
  )

  /**
   * The origin string and the nullable slot are copied into the event data unchanged. A null slot
   * stays null, and the context holds only the workspace and application ids.
   */
  fun createApplicationLoadedEvent(
    userId: String,
    workspaceId: String,
    applicationId: String,
    origin: String,
    slot: Int?,
  ) = createEvent(
    eventData = EventData.ApplicationLoadedEventData(origin, slot),
    userId = userId,
    context = AirtableModelContext.create(
      workspaceId = workspaceId.asModelId<WorkspaceId>(),
      applicationId = applicationId.asModelId<ApplicationId>(),
    ),
  )

  /**
   * The transaction delta goes into the event data as a Long, passed by name so it cannot be
   * swapped with another argument. The context is limited to workspace and application, like the
   * other application-level events.
   */
  fun createApplicationTransactionLogEvent(
    userId: String,
    workspaceId: String,
    applicationId: String,
    transactionDelta: Long,
  ) = createEvent(
    eventData = EventData.ApplicationTransactionDeltaLoadedEventData(
      transactionDelta = transactionDelta,
    ),
    userId = userId,
    context = AirtableModelContext.create(
      workspaceId = workspaceId.asModelId<WorkspaceId>(),
      applicationId = applicationId.asModelId<ApplicationId>(),
    ),
  )

  /**
   * This is the first method that adds a table id to the context, alongside workspace and
   * application. All three strings must be non-null, because asModelId is called on each of them
   * directly.
   */
  fun createTableOpenedEvent(
    userId: String,
    workspaceId: String,
    applicationId: String,
    tableId: String,
  ) = createEvent(
    eventData = EventData.TableOpenedEventData,
    userId = userId,
    context = AirtableModelContext.create(
      workspaceId = workspaceId.asModelId<WorkspaceId>(),
      applicationId = applicationId.asModelId<ApplicationId>(),
      tableId = tableId.asModelId<TableId>(),
    ),
  )

  /**
   * This builds the same context as createTableOpenedEvent and differs only in the EventData
   * object. Callers can therefore tell the open and loaded stages apart only by the event data.
   */
  fun createTableLoadedEvent(
    userId: String,
    workspaceId: String,
    applicationId: String,
    tableId: String,
  ) = createEvent(
    eventData = EventData.TableLoadedEventData,
    userId = userId,
    context = AirtableModelContext.create(
      workspaceId = workspaceId.asModelId<WorkspaceId>(),
      applicationId = applicationId.asModelId<ApplicationId>(),
      tableId = tableId.asModelId<TableId>(),
    ),
  )

  /**
   * Unlike the matching complete event, no table id is accepted, so the context stops at workspace
   * and application. A change here would also change which ids are attached to the start stage.
   */
  fun createTableDeserializationStartEvent(
    userId: String,
    workspaceId: String,
    applicationId: String,
  ) = createEvent(
    eventData = EventData.TableDeserializationStartEventData,
    userId = userId,
    context = AirtableModelContext.create(
      workspaceId = workspaceId.asModelId<WorkspaceId>(),
      applicationId = applicationId.asModelId<ApplicationId>(),
    ),
  )

  /**
   * The context includes the table id, which the start event does not have. Both events carry the
   * same workspace and application ids.
   */
  fun createTableDeserializationCompleteEvent(
    userId: String,
    workspaceId: String,
    applicationId: String,
    tableId: String,
  ) = createEvent(
    eventData = EventData.TableDeserializationCompleteEventData,
    userId = userId,
    context = AirtableModelContext.create(
      workspaceId = workspaceId.asModelId<WorkspaceId>(),
      applicationId = applicationId.asModelId<ApplicationId>(),
      tableId = tableId.asModelId<TableId>(),
    ),
  )

  /**
   * Every parameter is nullable, so the method can run with no user or base loaded. Each id is
   * converted with a safe call: for example, workspaceId = null with tableId set gives a context
   * whose workspace is null and whose table id is typed.
   */
  fun createLowMemoryEvent(
    userId: String?,
    workspaceId: String?,
    applicationId: String?,
    tableId: String?,
  ) = createEvent(
    eventData = EventData.LowMemoryEventData,
    userId = userId,
    context = AirtableModelContext.create(
      workspaceId = workspaceId?.asModelId<WorkspaceId>(),
      applicationId = applicationId?.asModelId<ApplicationId>(),
      tableId = tableId?.asModelId<TableId>(),
    ),
  )

  /**
   * This uses the same nullable-id handling as createLowMemoryEvent. The trimLevel Int is copied
   * unchanged into MemoryTrimEventData, and this method does no check on its range.
   */
  fun createMemoryTrimEvent(
    trimLevel: Int,
    userId: String?,
    workspaceId: String?,
    applicationId: String?,
    tableId: String?,
  ) = createEvent(
    eventData = EventData.MemoryTrimEventData(trimLevel),
    userId = userId,
    context = AirtableModelContext.create(
      workspaceId = workspaceId?.asModelId<WorkspaceId>(),
      applicationId = applicationId?.asModelId<ApplicationId>(),
      tableId = tableId?.asModelId<TableId>(),
    ),
  )

  /**
   * Attachment contexts have no workspace id but identify the exact cell through application,
   * table, view, row and column. The MIME type is the only event data, passed by name.
   */
  fun createAttachmentDownloadEvent(
    userId: String,
    applicationId: String,
    tableId: String,
    viewId: String,
    rowId: String,
    columnId: String,
    mimeType: String,
  ) = createEvent(
    eventData = EventData.AttachmentDownloadEventData(mimeType = mimeType),
    userId = userId,
    context = AirtableModelContext.create(
      applicationId = applicationId.asModelId<ApplicationId>(),
      tableId = tableId.asModelId<TableId>(),
      viewId = viewId.asModelId<ViewId>(),
      rowId = rowId.asModelId<RowId>(),
      columnId = columnId.asModelId<ColumnId>(),
    ),
  )

  /**
   * The upload source, attachment count and optional CellContextType origin are passed by name, so
   * their order in the constructor does not matter. A null origin is passed through as null. The
   * context is the same five-id cell context as the download event.
   */
  fun createAttachmentUploadSelectEvent(
    userId: String,
    applicationId: String,
    tableId: String,
    viewId: String,
    rowId: String,
    columnId: String,
    numberOfAttachments: Int,
    attachmentSource: AttachmentSource,
    origin: CellContextType?,
  ) = createEvent(
    eventData = EventData.AttachmentUploadSelect(
      numberOfAttachments = numberOfAttachments,
      attachmentSource = attachmentSource,
      origin = origin,
    ),
    userId = userId,
    context = AirtableModelContext.create(
      applicationId = applicationId.asModelId<ApplicationId>(),
      tableId = tableId.asModelId<TableId>(),
      viewId = viewId.asModelId<ViewId>(),
      rowId = rowId.asModelId<RowId>(),
      columnId = columnId.asModelId<ColumnId>(),
    ),
  )

  /**
   * The upload result, duration in milliseconds and MIME type are passed by name. The duration is
   * a Long taken as given, so a caller that measures it must already supply milliseconds. The
   * context is the same cell-level context as the other attachment events.
   */
  fun createAttachmentUploadEndEvent(
    userId: String,
    applicationId: String,
    tableId: String,
    viewId: String,
    rowId: String,
    columnId: String,
    uploadResult: UploadResult,
    uploadDurationMs: Long,
    mimeType: String,
  ) = createEvent(
    eventData = EventData.AttachmentUploadEnd(
      uploadResult = uploadResult,
      uploadDurationMs = uploadDurationMs,
      mimeType = mimeType,
    ),
    userId = userId,
    context = AirtableModelContext.create(
      applicationId = applicationId.asModelId<ApplicationId>(),
      tableId = tableId.asModelId<TableId>(),
      viewId = viewId.asModelId<ViewId>(),
      rowId = rowId.asModelId<RowId>(),
      columnId = columnId.asModelId<ColumnId>(),
    ),
  )

  /**
   * The viewId parameter is already a ViewId and goes into the context unchanged, while the other
   * three ids are converted from strings. The viewType string is the only field of the event data.
   */
  fun createViewOpenEvent(
    userId: String,
    workspaceId: String,
    applicationId: String,
    tableId: String,
    viewId: ViewId,
    viewType: String,
  ) = createEvent(
    eventData = EventData.ViewOpenEventData(viewType),
    userId = userId,
    context = AirtableModelContext.create(
      workspaceId = workspaceId.asModelId<WorkspaceId>(),
      applicationId = applicationId.asModelId<ApplicationId>(),
      tableId = tableId.asModelId<TableId>(),
      viewId = viewId,
    ),
  )

  /**
   * This matches createViewOpenEvent, except that viewId arrives as a String and is converted with
   * asModelId. The event data type marks the view as unsupported.
   */
  fun createViewOpenUnsupportedEvent(
    userId: String,
    workspaceId: String,
    applicationId: String,
    tableId: String,
    viewId: String,
    viewType: String,
  ) = createEvent(
    eventData = EventData.ViewOpenUnsupportedEventData(viewType),
    userId = userId,
    context = AirtableModelContext.create(
      workspaceId = workspaceId.asModelId<WorkspaceId>(),
      applicationId = applicationId.asModelId<ApplicationId>(),
      tableId = tableId.asModelId<TableId>(),
      viewId = viewId.asModelId<ViewId>(),
    ),
  )

  /**
   * No context is passed to createEvent, so only the user id and the login method string reach the
   * event. The explicit AndroidEvent return type shows what createEvent returns for this argument
   * set.
   */
  fun createUserLoginEvent(userId: String, method: String): AndroidEvent {
    return createEvent(
      eventData = EventData.UserLoginEventData(method),
      userId = userId,
    )
  }

  /**
   * This has the same shape as createUserLoginEvent, with the method string wrapped in
   * UserSignUpEventData instead. No workspace or base ids are attached.
   */
  fun createUserSignupEvent(userId: String, method: String): AndroidEvent {
    return createEvent(
      eventData = EventData.UserSignUpEventData(method),
      userId = userId,
    )
  }

  /**
   * This takes only a user id. The event data is an argument-free object, so no other information
   * is recorded.
   */
  fun createUserLogoutEvent(userId: String): AndroidEvent {
    return createEvent(
      eventData = EventData.UserLogoutEventData,
      userId = userId,
    )
  }

  /**
   * The eligible-column count and the manual-open flag are passed positionally, so their order
   * must match the EventData constructor. The context covers workspace, application, table and
   * view.
   */
  fun createCalendarDateColumnChooserOpenEvent(
    elligibleColumns: Long,
    wasOpenedManually: Boolean,
    userId: String,
    workspaceId: String,
    applicationId: String,
    tableId: String,
    viewId: String,
  ) = createEvent(
    eventData = EventData.CalendarDateColumnChooserOpenEventData(
      elligibleColumns,
      wasOpenedManually,
    ),
    userId = userId,
    context = AirtableModelContext.create(
      workspaceId = workspaceId.asModelId<WorkspaceId>(),
      applicationId = applicationId.asModelId<ApplicationId>(),
      tableId = tableId.asModelId<TableId>(),
      viewId = viewId.asModelId<ViewId>(),
    ),
  )

  /**
   * The old and new display modes are both Strings, so passing them by name keeps them from being
   * silently swapped. The context covers the four ids from workspace down to view.
   */
  fun createCalendarDisplayModeUpdateEvent(
    oldDisplayMode: String,
    newDisplayMode: String,
    userId: String,
    workspaceId: String,
    applicationId: String,
    tableId: String,
    viewId: String,
  ) = createEvent(
    eventData = EventData.CalendarDisplayModeUpdateEventData(
      oldDisplayMode = oldDisplayMode,
      newDisplayMode = newDisplayMode,
    ),
    userId = userId,
    context = AirtableModelContext.create(
      workspaceId = workspaceId.asModelId<WorkspaceId>(),
      applicationId = applicationId.asModelId<ApplicationId>(),
      tableId = tableId.asModelId<TableId>(),
      viewId = viewId.asModelId<ViewId>(),
    ),
  )

  /**
   * The displayMode, unit and numUnits arguments are positional, and the first two are both
   * Strings. Reordering the EventData constructor's parameters would compile but swap the recorded
   * values. For example, a step of 2 weeks passes numUnits = 2 alongside the unit string
   * unchanged.
   */
  fun createCalendarNextEvent(
    displayMode: String,
    unit: String,
    numUnits: Long,
    userId: String,
    workspaceId: String,
    applicationId: String,
    tableId: String,
    viewId: String,
  ) = createEvent(
    eventData = EventData.CalendarNavigateNextEventData(
      displayMode,
      unit,
      numUnits,
    ),
    userId = userId,
    context = AirtableModelContext.create(
      workspaceId = workspaceId.asModelId<WorkspaceId>(),
      applicationId = applicationId.asModelId<ApplicationId>(),
      tableId = tableId.asModelId<TableId>(),
      viewId = viewId.asModelId<ViewId>(),
    ),
  )

  /**
   * This is the backward twin of createCalendarNextEvent, with the same positional-argument caveat
   * for the two String fields. Only the EventData type differs between the two.
   */
  fun createCalendarPreviousEvent(
    displayMode: String,
    unit: String,
    numUnits: Long,
    userId: String,
    workspaceId: String,
    applicationId: String,
    tableId: String,
    viewId: String,
  ) = createEvent(
    eventData = EventData.CalendarNavigatePreviousEventData(
      displayMode,
      unit,
      numUnits,
    ),
    userId = userId,
    context = AirtableModelContext.create(
      workspaceId = workspaceId.asModelId<WorkspaceId>(),
      applicationId = applicationId.asModelId<ApplicationId>(),
      tableId = tableId.asModelId<TableId>(),
      viewId = viewId.asModelId<ViewId>(),
    ),
  )

  /**
   * Only the display mode is recorded, because jumping to today has no unit or count. The context
   * matches the other calendar events.
   */
  fun createCalendarTodayEvent(
    displayMode: String,
    userId: String,
    workspaceId: String,
    applicationId: String,
    tableId: String,
    viewId: String,
  ) = createEvent(
    eventData = EventData.CalendarNavigateTodayEventData(
      displayMode,
    ),
    userId = userId,
    context = AirtableModelContext.create(
      workspaceId = workspaceId.asModelId<WorkspaceId>(),
      applicationId = applicationId.asModelId<ApplicationId>(),
      tableId = tableId.asModelId<TableId>(),
      viewId = viewId.asModelId<ViewId>(),
    ),
  )

  /**
   * The filters, groups, hide-fields and sorts menu events below all share one shape. Each takes
   * four string ids plus the user, builds a workspace-to-view context, and differs only in an
   * argument-free EventData object.
   */
  fun createFiltersMenuOpenedEvent(
    userId: String,
    workspaceId: String,
    applicationId: String,
    tableId: String,
    viewId: String,
  ) = createEvent(
    eventData = EventData.FiltersOpenEventData,
    userId = userId,
    context = AirtableModelContext.create(
      workspaceId = workspaceId.asModelId<WorkspaceId>(),
      applicationId = applicationId.asModelId<ApplicationId>(),
      tableId = tableId.asModelId<TableId>(),
      viewId = viewId.asModelId<ViewId>(),
    ),
  )

  /**
   * This is the closing counterpart of the filters open event. It has an identical context, so the
   * two events can be paired by their ids.
   */
  fun createFiltersMenuClosedEvent(
    userId: String,
    workspaceId: String,
    applicationId: String,
    tableId: String,
    viewId: String,
  ) = createEvent(
    eventData = EventData.FiltersClosedEventData,
    userId = userId,
    context = AirtableModelContext.create(
      workspaceId = workspaceId.asModelId<WorkspaceId>(),
      applicationId = applicationId.asModelId<ApplicationId>(),
      tableId = tableId.asModelId<TableId>(),
      viewId = viewId.asModelId<ViewId>(),
    ),
  )

  /**
   * The groups menu uses the same four-id context as the filters menu, and only the EventData
   * object identifies which menu opened.
   */
  fun createGroupsMenuOpenedEvent(
    userId: String,
    workspaceId: String,
    applicationId: String,
    tableId: String,
    viewId: String,
  ) = createEvent(
    eventData = EventData.GroupsOpenEventData,
    userId = userId,
    context = AirtableModelContext.create(
      workspaceId = workspaceId.asModelId<WorkspaceId>(),
      applicationId = applicationId.asModelId<ApplicationId>(),
      tableId = tableId.asModelId<TableId>(),
      viewId = viewId.asModelId<ViewId>(),
    ),
  )

  /**
   * The groups-menu close event is built from the same ids as its open event.
   */
  fun createGroupsMenuClosedEvent(
    userId: String,
    workspaceId: String,
    applicationId: String,
    tableId: String,
    viewId: String,
  ) = createEvent(
    eventData = EventData.GroupsClosedEventData,
    userId = userId,
    context = AirtableModelContext.create(
      workspaceId = workspaceId.asModelId<WorkspaceId>(),
      applicationId = applicationId.asModelId<ApplicationId>(),
      tableId = tableId.asModelId<TableId>(),
      viewId = viewId.asModelId<ViewId>(),
    ),
  )

  /**
   * The hide-fields menu open event records no extra data beyond the context ids.
   */
  fun createHideFieldsMenuOpenedEvent(
    userId: String,
    workspaceId: String,
    applicationId: String,
    tableId: String,
    viewId: String,
  ) = createEvent(
    eventData = EventData.HideFieldsOpenEventData,
    userId = userId,
    context = AirtableModelContext.create(
      workspaceId = workspaceId.asModelId<WorkspaceId>(),
      applicationId = applicationId.asModelId<ApplicationId>(),
      tableId = tableId.asModelId<TableId>(),
      viewId = viewId.asModelId<ViewId>(),
    ),
  )

  /**
   * This closes the hide-fields pair, with a context identical to the open event.
   */
  fun createHideFieldsMenuClosedEvent(
    userId: String,
    workspaceId: String,
    applicationId: String,
    tableId: String,
    viewId: String,
  ) = createEvent(
    eventData = EventData.HideFieldsClosedEventData,
    userId = userId,
    context = AirtableModelContext.create(
      workspaceId = workspaceId.asModelId<WorkspaceId>(),
      applicationId = applicationId.asModelId<ApplicationId>(),
      tableId = tableId.asModelId<TableId>(),
      viewId = viewId.asModelId<ViewId>(),
    ),
  )

  /**
   * The sorts menu open event follows the same pattern as the other menu events.
   */
  fun createSortsMenuOpenedEvent(
    userId: String,
    workspaceId: String,
    applicationId: String,
    tableId: String,
    viewId: String,
  ) = createEvent(
    eventData = EventData.SortsOpenEventData,
    userId = userId,
    context = AirtableModelContext.create(
      workspaceId = workspaceId.asModelId<WorkspaceId>(),
      applicationId = applicationId.asModelId<ApplicationId>(),
      tableId = tableId.asModelId<TableId>(),
      viewId = viewId.asModelId<ViewId>(),
    ),
  )

  /**
   * This closes the sorts pair. Its context has the same four ids as the open event.
   */
  fun createSortsMenuClosedEvent(
    userId: String,
    workspaceId: String,
    applicationId: String,
    tableId: String,
    viewId: String,
  ) = createEvent(
    eventData = EventData.SortsClosedEventData,
    userId = userId,
    context = AirtableModelContext.create(
      workspaceId = workspaceId.asModelId<WorkspaceId>(),
      applicationId = applicationId.asModelId<ApplicationId>(),
      tableId = tableId.asModelId<TableId>(),
      viewId = viewId.asModelId<ViewId>(),
    ),
  )

  /**
   * The row and column ids are already typed and form the whole context, so no workspace,
   * application, table or view id is attached. Five values are passed positionally, four of them
   * Strings, so their order must match the CellButtonFieldClickEventData constructor exactly.
   */
  fun createButtonFieldClickEvent(
    userId: String,
    columnId: ColumnId,
    rowId: RowId,
    actionType: String,
    viewType: String,
    permissionLevel: String,
    contextType: String,
    isInSameApplication: Boolean,
  ) = createEvent(
    eventData = EventData.CellButtonFieldClickEventData(
      actionType,
      viewType,
      permissionLevel,
      contextType,
      isInSameApplication,
    ),
    userId = userId,
    context = AirtableModelContext.create(
      rowId = rowId,
      columnId = columnId,
    ),
  )

  /**
   * This is the only event here whose context includes all six ids, from workspace down to row and
   * column. Column type, display type and the nullable origin are passed positionally, and a null
   * origin is kept as null.
   */
  fun createCellUpdateEvent(
    userId: String,
    workspaceId: String,
    applicationId: String,
    tableId: String,
    viewId: String,
    columnId: String,
    rowId: String,
    columnType: String,
    displayType: String,
    origin: String?,
  ) = createEvent(
    eventData = EventData.CellUpdateEventData(
      columnType,
      displayType,
      origin,
    ),
    userId = userId,
    context = AirtableModelContext.create(
      workspaceId = workspaceId.asModelId<WorkspaceId>(),
      applicationId = applicationId.asModelId<ApplicationId>(),
      tableId = tableId.asModelId<TableId>(),
      viewId = viewId.asModelId<ViewId>(),
      rowId = rowId.asModelId<RowId>(),
      columnId = columnId.asModelId<ColumnId>(),
    ),
  )

  /**
   * The column id does not go into the context; its stringValue is placed inside the event data
   * instead. The viewId is already typed and passed unchanged. The positional arguments do not
   * follow the parameter order: hasDefaultValue is fourth, before the foreign-key count, so edits
   * must follow the constructor's order.
   */
  fun createColumnConfigSaveEvent(
    userId: String,
    workspaceId: String,
    applicationId: String,
    tableId: String,
    columnId: ColumnId,
    viewId: ViewId,
    selectedColumnType: String,
    hasConfigChanged: Boolean,
    hasNameChanged: Boolean,
    eligibleForeignKeyColumnsForLookupAndRollupCount: Long,
    origin: String,
    hasDefaultValue: Boolean,
    oldHasDefaultValue: Boolean,
    oldColumnType: String,
  ) = createEvent(
    eventData = EventData.ColumnConfigSaveSuccessEventData(
      selectedColumnType,
      hasConfigChanged,
      hasNameChanged,
      hasDefaultValue,
      eligibleForeignKeyColumnsForLookupAndRollupCount,
      origin,
      columnId.stringValue,
      oldHasDefaultValue,
      oldColumnType,
    ),
    userId = userId,
    context = AirtableModelContext.create(
      workspaceId = workspaceId.asModelId<WorkspaceId>(),
      applicationId = applicationId.asModelId<ApplicationId>(),
      tableId = tableId.asModelId<TableId>(),
      viewId = viewId,
    ),
  )

  /**
   * Unlike the save event, the origin here is a ColumnConfigOrigin value rather than a String. No
   * column id is recorded, and the context runs from workspace to view.
   */
  fun createColumnCreateCancelEvent(
    userId: String,
    workspaceId: String,
    applicationId: String,
    tableId: String,
    viewId: String,
    selectedColumnType: String,
    eligibleForeignKeyColumnsForLookupAndRollupCount: Long,
    columnConfigOrigin: ColumnConfigOrigin,
    hasDefaultValue: Boolean,
  ) = createEvent(
    eventData = EventData.ColumnCreateCancelClickEventData(
      selectedColumnType,
      eligibleForeignKeyColumnsForLookupAndRollupCount,
      columnConfigOrigin,
      hasDefaultValue,
    ),
    userId = userId,
    context = AirtableModelContext.create(
      workspaceId = workspaceId.asModelId<WorkspaceId>(),
      applicationId = applicationId.asModelId<ApplicationId>(),
      tableId = tableId.asModelId<TableId>(),
      viewId = viewId.asModelId<ViewId>(),
    ),
  )

  /**
   * The open origin and view type are both Strings passed positionally, so their order must follow
   * FindBarOpenEventData. The context is the usual workspace-to-view set.
   */
  fun createFindBarOpenEvent(
    userId: String,
    workspaceId: String,
    applicationId: String,
    tableId: String,
    viewId: String,
    originOfFindBarOpen: String,
    viewType: String,
  ) = createEvent(
    eventData = EventData.FindBarOpenEventData(
      originOfFindBarOpen,
      viewType,
    ),
    userId = userId,
    context = AirtableModelContext.create(
      workspaceId = workspaceId.asModelId<WorkspaceId>(),
      applicationId = applicationId.asModelId<ApplicationId>(),
      tableId = tableId.asModelId<TableId>(),
      viewId = viewId.asModelId<ViewId>(),
    ),
  )

  /**
   * Only the view type is recorded, passed by name. The context matches the find-bar open event,
   * so the two can be linked by view.
   */
  fun createFindBarTypeEvent(
    userId: String,
    workspaceId: String,
    applicationId: String,
    tableId: String,
    viewId: String,
    viewType: String,
  ) = createEvent(
    eventData = EventData.FindBarTypeEventData(
      viewType = viewType,
    ),
    userId = userId,
    context = AirtableModelContext.create(
      workspaceId = workspaceId.asModelId<WorkspaceId>(),
      applicationId = applicationId.asModelId<ApplicationId>(),
      tableId = tableId.asModelId<TableId>(),
      viewId = viewId.asModelId<ViewId>(),
    ),
  )

  /**
   * No context is passed, so only the user id reaches createEvent, even though the event concerns
   * searching workspaces.
   */
  fun createWorkspaceSearchEvent(
    userId: String,
  ) = createEvent(
    eventData = EventData.HomescreenWorkspaceSearchEventData,
    userId = userId,
  )

  /**
   * The viewId and columnId are optional and converted with safe calls, so a record opened outside
   * a view or without a column focus gets null for those ids. The rowId is required, and the
   * foreign-record flag is passed by name.
   */
  fun createDetailViewOpenEvent(
    userId: String,
    workspaceId: String,
    applicationId: String,
    tableId: String,
    viewId: String?,
    columnId: String?,
    rowId: String,
    isForeignRecordDetailView: Boolean,
  ) = createEvent(
    eventData = EventData.DetailViewOpenEventData(
      isForeignRecordDetailView = isForeignRecordDetailView,
    ),
    userId = userId,
    context = AirtableModelContext.create(
      workspaceId = workspaceId.asModelId<WorkspaceId>(),
      applicationId = applicationId.asModelId<ApplicationId>(),
      tableId = tableId.asModelId<TableId>(),
      viewId = viewId?.asModelId<ViewId>(),
      rowId = rowId.asModelId<RowId>(),
      columnId = columnId?.asModelId<ColumnId>(),
    ),
  )

  /**
   * This mirrors createDetailViewOpenEvent exactly, with the same nullable view and column
   * handling, so open and close events carry matching context for the same record.
   */
  fun createDetailViewCloseEvent(
    userId: String,
    workspaceId: String,
    applicationId: String,
    tableId: String,
    viewId: String?,
    columnId: String?,
    rowId: String,
    isForeignRecordDetailView: Boolean,
  ) = createEvent(
    eventData = EventData.DetailViewCloseEventData(
      isForeignRecordDetailView = isForeignRecordDetailView,
    ),
    userId = userId,
    context = AirtableModelContext.create(
      workspaceId = workspaceId.asModelId<WorkspaceId>(),
      applicationId = applicationId.asModelId<ApplicationId>(),
      tableId = tableId.asModelId<TableId>(),
      viewId = viewId?.asModelId<ViewId>(),
      rowId = rowId.asModelId<RowId>(),
      columnId = columnId?.asModelId<ColumnId>(),
    ),
  )

  /**
   * The inline editor event uses the same optional view and column ids and required row id as the
   * detail-view events, but its event data is an argument-free object.
   */
  fun createInlineEditorOpenEvent(
    userId: String,
    workspaceId: String,
    applicationId: String,
    tableId: String,
    viewId: String?,
    columnId: String?,
    rowId: String,
  ) = createEvent(
    eventData = EventData.InlineEditorOpenEventData,
    userId = userId,
    context = AirtableModelContext.create(
      workspaceId = workspaceId.asModelId<WorkspaceId>(),
      applicationId = applicationId.asModelId<ApplicationId>(),
      tableId = tableId.asModelId<TableId>(),
      viewId = viewId?.asModelId<ViewId>(),
      rowId = rowId.asModelId<RowId>(),
      columnId = columnId?.asModelId<ColumnId>(),
    ),
  )

  /**
   * This is the closing counterpart of the inline editor open event and builds an identical
   * context.
   */
  fun createInlineEditorCloseEvent(
    userId: String,
    workspaceId: String,
    applicationId: String,
    tableId: String,
    viewId: String?,
    columnId: String?,
    rowId: String,
  ) = createEvent(
    eventData = EventData.InlineEditorCloseEventData,
    userId = userId,
    context = AirtableModelContext.create(
      workspaceId = workspaceId.asModelId<WorkspaceId>(),
      applicationId = applicationId.asModelId<ApplicationId>(),
      tableId = tableId.asModelId<TableId>(),
      viewId = viewId?.asModelId<ViewId>(),
      rowId = rowId.asModelId<RowId>(),
      columnId = columnId?.asModelId<ColumnId>(),
    ),
  )
}
