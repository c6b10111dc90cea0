package com.telsavik.airtable.activity.detail.attachment.list

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.appEntryPoint
import com.telsavik.airtable.common.ui.lib.androidcore.utils.collectLatestWhileStarted
import com.telsavik.airtable.common.ui.utils.DipUtils
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.ReorderOnlyItemTouchHelperCallback
import com.telsavik.airtable.lib.repositories.SignedAttachmentUrlRepository
import com.telsavik.airtable.model.lib.api.Attachment
import com.telsavik.airtable.model.lib.api.CommentCounts
import com.telsavik.airtable.model.lib.attachments.CellContext
import com.telsavik.airtable.upload.PendingAttachment
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/**
 * A [RecyclerView] used in detail view cell to show attachments for an attachments cell.
 */
class CellAttachmentRecyclerView(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs), CellAttachmentContract, LifecycleOwner{

    companion object {
        private const val MIN_COLUMNS = 2
        private const val MAX_COLUMNS = 8
    }

    /**
     * This view acts as its own lifecycle owner, so attachment updates follow window attachment
     * rather than the hosting screen.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    private val multipleAttachmentAdapter = CellAttachmentAdapter()

    private val touchHelperCallback = ReorderOnlyItemTouchHelperCallback(
        multipleAttachmentAdapter,
    )

    /**
     * Resolved from the application entry point when the view is constructed, because a view
     * created from XML has no constructor injection.
     */
    internal val signedAttachmentUrlRepository: SignedAttachmentUrlRepository =
        context.appEntryPoint.signedAttachmentUrlRepository()

    // Cell context this RecyclerView is used in
    internal var cellContext = CellContext("", "", "", "")

    // Pending attachments to show along with the committed ones
    private var pendingAttachments = listOf<PendingAttachment>()

    // Last attachments with signed urls passed to the adapter
    private var latestAttachmentsWithUrls: List<AttachmentWithSignedUrl>? = null

    // Attachments to display without signed url. Used to trigger updates to `attachmentWithUrlsState`
    private val attachmentsState = MutableStateFlow<List<Attachment>>(emptyList())

    // Attachments to show with signedUrl. Changes emitted when either there are updates to `attachmentsState` or
    // the signed urls change.
    private val attachmentWithUrlsState: Flow<List<AttachmentWithSignedUrl>> = attachmentsState.transformLatest { attachments ->
        val urls = attachments.map { it.largeThumbUrl ?: "" }
        // Reads cellContext when each attachments list arrives, so initialize must run before
        // updateAttachments or the stream is built with the empty default context. A newer list
        // cancels the previous stream.
        emitAll(
            signedAttachmentUrlRepository
                .streamSignedUrl(
                    urls = urls,
                    applicationId = cellContext.applicationId.assertModelIdType<ApplicationId>(),
                    tableId = cellContext.tableId.assertModelIdType<TableId>(),
                    rowId = cellContext.rowId.assertModelIdType<RowId>(),
                    columnId = cellContext.columnId.assertModelIdType<ColumnId>()
                ).map { urlsMap ->
                    attachments.map { attachment ->
                        AttachmentWithSignedUrl(
                            attachment = attachment,
                            signedUrl = attachment.largeThumbUrl?.let { urlsMap[it] } ?: attachment.largeThumbUrl
                        )
                    }
                }
        )
    }

    init {
        // Use a fixed size for the RecyclerView for improved performance.
        setHasFixedSize(true)
        // The column count is fixed at construction from the screen width, so it is not recomputed
        // when the width changes later.
        val numberOfColumns = getNumberOfColumns()
        layoutManager = GridLayoutManager(context, numberOfColumns)
        adapter = multipleAttachmentAdapter

        // Support drag and drop for reorder the attachments.
        ItemTouchHelper(touchHelperCallback).attachToRecyclerView(this)

        // Update the attachments list in the adapter when there are updates to any dependencies.
        attachmentWithUrlsState.collectLatestWhileStarted(
            lifecycleOwner = this,
            lifecycleScope,
            EmptyCoroutineContext,
        ) { attachments ->
            latestAttachmentsWithUrls = attachments
            multipleAttachmentAdapter.updateAttachments(
                attachments = attachments,
                pendingAttachments = pendingAttachments,
            )
        }
    }

    /**
     * Returns the grid span count: the screen width divided by the minimum column width, kept
     * within MIN_COLUMNS and MAX_COLUMNS.
     */
    private fun getNumberOfColumns(): Int {
        // Clamps the width-based count to between 2 and 8. For example, a 1080px screen with a
        // 200px minimum column width gives 5 columns; 300px gives 2 rather than 1.
        return min(
            max(
                DipUtils.getScreenWidthPixels(context) / resources.getDimensionPixelSize(R.dimen.attachments_details_min_column_width),
                MIN_COLUMNS
            ),
            MAX_COLUMNS
        )
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Collection in init only runs from here, since the registry starts in INITIALIZED and the
        // collector waits for STARTED.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping to CREATED stops collection while detached, and it resumes when the view is
        // attached again.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override fun initialize(
        cellContext: CellContext,
        isReversed: Boolean,
        callback: OnCellValueSetCallback?,
    ) {
        // Stored before the adapter is set up so the next attachments emission signs URLs for this
        // cell.
        this.cellContext = cellContext
        multipleAttachmentAdapter.init(
            cellContext = cellContext,
            isReversed = isReversed,
            callback = callback,
        )
    }

    override fun updateCanReorder(canReorder: Boolean) {
        // Only toggles whether dragging reorders items, and the touch helper stays attached either
        // way.
        touchHelperCallback.isEditable = canReorder
    }

    override fun updateAttachments(
        attachments: List<Attachment>,
        pendingAttachments: List<PendingAttachment>
    ) {
        this.pendingAttachments = pendingAttachments
        // Must be set after pendingAttachments: the emission can re-run the signed-URL stream and
        // the collector then reads pendingAttachments as it is at that moment. Assigning an equal
        // list emits nothing, so pending-only changes are passed with the latest signed list.
        val latest = latestAttachmentsWithUrls
        if (attachments == attachmentsState.value && latest != null && latest.map { it.attachment } == attachments) {
            multipleAttachmentAdapter.updateAttachments(
                attachments = latest,
                pendingAttachments = pendingAttachments,
            )
        }
        attachmentsState.value = attachments
    }

    override fun updateUploadStatus(attachmentId: String, percentUploaded: Double) {
        multipleAttachmentAdapter.updateUploadStatus(attachmentId = attachmentId, percentUploaded = percentUploaded)
    }

    override fun updateAttachmentCounts(attachmentCommentCounts: Map<String, CommentCounts>) {
        multipleAttachmentAdapter.updateAttachmentCounts(attachmentCommentCounts)
    }
}
