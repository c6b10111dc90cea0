/*
 * Keeps a ViewPager2 of one cell's attachments in step with its presenters and bottom sheets.
 * onCreate reads the intent key, attaches FullscreenAttachmentPresenter to this activity and loads
 * the first list; every page change then goes through onAttachmentSelected, which feeds the
 * presenter, the registered ActionsListener and the annotated image presenter. resetAttachments,
 * setTitle and setCommentCount refresh the pager and toolbar later, and each bottom sheet is a
 * fresh view attached to an injected presenter. Downloads are queued with the system
 * DownloadManager, tracked by the AttachmentDownloadManager singleton, and finished by a broadcast
 * receiver that shares the file or shows a toast.
 */
package com.telsavik.airtable.activity.detail.attachment

import android.Manifest
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.detail.attachment.addannotation.AddAnnotationBottomSheet
import com.telsavik.airtable.activity.detail.attachment.addannotation.AddAnnotationPresenter
import com.telsavik.airtable.activity.detail.attachment.comments.AttachmentCommentsAdapter
import com.telsavik.airtable.activity.detail.attachment.comments.AttachmentCommentsBottomSheet
import com.telsavik.airtable.activity.detail.attachment.comments.AttachmentCommentsPresenter
import com.telsavik.airtable.activity.detail.attachment.comments.options.AttachmentCommentOptionsBottomSheet
import com.telsavik.airtable.activity.detail.attachment.comments.options.AttachmentCommentOptionsPresenter
import com.telsavik.airtable.activity.detail.attachment.image.AnnotatedImage
import com.telsavik.airtable.activity.detail.attachment.image.AnnotatedImagePresenter
import com.telsavik.airtable.activity.detail.attachment.lookup.AttachmentSourceManager.AttachmentSource
import com.telsavik.airtable.activity.detail.attachment.options.AttachmentOptionsBottomSheet
import com.telsavik.airtable.activity.detail.attachment.options.AttachmentOptionsPresenterImpl
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.utils.AndroidPermissionUtils
import com.telsavik.airtable.common.ui.lib.androidcore.companions.ActivityExtrasIntentKeyCompanion
import com.telsavik.airtable.common.ui.lib.androidcore.companions.requireActivityExtra
import com.telsavik.airtable.component.dialog.DownloadProgressDialogFragment
import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.databinding.ActivityFullscreenImageBinding
import com.telsavik.airtable.databinding.AttachmentEditNameModalBinding
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import com.telsavik.airtable.lib.AttachmentDownloadManager
import com.telsavik.airtable.lib.RequestStore
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.metrics.loggers.RecordEventLogger
import com.telsavik.airtable.model.lib.api.Attachment
import com.telsavik.airtable.model.lib.api.AttachmentAnnotation
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.models.interfaces.ApiPagesContext
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.io.IOException
import javax.inject.Inject

/**
 * Shows the attachments of one cell full screen, one page each (images with their annotations,
 * audio and video in a player, other files as a thumbnail), with the comment count of the current
 * attachment. From here the user opens the attachment's comments, adds an annotation, downloads
 * or shares the file, renames it or deletes it.
 */
