/*
 * Runs a back-camera preview alongside ML Kit barcode analysis through CameraX and reports a
 * detected barcode, or an ML Kit error, to a listener. register stores the views and listener and
 * observes the camera provider from CameraXViewModel. Each time a provider arrives and the camera
 * permission is granted, the preview and analysis use cases are bound to the lifecycle. Frames
 * pass from the analysis use case to BarcodeImageProcessor, and on a result or an MlKitException
 * all use cases are unbound before the listener is called. unregister drops the references that
 * register stored.
 */
package com.telsavik.airtable.activity.detail.barcode

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.telsavik.airtable.activity.detail.CameraXViewModel
import com.telsavik.airtable.activity.detail.ScopedExecutor
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.utils.AndroidPermissionUtils
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import javax.inject.Inject

class BarcodeScannerManager @Inject constructor() {

  /**
   * Field-injected; it must be set before bindAllCameraUseCases runs, because that method logs
   * through it and passes it to each new processor.
   */
  @Inject
  lateinit var exceptionLogger: ExceptionLogger

  interface ActionsListener {
    fun onBarcodeResult(barcode: Barcode)
    fun onBarcodeError(throwable: Throwable)
  }
  
  private var actionsListener: ActionsListener? = null
  private val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
  private var cameraProvider: ProcessCameraProvider? = null
  private var previewUseCase: Preview? = null
  private var analysisUseCase: ImageAnalysis? = null
  private var imageProcessor: BarcodeImageProcessor? = null
  private var previewView: PreviewView? = null
  private var toggleFlashButton: View? = null
  
  fun register(
    previewView: PreviewView,
    toggleFlashButton: View,
    actionsListener: ActionsListener,
    callingActivity: Activity,
    viewModelStoreOwner: ViewModelStoreOwner,
    lifecycleOwner: LifecycleOwner,
  ) {
    this.previewView = previewView
    this.toggleFlashButton = toggleFlashButton
    this.actionsListener = actionsListener
    ViewModelProvider(
      viewModelStoreOwner,
      ViewModelProvider.AndroidViewModelFactory.getInstance(callingActivity.application)
    ).get(CameraXViewModel::class.java)
      .processCameraProvider
      .observe(lifecycleOwner) { provider: ProcessCameraProvider ->
        cameraProvider = provider
        // When the permission is missing it is requested with code 10 and binding is skipped;
        // binding happens only on a later bindAllCameraUseCases call or a later provider emission.
        if (
          AndroidPermissionUtils.isPermissionGrantedAndRequestIfNot(
            callingActivity,
            Manifest.permission.CAMERA,
            10, // camera permission request code
          )
        ) {
          bindAllCameraUseCases(callingActivity, lifecycleOwner)
        }
      }
  }

  fun unregister() {
    unbindUseCases()
    cameraProvider = null
    previewView = null
    toggleFlashButton = null
    actionsListener = null
  }
  
  /**
   * Stops the processor first, so frames still arriving are ignored before the camera is unbound.
   */
  fun unbindUseCases() {
    imageProcessor?.stop()
    cameraProvider?.unbindAll()
  }
  
  /**
   * Binds all camera use cases after performing some camera permissions checks.
   */
  fun bindAllCameraUseCases(context: Context, lifecycleOwner: LifecycleOwner) {
    // Checks the permission again because this method is public and can be called without going
    // through register; without the permission it logs an info message and binds nothing.
    if (ContextCompat.checkSelfPermission(context,
        Manifest.permission.CAMERA
      ) != PackageManager.PERMISSION_GRANTED
    ) {
      exceptionLogger.reportInfoMessage("Attempted to launch barcode scanner without camera permissions")
      return
    }
    // Unbinds everything first, so repeated calls start with nothing bound.
    cameraProvider?.unbindAll()
    bindPreviewUseCase(lifecycleOwner)
    bindAnalysisUseCase(context, lifecycleOwner)
  }
  
