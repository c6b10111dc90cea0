/*
 * Renders a compact card for one linked record: a title taken from the primary column, a
 * horizontal strip of column items, and one thumbnail image taken from an attachment column. The
 * public bind filters out incomplete input and chooses between rebuilding the column views and
 * rebinding the existing ones; the private bind then fills the title, the items and the attachment
 * state. The card acts as its own LifecycleOwner, moving to STARTED on attach and back to CREATED
 * on detach. That lifecycle drives the collection started in init, which signs the current
 * attachment url and hands the result to Coil. After each bind, a one-shot pre-draw pass drops the
 * columns that do not fit and widens the last one that does, so the row is filled.
 */
package com.telsavik.airtable.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.getAppEntryPoint
import com.telsavik.airtable.common.ui.lib.androidcore.utils.collectLatestWhileStarted
import com.telsavik.airtable.common.ui.utils.DipUtils
import com.telsavik.airtable.common.ui.utils.StringUtils
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.databinding.LinkedRecordCardBinding
import com.telsavik.airtable.lib.repositories.SignedAttachmentUrlRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.attachments.CellContext
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.MultiAttachmentColumnDataProvider
import com.telsavik.airtable.model.lib.utils.isReversedFromTypeOptions
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.type.provider.LookupColumnTypeProvider
import com.telsavik.airtable.type.provider.MultipleAttachmentColumnTypeProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Both bind overloads must run on the main thread, since they touch views directly and register a
 * pre-draw listener.
 */
class LinkedRecordCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), LifecycleOwner {
    private val columnTypeProviderFactory: ColumnTypeProviderFactory = context.getAppEntryPoint().typeProviderFactory()
    private val applicationRepository: ApplicationRepository = context.getAppEntryPoint().applicationRepository()
    internal val signedAttachmentUrlRepository: SignedAttachmentUrlRepository = context.getAppEntryPoint().signedAttachmentUrlRepository()
    private val json = context.getAppEntryPoint().json()
    /**
     * The registry starts in INITIALIZED; only the attach and detach callbacks below move it.
     */
    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = lifecycleRegistry

    /**
     * Column ids from the previous bind. The public bind compares the new ids with these to decide
     * whether the item views can be reused.
     */
    private var columnIds: List<String> = listOf()
    /**
     * Keyed by column id and filled only when views are rebuilt. A rebind without a rebuild
     * updates items through this map, so an id with no entry is skipped silently.
     */
    private val columnItemsById = mutableMapOf<String, RecordCardColumnItem>()
    /**
     * Inflated straight into this FrameLayout, so the card has no extra wrapper view.
     */
    private val viewBinding: LinkedRecordCardBinding = LinkedRecordCardBinding.inflate(
        LayoutInflater.from(context),
        this,
        /* attachToRoot= */ true,
    )

    /**
     * Holds an unsigned url together with the cell it came from, which is everything the signing
     * stream needs.
     */
    private data class DisplayAttachmentData(
        val unsignedUrl: String,
        val cellContext: CellContext
    )
    /**
     * Null means no thumbnail. Every bind resets it to null before setting a new value.
     */
    private val attachmentState = MutableStateFlow<DisplayAttachmentData?>(null)

    var name: String
        get() = viewBinding.name.text.toString()
        set(value) { viewBinding.name.text = value }

