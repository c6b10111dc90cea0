/*
 * Opens the back camera, shows a live preview and runs ML Kit barcode detection on analysis
 * frames, returning the first barcode found to the caller. In onCreate, the activity waits for a
 * camera provider from CameraXViewModel. Once the provider has arrived and camera permission is
 * held, it binds a preview use case and an analysis use case. The analyzer hands each frame to
 * BarcodeImageProcessor, which sets RESULT_OK with the value and format extras and then finishes.
 * The processor must be stopped before it is replaced, and onDestroy stops it.
 */
package com.telsavik.airtable.activity.detail

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.Image
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.OptIn
import androidx.annotation.VisibleForTesting
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.base.RequiresLoginActivity
import com.telsavik.airtable.model.utils.PermissionUtils
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.barcode.Barcode
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import com.rollbar.android.Rollbar

class BarcodeScannerActivity : RequiresLoginActivity() {
    private lateinit var cameraProvider: ProcessCameraProvider
    private lateinit var previewView: PreviewView
    /**
     * Both use cases are nullable so that a rebind can unbind the earlier instance first.
     */
    private var analysisUseCase: ImageAnalysis? = null
    private var previewUseCase: Preview? = null
    private val cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    /**
     * A new processor is created on each analysis bind; only the latest one receives frames.
     */
    @VisibleForTesting
    internal var imageProcessor: BarcodeImageProcessor? = null

    companion object {
        const val EXTRA_BARCODE_VALUE = "extra_barcode_value"
        const val EXTRA_BARCODE_FORMAT = "extra_barcode_format"
        private const val TAG = "BarcodeScannerActivity"
        /**
         * This code is passed to the permission request and matched again in
         * onRequestPermissionsResult.
         */
        private const val CAMERA_PERMISSION_RESULT_CODE = 10

        @JvmStatic
        fun startForResult(caller: Activity, requestCode: Int) {
            caller.startActivityForResult(Intent(caller, BarcodeScannerActivity::class.java), requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_barcode_scanner)

        previewView = findViewById(R.id.preview_view)

        // Every emission of the provider stores it and binds only if the permission is already
        // granted; otherwise binding waits for onRequestPermissionsResult.
        ViewModelProvider(this, AndroidViewModelFactory.getInstance(application))
            .get(CameraXViewModel::class.java)
            .processCameraProvider
            .observe(this) { provider: ProcessCameraProvider ->
                cameraProvider = provider
                if (PermissionUtils.isPermissionGrantedAndRequestIfNot(
                        this,
                        Manifest.permission.CAMERA,
                        CAMERA_PERMISSION_RESULT_CODE
                    )
                ) {
                    bindAllCameraUseCases()
                }
            }
    }

    private fun bindAllCameraUseCases() {
        // Clearing every use case first keeps repeated binds, from observer emissions or from a
        // permission grant, from stacking duplicate use cases.
        cameraProvider.unbindAll()
        bindPreviewUseCase()
        bindAnalysisUseCase()
    }

    private fun bindPreviewUseCase() {
        if (previewUseCase != null) {
            cameraProvider.unbind(previewUseCase)
        }

        previewUseCase = Preview.Builder().build()
        previewUseCase!!.setSurfaceProvider(previewView.surfaceProvider)
        cameraProvider.bindToLifecycle( /* lifecycleOwner= */this, cameraSelector, previewUseCase)
    }

    private fun bindAnalysisUseCase() {
        if (analysisUseCase != null) {
            cameraProvider.unbind(analysisUseCase)
        }
        if (imageProcessor != null) {
            // Stopping the old processor closes its scanner, and any frame it still receives is
            // ignored.
            imageProcessor!!.stop()
        }

        imageProcessor = BarcodeImageProcessor()

        analysisUseCase = ImageAnalysis.Builder().build()

        // The analyzer runs on the main executor, so the detection callback calls setResult and
        // finish on the UI thread.
        analysisUseCase!!.setAnalyzer(ContextCompat.getMainExecutor(this)) { imageProxy ->
            try {
                imageProcessor?.processImageProxy(imageProxy) { barcode ->
                    val intent = Intent()
                        .putExtra(EXTRA_BARCODE_VALUE, barcode.displayValue)
                        .putExtra(EXTRA_BARCODE_FORMAT, barcode.format)
                    // displayValue may be null; the format is ML Kit's integer barcode format
                    // constant.
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            } catch (e: MlKitException) {
                Rollbar.reportException(e, "error", "Failed to process image. Error: ${e.localizedMessage}")
                Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT).show()
            }
        }

        cameraProvider.bindToLifecycle( /* lifecycleOwner= */this, cameraSelector, analysisUseCase)
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        results: IntArray
    ) {
        // An empty results array means the request was interrupted, and 0 is
        // PackageManager.PERMISSION_GRANTED; either a denial or an interruption finishes the
        // activity, whatever the request code.
        if (results.isEmpty() || results[0] != 0) {
            // if permission was not granted, close out of the activity by finish()
            finish()
            return
        } else if (requestCode == CAMERA_PERMISSION_RESULT_CODE){
            bindAllCameraUseCases()
        }
        super.onRequestPermissionsResult(requestCode, permissions, results)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After stop, processImageProxy returns at once and the scanner is closed.
        imageProcessor?.stop()
    }

    internal class BarcodeImageProcessor {
        /**
         * This flag is set by stop and checked at the start of each frame.
         */
        private var isShutdown: Boolean = false
        private val executor = ScopedExecutor(TaskExecutors.MAIN_THREAD)
        private val barcodeScanner = BarcodeScanning.getClient()

        fun stop() {
            executor.shutdown()
            isShutdown = true
            barcodeScanner.close()
        }

        @OptIn(ExperimentalGetImage::class)
        fun processImageProxy(imageProxy: ImageProxy, onBarcodesDetected: (Barcode) -> Unit) {
            if (isShutdown) {
                return
            }
            // This assumes the proxy carries a media image; a null image throws here.
            val image: Image = imageProxy.image!!
            var imageInfo: ImageInfo = imageProxy.imageInfo

            // Passing the rotation lets the scanner read the frame upright whatever the sensor
            // orientation.
            val inputImage = InputImage.fromMediaImage(image, imageInfo.rotationDegrees)
            barcodeScanner.process(inputImage)
                .addOnSuccessListener { barcodes ->
                    if (barcodes.isNotEmpty()) {
                        // only care about the first one
                        onBarcodesDetected(barcodes[0])
                    }
                }
                .addOnFailureListener { e ->
                    Rollbar.reportException(e, "error", "barcode scanning failed")
                }
                .addOnCompleteListener {
                    // The frame is closed on both success and failure, which lets ImageAnalysis
                    // deliver the next frame.
                    imageProxy.close()
                }
        }
    }
}
