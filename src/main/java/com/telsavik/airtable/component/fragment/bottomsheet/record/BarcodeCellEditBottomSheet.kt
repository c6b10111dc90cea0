/*
 * Edits a barcode cell in a bottom sheet that switches between a text field and a camera preview
 * inside the base sheet's child container. The mode is decided only by whether the preview is
 * currently a child of childWrapper. onClickScanner adds the preview and hands it, with the flash
 * button, to the hosting activity's barcode manager. onClickText removes the preview and unbinds
 * that manager's use cases. A scanned result or a new cell value goes through the barcode setter,
 * which pushes the value into the text field and returns the sheet to text mode.
 */
package com.telsavik.airtable.component.fragment.bottomsheet.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.camera.view.PreviewView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.base.ReceivesRecordUpdatesActivity
import com.telsavik.airtable.component.view.BarcodeDetailEditText
import com.telsavik.airtable.component.view.airtableviews.grid.row.RecordDetails
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.api.Barcode
import com.telsavik.airtable.type.provider.BarcodeColumnTypeProvider
import com.telsavik.airtable.usersession.MobileSessionManager
import javax.inject.Inject

/**
 * An interface where the user can select manual entry or scanning a value from a barcode.
 */
class BarcodeCellEditBottomSheet : RecordCellEditBottomSheetFragment() {

    @Inject
    lateinit var sessionManager: MobileSessionManager

    /**
     * The setter runs on every assignment, including null, so a scan result delivered by the
     * activity's callback ends scanning and shows the scanned value for editing.
     */
    var barcode: Barcode? = null
        set(value) {
            field = value
            barcodeUpdated()
        }

    // These views will be created when the bottom sheet {@link onCreateView} is called.
    private var editText: BarcodeDetailEditText? = null
    /**
     * Created once per view creation and then added to or removed from childWrapper; its presence
     * there is what inScannerMode checks.
     */
    private var cameraPreview: PreviewView? = null

    private var scannerButton: ImageView? = null
    private var textButton: ImageView? = null
    private var flashButton: ImageView? = null

    /**
     * Base injection runs first, then this class is injected so sessionManager gets filled.
     */
    override fun legacyInject() {
        super.legacyInject()
        injector?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = super.onCreateView(inflater, container, savedInstanceState)

        // The field spans the full width with large margins on all four sides, and its hint is the
        // barcode empty-state message.
        editText = BarcodeDetailEditText(requireContext(), null).also { editText ->
            editText.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).also {
                val padding = editText.resources.getDimensionPixelSize(R.dimen.padding_large)
                it.setMargins(padding, padding, padding, padding)
            }
            editText.hint = getEmptyStateMessage()
        }.also { editText ->
            val column = columnRepository.getColumn(
                applicationRepository.getActiveApplicationId(),
                recordDetails.columnId.assertModelIdType(ColumnId::class.java),
            )
            // When the column lookup returns null, the field is still added to the sheet but is
            // never initialised with table, row and column.
            if (column != null) {
                editText.init(recordDetails.tableId, recordDetails.rowId, column)
            }
            childWrapper?.addView(editText)
        }

        cameraPreview = PreviewView(requireContext()).also {
            it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }

        // The action row is inflated without attaching (false) and added through addActionBarView;
        // its three buttons are kept so updateActionBar can toggle them.
        inflater.inflate(R.layout.record_cell_edit_barcode_actions, actionBar, false).also {
            it.findViewById<ImageView>(R.id.scanner_mode).also {
                it.setOnClickListener {
                    onClickScanner()
                }
            }.also { scannerButton = it }

            // The flash button gets no listener here; it is handed to the activity's barcode
            // manager in onClickScanner.
            it.findViewById<ImageView>(R.id.toggle_flash).also { flashButton = it }
            it.findViewById<ImageView>(R.id.text_mode).also {
                it.setOnClickListener {
                    onClickText()
                }
            }.also { textButton = it }

            addActionBarView(it)
        }