    /**
     * Exposed so callers can attach their own click handling; visibility is controlled through
     * setIsDeletable.
     */
    val deleteButton: View = viewBinding.deleteButton

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )

        // Signs the current attachment url and loads the result into the image view.
        attachmentState.flatMapLatest { data ->
            if (data == null) {
                flowOf(null)
            } else {
                // flatMapLatest cancels the signing stream for the previous url as soon as a new
                // value arrives, so a slow earlier signature cannot overwrite a newer image.
                signedAttachmentUrlRepository.streamSignedUrl(data.unsignedUrl, data.cellContext)
            }
        }.collectLatestWhileStarted(
            this,
            lifecycleScope,
            EmptyCoroutineContext,
        ) { setImageUrl(it) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // On detach the registry is moved back to CREATED, which pauses the lifecycle-bound
        // collection started in init until the card is attached again.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    /**
     * Does nothing when row is null, columns is empty or foreignTableId is null. In that case the
     * card keeps whatever it showed before.
     */
    fun bind(
        tableId: String,
        foreignTableId: String?,
        row: Row?,
        columns: List<Column>,
        primaryColumnId: String?,
        appBlanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>,
    ) {
        if (row != null && columns.isNotEmpty() && foreignTableId != null) {
            // A full rebuild happens on the first bind, or when the ordered list of column ids
            // changes. For example, [a,b] to [b,a] rebuilds, while [a,b] to [a,b] only rebinds
            // values into the existing items.
            val nukeAll = if (columnItemsById.isEmpty()) {
                true
            } else {
                val newColumnIds = columns.map { it.id }
                // This must be read before the private bind overwrites columnIds.
                newColumnIds != columnIds
            }
            bind(
                tableId = tableId,
                foreignTableId = foreignTableId, // Required for attachments
                row = row,
                columns = columns,
                primaryColumnId = primaryColumnId,
                appBlanket = appBlanket,
                tableIdToRowUnit = tableIdToRowUnit,
                nukeAll = nukeAll,
            )
        }
    }

    /**
     * Callers guarantee that columns is non-empty, which is what makes the columns[0] fallback
     * below valid.
     */
    private fun bind(
        tableId: String,
        foreignTableId: String,
        row: Row,
        columns: List<Column>,
        primaryColumnId: String?,
        appBlanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>,
        nukeAll: Boolean,
    ) {
        columnIds = columns.map { it.id }
        // Clearing happens before rebinding, so fields that this bind does not set, including any
        // click listener, do not carry over from the previous record.
        clearData()

        // If only data is to be changed, there is no need to remove views from the container.
        if (nukeAll) viewBinding.columns.removeAllViews()

        // Bind the title from the primary column.
        // Defaults to the first column if we cannot determine primary column.
        val pc = columns.find { it.id == primaryColumnId } ?: columns[0]
        val column = pc.type
        val columnId = pc.id
        val nameProvider = columnTypeProviderFactory.provideColumnType(column)
        // A missing cell and a cell whose text collapses to an empty string both produce the same
        // placeholder name, chosen from the foreign table's row unit or RECORD by default.
        name = if (!row.cellValuesByColumnId.containsKey(columnId)) {
            with(ForeignKeyColumnDataProvider) { context.getEmptyRecordName(tableIdToRowUnit[foreignTableId] ?: RowUnit.RECORD) }
        } else {
            StringUtils.collapseWhitespace(
                nameProvider.convertCellValueToString(
                    row.getCellValueByColumnId(columnId),
                    pc.typeOptions,
                    appBlanket,
                    mapOf()
                )
            ).let {
                if (it.isEmpty()) {
                    with(ForeignKeyColumnDataProvider) { context.getEmptyRecordName(tableIdToRowUnit[foreignTableId] ?: RowUnit.RECORD) }
                } else {
                    it
                }
            }
        }

        // Only the first attachment column in the list supplies the thumbnail; later attachment
        // columns are neither shown as items nor used for the image.
        var isAttachmentSet = false
        columns.forEach { col ->
            val types = columnTypeProviderFactory.provideColumnType(col.type)
            val value = row.getCellValueByColumnId(col.id)
            // A column counts as an attachment column if it is a multiple-attachment column itself
            // or if its typeOptions resultType is multiple attachment, as with lookups; both kinds
            // are kept out of the item strip.
            if ((col.type != ColumnType.MULTIPLE_ATTACHMENT) && col.typeOptions?.resultType != ColumnType.MULTIPLE_ATTACHMENT) {
                if (nukeAll) {
                    val item = LayoutInflater.from(context)
                        .inflate(R.layout.record_card_column_item, viewBinding.columns, /* attachToRoot= */ false)
                    (item as RecordCardColumnItem).apply {
                        init(types, tableId, row.id, value, col, appBlanket, tableIdToRowUnit)
                        viewBinding.columns.addView(this)
                        // This width is set after addView, so it is applied when the layout is
                        // next measured.
                        layoutParams.width = DipUtils.dipsToPixels(context, types.getDesiredCellWidthForCardView(col.typeOptions)).toInt()
                        columnItemsById[col.id] = this
                    }
                } else {
                    // Reuse path: when the column ids are unchanged, only the cell values are
                    // pushed into the items created by the last rebuild.
                    columnItemsById[col.id]?.init(types, tableId, row.id, value, col, appBlanket, tableIdToRowUnit)
                }
            } else if (!isAttachmentSet) {
                isAttachmentSet = true
                val attachments = if (col.type == ColumnType.MULTIPLE_ATTACHMENT) {
                    // The two branches use different parsers: a direct attachment cell goes
                    // through the multi-attachment provider, and a lookup cell goes through the
                    // lookup provider.
                    MultiAttachmentColumnDataProvider.getAttachments(value, json)
                } else {
                    LookupColumnTypeProvider.getLookupAttachments(value, context.getAppEntryPoint().json())
                }

                val iconUrl = MultipleAttachmentColumnTypeProvider.getDisplayIconUrl(
                    attachments = attachments,
                    reversed = col.typeOptions.isReversedFromTypeOptions(),
                    json = json,
                )

                // When there is no icon url, attachmentState stays null from clearData, so the
                // collector clears the drawable.
                if (iconUrl != null) {
                    attachmentState.update {
                        DisplayAttachmentData(
                            unsignedUrl = iconUrl,
                            cellContext = CellContext(
                                applicationId = applicationRepository.getActiveApplicationId().stringValue,
                                tableId = foreignTableId,
                                rowId = row.id,
                                columnId = col.id,
                            ),
                        )
                    }
                }

                // The image view is shown as soon as an attachment column exists, even if no icon
                // url was found.
                viewBinding.attachmentImage.visibility = VISIBLE
            }
        }

        // For columns that have varying widths, i.e. desiredWidth <= 0, the columns should
        // fill the width of the parent, which is only known after the parent has been measured.
        addViewTreeObserver()
    }

    fun setIsDeletable(isDeletable: Boolean) {
        deleteButton.isVisible = isDeletable
    }

    /**
     * Resets the card to an empty state without removing any child views, so the reuse path can
     * still find its items afterwards.
     */
    private fun clearData() {
        viewBinding.name.text = null
        attachmentState.update { null }
        viewBinding.attachmentImage.visibility = GONE
        columnItemsById.values.forEach {
            it.clearData()
        }
        // A click listener set before bind is dropped here, so callers have to set it after bind.
        setOnClickListener(null)
    }

    private fun setImageUrl(url: String?) {
        // A null url, from no attachment or from the reset in clearData, clears the image so a
        // recycled card does not show the previous record's thumbnail.
        if (url == null) {
            viewBinding.attachmentImage.setImageDrawable(null)
            return
        }

        val imageView = viewBinding.attachmentImage
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .build()
        // Coil binds the request to the target view, and the load is queued asynchronously.
        imageLoader.enqueue(request)
    }

    /**
     * Observes the state of the layout. The first time the layout is measured and ready for
     * display, only fill the row with enough items such that its width is filled. For example:
     *    in a card view that fits 3 columns and currently has 4 columns,
     *    only the columns 1-3 will be displayed.
     */
    private fun addViewTreeObserver() {
        viewBinding.columns.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // The listener removes itself on its first call, so the fitting pass runs once
                    // per bind and not on every frame.
                    viewBinding.columns.viewTreeObserver.removeOnPreDrawListener(this)
                    if (viewBinding.columns.childCount > 0) {
                        // Widths here are measured pixels, so this pass depends on the strip
                        // having been measured before the draw.
                        var width = viewBinding.columns.measuredWidth
                        var visibleViews = 0
                        // Find the number of views that can appear in this view given the
                        // available width.
                        while (visibleViews < viewBinding.columns.childCount) {
                            // Example: with a strip 900px wide and children 300, 400 and 350px,
                            // the loop keeps 300 (600 left) and 400 (200 left), then stops because
                            // 350 is more than 200. visibleViews is 2 and width is 200.
                            if (width >= viewBinding.columns.getChildAt(visibleViews)
                                    .measuredWidth
                            ) {
                                width -= viewBinding.columns.getChildAt(visibleViews).measuredWidth
                                visibleViews++
                            } else {
                                break
                            }
                        }
                        // Not even the first view fits; keep it and give it the remaining width.
                        if (visibleViews < 1) {
                            // Here no width has been subtracted, so the first child's layout width
                            // is increased by the strip's full measured width.
                            viewBinding.columns.getChildAt(visibleViews).layoutParams.also {
                                it.width += width
                                viewBinding.columns.getChildAt(visibleViews).layoutParams = it
                            }
                            visibleViews++
                        } else {
                            // There is space for at least one view (up to visibleViews), assign
                            // remaining width to the last view so that this one fills the row.
                            // Note that this view is not the one going to be removed, but the one
                            // before.
                            viewBinding.columns.getChildAt(visibleViews - 1).layoutParams.also {
                                // In the example, the 400px child grows by the leftover 200px, so
                                // it becomes 600px wide.
                                it.width += width
                                viewBinding.columns.getChildAt(visibleViews - 1).layoutParams = it
                            }
                        }

                        // Remove views that do not fit.
                        if (viewBinding.columns.childCount > visibleViews) {
                            // Each removal shifts the next child down to index visibleViews, so
                            // the loop condition shrinks toward visibleViews. In the example, only
                            // the 350px child is removed. Entries in columnItemsById are not
                            // touched here.
                            while (visibleViews < viewBinding.columns.childCount) {
                                val v = viewBinding.columns.getChildAt(visibleViews)
                                viewBinding.columns.removeView(v)
                            }
                        }
                    }
                    // Returning true lets the current frame draw; the layout param changes take
                    // effect on the next layout pass.
                    return true
                }
            }
        )
    }
}
