/*
 * Shows a bottom sheet with Edit and Delete rows for one comment, opened fully expanded. Edit
 * notifies the listener and then closes the sheet. Delete first shows a confirmation alert and
 * notifies the listener only on its positive button, leaving the sheet open. Each dismissal of the
 * sheet's dialog is forwarded to the listener's onDismiss. The listener is a plain nullable field,
 * so taps made before it is assigned reach no one.
 */
package com.telsavik.airtable.activity.detail.attachment.comments.options

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import com.telsavik.airtable.R
import com.telsavik.airtable.component.common.IconOptionRow
import com.telsavik.airtable.component.fragment.base.LoggedInAirtableBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class AttachmentCommentOptionsBottomSheet : LoggedInAirtableBottomSheetFragment(), AttachmentCommentOptionsContract {
	var actionsListener: ActionsListener? = null

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): ViewGroup {
		val view = inflater.inflate(R.layout.fragment_comment_options_bottom_sheet, container, false) as ViewGroup
		
		view.findViewById<IconOptionRow>(R.id.edit).setOnClickListener {
			onEdit()
		}
		view.findViewById<IconOptionRow>(R.id.delete).setOnClickListener {
			onDelete()
		}
		return view
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
		
		// Show the sheet fully expanded
		bottomSheetDialog.setOnShowListener { dialogInterface ->
			val bottomSheet = dialogInterface as BottomSheetDialog
			// The cast assumes the base class builds a BottomSheetDialog; any other dialog type
			// throws ClassCastException when shown.
			bottomSheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
		}
		
		return bottomSheetDialog
	}

	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		// Runs after the base dismissal, so the listener also hears about the close that onEdit
		// triggers through dismiss().
		actionsListener?.onDismiss()
	}

	private fun onEdit() {
		actionsListener?.onEdit()
		// The listener is notified before dismissing, so its onEdit runs before the onDismiss that
		// follows.
		dismiss()
	}
	private fun onDelete() {
		AlertDialog.Builder(requireContext())
			.setIcon(
				R.drawable.ic_warning
			)
			.setMessage(R.string.asset_review_comment_delete_confirmation)
			.setPositiveButton(R.string.delete) {
					_: DialogInterface?, _: Int ->
				actionsListener?.onDelete()
			}
			.setNegativeButton(R.string.dialog_cancel, null)
			.show()
	}

	interface ActionsListener {
		fun onEdit()
		fun onDelete()
		fun onDismiss()
	}

	companion object {
		const val TAG = "AttachmentCommentOptionsBottomSheet"
	}
}
