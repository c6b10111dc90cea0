/*
 * Shows a bottom sheet of attachment actions, with each row shown or hidden by the flags passed to
 * the constructor. Tapping a row calls the matching method on actionsListener, if one is set, and
 * then dismisses the sheet. Every dismissal reaches actionsListener.onDismiss, including the one
 * forced in onPause. The listener must be set before the user taps, or a tap only closes the
 * sheet.
 */
package com.telsavik.airtable.activity.detail.attachment.options

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible

import com.telsavik.airtable.R
import com.telsavik.airtable.component.common.IconOptionRow
import com.telsavik.airtable.component.fragment.base.LoggedInAirtableBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class AttachmentOptionsBottomSheet(
    private val isLookupField: Boolean,
    private val canSeeAnnotations: Boolean,
    private val canAddAnnotation: Boolean,
    private val annotationsCurrentlyVisible: Boolean,
    private val canDownload: Boolean,
    private val canEditName: Boolean
) : LoggedInAirtableBottomSheetFragment(), AttachmentOptionsContract {

    companion object {
        const val TAG = "AttachmentOptionsBottomSheet"
    }

    /**
     * Receives the chosen action. For each tap the sheet calls one action method, and it calls
     * onDismiss once the dialog closes.
     */
    interface ActionsListener {
        fun onToggleAnnotations()

        fun onAddAnnotation()

        fun onDownload()

        fun onShare()

        fun onEditName()

        fun onDelete()

        fun onDismiss()
    }

    /**
     * Because this is nullable, each forward uses a safe call, so while it is null a tap still
     * dismisses the sheet and does nothing else.
     */
    var actionsListener: ActionsListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        return (inflater.inflate(R.layout.fragment_attachment_options_bottom_sheet, container, false) as ViewGroup).apply {
            // The label follows the current state: when annotationsCurrentlyVisible is true the
            // row offers to hide annotations, and otherwise it offers to show them.
            findViewById<IconOptionRow>(R.id.show_hide_annotations)?.apply {
                if (canSeeAnnotations) {
                    isVisible = true
                    setOnClickListener {
                        onToggleAnnotation()
                    }
                    setLabel(
                        when (annotationsCurrentlyVisible) {
                            true -> R.string.asset_review_hide_annotations
                            false -> R.string.asset_review_show_annotations
                        }
                    )
                } else {
                    isVisible = false
                }
            }

            findViewById<IconOptionRow>(R.id.add_annotation)?.apply {
                if (canAddAnnotation) {
                    isVisible = true
                    setOnClickListener {
                        onAddAnnotation()
                    }
                } else {
                    isVisible = false
                }
            }

            // One flag controls both download and share. When it is true the rows keep whatever
            // visibility the layout gives them, because only the false branch sets isVisible.
            if (canDownload) {
                findViewById<IconOptionRow>(R.id.download).setOnClickListener {
                    onDownload()
                }

                findViewById<IconOptionRow>(R.id.share).setOnClickListener {
                    onShare()
                }
            } else {
                findViewById<IconOptionRow>(R.id.download).isVisible = false
                findViewById<IconOptionRow>(R.id.share).isVisible = false
            }

            // Like download, this row is only ever hidden here and never forced visible.
            findViewById<IconOptionRow>(R.id.edit_name).apply {
                if (canEditName) {
                    setOnClickListener {
                        onEditName()
                    }
                } else {
                    isVisible = false
                }
            }

            // Lookup fields never offer delete, and every other field shows the row.
            findViewById<IconOptionRow>(R.id.delete).apply {
                if (isLookupField) {
                    isVisible = false
                } else {
                    isVisible = true
                    setOnClickListener {
                        onDelete()
                    }
                }
            }
        }
    }

    /**
     * Once the dialog is shown, the sheet is set to its expanded state instead of the behavior's
     * default state, so the full list appears without dragging.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { dialogInterface ->
            (dialogInterface as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        actionsListener?.onDismiss()
    }

    /**
     * Dismissing on pause means the sheet does not outlive leaving the screen, and the listener
     * also hears onDismiss in that case.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }

    /**
     * Each handler forwards the action first and dismisses second, so the listener gets the action
     * call before dismissal starts.
     */
    private fun onToggleAnnotation() {
        actionsListener?.onToggleAnnotations()
        dismiss()
    }

    private fun onAddAnnotation() {
        actionsListener?.onAddAnnotation()
        dismiss()
    }

    private fun onDownload() {
        actionsListener?.onDownload()
        dismiss()
    }

    private fun onShare() {
        actionsListener?.onShare()
        dismiss()
    }

    private fun onEditName() {
        actionsListener?.onEditName()
        dismiss()
    }

    private fun onDelete() {
        actionsListener?.onDelete()
        dismiss()
    }
}
