/*
 * Edits one attachment cell of a record in a bottom sheet: it lists the cell's attachments through
 * CellAttachmentPresenter, offers camera and photo-picker uploads, and mirrors the upload
 * manager's pending uploads and error count for that cell. Attachments come from
 * initializeAttachments before the sheet is shown, from saved state, or from updateCellValue, and
 * every assignment goes through a setter that refreshes the view. updateAttachmentView does
 * nothing until onCreateView has found the list view, so onCreateView builds the cell context and
 * binds the views first. onDismiss detaches the presenter and disposes the cell's upload tracking.
 */
package com.telsavik.airtable.component.fragment.bottomsheet.record

import android.Manifest
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.base.ReceivesRecordUpdatesActivity
import com.telsavik.airtable.activity.detail.attachment.list.CellAttachmentPresenter
import com.telsavik.airtable.activity.detail.attachment.list.CellAttachmentRecyclerView
import com.telsavik.airtable.android.core.lib.utils.AndroidPermissionUtils
import com.telsavik.airtable.component.common.IconButton
import com.telsavik.airtable.component.view.airtableviews.grid.row.RecordDetails
import com.telsavik.airtable.lib.permissions.getTakePhotoRequiredPermissions
import com.telsavik.airtable.model.lib.api.Attachment
import com.telsavik.airtable.model.lib.api.EnterpriseAttachmentRestrictions
import com.telsavik.airtable.model.lib.attachments.CellContext
import com.telsavik.airtable.model.lib.column.columndataproviders.MultiAttachmentColumnDataProvider
import com.telsavik.airtable.model.lib.featureflag.EnterpriseFeatureProvider
import com.telsavik.airtable.type.provider.base.ProviderShared
import com.telsavik.airtable.upload.AttachmentUploadManager
import com.telsavik.airtable.util.ui.SlideDirection
import com.telsavik.airtable.util.ui.slideIn
import com.telsavik.airtable.util.ui.slideOut
import javax.inject.Inject

class AttachmentCellEditBottomSheet: RecordCellEditBottomSheetFragment() {

    companion object {
        const val TAG = "AttachmentCellEditBottomSheet"
        private const val INSTANCE_ATTACHMENTS = "instance_attachments"

        fun showIfNotAlreadyShowing(
            supportFragmentManager: FragmentManager,
            recordDetails: RecordDetails,
            attachments: List<Attachment>,
        ): RecordCellEditBottomSheetFragment {
            // If a fragment with this tag already exists, it is returned as it is, and the given
            // record details and attachments are not applied to it; only a new sheet gets
            // arguments, attachments and a show call.
            val attachmentEditBottomSheet = supportFragmentManager.findFragmentByTag(AttachmentCellEditBottomSheet.TAG) as? RecordCellEditBottomSheetFragment
                ?: AttachmentCellEditBottomSheet().apply {
                    arguments = Bundle().apply {
                        putParcelable(RecordCellEditBottomSheetFragment.ARGUMENT_KEY_RECORD_DETAILS, recordDetails)
                        putBoolean(RecordCellEditBottomSheetFragment.ARGUMENT_KEY_IS_FASTER_CELL_EDIT, true)
                    }
                    // The setter runs updateAttachmentView here, which returns at once because the
                    // list view does not exist yet; the stored list is pushed to the presenter
                    // later, in onCreateView.
                    initializeAttachments(attachments)
                    show(supportFragmentManager, TAG)
                }
            return attachmentEditBottomSheet
        }
    }

    @Inject
    lateinit var enterpriseFeatureProvider: EnterpriseFeatureProvider

    @Inject
    lateinit var cellAttachmentPresenter: CellAttachmentPresenter

    @Inject
    lateinit var uploadManager: AttachmentUploadManager

    /**
     * Null means no list has been set yet and is not treated as empty by updateAttachmentView;
     * each assignment, including during restore, triggers a view refresh.
     */
    private var attachments: List<Attachment>? = null
        set(value) {
            field = value
            updateAttachmentView()
        }

    private var attachmentRecyclerView: CellAttachmentRecyclerView? = null
    private var divider: View? = null
    private var restrictedAndEmptyMessage: TextView? = null
    private var actionButtons: LinearLayout? = null
    private var uploadingBar: LinearLayout? = null
    private var uploadingError: ConstraintLayout? = null
    private var uploadingErrorMessage: TextView? = null
    /**
     * Key for the pending uploads and error count that uploadManager keeps for this table, row and
     * column; built in onCreateView and cleared on dismiss.
     */
    private var cellContext: CellContext? = null