@AndroidEntryPoint
class FullscreenAttachmentActivity : Hilt_FullscreenAttachmentActivity(), FullscreenAttachmentContract,
	AttachmentCommentsController {

	/**
	 * Callbacks the presenter registers when it becomes this activity's view.
	 */
	interface ActionsListener {
		/**
		 * Called from onAttachmentSelected with the attachment now on screen, each time the page
		 * changes or the list is reset.
		 */
		fun setAttachmentSelection(attachment: Attachment)

		/**
		 * Called only from the rename dialog, and only with a name that is not blank and differs
		 * from the old one.
		 */
		fun editAttachmentName(attachmentId: String, newName: String)

		/**
		 * useNativeUpdater receives the intent key's isForInterfacePage flag.
		 */
		fun deleteAttachment(attachmentId: String, useNativeUpdater: Boolean)
	}

	/**
	 * Initialized in onCreate with the application and table ids before any download is logged.
	 */
	@Inject
	lateinit var recordLogger: RecordEventLogger

	@Inject
	lateinit var exceptionLogger: ExceptionLogger

	/**
	 * The persistence task is observed on this scheduler, so the share intent, dialog dismissal
	 * and toasts run on the main thread.
	 */
	@Inject
	@MainThreadScheduler
	lateinit var mainThreadScheduler: Scheduler

	@Inject
	lateinit var requestStore: RequestStore

	@Inject
	lateinit var columnRepository: ColumnRepository

	@Inject
	lateinit var airtableHttpClient: AirtableHttpClient

	/**
	 * Set as the pager's adapter; its data is replaced in onCreate and in resetAttachments with
	 * the same table, row and column ids.
	 */
	@Inject
	lateinit var attachmentPreviewAdapter: AttachmentPreviewAdapter

	/**
	 * The same adapter instance is handed to every comments sheet this activity creates.
	 */
	@Inject
	lateinit var attachmentCommentsAdapter: AttachmentCommentsAdapter

	/**
	 * Re-attached to each new comments sheet before its data is refreshed, so it always talks to
	 * the sheet shown last.
	 */
	@Inject
	lateinit var commentsPresenter: AttachmentCommentsPresenter

	/**
	 * Attached to this activity in onCreate and detached in onDestroy; it supplies the first
	 * attachment list and gets the cell and attachment on every page change.
	 */
	@Inject
	lateinit var fullscreenAttachmentPresenter: FullscreenAttachmentPresenter

	/**
	 * Receives this activity as its comments controller and is moved to the image view of
	 * whichever page is on screen.
	 */
	@Inject
	lateinit var annotatedImagePresenter: AnnotatedImagePresenter

	@Inject
	lateinit var attachmentCommentOptionsPresenter: AttachmentCommentOptionsPresenter

	@Inject
	lateinit var addAnnotationPresenter: AddAnnotationPresenter

	/**
	 * Inflated on first access in onCreate; NONE skips locking because only the main thread reads
	 * it.
	 */
	private val viewBinding by lazy(LazyThreadSafetyMode.NONE) {
		ActivityFullscreenImageBinding.inflate(layoutInflater)
	}

	/**
	 * Set in onCreate from the activity extras; unresolvedSource, pagesContext and the sheets read
	 * it, so none of them may run before that.
	 */
	private lateinit var intentKey: IntentKey.FullscreenAttachment
	/**
	 * Null until a presenter registers; every use goes through ?., so actions taken before that
	 * are dropped.
	 */
	private var actionsListener: ActionsListener? = null
	private var attachments: List<Attachment> = emptyList()
	/**
	 * Index of the page on screen; kept when the list is replaced and clamped to the new size.
	 */
	private var currentPosition = 0
	/**
	 * The download kind asked for when the storage permission request interrupted it, reused once
	 * the permission is granted.
	 */
	private var downloadType = AttachmentDownloadManager.ACTION_DOWNLOAD
	/**
	 * Holds the persistence subscriptions started in onDownloadComplete; cleared in onDestroy.
	 */
	private val disposable = CompositeDisposable()
	private var downloadReceiver: BroadcastReceiver? = null

	/**
	 * Built anew on every read from the intent key's table, row and column ids.
	 */
	private val unresolvedSource: AttachmentSource
		get() = AttachmentSource(
			tableId = intentKey.tableId.stringValue,
			rowId = intentKey.rowId.stringValue,
			columnId = intentKey.columnId.stringValue,
		)

	/**
	 * Null unless both page ids are set; for example a page id with no page bundle id gives null.
	 */
	private val pagesContext: ApiPagesContext?
		get() {
			val pageId = intentKey.pageId ?: return null
			val pageBundleId = intentKey.pageBundleId ?: return null
			return ApiPagesContext(pageId, pageBundleId)
		}

	/**
	 * Null when the position lies outside the list, such as position 2 with two attachments or any
	 * position with an empty list.
	 */
	private val currentAttachment: Attachment?
		get() = attachments.getOrNull(currentPosition)

	/**
	 * Replaces any earlier listener; only one is kept.
	 */
	fun setActionsListener(listener: ActionsListener) {
		actionsListener = listener
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// When the superclass has already finished the activity, setup stops before intentKey or
		// the receiver is set, which onDestroy allows for.
		if (isFinishing) return

		setContentView(viewBinding.root)
		setUpToolBarWithBack(viewBinding.toolbar)
		viewBinding.toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.attachment_fullscreen_text_color))

		// Must come before every read of intentKey below.
		intentKey = requireActivityExtra()
		val applicationId = intentKey.applicationId
		recordLogger.initialize(applicationId.stringValue, intentKey.tableId.stringValue)

		// The presenter gets the application id before it is attached.
		fullscreenAttachmentPresenter.setApplicationId(applicationId)
		fullscreenAttachmentPresenter.onAttach(this)
		annotatedImagePresenter.commentsController = this

		attachments = fullscreenAttachmentPresenter.getInitialAttachments(
			intentKey.tableId.stringValue,
			intentKey.rowId.stringValue,
			intentKey.columnId.stringValue,
		)
		attachmentPreviewAdapter.setData(
			intentKey.tableId.stringValue,
			intentKey.rowId.stringValue,
			intentKey.columnId.stringValue,
			attachments,
		)
		// The adapter is set before the page callback and setCurrentItem so the pager has pages to
		// select.
		viewBinding.fullscreenViewpager.adapter = attachmentPreviewAdapter
		viewBinding.fullscreenViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
			override fun onPageSelected(position: Int) {
				onAttachmentSelected(position)
			}
		})
		// An attachment that is no longer in the cell opens the first one.
		val initialPosition = attachments.indexOfFirst { it.id == intentKey.attachmentId.stringValue }.coerceAtLeast(0)
		// Jumps without animation; a pager already at this index, such as index 0 on a fresh
		// pager, sends no page-selected callback.
		viewBinding.fullscreenViewpager.setCurrentItem(initialPosition, false)
		// Called directly so the first page is bound even when the pager sent no callback for it.
		onAttachmentSelected(initialPosition)

		viewBinding.commentWrapper.setOnClickListener {
			// Ignored when there is no current attachment or it has no id.
			currentAttachment?.id?.let { showCommentsBottomSheet(it) }
		}
		viewBinding.download.setOnClickListener { downloadCurrentAttachment(AttachmentDownloadManager.ACTION_DOWNLOAD) }
		viewBinding.overflow.setOnClickListener { showOptionsBottomSheet() }
		viewBinding.cancelAnnotation.setOnClickListener { onAnnotationCancel() }

		// Every completion broadcast ends here; a missing id extra becomes 0 and
		// onDownloadComplete goes on only for ids AttachmentDownloadManager has metadata for.
		downloadReceiver = object : BroadcastReceiver() {
			override fun onReceive(context: Context, intent: Intent) {
				if (intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
					onDownloadComplete(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L))
				}
			}
		}
		// Registered with an explicit exported flag, since the completion broadcast comes from the
		// system download manager.
		ContextCompat.registerReceiver(
			this,
			downloadReceiver,
			IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
			ContextCompat.RECEIVER_EXPORTED,
		)
	}

	override fun onDestroy() {
		super.onDestroy()
		// Null when onCreate stopped early, so nothing is unregistered then.
		downloadReceiver?.let { unregisterReceiver(it) }
		// Clearing drops pending persistence callbacks so none reach this activity after it is
		// destroyed.
		disposable.clear()
		// The presenters were attached only if onCreate got as far as setting intentKey.
		if (::intentKey.isInitialized) {
			fullscreenAttachmentPresenter.onDetach()
			annotatedImagePresenter.onDetach()
		}
	}

	private fun onAttachmentSelected(position: Int) {
		// Stored first so currentAttachment and the posted binding below see the new page.
		currentPosition = position
		val attachment = currentAttachment ?: return
		fullscreenAttachmentPresenter.setData(unresolvedSource, attachment, pagesContext)
		actionsListener?.setAttachmentSelection(attachment)
		bindAnnotatedImage(position, attachment)
	}

	/**
	 * The annotated image presenter serves the page on screen: it is moved to the selected page's
	 * image once the pager has laid it out.
	 */
	private fun bindAnnotatedImage(position: Int, attachment: Attachment) {
		// Detached from the previous page first, so on a non-image page the presenter stays
		// unattached.
		annotatedImagePresenter.onDetach()
		// isImage is nullable; null counts as not an image.
		if (attachment.isImage != true) return
		// Posted so the pager has laid out the new page before its view holder is looked up.
		viewBinding.fullscreenViewpager.post {
			// ViewPager2's first child is its internal RecyclerView, which holds the page view
			// holders.
			val recyclerView = viewBinding.fullscreenViewpager.getChildAt(0) as? RecyclerView
			val holder = recyclerView?.findViewHolderForAdapterPosition(position)
			// Drops stale posts: after a quick swipe to page 1 then page 2, the post for page 1
			// runs with currentPosition 2 and attaches nothing.
			if (holder is AttachmentPreviewViewHolder.ImageViewHolder && position == currentPosition) {
				annotatedImagePresenter.onAttach(holder.getItemView())
				annotatedImagePresenter.setData(intentKey.applicationId.stringValue, attachment, unresolvedSource)
			}
		}
	}

	override fun resetAttachments(attachments: List<Attachment>) {
		this.attachments = attachments
		// An empty list closes the screen, since there is no page left to show.
		if (attachments.isEmpty()) {
			finish()
			return
		}
		attachmentPreviewAdapter.setData(
			intentKey.tableId.stringValue,
			intentKey.rowId.stringValue,
			intentKey.columnId.stringValue,
			attachments,
		)
		// Clamped to the last index: with currentPosition 4 and three attachments left, position
		// becomes 2.
		val position = currentPosition.coerceAtMost(attachments.size - 1)
		viewBinding.fullscreenViewpager.setCurrentItem(position, false)
		// Called directly because the index may be unchanged, which gives no page callback, while
		// the attachment at it may differ.
		onAttachmentSelected(position)
	}

	override fun setTitle(title: String) {
		viewBinding.toolbar.title = title
	}

	/**
	 * The count is also written into the content description for screen readers.
	 */
	override fun setCommentCount(commentCount: Int) {
		viewBinding.commentCountLabel.text = commentCount.toString()
		viewBinding.commentWrapper.contentDescription =
			getString(R.string.content_description_attachment_comment_count, commentCount.toString())
	}

	override fun showCommentsBottomSheet(attachmentId: String, annotation: AttachmentAnnotation?) {
		// A new sheet is built on every call; tapping a comment in it opens the options sheet for
		// that comment.
		val bottomSheet = AttachmentCommentsBottomSheet(attachmentCommentsAdapter) { commentId, onEdit ->
			showCommentOptionsBottomSheet(commentId, attachmentId, onEdit)
		}
		// The presenter is attached to this sheet before refreshing, so the data lands in the
		// sheet about to be shown.
		commentsPresenter.onAttach(bottomSheet)
		commentsPresenter.refreshData(unresolvedSource, attachmentId, annotation)
		bottomSheet.show(supportFragmentManager, AttachmentCommentsBottomSheet.TAG)
	}

	private fun showCommentOptionsBottomSheet(commentId: String, attachmentId: String, onEdit: () -> Unit) {
		val bottomSheet = AttachmentCommentOptionsBottomSheet()
		attachmentCommentOptionsPresenter.onAttach(bottomSheet)
		// The comment id is turned into its model id type before the presenter gets it.
		attachmentCommentOptionsPresenter.setCommentData(
			intentKey.applicationId.stringValue,
			unresolvedSource,
			commentId.assertModelIdType(),
			attachmentId,
			onEdit,
		)
		bottomSheet.show(supportFragmentManager, AttachmentCommentOptionsBottomSheet.TAG)
	}

	/**
	 * The annotation drawn on the image gets its first comment in the add annotation sheet.
	 */
	override fun onAnnotationAdded() {
		// With no current attachment or no new annotation nothing is opened and the action bar is
		// left as it is.
		val attachmentId = currentAttachment?.id ?: return
		val newAnnotation = annotatedImagePresenter.newAnnotation ?: return
		val bottomSheet = AddAnnotationBottomSheet()
		addAnnotationPresenter.onAttach(bottomSheet)
		addAnnotationPresenter.setData(unresolvedSource, attachmentId, newAnnotation.rawAnnotation, newAnnotation.newIndex)
		bottomSheet.show(supportFragmentManager, AddAnnotationBottomSheet.TAG)
		// Hides the bar that the add-annotation option showed.
		viewBinding.addAnnotationActionBar.isVisible = false
	}

	override fun onAnnotationCancel() {
		annotatedImagePresenter.cancelAddAnnotation()
		viewBinding.addAnnotationActionBar.isVisible = false
	}

	private fun showOptionsBottomSheet() {
		val attachment = currentAttachment ?: return
		val attachmentId = attachment.id ?: return
		// A column the repository cannot find makes canEdit false.
		val column = columnRepository.getColumn(intentKey.applicationId, intentKey.columnId)
		val isLookupField = column?.type == ColumnType.LOOKUP
		// A lookup column never allows renaming, whatever the user's permission; for example a
		// LOOKUP column gives canEdit false even when permissionsManager would allow edits.
		val canEdit = !isLookupField && column != null && permissionsManager.canUserEditColumnFieldValues(intentKey.applicationId, column)
		val isImage = attachment.isImage == true
		// Downloading is always offered; annotation options appear only for images.
		val bottomSheet = AttachmentOptionsBottomSheet(
			isLookupField = isLookupField,
			canSeeAnnotations = isImage && annotatedImagePresenter.hasAnnotations(),
			canAddAnnotation = isImage,
			annotationsCurrentlyVisible = (viewBinding.fullscreenViewpager.findAnnotatedImage()?.areAnnotationsVisible() ?: false),
			canDownload = true,
			canEditName = canEdit,
		)
		// A new options presenter is built per sheet, with each option mapped to an action of this
		// activity.
		AttachmentOptionsPresenterImpl(
			toggleAnnotations = { annotatedImagePresenter.toggleAnnotationVisibility() },
			addAnnotation = {
				viewBinding.addAnnotationActionBar.isVisible = true
				annotatedImagePresenter.startAddAnnotation()
			},
			downloadAttachment = { downloadCurrentAttachment(AttachmentDownloadManager.ACTION_DOWNLOAD) },
			shareAttachment = { shareCurrentAttachment() },
			editAttachmentName = { showEditNameDialog(attachmentId, attachment.filename.orEmpty()) },
			deleteAttachment = { confirmDeleteAttachment(attachmentId) },
		).onAttach(bottomSheet)
		bottomSheet.show(supportFragmentManager, AttachmentOptionsBottomSheet.TAG)
	}

	/**
	 * Finds the image view of the current page the same way bindAnnotatedImage does; null when
	 * that page is not an image holder or not laid out.
	 */
	private fun ViewPager2.findAnnotatedImage(): AnnotatedImage? {
		val recyclerView = getChildAt(0) as? RecyclerView
		return (recyclerView?.findViewHolderForAdapterPosition(currentPosition) as? AttachmentPreviewViewHolder.ImageViewHolder)
			?.getItemView()
	}

	private fun showEditNameDialog(attachmentId: String, currentName: String) {
		val dialogBinding = AttachmentEditNameModalBinding.inflate(layoutInflater)
		dialogBinding.editText.setText(currentName)
		AlertDialog.Builder(this)
			.setView(dialogBinding.root)
			.setPositiveButton(R.string.ok) { _, _ ->
				val newName = dialogBinding.editText.text.toString()
				// Blank or unchanged names, such as only spaces or the old name, close the dialog
				// without a change.
				if (newName.isNotBlank() && newName != currentName) {
					actionsListener?.editAttachmentName(attachmentId, newName)
				}
			}
			.setNegativeButton(R.string.cancel, null)
			.show()
	}

	private fun confirmDeleteAttachment(attachmentId: String) {
		AlertDialog.Builder(this)
			.setIcon(android.R.drawable.ic_dialog_alert)
			.setMessage(R.string.delete_attachment_confirmation)
			.setPositiveButton(R.string.yes) { _, _ ->
				actionsListener?.deleteAttachment(attachmentId, intentKey.isForInterfacePage)
			}
			.setNegativeButton(R.string.cancel, null)
			.show()
	}

	private fun shareCurrentAttachment() {
		val attachment = currentAttachment ?: return
		// The share goes through a normal download tagged ACTION_SHARE, so the file is shared once
		// it is saved.
		val downloadId = downloadCurrentAttachment(AttachmentDownloadManager.ACTION_SHARE)
		// 0 means nothing was queued (missing url or filename, a path outside the files directory,
		// or a permission request), so no progress dialog is shown.
		if (downloadId == 0L) return
		val downloadDialogFragment = DownloadProgressDialogFragment()
		downloadDialogFragment.arguments = Bundle().apply {
			putString(DownloadProgressDialogFragment.KEY_FILENAME, attachment.filename)
			putLong(DownloadProgressDialogFragment.KEY_DOWNLOAD_ID, downloadId)
		}
		// The dialog is shown on the same platform fragment manager and tag that
		// onDownloadComplete uses to find and dismiss it.
		@Suppress("DEPRECATION")
		downloadDialogFragment.show(fragmentManager.beginTransaction(), DOWNLOAD_DIALOG_FRAGMENT_TAG)
	}

	@Deprecated("Deprecated in Java")
	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		// Retries with the remembered download kind only when the first result is a grant; a
		// cancelled request leaves grantResults empty and nothing happens.
		if (requestCode == WRITE_EXTERNAL_STORAGE_PERMISSION && grantResults.firstOrNull() == android.content.pm.PackageManager.PERMISSION_GRANTED) {
			downloadCurrentAttachment(downloadType)
		}
	}

	/**
	 * Queues the current attachment with the system download manager; returns the download id, or
	 * 0 when nothing was queued.
	 */
	private fun downloadCurrentAttachment(downloadType: Int): Long {
		val attachment = currentAttachment ?: return 0
		val url = attachment.url ?: return 0
		// A missing attachment, url or filename each return 0.
		val filename = attachment.filename ?: return 0

		// getExternalFilesDir can return null when storage is unavailable, in which case the
		// directory check is skipped.
		val destinationDir = getExternalFilesDir(null)
		val destinationFile = File(destinationDir, filename)
		// Refuses names that resolve outside the directory; a filename such as "../x.pdf" gives 0.
		if (destinationDir != null && !isInsideDirectory(destinationDir, destinationFile)) {
			return 0
		}

		// Below Android Q writing the file needs the storage permission, which is requested here
		// if missing.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
			!AndroidPermissionUtils.isPermissionGrantedAndRequestIfNot(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE_PERMISSION)
		) {
			// Asked for the permission; the download starts again once it is granted.
			this.downloadType = downloadType
			return 0
		}

		val request = DownloadManager.Request(Uri.parse(url))
			.setDestinationUri(Uri.fromFile(destinationFile))
			.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
		val downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
		// enqueue returns the id that the completion broadcast later carries.
		val downloadId = downloadManager.enqueue(request)
		// Records the download kind, target file and type under this id so the completion can be
		// matched and handled.
		AttachmentDownloadManager.getInstance().onDownloadStarted(
			downloadId,
			AttachmentDownloadManager.Metadata(downloadType, destinationFile, attachment.type),
		)
		recordLogger.logAttachmentDownload(intentKey.rowId.stringValue, intentKey.columnId.stringValue, attachment.type)
		return downloadId
	}

	/**
	 * Once the file is persisted it is shared, or registered as a completed download.
	 */
	private fun onDownloadComplete(downloadId: Long) {
		// Returns when AttachmentDownloadManager has no metadata for this id, as for other apps'
		// downloads or the 0 default.
		val metadata = AttachmentDownloadManager.getInstance().onDownloadFinished(downloadId, this) ?: return
		// Added to the composite so onDestroy can drop it if the activity goes away first.
		disposable.add(
			metadata.persistenceTask
				.observeOn(mainThreadScheduler)
				.subscribe({
					if (metadata.downloadType == AttachmentDownloadManager.ACTION_SHARE) {
						@Suppress("DEPRECATION")
						(fragmentManager.findFragmentByTag(DOWNLOAD_DIALOG_FRAGMENT_TAG) as? DownloadProgressDialogFragment)?.dismiss()
						// The file is exposed through the FileProvider with this authority, and
						// the read grant lets the receiving app open it.
						val attachmentUri = FileProvider.getUriForFile(this, FILE_PROVIDER_AUTHORITY, metadata.destinationFile)
						val shareIntent = Intent(Intent.ACTION_SEND)
							.putExtra(Intent.EXTRA_STREAM, attachmentUri)
							.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
							.setType(metadata.mimeType)
						startActivity(shareIntent)
					} else {
						Toast.makeText(this, R.string.download_finished, Toast.LENGTH_SHORT).show()
					}
				}, { throwable ->
					exceptionLogger.reportFatalException(throwable)
					Toast.makeText(this, R.string.download_error, Toast.LENGTH_SHORT).show()
				})
		)
	}

	companion object : ActivityExtrasIntentKeyCompanion<FullscreenAttachmentActivity, IntentKey.FullscreenAttachment> {
		private const val DOWNLOAD_DIALOG_FRAGMENT_TAG = "downloaddialogfragment"
		/**
		 * Request code that onRequestPermissionsResult matches to resume the download.
		 */
		private const val WRITE_EXTERNAL_STORAGE_PERMISSION = 15321
		/**
		 * Must match the FileProvider authority the app declares, or getUriForFile cannot build
		 * the share uri.
		 */
		private const val FILE_PROVIDER_AUTHORITY = "com.telsavik.airtable.fileprovider"

		@JvmStatic
		fun start(
			context: Context,
			applicationId: String,
			tableId: String,
			rowId: String,
			columnId: String,
			attachmentId: String,
		) {
			// Each string id is converted to its model id type before it goes into the intent key.
			context.startActivity(
				getIntent(
					context,
					IntentKey.FullscreenAttachment(
						applicationId = applicationId.assertModelIdType(),
						tableId = tableId.assertModelIdType(),
						rowId = rowId.assertModelIdType(),
						columnId = columnId.assertModelIdType<ColumnId>(),
						attachmentId = attachmentId.assertModelIdType<AttachmentId>(),
					),
				)
			)
		}

		private fun isInsideDirectory(directory: File, file: File): Boolean = try {
			// The separator is appended so a sibling with the same prefix fails: for directory
			// /a/files, the file /a/files2/x does not start with /a/files/.
			file.canonicalPath.startsWith(directory.canonicalPath + File.separator)
		} catch (e: IOException) {
			// A path that cannot be resolved counts as outside, so the download is refused.
			false
		}
	}
}
