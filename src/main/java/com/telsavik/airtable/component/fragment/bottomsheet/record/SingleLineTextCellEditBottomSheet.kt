/*
 * A single-line text cell edit sheet with extra handling for URL and email renderers. After the
 * parent builds the view, it hides the renderer's inline open-in-browser or send-email icon and
 * adds a secondary link that runs the same action. getTextInput finds the SyncedEditText in the
 * renderer's container. getEmptyStateMessage picks URL or email strings by userCanEdit and falls
 * back to the parent's message for any other renderer. showIfNotAlreadyShowing reuses a sheet
 * under TAG, or creates, configures and shows a new one.
 */
package com.telsavik.airtable.component.fragment.bottomsheet.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.fragment.app.FragmentManager
import com.telsavik.airtable.R
import com.telsavik.airtable.component.view.SyncedEditText
import com.telsavik.airtable.component.view.airtableviews.grid.row.RecordDetails
import com.telsavik.airtable.type.provider.base.EditTextColumnTypeProvider.EmailDetailViewRenderer
import com.telsavik.airtable.type.provider.base.EditTextColumnTypeProvider.UrlDetailViewRenderer

/**
 * Bottom Sheet for Single Line Text Cell Edit
 *
 */
class SingleLineTextCellEditBottomSheet : GenericDetailViewRendererCellEditBottomSheet() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState).also {

            // Renderers that are neither URL nor email match no branch, so the view is left
            // exactly as the parent built it.
            when (detailViewRenderer) {
                is UrlDetailViewRenderer -> {
                    // The inline icon is hidden so the secondary link is the only way to open the
                    // URL. it?. skips this when the parent returned no view.
                    it?.findViewById<ImageView>(R.id.action_open_in_browser)?.isGone = true
                    // The lambda casts detailViewRenderer again at click time, so the click does
                    // nothing if the renderer is then no longer a UrlDetailViewRenderer.
                    setupSecondaryLink(R.string.single_line_cell_go_to_link) {
                        (detailViewRenderer as? UrlDetailViewRenderer)?.goToUrl()
                    }
                }
                is EmailDetailViewRenderer -> {
                    it?.findViewById<ImageView>(R.id.action_send_email)?.isGone = true
                    setupSecondaryLink(R.string.single_line_cell_send_email) {
                        (detailViewRenderer as? EmailDetailViewRenderer)?.sendEmail()
                    }
                }
            }
        }
    }

    /**
     * first() throws if the container is empty. A first child that is not a SyncedEditText gives
     * null.
     */
    override fun getTextInput(): EditText? {
        return detailViewRenderer
            ?.getView()
            ?.findViewById<FrameLayout>(R.id.synced_edit_text_container)
            ?.children
            ?.first() as? SyncedEditText
    }

    override fun getEmptyStateMessage(): String {
        // Example: a UrlDetailViewRenderer with userCanEdit false yields
        // url_cell_uneditable_empty_state. An email renderer with userCanEdit true yields
        // email_cell_edit_empty_state.
        return when (detailViewRenderer) {
            is UrlDetailViewRenderer -> resources.getString(
                if (userCanEdit) R.string.url_cell_edit_empty_state
                else R.string.url_cell_uneditable_empty_state
            )
            is EmailDetailViewRenderer -> resources.getString(
                if (userCanEdit) R.string.email_cell_edit_empty_state
                else R.string.email_cell_uneditable_empty_state
            )
            else -> super.getEmptyStateMessage()
        }
    }

    companion object {
        const val TAG = "SingleLineTextCellEditBottomSheet"
        fun showIfNotAlreadyShowing(
            supportFragmentManager: FragmentManager,
            recordDetails: RecordDetails
        ): RecordCellEditBottomSheetFragment {
            // Unlike the sibling sheets, show runs in also, after apply has set the arguments. The
            // new sheet is returned without a cast because it is already a
            // RecordCellEditBottomSheetFragment.
            return supportFragmentManager.findFragmentByTag(TAG) as? RecordCellEditBottomSheetFragment
                ?: SingleLineTextCellEditBottomSheet().apply {
                    arguments = Bundle().apply {
                        putParcelable(RecordCellEditBottomSheetFragment.ARGUMENT_KEY_RECORD_DETAILS, recordDetails)
                        putBoolean(RecordCellEditBottomSheetFragment.ARGUMENT_KEY_IS_FASTER_CELL_EDIT, true)
                    }
                }.also { it.show(supportFragmentManager, TAG) }
        }
    }
}
