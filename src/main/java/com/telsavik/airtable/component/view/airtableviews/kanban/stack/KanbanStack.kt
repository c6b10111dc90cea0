/*
 * Lays out one kanban column: a header that shows the group key, a record count or empty-stack
 * message, a scrolling KanbanCardStack of cards, top and bottom borders that appear while
 * scrolling, and an add-row button. The init block inflates the layout, finds the child views,
 * attaches observers to the card adapter and sizes the column from the screen width. bind is
 * called per group: it pushes data into the adapter, rebuilds the header, recolors the button,
 * re-evaluates permissions and refreshes the texts. Adapter notifications then keep the count in
 * step, and scroll events keep the borders in step. tableIdToRowUnit, stored by bind, is shared by
 * the header and count code.
 */
package com.telsavik.airtable.component.view.airtableviews.kanban.stack

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.icu.text.CompactDecimalFormat
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.app.AirtableApp
import com.telsavik.airtable.common.ui.ext.applicationColorValue
import com.telsavik.airtable.common.ui.ext.overlayColorValue
import com.telsavik.airtable.common.ui.lib.androidcore.ColorValue
import com.telsavik.airtable.common.ui.utils.DipUtils
import com.telsavik.airtable.component.view.airtableviews.kanban.KanbanDataManager
import com.telsavik.airtable.component.view.airtableviews.kanban.dragdrop.KanbanDragDropManager
import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager
import com.telsavik.airtable.dagger.getColumnTypeProvider
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.lib.usecases.GetApplicationColorDefinitionUseCase
import com.telsavik.airtable.model.lib.api.ApplicationColor
import com.telsavik.airtable.model.lib.api.ApplicationColorDefinition
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.session.sessionManager
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.rowunits.android.RowUnitPluralsResource
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource
import com.telsavik.airtable.rowunits.android.getRowUnitQuantityString
import com.telsavik.airtable.rowunits.android.getRowUnitString
import com.telsavik.airtable.sync.ModelSyncApi
import com.telsavik.airtable.usersession.MobileSessionManager
import kotlinx.serialization.json.JsonPrimitive
import java.util.Locale

/**
 * onRowOpened and onScroll are only forwarded to the card stack's adapter. hideNewRecordButton
 * forces the add button hidden whatever the user's permissions are.
 */
