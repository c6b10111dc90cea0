/*
 * Hosts a rich text cell in a bottom sheet built on the generic detail-view renderer sheet, and
 * hands the real editing to the full-screen EditRichTextActivity. Tapping the empty-state text
 * starts that activity for the record's table, row and column, but only while the user may edit.
 * Losing edit permission dismisses the sheet. showIfNotAlreadyShowing reuses a sheet already
 * registered under TAG, or creates, configures and shows a new one.
 */
package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.telsavik.airtable.component.fragment.bottomsheet.record.GenericDetailViewRendererCellEditBottomSheet
import com.telsavik.airtable.component.fragment.bottomsheet.record.RecordCellEditBottomSheetFragment
import com.telsavik.airtable.component.view.airtableviews.grid.row.RecordDetails
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.richText.activity.EditRichTextActivity

/**
 * In order to provide the same treatment as we do to other cell editors,
 * this is a Bottom Sheet bootstrapped text cell editor that launches the full screen
 * version of the rich text editor.
 */
class RichTextCellEditBottomSheet : GenericDetailViewRendererCellEditBottomSheet() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        super.onCreateView(inflater, container, savedInstanceState).also {
            emptyStateText?.apply {
                setOnClickListener {
                    if (userCanEdit) {
                        EditRichTextActivity.start(
                            context,
                            recordDetails.tableId,
                            activeView?.id ?: AirtableModelId.create(ViewId::class.java),
                            recordDetails.rowId,
                            recordDetails.columnId
                        )
                    }
                }

                // Align the empty state text to the start
                gravity = Gravity.START
            }
        }

    override fun getEmptyStateMessage(): String {
        return resources.getString(com.telsavik.http.R.string.rich_text_cell_edit_empty_state)
    }

    /**
     * The empty-state text, and with it the tap entry point into the editor, is shown only when
     * the cell value is empty.
     */
    override fun shouldShowEmptyStateText() = isCellValueEmpty()

    override fun updatePermissions() {
        // The superclass hook runs before the check, so the dismiss decision reads userCanEdit
        // after that call.
        super.updatePermissions()

        if (!userCanEdit) {
            dismiss()
        }
    }

    override fun alwaysUpdateOnCellValueChange() = true

    override fun shouldWrapInNestedScrollView() = true

    companion object {
        const val TAG = "RichTextCellEditBottomSheet"

        fun showIfNotAlreadyShowing(supportFragmentManager: FragmentManager, recordDetails: RecordDetails): RecordCellEditBottomSheetFragment {
            // The safe cast ignores a fragment under TAG that is not a
            // RecordCellEditBottomSheetFragment, and a new sheet is then shown. An existing sheet
            // is returned as is and keeps its original record details.
            val existingBottomSheet = supportFragmentManager.findFragmentByTag(TAG) as? RecordCellEditBottomSheetFragment
            return if (existingBottomSheet != null) {
                existingBottomSheet
            } else {
                val newBottomSheet = RichTextCellEditBottomSheet().apply {
                    arguments = bundleOf(
                        RecordCellEditBottomSheetFragment.ARGUMENT_KEY_RECORD_DETAILS to recordDetails,
                        RecordCellEditBottomSheetFragment.ARGUMENT_KEY_IS_FASTER_CELL_EDIT to true,
                    )
                }
                newBottomSheet.show(supportFragmentManager, TAG)
                newBottomSheet
            }
        }
    }
}