        // Without a saved barcode value, start in scanner mode; otherwise show the value for editing.
        if (barcode == null) {
            onClickScanner()
        } else {
            // A barcode assigned before this point could not reach the text field, so
            // barcodeUpdated is called again to fill it and set text mode.
            editText?.requestFocus()
            barcodeUpdated()
        }

        // Runs after all views exist, so a user without edit rights has the sheet dismissed right
        // away.
        updatePermissions()
        return layout
    }

    override fun getTextInput(): EditText? = editText
    override fun getEmptyStateMessage(): String = resources.getString(R.string.barcode_cell_edit_empty_state)

    override fun updateCellValue() {
        // Decoding the cell value goes through the setter, so a server update also leaves scanner
        // mode.
        barcode = BarcodeColumnTypeProvider.jsonElementToBarcode(cellValue, json)
    }

    override fun updatePermissions() {
        super.updatePermissions()
        editText?.let {
            it.onPermissionsChanged(userCanEdit)
        }

        // The sheet closes on every permission update in which the user cannot edit.
        if (!userCanEdit) {
            dismiss()
        }
    }

    private fun barcodeUpdated() {
        editText?.onDataChangedFromServer(barcode)
        onClickText()
    }

    /**
     * In scanner mode the text and flash buttons show and the scanner button hides; in text mode
     * it is the reverse.
     */
    private fun updateActionBar() {
        val scanning = inScannerMode()
        textButton?.isVisible = scanning
        flashButton?.isVisible = scanning
        scannerButton?.isVisible = !scanning
    }

    /**
     * Requires onCreateView to have run, since cameraPreview and flashButton are force-unwrapped
     * when the activity is a ReceivesRecordUpdatesActivity.
     */
    private fun onClickScanner() {
        editText?.isVisible = false
        childWrapper?.addView(cameraPreview)
        updateActionBar()

        (activity as? ReceivesRecordUpdatesActivity)?.setupBarcodeManager(
            previewView = cameraPreview!!,
            toggleFlashButton = flashButton!!,
            onBarcodeResultCallback = { barcode = it },
        )
    }

    /**
     * The activity's scanner manager is asked to unbind first, and only then is the preview taken
     * out of the container.
     */
    private fun onClickText() {
        (activity as? ReceivesRecordUpdatesActivity)?.barcodeScannerManager?.unbindUseCases()

        editText?.isVisible = true
        childWrapper?.removeView(cameraPreview)
        updateActionBar()
    }

    /**
     * Yields false when childWrapper is null, because the safe call then falls back to -1 without
     * evaluating cameraPreview.
     */
    private fun inScannerMode() = (childWrapper?.indexOfChild(cameraPreview!!) ?: -1) != -1

    companion object {
        const val TAG = "BarcodeCellEditBottomSheet"

        fun showIfNotAlreadyShowing(
            supportFragmentManager: FragmentManager,
            recordDetails: RecordDetails,
            barcode: Barcode?,
        ): RecordCellEditBottomSheetFragment {
            // An existing fragment under this tag is returned as is, so the barcode argument is
            // ignored while a sheet is already showing.
            var bottomSheetFragment =
                supportFragmentManager.findFragmentByTag(TAG) as? RecordCellEditBottomSheetFragment
            if (bottomSheetFragment == null) {
                // There currently isn't a record cell edit bottom sheet - display one now.
                bottomSheetFragment = BarcodeCellEditBottomSheet()
                bottomSheetFragment.arguments = Bundle().apply {
                    putParcelable(
                        RecordCellEditBottomSheetFragment.ARGUMENT_KEY_RECORD_DETAILS,
                        recordDetails,
                    )
                    putBoolean(RecordCellEditBottomSheetFragment.ARGUMENT_KEY_IS_FASTER_CELL_EDIT, true)
                }
                // Set before show, so the views do not exist yet; onCreateView later re-applies it
                // through barcodeUpdated.
                bottomSheetFragment.barcode = barcode
                bottomSheetFragment.show(supportFragmentManager, TAG)
            }
            return bottomSheetFragment
        }
    }
}
