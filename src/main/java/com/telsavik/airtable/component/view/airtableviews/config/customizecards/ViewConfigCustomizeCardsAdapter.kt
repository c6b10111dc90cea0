/*
 * Renders the customize-cards settings list: a cover-field section for attachment columns sits
 * above the hide-field switch rows inherited from ViewConfigHideFieldsAdapter. Cover state (column
 * and fit type) is read from the active view at creation and on each refreshData, then changed
 * locally by row callbacks. Each change redraws the list at once and is sent through ModelSyncApi.
 * Every position is mapped to a row by subtracting the size of the cover-field section, which
 * grows by one when a cover column is set.
 */
package com.telsavik.airtable.component.view.airtableviews.config.customizecards

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.getActiveSessionEntryPoint
import com.telsavik.airtable.activity.getAppEntryPoint
import com.telsavik.airtable.component.view.airtableviews.config.GenericTextViewHolder
import com.telsavik.airtable.component.view.airtableviews.config.OptionItem
import com.telsavik.airtable.component.view.airtableviews.config.OptionItemView
import com.telsavik.airtable.component.view.airtableviews.config.OptionItemViewHolder
import com.telsavik.airtable.component.view.airtableviews.config.SwitchViewHolder
import com.telsavik.airtable.component.view.airtableviews.config.hidefields.ViewConfigHideFieldsAdapter
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.databinding.ViewConfigNoAvailableItemBinding
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ViewColumn
import com.telsavik.airtable.model.lib.utils.isAttachmentType
import com.telsavik.airtable.sync.ModelSyncApi

/**
 * RecyclerView adapter for the customize cards bottom-sheet. Renders the cover-field section
 * above the inherited hide-fields rows from `ViewConfigHideFieldsAdapter`.
 *
 * Section ordering (the cover-field section is only shown when attachment columns exist):
 *   - Item 0: cover-fields section title
 *   - Item 1 (only when a cover column is set): cover fit type option
 *   - Next item: no-cover option, followed by each attachment column option. Item
 *     identifiers are strings because the no-cover sentinel is not a real column ID.
 *   - Last item of the cover-field section: hidden-fields title
 *   - Remaining items: hide-field switches
 */
