/*
 * Camera screen that scans one barcode and behaves according to the mode in its intent extra. In
 * Search mode it returns the barcode's display value to the caller as an activity result. In Edit
 * mode it starts a field edit for one cell in onCreate and hands the scanned barcode to the
 * inherited onBarcodeResult. The companion builds the intents for both modes, and the activity
 * finishes after the first result in either mode.
 */
package com.telsavik.airtable.activity.detail.barcode

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.camera.view.PreviewView
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.base.ReceivesUpdatesType
import com.telsavik.airtable.common.ui.lib.androidcore.companions.ActivityExtrasIntentKeyCompanion
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.google.mlkit.vision.barcode.common.Barcode
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BarcodeScannerActivity: Hilt_BarcodeScannerActivity() {
  
  /**
   * Read once on first access. On API 33 and above it uses the typed getParcelableExtra, and on
   * older versions the deprecated untyped form.
   */
  private val activityExtra: IntentKey.BarcodeScanner by lazy(LazyThreadSafetyMode.NONE) {
    val extra: IntentKey.BarcodeScanner? = if (Build.VERSION.SDK_INT >= 33) {
      intent.getParcelableExtra(ActivityExtrasIntentKeyCompanion.EXTRA_ACTIVITY_COMPANION, IntentKey.BarcodeScanner::class.java)
    } else {
      @Suppress("DEPRECATION")
      intent.getParcelableExtra(ActivityExtrasIntentKeyCompanion.EXTRA_ACTIVITY_COMPANION)
    }
    // Throws IllegalArgumentException when the activity was started without the extra, that is,
    // not through getIntent.
    requireNotNull(extra) {
      "extra_activity_companion is required but is null. Please use getIntent(context: Context, intentKey: EXTRA) method to start " +
        this@BarcodeScannerActivity.javaClass.name + "."
    }
  }
  
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_barcode_scanner)
    
    val previewView = this.findViewById<PreviewView>(R.id.preview_view)
    val toggleFlashButton = this.findViewById<View>(R.id.toggle_flash)
    
    // The camera is set up before the mode branch, so both modes scan.
    setupBarcodeManager(
      previewView = previewView,
      toggleFlashButton = toggleFlashButton,
    )
    
    when (val extra = activityExtra) {
      is IntentKey.BarcodeScanner.Edit -> {
        // Only Edit mode starts a field edit, with the BARCODES column type and a pages context
        // built from pageId and pageBundleId.
        startFieldEdit(
          tableId = extra.tableId,
          rowId = extra.rowId,
          columnId = extra.columnId,
          columnType = ReceivesUpdatesType.BARCODES,
          useNativeCellUpdater = extra.useNativeCellUpdater,
          pagesContext = ApiPagesContext.create(
            extra.pageId,
            extra.pageBundleId,
          ),
          fieldEditApplicationId = extra.applicationId,
        )
      }
      IntentKey.BarcodeScanner.Search -> {
        // Do nothing. finish() will be called when a result is received
      }
    }
  }
  
  override fun onBarcodeResult(barcode: Barcode) {
    when (val extra = activityExtra) {
      is IntentKey.BarcodeScanner.Edit -> {
        super.onBarcodeResult(barcode)
      }
      IntentKey.BarcodeScanner.Search -> {
        // The caller must read the key "extra_barcode_value" from the result intent, and
        // displayValue may be null.
        val intent = Intent().putExtra(
          "extra_barcode_value",
          barcode.displayValue,
        )
        setResult(RESULT_OK, intent)
      }
    }
    // Runs for both modes, so each launch handles exactly one scanned barcode.
    finish()
  }
  
  companion object : ActivityExtrasIntentKeyCompanion<BarcodeScannerActivity, IntentKey.BarcodeScanner> {
    /**
     * Uses startActivityForResult so the caller receives the scanned value under requestCode,
     * whereas startForCellEditing starts the activity without expecting a result.
     */
    @JvmStatic
    fun startForSearch(caller: Activity, requestCode: Int) {
      caller.startActivityForResult(
        getIntent(caller, IntentKey.BarcodeScanner.Search),
        requestCode,
      )
    }
    
    fun startForCellEditing(
      caller: Activity,
      applicationId: String,
      tableId: String,
      rowId: String,
      columnId: String,
    ) {
      caller.startActivity(
        getIntent(
          caller,
          IntentKey.BarcodeScanner.Edit(
            applicationId = applicationId,
            tableId = tableId,
            rowId = rowId,
            columnId = columnId,
          ),
        ),
      )
    }
  }
}
