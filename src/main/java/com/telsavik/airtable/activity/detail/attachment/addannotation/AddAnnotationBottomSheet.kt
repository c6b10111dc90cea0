/*
 * A bottom-sheet dialog for writing the comment that goes with a new annotation. setData stores
 * the table id, row id, annotation index and cell level. onCreateView reads them to title the
 * toolbar and configure the injected comment presenter, binds the mention presenter to an
 * application id, and attaches both presenters to the comment row. Done submits non-empty text and
 * dismisses; onDismiss notifies the listener and then detaches both presenters.
 */
package com.telsavik.airtable.activity.detail.attachment.addannotation

import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.detail.attachment.comments.AttachmentCommentsManager
import com.telsavik.airtable.component.view.comment.RecordCommentPresenter
import com.telsavik.airtable.component.view.comment.RecordCommentRow
import com.telsavik.airtable.component.view.mentions.MentionableInputPresenter
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.api.CommentCellLevel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AddAnnotationBottomSheet @Inject constructor() : Hilt_AddAnnotationBottomSheet(), AddAnnotationContract {

  interface ActionsListener {
    fun onDismiss()
  }

  companion object {
    const val TAG = "AddAnnotationBottomSheet"
  }

  /**
   * These keep their defaults until setData runs: if the view is built first, the title uses index
   * 0 and the presenter gets empty ids with a null cell level.
   */
  private var newAnnotationIndex: Int = 0
  private var tableId: String = ""
  private var rowId: String = ""
  private var cellLevel: CommentCellLevel? = null

  var actionsListener: ActionsListener? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The style is set in onCreate, before the dialog is built, so that it applies to the dialog.
    setStyle(STYLE_NORMAL, R.style.AboveKeyboardBottomSheet)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): ViewGroup {
    val view = inflater.inflate(R.layout.fragment_add_annotation_bottom_sheet, container, false) as ViewGroup

    view.findViewById<Toolbar>(R.id.toolbar).title = getString(
      R.string.asset_review_new_annotation_bottom_sheet_title,
      AttachmentCommentsManager.getAnnotationLabelByIndex(newAnnotationIndex)
    )

    val newCommentRow = view.findViewById<RecordCommentRow>(R.id.new_comment_row)
    recordCommentPresenter.setCommentInfo(
      tableId = TableId(tableId),
      rowId = RowId(rowId),
      cellLevel = cellLevel,
    )
    recordCommentPresenter.onAttach(newCommentRow)

    // A null or empty id falls back to a newly created ApplicationId, so binding always gets some
    // id; a non-empty string goes through assertModelIdType.
    val applicationId = activeApplication?.id
    mentionableInputPresenter.bindToApplication(
      if (!applicationId.isNullOrEmpty()) {
        applicationId.assertModelIdType(ApplicationId::class.java)
      } else {
        AirtableModelId.create(ApplicationId::class.java)
      }
    )
    mentionableInputPresenter.onAttach(newCommentRow)

    view.findViewById<TextView>(R.id.done_button).setOnClickListener {
      // With empty text the tap does nothing: nothing is submitted and the sheet stays open.
      if (!newCommentRow.editText.text.isNullOrEmpty()) {
        newCommentRow.submitComment()
        dismiss()
      }
    }

    // Focusing the input and forcing the soft input visible opens the keyboard together with the
    // sheet.
    newCommentRow.editText.requestFocus()
    dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

    return view
  }

  override fun setData(
    tableId: String,
    rowId: String,
    newAnnotationIndex: Int,
    cellLevel: CommentCellLevel,
  ) {
    // A call after onCreateView still updates the presenter, but not the toolbar title, which is
    // only set when the view is built.
    this.tableId = tableId
    this.rowId = rowId
    this.newAnnotationIndex = newAnnotationIndex
    this.cellLevel = cellLevel
    if (::recordCommentPresenter.isInitialized) {
      // setData may be called before the presenter has been injected
      recordCommentPresenter.setCommentInfo(TableId(tableId), RowId(rowId), cellLevel)
    }
  }

  @Inject lateinit var mentionableInputPresenter: MentionableInputPresenter
  @Inject lateinit var recordCommentPresenter: RecordCommentPresenter

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // The listener is notified before the presenters are detached.
    actionsListener?.onDismiss()
    recordCommentPresenter.onDetach()
    mentionableInputPresenter.onDetach()
  }
}
