package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageBookmarkId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.http.models.ApiColorConfig
import com.telsavik.http.models.ApiCoverFitType
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.ApiOptional.None
import com.telsavik.http.models.common.OptionalSerializer
import com.telsavik.http.models.common.WithJsonElementPassThrough
import com.telsavik.http.models.interfaces.bignumbers.ApiBigNumberColorThemeConfig
import com.telsavik.http.models.interfaces.bignumbers.ApiBigNumberPageElementColorThemeVariant
import com.telsavik.http.models.interfaces.bignumbers.ApiBigNumberPageElementSummary
import com.telsavik.http.models.interfaces.buttons.ApiButtonPageElementAction
import com.telsavik.http.models.interfaces.buttons.ApiButtonPageElementColorTheme
import com.telsavik.http.models.interfaces.buttons.ApiRowPageElementEmbeddedFormButton
import com.telsavik.http.models.interfaces.calendars.ApiCalendarViewDefaultPositionAndDisplayMode
import com.telsavik.http.models.interfaces.charts.ApiChartPageElementDefinition
import com.telsavik.http.models.interfaces.constrainedlayout.ApiCellEditorPageElementVisualVariant
import com.telsavik.http.models.interfaces.constrainedlayout.ApiPageElementSourceCell
import com.telsavik.http.models.interfaces.constrainedlayout.ApiSectionContentArea
import com.telsavik.http.models.interfaces.constrainedlayout.ApiSectionPageElementStyle
import com.telsavik.http.models.interfaces.constrainedlayout.ApiSectionPageElementVisualVariant
import com.telsavik.http.models.interfaces.dashboards.ApiPageElementDashboardOutputs
import com.telsavik.http.models.interfaces.inbox.ApiInboxPageElementOutput
import com.telsavik.http.models.interfaces.inbox.ApiInboxPageElementSerializer
import com.telsavik.http.models.interfaces.kanban.ApiKanbanStackConfig
import com.telsavik.http.models.interfaces.levels.ApiLevelsConfig
import com.telsavik.http.models.interfaces.pivottable.ApiPivotTablePageElementDimension
import com.telsavik.http.models.interfaces.pivottable.ApiPivotTablePageElementRowPreviewList
import com.telsavik.http.models.interfaces.pivottable.ApiPivotTablePageElementSummary
import com.telsavik.http.models.interfaces.querycontainers.ApiQueryContainerActiveFilterMode
import com.telsavik.http.models.interfaces.querycontainers.ApiQueryContainerEndUserControls
import com.telsavik.http.models.interfaces.querycontainers.ApiQueryContainerOutputs
import com.telsavik.http.models.interfaces.querycontainers.ApiQueryContainerPresetFilter
import com.telsavik.http.models.interfaces.querycontainers.ApiQueryContainerSavedFilterSets
import com.telsavik.http.models.interfaces.querycontainers.ApiQueryContainerViewCanvasArea
import com.telsavik.http.models.query.ApiPageElementQuery
import com.telsavik.http.models.viewmetadata.ApiDateColumnRange
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray

/**
 * Sealed so the serializer can pick the subtype from the serial name written with each element;
 * an unknown type tag is read as [Unknown] (see HttpModelsSerializersModule).
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
sealed class ApiPageElement {

  /**
   * Every element kind carries its page element id, so callers can key or look up elements
   * without matching on the subtype.
   */
  abstract val id: LayoutNodeId.PageElementId

  /**
   * "bookmark" is the name a JSON element carries to be read back as this subtype.
   *
   * ApiBookmark does not extend ApiPageElement, so it is serialized only as an entry of a grid's
   * bookmarks list, never as a page element itself.
   */
  @Serializable
  @SerialName("bookmark")
  data class ApiBookmark(
    val id: PageBookmarkId,
    // Optional fields are left out of the output while they are unset
    @EncodeDefault(EncodeDefault.Mode.NEVER) val title: ApiOptional<String> = None,
    @EncodeDefault(EncodeDefault.Mode.NEVER) val description: ApiOptional<JsonArray> = None,
    val type: ApiBookmarkType,
    val shouldOpenInNewTab: Boolean = false,
    @EncodeDefault(EncodeDefault.Mode.NEVER) val url: ApiOptional<String> = None,
    @EncodeDefault(EncodeDefault.Mode.NEVER) val pageId: ApiOptional<String> = None
  ) {

    @SerialName("bookmark")
    enum class ApiBookmarkType(val value: String) {
      /**
       * The serial name and the value string are the same text, so the JSON form and value agree;
       * change both together.
       */
      @SerialName("page") PAGE("page"),
      @SerialName("externalUrl") EXTERNAL_URL("externalUrl")
    }

  }

  @Serializable
  @SerialName("bookmarkGrid")
  data class ApiBookmarkGrid(
    override val id: LayoutNodeId.PageElementId,
    // Optional fields are left out of the output while unset.
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val title: ApiOptional<String> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val description: ApiOptional<JsonArray> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val variant: ApiOptional<ApiBookmarkGridPageElementVariant> = ApiOptional.None,
    val bookmarks: List<ApiBookmark> = listOf(),
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val isBookmarkColorEnabled: ApiOptional<Boolean> = ApiOptional.None,
  ) : ApiPageElement() {
    enum class ApiBookmarkGridPageElementVariant {
      @SerialName("default")
      DEFAULT,
      @SerialName("sidebar")
      SIDEBAR,
    }
  }

  // Levels are serialized under the numeric keys "1", "2" and "3".
  @Serializable
  @SerialName("configByLevel")
  data class ApiConfigByLevel(
    @SerialName("1")
    val level1: ApiHierarchyLevel,
    @SerialName("2")
    val level2: ApiOptional<ApiHierarchyLevel> = ApiOptional.None,
    @SerialName("3")
    val level3: ApiOptional<ApiHierarchyLevel> = ApiOptional.None,
  )

  /**
   * The filters field defaults to None when omitted, so a level can carry just a source.
   */
  @Serializable
  data class ApiHierarchyLevel(
    val source: ApiPageElementQuerySource,
    @Serializable(with = OptionalSerializer::class)
    val filters: ApiOptional<ApiPageElementFilters> = ApiOptional.None
  )

  /**
   * Both flags default to ApiOptional.None, so an absent field stays distinct from an explicit
   * false; OptionalSerializer handles each one.
   */
  @Serializable
  data class ApiPackageInstallationProperties(
    @Serializable(with = OptionalSerializer::class)
    val isLocked: ApiOptional<Boolean> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val isHidden: ApiOptional<Boolean> = ApiOptional.None
  )

  /**
   * The two ApiOptional fields default to ApiOptional.None, so an omitted key decodes without
   * error; OptionalSerializer handles the wrapper.
   */
  @Serializable
  data class ApiQueryContainerHierarchy(
    val configByLevel: ApiConfigByLevel,
    @Serializable(with = OptionalSerializer::class)
    val shouldHideEmptyParents: ApiOptional<Boolean> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val sourceLevel: ApiOptional<Int> = ApiOptional.None
  ) {
    /**
     * An empty companion object lets other code attach extension functions to
     * ApiQueryContainerHierarchy.
     */
    companion object {}
  }

  /**
   * Optional fields default to ApiOptional.None, so payloads omitting them still decode.
   */
  @Serializable
  @SerialName("attachmentCarousel")
  data class AttachmentCarousel(
    override val id: LayoutNodeId.PageElementId,
    val source: ApiPageElementSourceCell,
    val isReadOnly: Boolean,
    val label: ApiOptional<ApiPageElementLabel> = ApiOptional.None,
    val visibilityFilters: ApiOptional<ApiPageElementFilters> = ApiOptional.None,
  ) : ApiPageElement()

  /**
   * "bigNumber" is the wire discriminator; renaming it breaks decoding of stored or server
   * payloads.
   */
  @SerialName("bigNumber")
  @Serializable
  data class BigNumber(
    override val id: LayoutNodeId.PageElementId,
    val columnId: ColumnId? = null,
    val query: ApiPageElementQuery,
    val descriptionText: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val descriptionSubText: ApiOptional<String?> = ApiOptional.None,
    val summary: ApiBigNumberPageElementSummary,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val colorThemeConfig: ApiOptional<ApiBigNumberColorThemeConfig?> = ApiOptional.None,
    val colorTheme: ApiBigNumberPageElementColorThemeVariant,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val isBackgroundColorEnabled: ApiOptional<Boolean> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    override val isDrillDownEnabled: ApiOptional<Boolean> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    override val drillDownVisibleColumnIds: ApiOptional<List<ColumnId>> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    override val drillDownExpandedRow: ApiOptional<ApiPageElementExpandedRow> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    override val drillDownExpandedForeignRowByColumnId: ApiOptional<Map<ColumnId, ApiPageElementExpandedRow>> = ApiOptional.None
  ) : ApiPageElement(), ApiDrillDownPageElementAttributes

  /**
   * "button" is the discriminator value written on encode and matched on decode; renaming it
   * breaks existing payloads.
   */
  @SerialName("button")
  @Serializable
  data class Button(
    override val id: LayoutNodeId.PageElementId,
    val action: ApiButtonPageElementAction,
    val buttonText: String?,
    val colorTheme: ApiButtonPageElementColorTheme,
    // Optional fields are left out of the output while they are still ApiOptional.None
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val visibilityFilters: ApiOptional<ApiPageElementFilters> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val confirmationModalButtonLabel: ApiOptional<String?> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val confirmationModalMessage: ApiOptional<String?> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val confirmationModalTitle: ApiOptional<String?> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val isConfirmationModalEnabled: ApiOptional<Boolean> = ApiOptional.None,
  ) : ApiPageElement()

  /**
   * Properties with defaults may be absent from incoming JSON; the others must be present or
   * decoding fails.
   */
  @SerialName("calendar")
  @Serializable
  data class Calendar(
    override val id: LayoutNodeId.PageElementId,
    val query: ApiPageElementQuery,
    val label: ApiPageElementLabel?,
    val isReadOnly: Boolean,
    val defaultPositionAndDisplayMode: ApiCalendarViewDefaultPositionAndDisplayMode,
    val dateColumnRanges: List<ApiDateColumnRange>,
    val visibleColumnIds: List<ColumnId>? = null,
    val miniDetailViewConfig: ApiMiniDetailViewConfig? = null,
    val colorConfig: ApiColorConfig? = null,
    val coverColumnId: ColumnId? = null,
    val coverFitType: ApiCoverFitType? = null,
    val expandedRow: ApiPageElementExpandedRow? = null,
  ) : ApiPageElement()

  /**
   * Represents an element bound to a single cell's field.
   */
  @Serializable
  @SerialName("cellEditor")
  data class CellEditor(
    override val id: LayoutNodeId.PageElementId,
    val source: ApiPageElementSourceCell,
    val isReadOnly: Boolean,
    @Serializable(with = OptionalSerializer::class)
    val visualVariant: ApiOptional<ApiCellEditorPageElementVisualVariant?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val label: ApiOptional<ApiPageElementLabel> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val sublabel: ApiOptional<String> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val foreignRowSelectionConstraint: ApiOptional<ApiPageElementForeignRowSelectionConstraint> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val foreignRowEmbeddedFormButton: ApiOptional<ApiRowPageElementEmbeddedFormButton.CreateRow> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val visibilityFilters: ApiOptional<ApiPageElementFilters> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val description: ApiOptional<JsonArray> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val shouldShowDescription: ApiOptional<Boolean> = ApiOptional.None
  ) : ApiPageElement()

  /**
   * Optional fields are only written when they hold a value.
   *
   * @param subtitleDisplayType how [subtitle] is displayed
   * @param shouldFlipAxes whether the axes should be flipped or not
   * @param shouldSmoothLines whether the lines should be smoothed or not
   */
  @Serializable
  @SerialName("chart")
  data class Chart(
    override val id: LayoutNodeId.PageElementId,
    val query: ApiPageElementQuery,
    val definition: WithJsonElementPassThrough<ApiChartPageElementDefinition>,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val title: ApiOptional<String> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val subtitle: ApiOptional<String> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val subtitleDisplayType: ApiOptional<ApiPageElementDescriptionDisplayType> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val legendOrientation: ApiOptional<String> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val shouldFlipAxes: ApiOptional<Boolean> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val shouldSmoothLines: ApiOptional<Boolean> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    override val isDrillDownEnabled: ApiOptional<Boolean> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    override val drillDownVisibleColumnIds: ApiOptional<List<ColumnId>> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    override val drillDownExpandedRow: ApiOptional<ApiPageElementExpandedRow> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    override val drillDownExpandedForeignRowByColumnId: ApiOptional<Map<ColumnId, ApiPageElementExpandedRow>> = ApiOptional.None,
  ) : ApiPageElement(), ApiDrillDownPageElementAttributes

  /**
   * Dashboard repeats three drill-down fields as plain properties instead of implementing
   * ApiDrillDownPageElementAttributes, and has no isDrillDownEnabled.
   */
  @Serializable
  @SerialName("dashboard")
  data class Dashboard(
    override val id: LayoutNodeId.PageElementId,
    val query: ApiPageElementQuery,
    val outputs: ApiPageElementDashboardOutputs,
    @Serializable(with = OptionalSerializer::class)
    val drillDownExpandedRow: ApiOptional<ApiPageElementExpandedRow> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val drillDownExpandedForeignRowByColumnId: ApiOptional<Map<ColumnId, ApiPageElementExpandedRow>> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val drillDownVisibleColumnIds: ApiOptional<List<ColumnId>> = ApiOptional.None,
  ) : ApiPageElement()

  @Serializable
  @SerialName("debugBox")
  data class DebugBox(
    override val id: LayoutNodeId.PageElementId,
  ) : ApiPageElement()

  @Serializable
  @SerialName("debugBuggyQuery")
  data class DebugBuggyQuery(
    override val id: LayoutNodeId.PageElementId,
  ) : ApiPageElement()

  @Serializable
  @SerialName("debugRowActivityFeed")
  data class DebugRowActivityFeed(
    override val id: LayoutNodeId.PageElementId,
  ) : ApiPageElement()

  @Serializable
  @SerialName("debugTopBar")
  data class DebugTopBar(
    override val id: LayoutNodeId.PageElementId,
  ) : ApiPageElement()

  @Serializable
  @SerialName("filter")
  data class Filter(
    override val id: LayoutNodeId.PageElementId,
  ) : ApiPageElement()

  @Serializable
  @SerialName("form")
  data class Form(
    override val id: LayoutNodeId.PageElementId,
  ) : ApiPageElement()

  @SerialName("formContainer")
  @Serializable
  data class FormContainer(override val id: LayoutNodeId.PageElementId) : ApiPageElement()

  /**
   * Fields typed ApiOptional of a nullable value keep an omitted key (None) apart from an
   * explicit null. Only query, titleColumnId and nonTitleColumnIds have no default and must be
   * present when decoding.
   */
  @SerialName("gallery")
  @Serializable
  data class Gallery(
    override val id: LayoutNodeId.PageElementId,
    val query: ApiPageElementQuery,
    val titleColumnId: ColumnId,
    val colorConfig: ApiOptional<ApiColorConfig> = ApiOptional.None,
    val coverColumnId: ApiOptional<ColumnId?> = ApiOptional.None,
    val coverFitType: ApiOptional<ApiCoverFitType?> = ApiOptional.None,
    val editability: ApiOptional<ApiPageElementEditability?> = ApiOptional.None,
    val expandedRow: ApiOptional<ApiPageElementExpandedRow> = ApiOptional.None,
    val shouldDisplayNonTitleColumnNames: ApiOptional<Boolean> = ApiOptional.None,
    val nonTitleColumnIds: List<ColumnId>,
  ) : ApiPageElement()

  /**
   * With EncodeDefault NEVER, fields still equal to their default are left out of the JSON even if
   * the format encodes defaults, so None is never sent as a key.
   */
  @Serializable
  @SerialName("grid")
  data class Grid(
    override val id: LayoutNodeId.PageElementId,
    val query: ApiPageElementQuery,
    // Optional fields left as None are never written out
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val expandedRow: ApiOptional<ApiPageElementExpandedRow> = ApiOptional.None,
    val visibleColumnIds: List<ColumnId>? = emptyList(),
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val editability: ApiOptional<ApiPageElementEditability> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val colorConfig: ApiOptional<ApiColorConfig> = ApiOptional.None,

    val visibleColumnIdsPossiblyWithoutPrimary: List<ColumnId>? = null,

    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val columnColorConfigByColumnId: ApiOptional<Map<ColumnId, ApiColorConfig.Definition>> = ApiOptional.None,
  ) : ApiPageElement()

  /** A horizontal divider for the page - serves no utility other than styling within the canvas */
  @Serializable
  @SerialName("horizontalDivider")
  data class HorizontalDivider(override val id: LayoutNodeId.PageElementId) : ApiPageElement()

  /**
   * Elements of this type are read and written by ApiInboxPageElementSerializer rather than the
   * generated sealed serializer, which decides whether the Constrained or the Legacy shape
   * applies.
   */
  @SerialName("inbox")
  @Serializable(with = ApiInboxPageElementSerializer::class)
  sealed class Inbox : ApiPageElement() {
    /**
     * Static layout for the inbox.
     *
     * Each part of the layout (the list of records, the content for the selected record, the header
     * and so on) is specified in the "outputs" field.
     */
    @Serializable
    data class Constrained(
      override val id: LayoutNodeId.PageElementId,
      val query: ApiPageElementQuery,
      val rowPageId: PageId,
      val outputs: ApiInboxPageElementOutput,
      // Optional fields are only written when they hold a value.
      @EncodeDefault(EncodeDefault.Mode.NEVER)
      val colorConfig: ApiOptional<ApiColorConfig> = ApiOptional.None,
      @EncodeDefault(EncodeDefault.Mode.NEVER)
      val thumbnailColumnId: ApiOptional<ColumnId?> = ApiOptional.None,
      @EncodeDefault(EncodeDefault.Mode.NEVER)
      val groupLevels: ApiOptional<List<ApiPageElementGroupLevel>> = ApiOptional.None,
      @EncodeDefault(EncodeDefault.Mode.NEVER)
      val visibleColumnIds: ApiOptional<List<ColumnId>> = ApiOptional.None,
    ) : Inbox()

    /**
     * Carries only the element id; no query, outputs or layout settings exist on this shape.
     */
    @Serializable
    data class Legacy(override val id: LayoutNodeId.PageElementId) : Inbox()
  }

  // Optional settings are left out of the encoded output while they are ApiOptional.None.
  @Serializable
  @SerialName("kanban")
  data class Kanban(
    override val id: LayoutNodeId.PageElementId,
    val isReadOnly: Boolean,
    val query: ApiPageElementQuery,
    val visibleColumnIds: List<ColumnId>,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val colorConfig: ApiOptional<ApiColorConfig> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val coverColumnId: ApiOptional<ColumnId?> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val coverFitType: ApiOptional<ApiCoverFitType?> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val manualSortColumnId: ApiOptional<ColumnId?> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val editability: ApiOptional<ApiPageElementEditability> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val expandedRow: ApiOptional<ApiPageElementExpandedRow> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val groupingColumnId: ApiOptional<ColumnId?> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val shouldWrapCellValues: ApiOptional<Boolean> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val stackConfig: ApiOptional<ApiKanbanStackConfig> = ApiOptional.None,
  ) : ApiPageElement()

  /**
   * Multi-level element: queryByLevel maps a level number to its query, and sourceLevel is an Int
   * level key, not a table id.
   */
  @Serializable
  @SerialName("levels")
  data class Levels(
    override val id: LayoutNodeId.PageElementId,
    val queryByLevel: Map<Int, ApiPageElementQuery?>,
    val editability: ApiOptional<ApiPageElementEditability> = ApiOptional.None,
    val leafTableId: TableId,
    val sourceLevel: Int,
    val levelsConfig: ApiLevelsConfig,
    val expandedRowByTableId: ApiOptional<Map<TableId, ApiPageElementExpandedRow?>> = ApiOptional.None,
    val isReadOnly: Boolean,
  ) : ApiPageElement()

  @Serializable
  @SerialName("pivotTable")
  data class PivotTable(
    override val id: LayoutNodeId.PageElementId,
    val label: ApiOptional<ApiPageElementLabel> = ApiOptional.None,
    val sublabel: ApiOptional<String> = ApiOptional.None,
    val query: ApiPageElementQuery,
    val columnDimensions: List<ApiPivotTablePageElementDimension>?,
    val rowDimensions: List<ApiPivotTablePageElementDimension>?,
    val summaries: List<ApiPivotTablePageElementSummary>?,
    val rowPreviewList: ApiOptional<ApiPivotTablePageElementRowPreviewList> = ApiOptional.None,
  ) : ApiPageElement()

  /**
   * A page element backed by a query source, shown through its view canvas areas and outputs.
   * Optional settings that are left unset are not written when serializing.
   */
  @Serializable
  @SerialName(value = "queryContainer")
  data class QueryContainer(
    override val id: LayoutNodeId.PageElementId,
    val source: ApiPageElementQuerySource,
    val viewCanvasAreas: List<ApiQueryContainerViewCanvasArea>,
    val outputs: ApiQueryContainerOutputs,
    /**
     * The filters which were defined by the page editor
     */
    val staticFilters: ApiPageElementFilters? = null,
    /**
     * The filters which were defined/configured by the page editor, but are chosen/selected by the page end user
     */
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val presetFilters: ApiOptional<List<ApiQueryContainerPresetFilter>?> = ApiOptional.None,
    /** The filters sets configured by the page editor, editable (in some capacity) by the end user */
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val savedFilterSets: ApiOptional<List<ApiQueryContainerSavedFilterSets>?> = ApiOptional.None,
    /**
     * If static filters should be applied or one of a list of preset filters should be applied by default.
     */
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val activeFilterType: ApiOptional<ApiQueryContainerActiveFilterMode> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val label: ApiOptional<ApiPageElementLabel> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val description: ApiOptional<JsonArray> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val descriptionDisplayType: ApiOptional<ApiPageElementDescriptionDisplayType> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val endUserControls: ApiOptional<ApiQueryContainerEndUserControls> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val hierarchy: ApiOptional<ApiQueryContainerHierarchy> = ApiOptional.None,
  ) : ApiPageElement()

  // Page element that holds a record container, identified by its page element id.
  @Serializable
  @SerialName("recordContainer")
  data class RecordContainer(
    override val id: LayoutNodeId.PageElementId,
  ) : ApiPageElement()

  /**
   * A row activity feed element for a specific row.
   */
  @Serializable
  @SerialName("rowActivityFeed")
  data class RowActivityFeed(
    override val id: LayoutNodeId.PageElementId,
    /** The source of data that this element will utilize. For activity feeds, this has to be a row. */
    val sourceRow: ApiRowPageElementInput,
    /** Whether comments have been disabled for this element */
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val areCommentsDisabled: ApiOptional<Boolean> = ApiOptional.None,
    /**
     * Whether the revision history should be displayed.
     */
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val isRevisionHistoryEnabled: ApiOptional<Boolean> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val label: ApiOptional<ApiPageElementLabel> = ApiOptional.None,
  ) : ApiPageElement()

  /**
   * This element kind has no settings beyond its id, so it encodes as just the discriminator and
   * id.
   */
  @Serializable
  @SerialName("rowSelector")
  data class RowSelector(
    override val id: LayoutNodeId.PageElementId,
  ) : ApiPageElement()

  /**
   * Only id, style and visualVariant are required; optional settings left as None are never
   * written out.
   */
  @Serializable
  @SerialName("section")
  data class Section(
    override val id: LayoutNodeId.PageElementId,
    val style: ApiSectionPageElementStyle?,
    val visualVariant: ApiSectionPageElementVisualVariant,
    /**
     * `None` = don't modify, `Some(true)` = should display block description, `Some(false)` =
     * should not display block description.
     */
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val shouldDisplayDescription: ApiOptional<Boolean> = ApiOptional.None,
    /**
     * `None` = don't modify, `Some(true)` = should display block title, `Some(false)` = should not
     * display block title.
     */
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val shouldDisplayTitle: ApiOptional<Boolean> = ApiOptional.None,
    /**
     * `None` = don't modify, `Some` = set the block title.
     */
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val title: ApiOptional<String> = ApiOptional.None,
    /**
     * `None` = don't modify, `Some` = set the visibility filters.
     */
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val visibilityFilters: ApiOptional<ApiPageElementFilters> = ApiOptional.None,
    /**
     * `None` = don't modify, `Some` = set the package installation properties.
     */
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val packageInstallationProperties: ApiOptional<ApiPackageInstallationProperties> = ApiOptional.None,
  ) : ApiPageElement()

  /**
   * A row built with only its id leaves shouldHideLabels and contentArea unmodified.
   */
  @Serializable
  @SerialName("sectionGridRow")
  data class SectionGridRow(
    override val id: LayoutNodeId.PageElementId,
    /**
     * `None` = don't modify, `Some` = set the shouldHideLabels value.
     */
    val shouldHideLabels: ApiOptional<Boolean> = ApiOptional.None,
    /**
     * `None` = don't modify, `Some` = set the content area value.
     */
    val contentArea: ApiOptional<ApiSectionContentArea> = ApiOptional.None,
  ) : ApiPageElement()

  /**
   * Decoded when the serialized type name is "selectInput"; only the id is read.
   */
  @Serializable
  @SerialName(value = "selectInput")
  data class SelectInput(
    override val id: LayoutNodeId.PageElementId,
  ) : ApiPageElement()

  /**
   * The document is kept as a raw JSON array and is not decoded further. A missing title decodes
   * to null.
   */
  @Serializable
  @SerialName(value = "text")
  data class Text(
    override val id: LayoutNodeId.PageElementId,
    val document: JsonArray,
    val title: String? = null,
  ) : ApiPageElement()

  /**
   * Like SelectInput, only the id is carried; the "timeline" serial name is the type key.
   */
  @Serializable
  @SerialName(value = "timeline")
  data class Timeline(
    override val id: LayoutNodeId.PageElementId,
  ) : ApiPageElement()

  /**
   * Carries only the id and the raw type, so the fields of an unrecognized element are not kept.
   */
  @Serializable
  data class Unknown(
    override val id: LayoutNodeId.PageElementId,
    // The raw type of the element that we don't recognize
    val type: String
  ) : ApiPageElement()

  /**
   * With EncodeDefault NEVER, each field still at ApiOptional.None is dropped from the encoded
   * object, so a field that was absent when read stays absent when written back.
   */
  @SerialName("verticalStack")
  @Serializable
  data class VerticalStack(
    override val id: LayoutNodeId.PageElementId,
    // Absent optionals are left out of the encoded output
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val description: ApiOptional<JsonArray> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val shouldShowSidebar: ApiOptional<Boolean> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val variant: ApiOptional<ApiPageElementVariant> = ApiOptional.None,
  ) : ApiPageElement()
}
