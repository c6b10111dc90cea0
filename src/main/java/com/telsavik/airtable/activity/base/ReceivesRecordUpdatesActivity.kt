/*
 * Base activity that tracks which cell is being edited (application, table, row and column) and
 * sends user input for that cell either into attachment uploads or into barcode scans.
 * startFieldEdit stores the ids and, depending on the column kind, sets up the upload manager or
 * builds a cell value callback for barcodes. onActivityResult starts camera or gallery uploads.
 * The upload status stream subscribed in onCreate drives the loading overlay, a hint snackbar and
 * a review request. The cell ids, page context and pending camera file are saved and restored
 * across recreation, and onDestroy releases the subscriptions, the upload state for the cell and
 * the scanner.
 */
package com.telsavik.airtable.activity.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.annotation.CallSuper
import androidx.camera.view.PreviewView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.telsavik.airtable.R
import com.telsavik.airtable.activity.detail.barcode.BarcodeScannerManager
import com.telsavik.airtable.activity.plugins.delegates.ModelSyncApiDelegate
import com.telsavik.airtable.android.ReviewController
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.interfaces.PrefsReader
import com.telsavik.airtable.android.core.lib.interfaces.PrefsWriter
import com.telsavik.airtable.android.core.lib.interfaces.SharedPrefsKey
import com.telsavik.airtable.android.core.lib.utils.plusAssign
import com.telsavik.airtable.common.ui.lib.androidcore.ui.RequiresLoginActivity
import com.telsavik.airtable.common.ui.lib.androidcore.utils.ErrorDialogUtils
import com.telsavik.airtable.common.ui.utils.isNotNullOrEmpty
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.model.lib.api.Barcode
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.attachments.CellContext
import com.telsavik.airtable.model.utils.ModelUtils
import com.telsavik.airtable.sync.ModelSyncApiWrapper
import com.telsavik.airtable.type.provider.base.ProviderShared
import com.telsavik.airtable.upload.AttachmentUploadManager
import com.telsavik.airtable.upload.UploadStatusEvent
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableCompletableObserver

import java.io.File
import java.io.FileNotFoundException

import javax.inject.Inject

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement

/**
 * The base activity for activities that receive updates from a user that change a cell in an open row.
 */