    private fun getAttachmentRestrictions(): EnterpriseAttachmentRestrictions? {
        return applicationRepository.activeAppBlanket?.enterpriseAttachmentRestrictions
    }

    override fun legacyInject() {
        super.legacyInject()
        injector?.inject(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        cellAttachmentPresenter.onDetach()
        // The context is disposed before it is cleared; afterwards the cellContext?.let calls in
        // the listeners and in updateAttachmentView skip their work.
        uploadManager.dispose(cellContext)
        cellContext = null
    }

    /**
     * Sets the initial attachments for a sheet that is about to be shown.
     * Until the view exists, updateAttachmentView returns early.
     */
    fun initializeAttachments(attachments: List<Attachment>) {
        this.attachments = attachments
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val layout = inflater.inflate(R.layout.fragment_attachment_cell_edit, container, false)

        // initialize buttons
        val cameraButton = layout.findViewById<IconButton>(R.id.camera_button)
        // With restrictions present, the camera button depends on allowsCameraUploads; with none,
        // it is always shown and wired.
        getAttachmentRestrictions()?.let {
            if (!it.allowsCameraUploads()) {
                // Hide the camera upload button
                cameraButton.setVisibility(View.GONE)
            } else {
                cameraButton.setVisibility(View.VISIBLE)
                cameraButton.setOnClickListener { this.onClickCamera() }
            }
        } ?: run {
            // If features don't give you restrictions, make sure the button is visible
            cameraButton.setVisibility(View.VISIBLE)
            cameraButton.setOnClickListener { this.onClickCamera() }
        }
        layout.findViewById<IconButton>(R.id.photos_button).setOnClickListener { this.onClickPhotos() }
        // Hand the loading overlay and the parent view to the hosting activity
        (activity as? ReceivesRecordUpdatesActivity)?.loadingOverlay = view?.findViewById(R.id.loading_overlay)
        (activity as? ReceivesRecordUpdatesActivity)?.parentView = view

        // Restore attachments from savedInstanceState
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(INSTANCE_ATTACHMENTS)) {
                // Restored attachments replace any list given through initializeAttachments; a
                // saved key holding a null array becomes an empty list.
                attachments = savedInstanceState.getParcelableArray(INSTANCE_ATTACHMENTS)?.map { it as Attachment }?.toList() ?: emptyList()
            }
        }

        // An empty string is used as the application id when there is no active application.
        cellContext =
            CellContext(activeApplication?.id ?: "", recordDetails.tableId, recordDetails.rowId, recordDetails.columnId)

        actionButtons = layout.findViewById(R.id.action_buttons)
        divider = layout.findViewById(R.id.divider)
        restrictedAndEmptyMessage = layout.findViewById(R.id.upload_restricted_empty_state_message)

        uploadingBar = layout.findViewById(R.id.uploading_bar)
        uploadingBar?.findViewById<TextView>(R.id.cancel_all_button)?.setOnClickListener { onCancelAllPending() }
        uploadingError = layout.findViewById(R.id.include_uploading_error)
        // Closing the error banner also resets the stored error count, so the next
        // updateAttachmentView does not bring the banner back.
        uploadingError?.findViewById<FrameLayout>(R.id.remove)?.setOnClickListener {
            uploadingError?.setVisibility(View.GONE)
            cellContext?.let { uploadManager.clearErrorCount(it) }
        }
        uploadingErrorMessage = uploadingError?.findViewById(R.id.error_message)

        // Bind the attachment list to the presenter
        attachmentRecyclerView = layout.findViewById(R.id.attachments_list)
        attachmentRecyclerView?.let {
            // The trailing lambda makes presenter-side changes rerun updateAttachmentView, keeping
            // the empty state and banners in step with the list.
            cellAttachmentPresenter.initialize(
                it,
                recordDetails.tableId,
                recordDetails.rowId,
                recordDetails.columnId,
                getCallback()
            ) { updateAttachmentView() }
        }


