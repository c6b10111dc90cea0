/*
 * Shows an attachment's comments in a bottom sheet dialog. The dialog holds a list driven by
 * AttachmentCommentsAdapter and a new-comment row bound to the injected RecordCommentPresenter and
 * MentionableInputPresenter. setData stores the ids and feeds the adapter, onCreateView later
 * passes those stored values to the presenters and attaches them, and onDismiss detaches both
 * presenters. Small helpers keep the sheet's expansion state, the expand icon, the title and the
 * comment bar in step; dialog callbacks, focus changes and adapter actions call them. In landscape
 * the sheet opens expanded and skips the collapsed state; in portrait the inner container is
 * resized as the sheet moves.
 */
package com.telsavik.airtable.activity.detail.attachment.comments

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.component.view.comment.RecordCommentPresenter
import com.telsavik.airtable.component.view.comment.RecordCommentRow
import com.telsavik.airtable.component.view.comment.setCommentInfo
import com.telsavik.airtable.component.view.mentions.MentionableInputPresenter
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.api.AttachmentAnnotation
import com.telsavik.airtable.model.lib.api.CommentCellLevel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The constructor takes the adapter and a callback that shows the options for one comment; that
 * callback receives an onEdit action to run if the user chooses to edit.
 */
@AndroidEntryPoint
class AttachmentCommentsBottomSheet(
    private val attachmentCommentsAdapter: AttachmentCommentsAdapter,
    private val showCommentOptionsBottomSheet: (commentId: String, onEdit: () -> Unit) -> Unit,
) : Hilt_AttachmentCommentsBottomSheet(), AttachmentCommentsContract, AttachmentCommentsAdapter.ActionsListener {

    @Inject
    lateinit var mentionableInputPresenter: MentionableInputPresenter

    @Inject
    lateinit var recordCommentPresenter: RecordCommentPresenter

    private var toolbar: Toolbar? = null

    private var annotationLabel: String? = null

    private var cellLevel: CommentCellLevel? = null

    private var commentBar: LinearLayout? = null

    private var expandCollapseIcon: ImageView? = null

    private var innerContainer: LinearLayout? = null

    /**
     * stackFromEnd lays items out from the bottom of the list, next to the comment bar.
     */
    private val linearLayoutManager = LinearLayoutManager(context).apply {
        stackFromEnd = true
    }

    private var recordCommentRow: RecordCommentRow? = null

    /**
     * This is a no-op until setData replaces it; adapter reply taps reach it through
     * onReplyToAnnotation.
     */
    private var replyToAnnotation: (AttachmentAnnotation) -> Unit = {}

    /**
     * tableId and rowId stay empty until setData runs; onCreateView hands whatever is stored to
     * the comment presenter.
     */
    private var rowId: String = ""

    private var tableId: String = ""

    private var applicationId: String? = null

    /**
     * While this is false, updateCommentBarVisibility hides the comment bar; only
     * updatePermissions changes it.
     */
    private var userCanComment: Boolean = false

    /**
     * Pausing dismisses the sheet, which also runs onDismiss and detaches both presenters.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }

    /**
     * The presenters are detached before the base dismissal so they stop driving the row's views.
     */
    override fun onDismiss(dialog: DialogInterface) {
        recordCommentPresenter.onDetach()
        mentionableInputPresenter.onDetach()
        super.onDismiss(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog with it.
        setStyle(STYLE_NORMAL, R.style.AboveKeyboardBottomSheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val behavior = dialog.behavior
        // In landscape the sheet is forced open on show; in portrait it starts at its default
        // state and is resized to fit.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            dialog.setOnShowListener {
                changeExpansionState(isExpanded = true)
                scrollToBottom()
            }
            // skipCollapsed makes a dismiss drag go straight from expanded to hidden, with no
            // collapsed stop.
            behavior.skipCollapsed = true
        } else {
            dialog.setOnShowListener {
                resizeSheet()
                scrollToBottom()
            }
            // Drags change the state without a tap, so this keeps the icon's rotation and
            // description matching the new state.
            behavior.addBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            changeExpansionState(isExpanded = true)
                        }

                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            changeExpansionState(isExpanded = false)
                        }
                    }
                }

                // Each slide step refits the inner container to the sheet's new visible height.
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    resizeSheet()
                }
            })
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewGroup {
        return (inflater.inflate(R.layout.fragment_attachment_comments_bottoms_sheet, container, false) as LinearLayout).apply {
            innerContainer = findViewById(R.id.inner_container)
            toolbar = findViewById(R.id.toolbar)
            // This is called again here because a setData that ran before the view existed found
            // no toolbar to title.
            updateTitle()

            // In landscape the icon is hidden, and return@apply skips setting its click listener.
            expandCollapseIcon = findViewById<ImageView?>(R.id.expand_collapse_icon)?.apply {
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    visibility = View.GONE
                    return@apply
                }
                setOnClickListener {
                    // A tap expands only from STATE_COLLAPSED; any other state, such as expanded,
                    // collapses the sheet.
                    changeExpansionState(isExpanded = (dialog as? BottomSheetDialog)?.behavior?.state == BottomSheetBehavior.STATE_COLLAPSED)
                }
            }
            findViewById<RecyclerView?>(R.id.comments_list)?.apply {
                adapter = attachmentCommentsAdapter
                layoutManager = linearLayoutManager
            }
            commentBar = findViewById(R.id.comment_bar)
            recordCommentRow = findViewById<RecordCommentRow?>(R.id.new_comment_row)?.apply {
                // These are the values stored by setData; if applicationId is still null, mention
                // binding is skipped here.
                recordCommentPresenter.setCommentInfo(tableId, rowId, cellLevel)
                applicationId?.let { mentionableInputPresenter.bindToApplication(it.assertModelIdType(ApplicationId::class.java)) }
                recordCommentPresenter.onAttach(this)
                mentionableInputPresenter.onAttach(this)
                // Focusing the text field expands the sheet so the input and the list have full
                // height.
                editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        changeExpansionState(true)
                    }
                }
            }
            // When the bottom edge moves, for example when the keyboard pushes the layout, the
            // sheet is refit.
            addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
                if (bottom != oldBottom) {
                    resizeSheet()
                }
            }
        }
    }

    override fun setData(
        applicationId: String,
        tableId: String,
        rowId: String,
        cellLevel: CommentCellLevel?,
        comments: List<RowCommentViewData>,
        currentUserId: String,
        annotationLabel: String?,
        videoDurationMs: Long?,
        onReplyToAnnotation: (AttachmentAnnotation) -> Unit,
    ) {
        this.applicationId = applicationId
        this.tableId = tableId
        this.rowId = rowId
        this.cellLevel = cellLevel
        this.annotationLabel = annotationLabel
        this.replyToAnnotation = onReplyToAnnotation
        updateTitle()
        // Passing this as actionsListener routes replies, overflow taps and edit toggles from rows
        // back to this sheet.
        attachmentCommentsAdapter.setCommentsData(
            tableId = tableId,
            rowId = rowId,
            comments = comments,
            currentUserId = currentUserId,
            annotationLabel = annotationLabel,
            videoDurationMs = videoDurationMs,
            actionsListener = this,
        )
        // setData can run before Hilt injection, so the presenters are updated only once they are
        // initialized; onCreateView passes the stored values later.
        if (::recordCommentPresenter.isInitialized) {
            recordCommentPresenter.setCommentInfo(tableId, rowId, cellLevel)
        }
        if (::mentionableInputPresenter.isInitialized) {
            mentionableInputPresenter.bindToApplication(applicationId.assertModelIdType(ApplicationId::class.java))
        }
    }

    override fun addComment(comment: RowCommentViewData) {
        attachmentCommentsAdapter.addComment(comment)
    }

    override fun updateComments(comments: Map<String, RowCommentViewData>) {
        attachmentCommentsAdapter.updateComments(comments)
        // Bar visibility depends on the adapter's editing state, so it is recomputed after the
        // comments change.
        updateCommentBarVisibility()
    }

    override fun deleteComment(commentId: String) {
        attachmentCommentsAdapter.deleteComment(commentId)
    }

    override fun showLoadingSpinner() {
        attachmentCommentsAdapter.isLoading = true
    }

    override fun hideLoadingSpinner() {
        attachmentCommentsAdapter.isLoading = false
        // Once loading ends, the list jumps to the last item so the newest comments show.
        scrollToBottom()
    }

    override fun updatePermissions(userCanComment: Boolean) {
        this.userCanComment = userCanComment
        updateCommentBarVisibility()
    }

    override fun scrollToBottom() {
        // The target is the last adapter position with a zero offset.
        linearLayoutManager.scrollToPositionWithOffset(attachmentCommentsAdapter.itemCount - 1, 0)
    }

    override fun onReplyToAnnotation(annotation: AttachmentAnnotation) {
        replyToAnnotation.invoke(annotation)
    }

    override fun onTapOnOverflow(commentId: String) {
        showCommentOptionsBottomSheet.invoke(commentId) {
            // Picking edit puts that comment into edit mode; the bar then hides because the
            // adapter reports an edit in progress.
            attachmentCommentsAdapter.onEditComment(commentId)
            updateCommentBarVisibility()
        }
    }

    override fun onToggleEditMode() {
        updateCommentBarVisibility()
    }

    private fun updateTitle() {
        // With a label, it is formatted into the annotation title string; without one, the generic
        // title is used.
        toolbar?.title = if (this@AttachmentCommentsBottomSheet.annotationLabel == null) {
            resources.getString(R.string.asset_review_comment_bottom_sheet_title)
        } else {
            resources.getString(
                R.string.asset_review_comment_annotation_bottom_sheet_title,
                this@AttachmentCommentsBottomSheet.annotationLabel
            )
        }
    }

    private fun updateCommentBarVisibility() {
        // Both conditions must hold; for example, a user who can comment but is editing a comment
        // sees no bar.
        commentBar?.visibility =
            if (userCanComment && !attachmentCommentsAdapter.isCurrentlyEditing()) View.VISIBLE else View.GONE
    }

    /**
     * The icon rotates 90 degrees when expanded and 270 when collapsed, and its description names
     * the action the next tap will do.
     */
    private fun changeExpansionState(isExpanded: Boolean) {
        if (isExpanded) {
            expandSheet()
        } else {
            collapseSheet()
        }
        expandCollapseIcon?.apply {
            this.rotation = if (isExpanded) 90f else 270f
            this.contentDescription = if (isExpanded) {
                resources.getString(R.string.asset_review_collapse_bottom_sheet_content_description)
            } else {
                resources.getString(R.string.asset_review_expand_bottom_sheet_content_description)
            }
        }
    }

    private fun collapseSheet() {
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun expandSheet() {
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    // Fits the inner container to the visible part of the bottom sheet.
    private fun resizeSheet() {
        // design_bottom_sheet is the Material dialog's sheet view, whose top moves as the sheet
        // slides.
        val bottomSheet =
            (dialog as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet)
        // The visible height is the sheet's height minus its top offset; for example, height 1200
        // at top 400 gives 800. If there is no sheet view, the container falls back to
        // MATCH_PARENT.
        val innerHeight = bottomSheet?.let { it.height - it.top } ?: ViewGroup.LayoutParams.MATCH_PARENT
        innerContainer?.let { container ->
            container.layoutParams = container.layoutParams?.apply { height = innerHeight }
        }
    }

    companion object {

        const val TAG: String = "AttachmentCommentsBottomSheet"
    }
}