class KanbanStack(
    context: Context,
    dragDropManager: KanbanDragDropManager,
    dataManager: KanbanDataManager,
    private val permissionsManager: PermissionsManager,
    private val applicationRepository: ApplicationRepository,
    private val tableRepository: TableRepository,
    private val rowRepository: RowRepository,
    private val columnRepository: ColumnRepository,
    private val tableDataManager: TableDataManager,
    private val getApplicationColorDefinition: GetApplicationColorDefinitionUseCase,
    private val onRowOpened: (tableId: TableId, viewId: ViewId, RowId) -> Unit,
    private val onScroll: () -> Unit,
    private val hideNewRecordButton: Boolean,
) : ConstraintLayout(context) {

    private val mobileSessionManager = context.sessionManager
    private val emptyGroupKeyTextSize: Float
    private val paddingSmall: Int
    private val paddingMedium: Int
    /**
     * This is replaced on every bind. Until the first bind it is empty, so row-unit lookups fall
     * back to RowUnit.RECORD.
     */
    private var tableIdToRowUnit: Map<String, RowUnit> = mapOf()
    private val groupKeyLayout: FrameLayout
    private val recordCount: TextView
    private val noRecordsMessage: TextView
    private val addRecordButton: ImageView
    private val scrollingTopBorder: View
    private val scrollingBottomBorder: View
    val backgroundWrapper: ConstraintLayout
    val cardStack: KanbanCardStack

    init {
        View.inflate(context, R.layout.kanban_view_stack, this)
        paddingMedium = resources.getDimensionPixelSize(R.dimen.padding_medium)
        paddingSmall = resources.getDimensionPixelSize(R.dimen.padding_small)
        emptyGroupKeyTextSize =
            resources.getDimension(R.dimen.kanban_view_empty_group_key_text_size)
        this.groupKeyLayout = findViewById(R.id.kanban_stack_group_key)
        recordCount = findViewById(R.id.kanban_record_count)
        noRecordsMessage = findViewById(R.id.kanban_empty_stack_message)
        addRecordButton = findViewById(R.id.add_new_record_button)
        scrollingTopBorder = findViewById(R.id.kanban_stack_top_border)
        scrollingBottomBorder = findViewById(R.id.kanban_stack_bottom_border)
        backgroundWrapper = findViewById(R.id.stack_background_wrapper)
        // setupAdapter has to run before the observer is registered, because the observer attaches
        // to the adapter it creates. If the adapter were still null, the safe call would skip
        // registration silently.
        this.cardStack = findViewById<KanbanCardStack>(R.id.card_stack).apply {
            setupAdapter(dragDropManager, dataManager, onRowOpened, onScroll)
            // Only full changes, inserts and removals are observed, since only these can change
            // the item count that refreshRecordCount receives.
            adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    super.onChanged()
                    refreshRecordCount(adapter?.itemCount ?: 0)
                }

                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    super.onItemRangeInserted(positionStart, itemCount)
                    refreshRecordCount(adapter?.itemCount ?: 0)
                }

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    super.onItemRangeRemoved(positionStart, itemCount)
                    refreshRecordCount(adapter?.itemCount ?: 0)
                }
            })
            // Border visibility is recomputed on every scroll step, because it depends on the
            // current offset.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    refreshScrollBorders()
                }
            })
        }

        val widgetWidth = resources.getDimensionPixelSize(R.dimen.kanban_view_stack_width)
        val screenWidth = DipUtils.getScreenWidthPixels(context)
        // Integer division. Example: a 1080 px screen with a 400 px stack gives 2, so the width
        // stays 400. A 600 px screen gives 1, so the stack becomes 600 minus the peek width. A
        // screen narrower than the stack gives 0 and keeps the stack width.
        val numStacksOnScreen = screenWidth / widgetWidth
        val width = if (numStacksOnScreen == 1) {
            // We "peek" the card stack for one card's width if it's the only one fully showing:
            val widthToPeekPx = resources.getDimensionPixelSize(R.dimen.kanban_view_stack_peek_width)
            screenWidth - widthToPeekPx
        } else {
            widgetWidth
        }

        // This resolves to ConstraintLayout.LayoutParams, inherited from the superclass. Margins
        // are small at the sides and medium above and below.
        layoutParams = LayoutParams(
            width,
            LayoutParams.MATCH_PARENT
        ).apply {
            setMargins(
                paddingSmall,
                paddingMedium,
                paddingSmall,
                paddingMedium,
            )
        }
    }

    /**
     * Order matters here. tableIdToRowUnit is stored first because resetHeaderView passes it to
     * the card view. The adapter is updated before refreshPermission because canAddNewRecord reads
     * adapter.groupKey. refreshPermission runs before the visibility check so that the click
     * listener matches the visibility just computed.
     */
    fun bind(
        viewModel: KanbanStackViewModel,
        tableIdToRowUnit: Map<String, RowUnit>,
        searchQuery: String?,
    ) {
        this.tableIdToRowUnit = tableIdToRowUnit
        (cardStack.adapter as KanbanCardStackAdapter).updateData(viewModel.groupKey, searchQuery, tableIdToRowUnit)
        resetHeaderView(viewModel.columnId, viewModel.groupKey)
        refreshColor()
        refreshPermission()

        val activeTableId = mobileSessionManager.activeTableId
        // Falls back to RowUnit.RECORD when the map has no entry for the active table.
        val rowUnit = tableIdToRowUnit.getOrDefault(activeTableId, RowUnit.RECORD)

        when (addRecordButton.visibility) {
            VISIBLE -> {
                addRecordButton.setOnClickListener { addNewRow() }
                addRecordButton.contentDescription = context?.run {
                    getRowUnitString(
                        stringResource = RowUnitStringsResource.CONTENT_DESCRIPTION_ADD_RECORD,
                        rowUnit = rowUnit,
                    )
                }
            }
            else -> {
                // Clears the listener so that a hidden button keeps no handler from an earlier
                // bind.
                addRecordButton.setOnClickListener(null)
            }
        }
        // Only the count text is refreshed here, picking up a possibly changed row unit.
        // Visibility of the count versus the empty message is left to the adapter observer.
        updateRecordCount()
        noRecordsMessage.text = context.run {
            getRowUnitString(
                stringResource = RowUnitStringsResource.KANBAN_NO_RECORDS_IN_STACK,
                rowUnit = rowUnit,
            )
        }
    }

    fun refreshPermission() {
        val canShowNewRecordButton = canAddNewRecord()
        addRecordButton.visibility = if (canShowNewRecordButton) VISIBLE else GONE
    }

    /**
     * The elvis operator covers the whole let, so ApplicationColor.UNKNOWN is used both when there
     * is no active application and when the use case yields null. The button background takes the
     * application color and its icon takes the matching overlay color.
     */
    fun refreshColor() {
        val applicationColorDefinition: ApplicationColorDefinition =
            mobileSessionManager.activeApplication?.let { getApplicationColorDefinition(it) }
                ?: ApplicationColor.UNKNOWN

        val applicationColor: ColorValue = applicationColorDefinition.applicationColorValue
        val color: Int = applicationColor.getColorInt(context)
        addRecordButton.backgroundTintList = ColorStateList.valueOf(color)

        val overlayColorValue: ColorValue = applicationColorDefinition.overlayColorValue
        val overlayColor: Int = overlayColorValue.getColorInt(context = context)
        addRecordButton.imageTintList = ColorStateList.valueOf(overlayColor)
    }

    /**
     * With zero rows the count is hidden and its text is left stale, since only the empty message
     * shows. Otherwise the text is rebuilt before the count becomes visible.
     */
    private fun refreshRecordCount(rowIdSize: Int) {
        if (rowIdSize == 0) {
            recordCount.visibility = GONE
            noRecordsMessage.visibility = VISIBLE
            return
        }

        updateRecordCount()
        recordCount.visibility = VISIBLE
        noRecordsMessage.visibility = GONE
    }

    fun refreshScrollBorders() {
        val adapter = cardStack.adapter
        // An empty adapter hides both borders. A null adapter falls through to the offset
        // computation.
        if (adapter != null && adapter.itemCount == 0) {
            scrollingTopBorder.visibility = GONE
            scrollingBottomBorder.visibility = GONE
        } else {
            val yOffset = cardStack.computeVerticalScrollOffset()
            // Range minus extent is the largest possible offset. Example: range 2000 and extent
            // 800 give 1200.
            val totalScroll = cardStack.computeVerticalScrollRange() - cardStack.computeVerticalScrollExtent()

            // The top border appears only once content has scrolled more than paddingSmall past
            // the top.
            if (yOffset > paddingSmall) {
                scrollingTopBorder.visibility = VISIBLE
            } else {
                scrollingTopBorder.visibility = GONE
            }

            // Continuing the example with paddingSmall at 8 px: an offset of 1195 leaves 5 px,
            // which is 8 or less, so the bottom border hides. It also hides whenever the list
            // cannot scroll further down.
            if (!cardStack.canScrollVertically(1) || totalScroll - yOffset <= paddingSmall) {
                scrollingBottomBorder.visibility = GONE
            } else {
                scrollingBottomBorder.visibility = VISIBLE
            }
        }
    }

    private fun resetHeaderView(columnId: String, groupKey: String) {
        // The old header is removed first so repeated binds do not stack header views. If the
        // column is missing, the method returns with the header left empty.
        groupKeyLayout.removeAllViews()

        val activeApplicationId = applicationRepository.getActiveApplicationId()
        val column =
            columnRepository.getColumn(activeApplicationId, columnId.assertModelIdType()) ?: return

        val component = AirtableApp.instance.component
        val columnType = column.type
        val columnTypeProvider = component.getColumnTypeProvider(columnType)

        // An empty string marks the group with no value. SELECT columns get the select wording and
        // every other column type gets the collaborator wording.
        val groupKeyView = if (groupKey == "") {
            // Handle header in case of empty group key.
            val headerText = resources.getString(
                if (column.type == ColumnType.SELECT) R.string.kanban_stack_header_empty_select
                else R.string.kanban_stack_header_empty_collab
            )
            TextView(context).apply {
                text = headerText
                // getDimension already returns pixels, so the size is applied in PX units. A
                // scaled unit would convert it a second time.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, emptyGroupKeyTextSize)
                setTypeface(null, Typeface.BOLD)
            }
        } else {
            // A non-empty key is drawn as the column type's own card view, with the key wrapped as
            // a JSON string cell value. rowId is null because the header belongs to no row.
            columnTypeProvider.getCardView(
                context = context,
                tableId = mobileSessionManager.activeTableId,
                rowId = null,
                columnId = columnId,
                cellValue = JsonPrimitive(groupKey),
                opts = column.typeOptions,
                appBlanket = applicationRepository.activeAppBlanket,
                tableIdToRowUnit = tableIdToRowUnit,
            )
        }

        groupKeyLayout.addView(groupKeyView)
    }

    /**
     * Returns false at the first failing check, in this order: an active application, table and
     * view must exist; the constructor flag must be off; the user needs EDIT on the application;
     * and the table lock must allow creating rows.
     */
    private fun canAddNewRecord(): Boolean {
        val activeApplicationId = mobileSessionManager.activeApplicationId ?: return false
        val activeTable = tableRepository.getActiveTable(activeApplicationId.assertModelIdType()) ?: return false
        val activeView = mobileSessionManager.activeView ?: return false

        if(hideNewRecordButton) return false

        if (permissionsManager.getApplicationPermissionLevelForCurrentUser(activeApplicationId).can(PermissionLevel.EDIT)) {
            if (permissionsManager.doesTableLockAllowCreatingRows(activeApplicationId, activeTable.lock)) {
                // The cast throws if the adapter is null or of another type. setupAdapter is
                // expected to have installed a KanbanCardStackAdapter.
                val adapter = cardStack.adapter as KanbanCardStackAdapter

                // An empty group key needs no edit permission on the grouping column:
                if (adapter.groupKey == "") {
                    return true
                }

                // A new row in this stack carries its group key, so the user must be able to edit
                // cells in the first grouping column. A view with no group levels passes this
                // check.
                val groupColumnId = activeView.groupLevelsCollection?.firstOrNull()?.columnId

                return groupColumnId == null || tableDataManager.canCurrentUserUpdateCellsInColumn(
                    table = activeTable,
                    columnId = groupColumnId,
                    isViewFilterTokenEditor = false,
                )
            }
        }

        return false
    }

    private fun addNewRow() {
        val activeApplicationId =
            mobileSessionManager.activeApplicationId ?: return

        val applicationId = activeApplicationId.assertModelIdType<ApplicationId>()

        // Draws random ids until one is not already in the repository for this application, so the
        // new row never reuses an existing id.
        var rowId = AirtableElementUtils.generateRowId()
        while (rowRepository.containsRow(applicationId.value, rowId)) {
            rowId = AirtableElementUtils.generateRowId()
        }

        val adapter = cardStack.adapter as KanbanCardStackAdapter
        // An empty group key becomes null, so a row added to the no-value stack is created without
        // a group value.
        val stackGroupKey = adapter.groupKey.takeIf { it.isEmpty().not() }
        // The table id comes from the table repository for this application, not from the session.
        val activeTableId = tableRepository.getActiveTableId(applicationId)

        ModelSyncApi.addNewRow(
            applicationId = applicationId,
            tableId = activeTableId,
            rowId = rowId.assertModelIdType(),
            groupKey = stackGroupKey,
            cellValuesForColumn = null,
        )
    }

    /**
     * The count serves both as the plural quantity, which picks the grammatical form, and in
     * compact form as the displayed argument.
     */
    private fun updateRecordCount() {
        val size = cardStack.adapter?.itemCount ?: 0
        val activeTableId = mobileSessionManager.activeTableId
        val rowUnit = tableIdToRowUnit.getOrDefault(activeTableId, RowUnit.RECORD)
        recordCount.text = context.getRowUnitQuantityString(
            pluralsResource = RowUnitPluralsResource.KANBAN_RECORD_COUNT,
            rowUnit = rowUnit,
            quantity = size,
            getCompactNumberFormat(size),
        )
    }

    companion object {
        /**
         * Builds a new formatter on each call using the default locale at that moment. With the
         * SHORT style in an English locale, 1500 formats as "1.5K".
         */
        private fun getCompactNumberFormat(number: Int): String {
            val numberFormat = CompactDecimalFormat.getInstance(
                Locale.getDefault(),
                CompactDecimalFormat.CompactStyle.SHORT
            )
            return numberFormat.format(number)
        }
    }
}
