/*
 * Shows a cell editor built from the detail-view renderer that the column's type provider
 * supplies, inside the base sheet's child container. onCreateView adds the renderer's view and an
 * empty-state label, optionally moves the container into a NestedScrollView, then applies
 * permissions and the cell value in that order. updateCellValue makes either the label or the
 * renderer's view visible and passes the value to the renderer only when the label is hidden. The
 * label can appear only for users who cannot edit, and rating and checkbox cells never show it.
 * Subclasses can change when the label shows and whether the container scrolls.
 */
package com.telsavik.airtable.component.fragment.bottomsheet.record

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import com.telsavik.airtable.R
import com.telsavik.airtable.component.view.airtableviews.grid.row.RecordDetails
import com.telsavik.airtable.lib.kotlinxjson.asStringOrNull
import com.telsavik.airtable.model.lib.api.ColumnType
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

/**
 * Implements the [RecordCellEditBottomSheetFragment] class for field types which simply have a
 * view and a set of changes to that view.
 */
open class GenericDetailViewRendererCellEditBottomSheet: RecordCellEditBottomSheetFragment() {

    companion object {
        const val TAG = "GenericDetailViewRendererCellEditBottomSheet"

        fun showIfNotAlreadyShowing(
            supportFragmentManager: FragmentManager,
            recordDetails: RecordDetails,
        ): RecordCellEditBottomSheetFragment {
            // An existing fragment under this tag, of any RecordCellEditBottomSheetFragment type,
            // is returned without creating a new one.
            var bottomSheetFragment =
                supportFragmentManager.findFragmentByTag(TAG) as? RecordCellEditBottomSheetFragment
            if (bottomSheetFragment == null) {
                // There currently isn't a record cell edit bottom sheet - display one now.
                bottomSheetFragment = GenericDetailViewRendererCellEditBottomSheet()
                bottomSheetFragment.arguments = Bundle().apply {
                    putParcelable(
                        RecordCellEditBottomSheetFragment.ARGUMENT_KEY_RECORD_DETAILS,
                        recordDetails,
                    )
                    putBoolean(RecordCellEditBottomSheetFragment.ARGUMENT_KEY_IS_FASTER_CELL_EDIT, true)
                }
                bottomSheetFragment.show(supportFragmentManager, TAG)
            }
            return bottomSheetFragment
        }
    }

    /**
     * Renderer for the column's detail view, or null when the column or its type provider is
     * missing.
     */
    protected val detailViewRenderer by lazy {
        // Local copies allow smart casts. Being lazy, the renderer is built once on first access,
        // which must happen while attached because of requireActivity; a null result stays null
        // for the fragment's lifetime.
        val column = column
        val columnTypeProvider = columnTypeProvider
        if (column != null && columnTypeProvider != null) {
            columnTypeProvider.obtainDetailViewRenderer(
                context = requireActivity() as AppCompatActivity,
                applicationId = applicationRepository.getActiveApplicationId(),
                tableId = recordDetails.tableId,
                rowId = recordDetails.rowId,
                column = column,
                appBlanket = applicationRepository.activeAppBlanket,
                tableIdToRowUnit = tableIdToRowUnit,
            )
        } else {
            null
        }
    }

    /**
     * Created in onCreateView and shown only while shouldShowEmptyStateText is true.
     */
    protected var emptyStateText: TextView? = null

    /**
     * Non-null only when the renderer's view is itself an EditText.
     */
    override fun getTextInput(): EditText? = detailViewRenderer?.getView() as? EditText