class ViewConfigCustomizeCardsAdapter(
    context: Context,
    showOrHideCallback: (String, Boolean) -> Unit,
) : ViewConfigHideFieldsAdapter(context, showOrHideCallback) {
    /**
     * Repositories and the session manager come from entry points on the given context, so the
     * adapter must be built with a context that provides them.
     */
    private val mobileSessionManager = context.getActiveSessionEntryPoint().sessionManager()
    private val tableRepository = context.getAppEntryPoint().tableRepository()
    private val columnRepository = context.getAppEntryPoint().columnRepository()
    private val applicationRepository = context.getAppEntryPoint().applicationRepository()

    // Reloaded whenever refreshData is called.
    private var attachmentColumns = getAttachmentColumns()
    /**
     * Null means no cover; a non-null value also makes the fit type row appear.
     */
    var coverColumnId: String? = mobileSessionManager.activeView?.coverColumnId
    /**
     * Falls back to "crop" when there is no active view or it has no fit type.
     */
    var coverFitType: String = mobileSessionManager.activeView?.coverFitType ?: "crop"

    override fun refreshData(newColumnOrder: List<ViewColumn>) {
        // Cover state is reloaded before delegating, so the counts and view types are already
        // current if the base refresh asks for them.
        attachmentColumns = getAttachmentColumns()
        coverColumnId = mobileSessionManager.activeView?.coverColumnId
        coverFitType = mobileSessionManager.activeView?.coverFitType ?: "crop"
        super.refreshData(newColumnOrder)
    }

    /**
     * For example, 2 attachment columns with a cover set give 3 + 2 + 1 = 6 cover rows plus one
     * per view column; with no attachment columns only the switches count.
     */
    override fun getDataItemCount() = getCoverFieldSectionSize() + viewColumns.size

    /**
     * With 2 attachment columns and a cover set, positions are 0 title, 1 fit type, 2 no-cover, 3
     * and 4 columns, 5 hidden-fields title, 6 onward switches.
     */
    override fun getDataItemViewType(position: Int): Int {
        val coverFieldSize = getCoverFieldSectionSize()
        if (coverFieldSize > 0) {
            when (position) {
                0 -> return TYPE_COVER_FIELD_TITLE_ITEM
                // When no cover is set, position 1 falls through this branch and the check below
                // makes it the no-cover option.
                1 -> if (shouldShowCoverFitOption()) {
                    return TYPE_COVER_FIT_TYPE_ITEM
                }
                // Title of the hidden-fields chunk.
                coverFieldSize - 1 -> return TYPE_HIDDEN_FIELDS_TITLE_ITEM
            }
            // Anything left before the hidden-fields title is the no-cover option or an attachment
            // column.
            if (position < coverFieldSize) {
                return TYPE_COVER_COLUMN_ITEM
            }
        }

        return TYPE_HIDE_FIELD_SWITCH_ITEM
    }

    override fun onCreateNonEmptyViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_COVER_FIELD_TITLE_ITEM -> {
                TitleViewHolder(parent.context.getTitleTextView()).apply {
                    setStringRes(R.string.gallery_cover_selection_title)
                }
            }
            TYPE_COVER_FIT_TYPE_ITEM -> {
                CoverFitTypeViewHolder(CoverFitOptionRow(parent.context))
            }
            TYPE_HIDDEN_FIELDS_TITLE_ITEM -> {
                TitleViewHolder(parent.context.getTitleTextView()).apply {
                    setStringRes(R.string.hide_fields_bottom_sheet_title)
                }
            }
            TYPE_HIDE_FIELD_SWITCH_ITEM -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_config_switch_item, parent, false)
                SwitchViewHolder(view)
            }
            TYPE_COVER_COLUMN_ITEM -> {
                OptionItemViewHolder(OptionItemView(parent.context), ::onCoverFieldSelected)
            }
            else -> {
                // Only the five view types returned by getDataItemViewType are expected here.
                throw IllegalStateException("ViewConfigCustomizeCardsAdapter hit an unknown viewType $viewType")
            }
        }
    }

    override fun getEmptyStateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val textView = ViewConfigNoAvailableItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false).root
        return GenericTextViewHolder(textView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CoverFitTypeViewHolder) {
            val optionRow = holder.itemView as CoverFitOptionRow
            // The listener is cleared first so that the programmatic check below does not fire
            // onCoverFitTypeChanged, which would redraw and sync again.
            optionRow.switchButton.setOnCheckedChangeListener(null)
            optionRow.switchButton.check(
                if (coverFitType == "fit") R.id.gallery_cover_fit_option_fit
                else R.id.gallery_cover_fit_option_crop
            )
            optionRow.switchButton.setOnCheckedChangeListener { _, checkedId ->
                onCoverFitTypeChanged(
                    if (checkedId == R.id.gallery_cover_fit_option_fit) "fit" else "crop"
                )
            }
        } else if (holder is OptionItemViewHolder) {
            // Position 0 is the title; the fit row, when shown, takes one more slot. With a cover
            // set, position 2 gives offset 0 (no-cover) and position 3 gives attachment column 0.
            val columnOffset = position - 1
            val effectiveColumnOffset = if (shouldShowCoverFitOption()) {
                columnOffset - 1
            } else {
                columnOffset
            }
            if (effectiveColumnOffset == 0) {
                val optionLabel = holder.itemView.resources.getString(R.string.gallery_cover_selection_no_cover)
                val isSelected = coverColumnId == null
                holder.bind(OptionItem(optionLabel, NO_COVER_FIELD, isSelected))
            } else {
                // Offsets past the attachment list bind nothing and leave the row as it was.
                val attachmentColumn = attachmentColumns.getOrNull(effectiveColumnOffset - 1)
                if (attachmentColumn != null) {
                    holder.bind(
                        OptionItem(
                            attachmentColumn.name ?: "",
                            attachmentColumn.id,
                            attachmentColumn.id == coverColumnId
                        )
                    )
                }
            }
        } else if (holder is SwitchViewHolder) {
            // Switch rows index view columns after the whole cover section; with a 6-row section,
            // position 6 is view column 0.
            val actualPosition = position - getCoverFieldSectionSize()
            val viewColumn = viewColumns.getOrNull(actualPosition)
            if (viewColumn != null) {
                val baseColumn = columnRepository.getColumn(
                    applicationRepository.getActiveApplicationId(),
                    viewColumn.columnId.assertModelIdType<ColumnId>()
                )
                // A view column whose base column cannot be found is left unbound.
                if (baseColumn != null) {
                    bindSwitchItem(holder.itemView as SwitchCompat, viewColumn, baseColumn)
                }
            }
        } else if (holder is GenericTextViewHolder) {
            // This is the empty text view, which doesn't need to be bound
        }
    }

    // Title, no-cover option, attachment column options and hidden-fields title, plus the fit
    // type option when a cover column is set. Empty when there are no attachment columns.
    private fun getCoverFieldSectionSize(): Int {
        // The fixed rows counted by COVER_FIELDS_SECTION_SIZE are the title, the no-cover option
        // and the hidden-fields title.
        if (shouldShowCoverFieldsSection()) {
            if (shouldShowCoverFitOption()) {
                return COVER_FIELDS_SECTION_SIZE + attachmentColumns.size + 1
            }
            return COVER_FIELDS_SECTION_SIZE + attachmentColumns.size
        }
        return 0
    }

    private fun shouldShowCoverFieldsSection() = attachmentColumns.isNotEmpty()

    private fun shouldShowCoverFitOption() = coverColumnId != null

    /**
     * Columns of the active table in table order; when there is no active table the list is empty,
     * which hides the whole cover section.
     */
    private fun getAttachmentColumns(): List<Column> {
        val applicationId = applicationRepository.getActiveApplicationId()
        val table = tableRepository.getActiveTable(applicationId)
        val columns = columnRepository.getNonNullColumns(applicationId, table?.columnIds ?: emptyList())
        return columns.filter { column ->
            column.isAttachmentType()
        }
    }

    /**
     * Builds the section title in code; the text size is a pixel value taken from a dimension
     * resource, so it is not scaled a second time.
     */
    private fun Context.getTitleTextView(): TextView {
        return TextView(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            val horizontalPadding = resources.getDimensionPixelSize(R.dimen.padding_medium)
            setPaddingRelative(
                horizontalPadding,
                resources.getDimensionPixelSize(R.dimen.padding_large),
                horizontalPadding,
                resources.getDimensionPixelSize(R.dimen.padding_small),
            )
            isAllCaps = true
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.view_config_title_text))
        }
    }

    private fun onCoverFitTypeChanged(fitType: String) {
        // Local state is updated and redrawn before the sync call, so the toggle reflects the
        // choice without waiting for the model.
        coverFitType = fitType
        notifyDataSetChanged()
        ModelSyncApi.setCoverFitType(
            mobileSessionManager.activeApplicationId?.assertModelIdType<ApplicationId>(),
            mobileSessionManager.activeTableId.assertModelIdType<TableId>(),
            mobileSessionManager.activeViewId.assertModelIdType(),
            fitType,
        )
    }

    private fun onCoverFieldSelected(columnId: String) {
        // The no-cover sentinel is stored as null, which is what shouldShowCoverFitOption and the
        // sync call expect.
        coverColumnId = if (columnId == NO_COVER_FIELD) {
            null
        } else {
            columnId
        }
        // Notify right away for an optimistic update
        notifyDataSetChanged()
        ModelSyncApi.setCoverColumnId(
            mobileSessionManager.activeApplicationId?.assertModelIdType<ApplicationId>(),
            mobileSessionManager.activeTableId.assertModelIdType<TableId>(),
            mobileSessionManager.activeViewId.assertModelIdType(),
            coverColumnId,
        )
    }
}

/**
 * View type values only need to be distinct from one another.
 */
private const val TYPE_COVER_FIELD_TITLE_ITEM = 1
private const val TYPE_COVER_COLUMN_ITEM = 3
private const val TYPE_HIDDEN_FIELDS_TITLE_ITEM = 4
private const val TYPE_COVER_FIT_TYPE_ITEM = 2
private const val TYPE_HIDE_FIELD_SWITCH_ITEM = 5
/**
 * Rows present whenever the section is shown: title, no-cover option and hidden-fields title.
 */
private const val COVER_FIELDS_SECTION_SIZE = 3
/**
 * Identifier of the no-cover option, matched in onCoverFieldSelected and turned back into a null
 * cover column.
 */
private const val NO_COVER_FIELD = "no_cover"
