/*
 * Shows one cell's attachments alongside uploads still pending for that cell. initialize binds the
 * view, builds the cell context, reads whether the column is reversed and subscribes to upload
 * events for that cell on the main thread. Saved attachments arrive through updateAttachments.
 * Each render merges them with the upload manager's pending uploads. Upload start and end events
 * re-render and fire the pending-changed callback. onDetach drops the subscription and the
 * context.
 */
package com.telsavik.airtable.activity.detail.attachment.list

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.utils.plusAssign
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.model.lib.api.Attachment
import com.telsavik.airtable.model.lib.api.CommentCounts
import com.telsavik.airtable.model.lib.attachments.CellContext
import com.telsavik.airtable.model.lib.utils.isReversedFromTypeOptions
import com.telsavik.airtable.upload.AttachmentUploadManager
import com.telsavik.airtable.upload.UploadStatusEvent
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.usersession.OnCellValueSetCallback

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject
import javax.inject.Singleton

/**
 * 需要跨页面使用,页面退出,需要清除数据
 */
@Singleton
class CellAttachmentPresenterImpl @Inject constructor(
	private val mobileSessionManager: MobileSessionManager,
	private val uploadManager: AttachmentUploadManager,
	@MainThreadScheduler private val mainThreadScheduler: Scheduler,
	private val exceptionLogger: ExceptionLogger,
	private val columnRepository: ColumnRepository
) : CellAttachmentPresenter {
	/**
	 * Holds only the upload-status subscription; initialize clears it before adding one, so at
	 * most one is live.
	 */
	private val disposable = CompositeDisposable()
	
	override var view: CellAttachmentContract? = null
	override var cellContext: CellContext? = null
	/**
	 * The setter rebuilds attachmentIds on every assignment; attachments without an id are left
	 * out of the set.
	 */
	private var attachments: List<Attachment> = emptyList()
		set(value) {
			field = value
			attachmentIds = value.mapNotNull { it.id }.toSet()
		}
	
	private var attachmentIds = emptySet<String>()
	private var onPendingAttachmentsChanged: () -> Unit = {}
	
	override fun initialize(
		view: CellAttachmentContract,
		tableId: String,
		rowId: String,
		columnId: String,
		callback: OnCellValueSetCallback?,
		onPendingAttachmentsChanged: () -> Unit,
	) {
		// Clearing first stops a previous cell's subscription from still delivering events after
		// re-initializing for another cell.
		disposable.clear()
		this.onAttach(view)
		this.onPendingAttachmentsChanged = onPendingAttachmentsChanged
		cellContext = CellContext(
			mobileSessionManager.activeApplicationId.orEmpty(),
			tableId,
			rowId,
			columnId
		)
		// A missing or empty active id gives a newly created ApplicationId rather than null.
		val applicationId = mobileSessionManager.activeApplicationId
			?.takeIf { it.isNotEmpty() }
			?.let { assertModelIdType(it, ApplicationId::class.java) }
			?: AirtableModelId.create(ApplicationId::class.java)
		// Defaults to not reversed when the column cannot be found.
		val reversed = columnRepository.getColumn(applicationId, assertModelIdType(columnId, ColumnId::class.java))
			?.let { it.typeOptions.isReversedFromTypeOptions() }
			?: false
		cellContext?.let { view.initialize(it, reversed,callback) }
		// The filter reads cellContext when each event arrives, not when subscribing.
		disposable += uploadManager.uploadStatusObservable
			.observeOn(mainThreadScheduler)
			.filter { event -> event.cellContext == cellContext }
			.subscribe(::handleUploadStatusEvent, exceptionLogger::reportFatalException)
	}
	
	override fun updateAttachments(attachments: List<Attachment>?) {
		this.attachments = attachments.orEmpty()
		updateView()
	}
	
	override fun updateAttachmentCounts(attachmentCommentCounts: Map<String, CommentCounts>) {
		view?.updateAttachmentCounts(attachmentCommentCounts)
	}
	
	override fun setCanReorder(canReorder: Boolean) {
		view?.updateCanReorder(canReorder)
	}
	
	override fun onDetach() {
		super.onDetach()
		disposable.clear()
		// With no context, updateView lists no pending uploads.
		cellContext = null
	}
	
	private fun handleUploadStatusEvent(event: UploadStatusEvent) {
		// Progress only updates one row's percentage; state changes rebuild the whole list.
		when (event) {
			is UploadStatusEvent.PreUploadError -> {
				// 预上传检查失败，此处不处理
			}

			is UploadStatusEvent.Progress -> view?.updateUploadStatus(event.attachmentId, event.percentUploaded)

			is UploadStatusEvent.Start,
			is UploadStatusEvent.Error,
			is UploadStatusEvent.Cancel,
			is UploadStatusEvent.Success -> {
				updateView()
				onPendingAttachmentsChanged()
			}
		}
	}
	
	private fun updateView() {
		// Pending uploads whose id already appears among saved attachments are dropped: saved {a,
		// b} with pending a and c shows only c, so a finished upload is not listed twice.
		val pendingAttachments = cellContext?.let(uploadManager::getPending).orEmpty()
			.filter { it.attachmentId.stringValue !in attachmentIds }
		view?.updateAttachments(
			attachments,
			pendingAttachments
		)
	}
}