    /**
     * Uneditable cells of some column types get a message specific to the type.
     */
    override fun getEmptyStateMessage(): String {
            // Editable cells always get the default message. For example, an uneditable DATE cell
            // gets the date-specific string, while an uneditable RATING cell maps to null and
            // falls through to the default.
            if (userCanEdit) {
                return super.getEmptyStateMessage()
            }
            when (column?.type) {
                ColumnType.COLLABORATOR,
                ColumnType.MULTI_COLLABORATOR -> R.string.collab_cell_uneditable_empty_state

                ColumnType.MULTIPLE_ATTACHMENT -> R.string.attachment_cell_uneditable_empty_state
                ColumnType.BARCODE -> R.string.barcode_cell_uneditable_empty_state
                ColumnType.SELECT,
                ColumnType.MULTI_SELECT -> R.string.select_cell_uneditable_empty_state

                ColumnType.DATE -> R.string.date_cell_uneditable_empty_state
                else -> null
            }?.let {
                return resources.getString(it)
            }
            return super.getEmptyStateMessage()
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View? = super.onCreateView(inflater, container, savedInstanceState).also {
        // The label is centred and grey, and its text is computed once here, so a later permission
        // change does not update it.
        emptyStateText = TextView(context).also { textView ->
            textView.gravity = Gravity.CENTER
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.gray))

            textView.text = getEmptyStateMessage()
        }

        childWrapper.also { childWrapper ->
            if (shouldWrapInNestedScrollView()) {
                // Wrapping removes childWrapper from its parent and re-inserts it inside a
                // NestedScrollView at child index 1. The scroll view takes the container's old
                // layout params, and the container fills the scroll view.
                val parent = childWrapper?.parent as? ViewGroup
                if (parent != null && childWrapper != null) {
                    parent.removeView(childWrapper)

                    NestedScrollView(requireContext()).also { nestedScrollView ->
                        nestedScrollView.layoutParams = childWrapper.layoutParams
                        childWrapper.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                        )
                        nestedScrollView.addView(childWrapper)
                        parent.addView(nestedScrollView, 1)
                    }
                }
            }

            if (childWrapper != null) {
                val padding = childWrapper.resources.getDimensionPixelSize(R.dimen.padding_large)
                childWrapper.setPadding(padding, padding, padding, padding)
                // With clipToPadding off, children can draw into the large padding area.
                childWrapper.clipToPadding = false

                // The renderer's view is added before the empty-state label, so the label comes
                // after it in the container.
                detailViewRenderer?.getView()?.let { childWrapper.addView(it) }
                childWrapper.addView(emptyStateText)
            }
        }

        // Permissions are applied first so that userCanEdit is current when updateCellValue
        // decides between the label and the renderer.
        updatePermissions()
        updateCellValue()
    }

    /**
     * For example, an uneditable cell holding "" shows the label, hides the renderer's view and
     * skips onDataChanged, so the renderer keeps whatever data it had before.
     */
    override fun updateCellValue() {
        val isCellValueEmpty = shouldShowEmptyStateText()
        emptyStateText?.isVisible = isCellValueEmpty
        detailViewRenderer?.getView()?.isVisible = !isCellValueEmpty

        if (!isCellValueEmpty) {
            detailViewRenderer?.onDataChanged(
                cellValue,
                applicationRepository.activeAppBlanket,
                tableIdToRowUnit,
                json,
            )
        }
    }

    override fun updatePermissions() {
        super.updatePermissions()
        detailViewRenderer?.onPermissionChanged()
    }

    /**
     * Returns false for every editable cell, so editors always see the renderer.
     */
    protected open fun shouldShowEmptyStateText(): Boolean {
        return if (userCanEdit) {
            false
        } else {
            when {
                column?.type == ColumnType.RATING -> false
                column?.type == ColumnType.CHECKBOX -> false
                else -> isCellValueEmpty()
            }
        }
    }

    /**
     * Null, JsonNull and a primitive whose string form is "" count as empty; arrays and objects
     * never do, even when they hold no elements.
     */
    fun isCellValueEmpty(): Boolean {
        val cellValue = cellValue
        return when {
            cellValue == null || cellValue is JsonNull -> true
            cellValue is JsonPrimitive -> {
                val string = cellValue.asStringOrNull()
                string != null && string.isEmpty()
            }
            else -> false
        }
    }

    /**
     * Subclasses return true to place the container in a NestedScrollView during onCreateView.
     */
    protected open fun shouldWrapInNestedScrollView() = false
}
