/*
 * Shows a bottom sheet for editing a rating cell of a record, reusing the generic detail-view
 * renderer sheet and only centering the renderer's view inside its frame. The companion's
 * showIfNotAlreadyShowing looks the sheet up by TAG in the given FragmentManager. It either
 * returns that instance or builds a new one with the record details and the faster-edit flag in
 * its arguments, then shows it.
 */
package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.telsavik.airtable.component.fragment.bottomsheet.record.GenericDetailViewRendererCellEditBottomSheet
import com.telsavik.airtable.component.fragment.bottomsheet.record.RecordCellEditBottomSheetFragment
import com.telsavik.airtable.component.view.airtableviews.grid.row.RecordDetails

class RatingCellEditBottomSheet : GenericDetailViewRendererCellEditBottomSheet() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        super.onCreateView(inflater, container, savedInstanceState).also {
            (detailViewRenderer?.getView()?.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER
        }

    companion object {
        const val TAG = "RatingCellEditBottomSheet"

        fun showIfNotAlreadyShowing(supportFragmentManager: FragmentManager, recordDetails: RecordDetails): RecordCellEditBottomSheetFragment {
            val existingBottomSheet = supportFragmentManager.findFragmentByTag(TAG) as? RecordCellEditBottomSheetFragment
            return if (existingBottomSheet != null) {
                existingBottomSheet
            } else {
                val newBottomSheet = RatingCellEditBottomSheet().apply {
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