        updatePermissions()
        // This is the first call that does real work, since attachmentRecyclerView and cellContext
        // are now set.
        updateAttachmentView()
        childWrapper?.addView(layout)

        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putParcelableArray(INSTANCE_ATTACHMENTS, attachments?.toTypedArray())
    }

    override fun updateCellValue() {
        // A null result from the data provider becomes an empty list, so the empty state can
        // appear instead of the list view.
        attachments = MultiAttachmentColumnDataProvider.getAttachments(cellValue, json) ?: emptyList()
    }

    override fun updatePermissions() {
        super.updatePermissions()

        actionButtons?.let {
            // This local value shadows the userCanEdit property: the action buttons need edit
            // rights and no upload restriction, and missing restrictions count as unrestricted.
            val userCanEdit = userCanEdit && getAttachmentRestrictions()?.isUploadRestricted() != true
            actionButtons?.setVisibility(if (userCanEdit) View.VISIBLE else View.GONE)
        }

        // Reordering uses the property, not the local value above, so an upload restriction does
        // not turn it off.
        cellAttachmentPresenter.setCanReorder(userCanEdit)
    }

    fun updateAttachmentView() {
        if (attachmentRecyclerView == null) return
        cellAttachmentPresenter.updateAttachments(attachments)
        val pending = cellContext?.let { uploadManager.getPending(it) } ?: emptyList()

        // The empty state needs a non-null empty list and nothing pending; with zero attachments
        // and two pending uploads, the list stays visible to show them.
        if ((attachments?.isEmpty() == true) && pending.isEmpty()) {
            divider?.setVisibility(View.GONE)
            attachmentRecyclerView?.setVisibility(View.GONE)
            // In the empty state the message appears only when uploads are restricted; otherwise
            // the sheet shows no list and no message.
            restrictedAndEmptyMessage?.setVisibility(
                if (getAttachmentRestrictions()?.isUploadRestricted() == true) View.VISIBLE else View.GONE
            )
        } else {
            divider?.setVisibility(View.VISIBLE)
            attachmentRecyclerView?.setVisibility(View.VISIBLE)
            restrictedAndEmptyMessage?.setVisibility(View.GONE)
        }

        val isShowerShowing = pending.isNotEmpty()

        val errorCount = cellContext?.let { uploadManager.getErrorCount(it) } ?: 0
        // The error banner wins only when nothing is pending: with 0 pending and 3 errors, the bar
        // is hidden and the plural message is formatted with 3; while uploads are pending, the
        // banner is hidden whatever the count.
        if (!isShowerShowing && errorCount != 0) {
            uploadingBar?.setVisibility(View.GONE)
            uploadingErrorMessage?.text =
                resources.getQuantityString(R.plurals.attachment_upload_error, errorCount, errorCount)
            uploadingError?.setVisibility(View.VISIBLE)
            return
        } else {
            uploadingError?.setVisibility(View.GONE)
            // A started animation is left to finish, and this call makes no visibility change to
            // the bar.
            if (uploadingBar?.animation?.hasStarted() == true) {
                // An animation of the uploading bar is already running; leave it alone.
                return
            }
            // The bar slides out only when nothing is pending and it is visible, and slides in
            // only when uploads are pending and it is not visible; otherwise it is left as is.
            if (!isShowerShowing && uploadingBar?.visibility == View.VISIBLE) {
                uploadingBar?.slideOut(SlideDirection.DOWN, View.GONE)
            } else if (isShowerShowing && uploadingBar?.visibility != View.VISIBLE) {
                uploadingBar?.slideIn(SlideDirection.UP)
            }
        }
    }

    private fun onClickCamera() {
        // The camera is launched only when this call reports the photo permissions as granted;
        // otherwise nothing is launched on this tap.
        if (AndroidPermissionUtils.isPermissionGrantedAndRequestIfNot(
                activity, getTakePhotoRequiredPermissions().toTypedArray(), 15123
            )
        ) {
            ProviderShared.launchCamera(activity)
        }
    }

    private fun onClickPhotos() {
        // API 33 and later check the READ_STORAGE_PERMISSIONS_33 set, older versions check
        // READ_EXTERNAL_STORAGE; both paths pass the enterprise restrictions to the file picker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (AndroidPermissionUtils.isPermissionGrantedAndRequestIfNot(
                    activity, ProviderShared.READ_STORAGE_PERMISSIONS_33, 15124
                )
            ) {
                ProviderShared.launchFilePicker(activity, getAttachmentRestrictions())
            }
        } else {
            if (AndroidPermissionUtils.isPermissionGrantedAndRequestIfNot(
                    activity, Manifest.permission.READ_EXTERNAL_STORAGE, 15124
                )
            ) {

                ProviderShared.launchFilePicker(activity, getAttachmentRestrictions())
            }
        }
    }

    private fun onCancelAllPending() {
        // Asks for confirmation first: the positive button cancels every pending upload for this
        // cell's context, and the negative button only closes the dialog.
        AlertDialog.Builder(requireContext()).setMessage(
            this.resources.getString(R.string.attachment_upload_cancel_message)
        ).setPositiveButton(R.string.attachment_upload_cancel_all) { _, _ ->
            cellContext?.let { uploadManager.cancelPending(it) }
        }.setNegativeButton(R.string.attachment_upload_cancel_keep_uploading, null).show()
    }
}