  private fun bindPreviewUseCase(lifecycleOwner: LifecycleOwner) {
    previewUseCase?.let {
      cameraProvider?.unbind(it)
    }
    val builder = Preview.Builder()
    previewUseCase = builder.build()
    // After unregister, previewView is null and a null surface provider is passed.
    previewUseCase?.setSurfaceProvider(previewView?.surfaceProvider)
    val camera = cameraProvider?.bindToLifecycle(
      lifecycleOwner,
      cameraSelector,
      previewUseCase,
    )
    // The flash button is shown only when the camera reports a flash unit; otherwise it is hidden.
    val shouldShowFlashToggle = camera?.cameraInfo?.hasFlashUnit() == true
    if (camera != null && shouldShowFlashToggle) {
      toggleFlashButton?.visibility = View.VISIBLE
      toggleFlashButton?.setOnClickListener {
        // Turns the torch on when its state is OFF and off otherwise; a null state, before the
        // first update, also gives enableTorch(false).
        camera.cameraControl.enableTorch(
          camera.cameraInfo.torchState.value == TorchState.OFF,
        )
      }
    } else {
      toggleFlashButton?.visibility = View.GONE
    }
  }
  
  private fun bindAnalysisUseCase(context: Context, lifecycleOwner: LifecycleOwner) {
    analysisUseCase?.let {
      cameraProvider?.unbind(it)
    }
    // Each bind closes the previous processor's scanner and creates a fresh processor, because a
    // stopped processor cannot be restarted.
    imageProcessor?.stop()
    imageProcessor = BarcodeImageProcessor(exceptionLogger)
    
    val builder = ImageAnalysis.Builder()
    analysisUseCase = builder.build()
    
    analysisUseCase?.setAnalyzer(
      // imageProcessor.processImageProxy will use another thread to run the detection logic in order to
      // avoid blocking the main thread.
      ContextCompat.getMainExecutor(context)
    ) { imageProxy: ImageProxy ->
      try {
        // The callback receives only the first barcode found; unbinding before notifying the
        // listener stops further analysis.
        imageProcessor?.processImageProxy(imageProxy) {
          unbindUseCases()
          actionsListener?.onBarcodeResult(it)
        }
      } catch (e: MlKitException) {
        unbindUseCases()
        actionsListener?.onBarcodeError(e)
      }
    }
    
    // Bound with the same lifecycle owner and selector as the preview, so both use cases share one
    // camera.
    cameraProvider?.bindToLifecycle(
      lifecycleOwner,
      cameraSelector,
      analysisUseCase,
    )
  }

  /**
   * A *non-threadsafe* processor for MLKit vision input frames, limited to the barcode use case.
   */
  private class BarcodeImageProcessor(
    private val exceptionLogger: ExceptionLogger,
  ) {
    /**
     * Set only by stop and never cleared, so a stopped processor ignores every later frame.
     */
    private var isShutdown = false
    private val executor: ScopedExecutor = ScopedExecutor(TaskExecutors.MAIN_THREAD)
    private val barcodeScanner = BarcodeScanning.getClient()

    fun stop() {
      executor.shutdown()
      isShutdown = true
      barcodeScanner.close()
    }

    
    /**
     * Runs barcode detection on the given frame and closes the frame once detection completes.
     */
    fun processImageProxy(imageProxy: ImageProxy, onBarcodesDetected: (Barcode) -> Unit) {
      if (isShutdown) {
        return
      }
      // Passing the frame's rotation lets ML Kit read the image upright; checkNotNull throws
      // IllegalStateException if the proxy has no image.
      val image =
        InputImage.fromMediaImage(
          checkNotNull(imageProxy.image),
          imageProxy.imageInfo.rotationDegrees,
        )
    
      barcodeScanner
        .process(image)
        .addOnSuccessListener { barcodesFound ->
          if (barcodesFound.isEmpty()) {
            return@addOnSuccessListener
          }
          onBarcodesDetected(
            barcodesFound[0], // there may be others but we only care about the first one
          )
        }
        .addOnFailureListener { e: Exception ->
          exceptionLogger.reportNonFatalException(
            e,
            "barcode scanning failed",
            true,
          )
        }
        .addOnCompleteListener {
          // Closes the frame after success or failure, because ImageAnalysis delivers no further
          // frames while this one remains open.
          imageProxy.close()
        }
    }
  }
}