@AndroidEntryPoint
open class ReceivesRecordUpdatesActivity:
    RequiresLoginActivity(),
    ModelSyncApiDelegate,
    BarcodeScannerManager.ActionsListener {

    @Inject
    override lateinit var modelSyncApi: ModelSyncApiWrapper

    @Inject @MainThreadScheduler
    lateinit var mainThreadScheduler: Scheduler

    @Inject
    lateinit var exceptionLogger: ExceptionLogger

    @Inject
    lateinit var reviewController: ReviewController

    @Inject
    lateinit var uploadManager: AttachmentUploadManager

    @Inject
    lateinit var barcodeScannerManager: BarcodeScannerManager

    @Inject
    lateinit var columnTypeProviderFactory: ColumnTypeProviderFactory

    @Inject
    lateinit var prefsReader: PrefsReader

    @Inject
    lateinit var prefsWriter: PrefsWriter

    @Inject
    lateinit var applicationRepository: ApplicationRepository

    @Inject
    lateinit var columnRepository: ColumnRepository

    @Inject
    lateinit var json: Json

    /**
     * Holds every Rx subscription made here; onDestroy clears it, which cancels the upload status
     * stream and any pending review request.
     */
    protected val disposable = CompositeDisposable()
    /**
     * Empty until startFieldEdit or onRestoreInstanceState fills them, matching the empty defaults
     * used on restore.
     */
    protected var tableId: String = ""
    protected var rowId: String = ""
    protected var columnId: String = ""
    private var fieldEditApplicationId: String? = null
    /**
     * Only a null field-edit id falls back to the active application here; a non-null value is
     * used as given.
     */
    protected val applicationId: String get() = fieldEditApplicationId ?: getActiveApplicationId()
    /**
     * Rebuilt on every read, so it always reflects the current ids; it is the key for upload
     * manager queries and for the status filter in onCreate.
     */
    private val cellContext get() = CellContext(applicationId, tableId, rowId, columnId)

    /**
     * Shown while an upload is being prepared and hidden on Start, PreUploadError or the error
     * modal; when null, toggling does nothing.
     */
    var loadingOverlay: View? = null
    /**
     * Target file for a camera capture; its path goes into the saved state so the capture can
     * still be uploaded after the activity is recreated.
     */
    var imageFileForCamera: File? = null
    private var pagesContext: ApiPagesContext? = null
    private var useNativeCellUpdater: Boolean = false
    /**
     * Anchor for the upload hint snackbar; while null the snackbar is never shown and the pref
     * counters are left unchanged.
     */
    var parentView: View? = null

    /**
     * Set only when a barcode field edit starts; while null, scanned barcodes are not written to
     * any cell.
     */
    private var onCellValueSetCallback: OnCellValueSetCallback? = null
    /**
     * No-op until setupBarcodeManager replaces it with the wrapper that writes the cell.
     */
    private var onBarcodeResultCallback: (Barcode) -> Unit = {}

    /**
     * Stores the cell being edited and starts any work specific to the kind of data
     * this [ReceivesRecordUpdatesActivity] is editing.
     */
    fun startFieldEdit(
        tableId: String,
        rowId: String,
        columnId: String,
        columnType: ReceivesUpdatesType,
        useNativeCellUpdater: Boolean = false,
        pagesContext: ApiPagesContext? = null,
        fieldEditApplicationId: String? = null,
    ) {
        // All fields are stored before branching because the applicationId and cellContext getters
        // read them.
        this.fieldEditApplicationId = fieldEditApplicationId
        this.tableId = tableId
        this.rowId = rowId
        this.columnId = columnId
        this.pagesContext = pagesContext
        this.useNativeCellUpdater = useNativeCellUpdater

        // Attachment edits prime the upload manager with a context equal to cellContext, so its
        // later status events pass the onCreate filter.
        if (columnType == ReceivesUpdatesType.ATTACHMENTS) {
            uploadManager.initializeData(
                cellContext = CellContext(
                    applicationId = applicationId,
                    tableId = tableId,
                    rowId = rowId,
                    columnId = columnId,
                ),
                pagesContext = pagesContext,
                useNativeCellUpdater = useNativeCellUpdater,
            )
        } else if (columnType == ReceivesUpdatesType.BARCODES) {
            val columnTypeProvider = columnTypeProviderFactory.provideColumnType(ColumnType.BARCODE)
            // Here an empty id falls back to the active application just like null does, and both
            // ids are asserted into typed ids for the repository lookup.
            val column = columnRepository.getColumn(
                fieldEditApplicationId.takeIf { it.isNotNullOrEmpty() }
                    ?.let { assertModelIdType<ApplicationId>(it) }
                    ?: applicationRepository.getActiveApplicationId(),
                assertModelIdType<ColumnId>(columnId),
            )
            // A missing column still yields a callback, with null type options and display type.
            onCellValueSetCallback = columnTypeProvider
                .obtainOnCellValueSetCallback(
                    applicationId = applicationId,
                    tableId = tableId,
                    rowId = rowId,
                    columnId = columnId,
                    opts = column?.typeOptions,
                    displayType = column?.displayType,
                    useNativeUpdater = useNativeCellUpdater,
                    pagesContext = pagesContext,
                )
        }
    }

    /**
     * Subscribes to upload status events for the cell being edited.
     *
     * Subclasses overriding this must call super.
     */
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The filter compares against cellContext as it stands when each event arrives, so events
        // for other cells are dropped even if startFieldEdit runs after onCreate. In RxJava an
        // error ends this subscription after it is reported.
        disposable += uploadManager.uploadStatusObservable
            .observeOn(mainThreadScheduler)
            .filter { it.cellContext == cellContext }
            .subscribe(
                { handleUploadStatusEvent(it) },
                { exceptionLogger.reportFatalException(it) },
            )
    }

    /**
     * Dispose any ongoing disposables here.
     * Subclasses overriding this must call super.
     */
    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        disposable.clear()
        // Releases the upload manager's data for the cell this activity was editing.
        uploadManager.dispose(cellContext)
        barcodeScannerManager.unregister()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            imageFileForCamera?.let {
                // Written only when a camera file exists; onRestoreInstanceState uses the key's
                // presence to detect a pending capture.
                putString(CAMERA_FILE_IMAGE_PATH, it.path)
            }
            putString(TABLE_ID, tableId)
            putString(ROW_ID, rowId)
            putString(COLUMN_ID, columnId)
            // With no page context these keys are stored as null strings.
            putString(PAGE_ID, pagesContext?.pageId?.stringValue)
            putString(PAGE_BUNDLE_ID, pagesContext?.pageBundleId?.stringValue)
            putBoolean(USE_NATIVE_CELL_UPDATER, useNativeCellUpdater)
            putString(FIELD_EDIT_APPLICATION_ID, fieldEditApplicationId)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        tableId = savedInstanceState.getString(TABLE_ID, "")
        rowId = savedInstanceState.getString(ROW_ID, "")
        columnId = savedInstanceState.getString(COLUMN_ID, "")

        pagesContext = ApiPagesContext.create(
            pageId = savedInstanceState.getString(PAGE_ID),
            pageBundleId = savedInstanceState.getString(PAGE_BUNDLE_ID),
        )

        useNativeCellUpdater = savedInstanceState.getBoolean(USE_NATIVE_CELL_UPDATER)
        fieldEditApplicationId = savedInstanceState.getString(FIELD_EDIT_APPLICATION_ID)

        // The upload manager is initialized again only when a camera capture was pending, so a
        // camera result delivered after recreation uploads into the restored cell.
        if (savedInstanceState.containsKey(CAMERA_FILE_IMAGE_PATH)) {
            imageFileForCamera =
                File(savedInstanceState.getString(CAMERA_FILE_IMAGE_PATH, ""))
            uploadManager.initializeData(
                cellContext = cellContext,
                pagesContext = pagesContext,
                useNativeCellUpdater = useNativeCellUpdater,
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        results: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, results)
        // Dispatches on the request code alone; each branch continues the flow whose permission
        // was requested.
        when (requestCode) {
            // Permission for picking files
            15124 -> {
                val activeAppBlanket = applicationRepository.activeAppBlanket
                ProviderShared.launchFilePicker(this, activeAppBlanket?.enterpriseAttachmentRestrictions)
            }

            // Permission for taking pictures
            15123 -> {
                ProviderShared.launchCamera(this)
            }

            BARCODE_CAMERA_PERMISSION_RESULT_CODE -> {
                // The activity is passed in both argument positions.
                barcodeScannerManager.bindAllCameraUseCases(this, this)
            }

            else -> Unit
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, and the overlay is left in its current state.
        if (resultCode != RESULT_OK) return

        val photoUris = mutableListOf<Uri>()

        when (requestCode) {
            // Photo taken with the camera
            1202 -> {
                val file = imageFileForCamera

                // Without the target file nothing can be uploaded; the error modal is shown with
                // no throwable, so no fatal report is made.
                if (file == null) {
                    exceptionLogger.reportInfoMessage("Unable to locate image file for camera upload")
                    showUploadErrorModal(null)
                    return
                }

                uploadManager.uploadFromCamera(file)
                // The overlay stays visible until the status stream delivers Start or
                // PreUploadError.
                toggleLoadingOverlay(true)
            }

            // Files picked from the gallery
            1203 -> {
                val clipData = data?.clipData
                // A multi-selection larger than the limit is rejected as a whole. With a limit of
                // 12, thirteen picked items show the dialog and upload nothing, while exactly
                // twelve are accepted.
                if (clipData != null && clipData.itemCount > MAX_UPLOAD_ITEM_COUNT) {
                    val maxUploadsErrorText = resources.getQuantityString(
                        R.plurals.attachment_max_uploads,
                        MAX_UPLOAD_ITEM_COUNT,
                        MAX_UPLOAD_ITEM_COUNT,
                    )

                    ErrorDialogUtils.showErrorDialog(this, maxUploadsErrorText)

                    return
                }

                // Multi-selection results arrive as clip data; items whose uri is null are
                // skipped.
                clipData?.let {
                    (0 until it.itemCount).mapNotNullTo(photoUris) { i -> it.getItemAt(i).uri }
                }
                // A single pick arrives through data.data instead of clip data.
                if (clipData == null) {
                    // Add the single data to the list of files
                    data?.data?.let { photoUris.add(it) }
                }

                // An empty list, for example when the picker returned no clip data and no uri, is
                // reported as a missing file.
                if (photoUris.isEmpty()) {
                    showUploadErrorModal(FileNotFoundException("null file URI provided"))
                    return
                }
                uploadManager.uploadFromGallery(photoUris, contentResolver)
                toggleLoadingOverlay(true)
            }
        }
    }

    fun setupBarcodeManager(
        previewView: PreviewView,
        toggleFlashButton: View,
        onBarcodeResultCallback: (Barcode) -> Unit = {},
    ) {
        // The wrapper first encodes the barcode to a JSON element and passes it to the cell value
        // callback, and only then runs the caller's callback, so the cell write is issued before
        // any UI reaction.
        this.onBarcodeResultCallback = {
            val encodedValueForSetCellMutation = json.encodeToJsonElement(value = it)
            onCellValueSetCallback?.onCellValueSet(OnCellValueSetCallback.Metadata(encodedValueForSetCellMutation))
            onBarcodeResultCallback.invoke(it)
        }

        // This activity is passed in every listener and context position of the registration.
        barcodeScannerManager.register(
            previewView,
            toggleFlashButton,
            this,
            this,
            this,
            this,
        )
    }

    /**
     * Converts the ML Kit barcode into the app model: the display value becomes the text and the
     * numeric format is mapped to a type string.
     */
    override fun onBarcodeResult(barcode: com.google.mlkit.vision.barcode.common.Barcode) {
        val internalBarcode = Barcode(
            text = barcode.displayValue,
            type = ModelUtils.getBarcodeTypeString(barcode.format),
        )
        onBarcodeResultCallback.invoke(internalBarcode)
    }

    /**
     * Every scanner error is reported as fatal and then shown as a short toast of its localized
     * message.
     */
    override fun onBarcodeError(throwable: Throwable) {
        exceptionLogger.reportFatalException(throwable)
        val errorText = throwable.localizedMessage
        Toast.makeText(this, errorText, Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Hides the overlay, shows one generic upload error text, and reports the throwable only when
     * one is given.
     */
    private fun showUploadErrorModal(throwable: Throwable?) {
        toggleLoadingOverlay(false)

        val messageText = getString(R.string.file_upload_error)
        ErrorDialogUtils.showErrorDialog(this, messageText)

        throwable?.let { exceptionLogger.reportFatalException(it) }
    }

    /**
     * Cancel, Error and Progress produce no UI change here. Start ends the preparing phase, and
     * Success may lead to a review request.
     */
    private fun handleUploadStatusEvent(event: UploadStatusEvent) {
       when (event) {
            is UploadStatusEvent.PreUploadError -> {
                toggleLoadingOverlay(false)
                showUploadErrorModal(event.throwable)
            }

            is UploadStatusEvent.Cancel,
            is UploadStatusEvent.Error,
            is UploadStatusEvent.Progress,
            -> Unit

            is UploadStatusEvent.Start -> {
                toggleLoadingOverlay(false)
                maybeShowContinuingUploadToast()
            }

            is UploadStatusEvent.Success -> {
                // A review is requested only once the cell has no pending uploads and no errors.
                // With three files, the first two successes still leave pending items, so only the
                // third can trigger it, and only if none failed.
                val newUploads = uploadManager.getPending(cellContext)

                if (newUploads.isEmpty() && uploadManager.getErrorCount(cellContext) == 0) {
                    requestReview()
                }
            }
        }
    }

    private fun toggleLoadingOverlay(showOverlay: Boolean) {
        this.loadingOverlay?.isVisible = showOverlay
    }

    private fun requestReview() {
        // The review result is ignored apart from reporting a failure as fatal; the request is
        // cancelled if the activity is destroyed first.
        disposable += reviewController.requestUserReview(this)
            .observeOn(mainThreadScheduler)
            .subscribeWith(object : DisposableCompletableObserver() {
                override fun onComplete() = Unit

                override fun onError(e: Throwable) {
                    exceptionLogger.reportFatalException(e)
                }
            })
    }

    /**
     * Decides whether to show the upload hint snackbar from two prefs: the SessionUploadToastShown
     * flag and a per-user display count.
     */
    private fun maybeShowContinuingUploadToast() {
        val userId = activeSession.originatingUserRecord.id

        val allUsersMessageShown = prefsReader.getOrDefault(
            SharedPrefsKey.SessionUploadToastShown(),
            false,
            Boolean::class.javaObjectType,
        )

        val userMessageShown = prefsReader.getOrDefault(
            SharedPrefsKey.UserUploadToastCount(userId),
            0,
            Int::class.javaObjectType,
        )

        parentView?.let { root ->
            // The toast is shown at most three times per user
            if (!allUsersMessageShown && userMessageShown < 3) {
                val snackbar = Snackbar.make(
                    root,
                    resources.getString(R.string.attachment_upload_toast),
                    Snackbar.LENGTH_LONG,
                ).setTextColor(ContextCompat.getColor(this, R.color.dark_background_text_color))

                (snackbar.view as ViewGroup).apply {
                    // The snackbar is moved to the top with a large-padding margin for either of
                    // the two parent layout param types; any other type keeps the default
                    // placement.
                    layoutParams.let {
                        if (it is FrameLayout.LayoutParams) {
                            it.gravity = Gravity.TOP
                            val margins = resources.getDimensionPixelSize(R.dimen.padding_large)
                            it.topMargin = margins
                        }

                        if (it is CoordinatorLayout.LayoutParams) {
                            it.gravity = Gravity.TOP
                            val margins = resources.getDimensionPixelSize(R.dimen.padding_large)
                            it.topMargin = margins
                        }
                    }

                    // Clears the outer snackbar background and gives the first child, cast to
                    // SnackbarContentLayout, a rounded dark drawable instead.
                    background = null
                    (getChildAt(0) as SnackbarContentLayout).background =
                        ContextCompat.getDrawable(
                            this@ReceivesRecordUpdatesActivity,
                            R.drawable.rounded_token_background_dark_gray,
                        )
                    snackbar.animationMode = BaseTransientBottomBar.ANIMATION_MODE_SLIDE
                }
                snackbar.show()
                // The prefs are written only after the snackbar is shown, so a missing parentView
                // or a blocked condition never counts as a display.
                prefsWriter.set(SharedPrefsKey.SessionUploadToastShown(), true, Boolean::class.javaObjectType)
                prefsWriter.set(
                    SharedPrefsKey.UserUploadToastCount(userId),
                    userMessageShown + 1,
                    Int::class.javaObjectType,
                )
            }
        }
    }

    /**
     * Keys for the saved instance state, the gallery selection limit, and the barcode camera
     * request code.
     */
    companion object {
        private const val TABLE_ID = "TABLE_ID"
        private const val ROW_ID = "ROW_ID"
        private const val COLUMN_ID = "COLUMN_ID"
        private const val PAGE_ID = "PAGE_ID"
        private const val PAGE_BUNDLE_ID = "PAGE_BUNDLE_ID"
        private const val CAMERA_FILE_IMAGE_PATH = "CAMERA_FILE_IMAGE_PATH"
        private const val USE_NATIVE_CELL_UPDATER = "USE_NATIVE_CELL_UPDATER"
        private const val FIELD_EDIT_APPLICATION_ID = "FIELD_EDIT_APPLICATION_ID"
        private const val MAX_UPLOAD_ITEM_COUNT = 12

        /**
         * Public so code that requests the barcode camera permission can use the same code
         * onRequestPermissionsResult matches to bind the scanner.
         */
        const val BARCODE_CAMERA_PERMISSION_RESULT_CODE = 10
    }
}
