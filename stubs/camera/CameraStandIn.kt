/*
 * Stand-in for the device's back camera and for ML Kit's barcode detector, neither of which runs on the host (the camera
 * is a device; the detector is a native library built for Android's processors): Robolectric shadows of CameraX's
 * ProcessCameraProvider and of ML Kit's BarcodeScanning, registered in robolectric.properties. The camera is pointed at
 * a code ([CameraStandIn.code]); when the app binds an ImageAnalysis, the camera hands its analyser a frame that shows
 * the code (its luminance bytes are the code's characters), and the detector reads the code back from the frame
 * (13 digits: EAN-13, else a QR code). The camera has no flash. ML Kit's context, which ML Kit's own content provider
 * starts on a device (the host starts no provider), is started with the detector. Test class path only.
 */
package standin

import android.graphics.ImageFormat
import android.media.Image
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.UseCase
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.tasks.Tasks
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.common.internal.CommonComponentRegistrar
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

object CameraStandIn {
    /** The code in front of the camera (null: nothing to read). */
    @Volatile var code: String? = null
}

/** ProcessCameraProvider.getInstance: the process's provider, ready at once. */
@Implements(className = "androidx.camera.lifecycle.ProcessCameraProvider\$Companion", isInAndroidSdk = false)
class ShadowCameraProviderCompanion {
    @Implementation
    fun getInstance(context: android.content.Context): ListenableFuture<ProcessCameraProvider> =
        Futures.immediateFuture(ReflectionHelpers.getStaticField(ProcessCameraProvider::class.java, "sAppInstance"))
}

@Implements(ProcessCameraProvider::class, isInAndroidSdk = false)
class ShadowCameraProvider {
    /** Binds [useCases] to the back camera: each analyser gets the frame in view (none without a code). No camera object: no flash. */
    @Implementation
    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase): Camera? {
        // CameraX returns a bound Camera and never null; here nothing is ever returned.
        val code = CameraStandIn.code ?: return null
        for (analysis in useCases.filterIsInstance<ImageAnalysis>()) {
            // CameraX wraps each image of the camera's reader so.
            @Suppress("UNCHECKED_CAST")
            val frame = ReflectionHelpers.callConstructor(Class.forName("androidx.camera.core.AndroidImageProxy") as Class<ImageProxy>, ClassParameter.from(Image::class.java, Frame(code)))
            // Each analyser gets a single frame per bind, whereas CameraX keeps delivering frames
            // for as long as the use case stays bound.
            ReflectionHelpers.getField<Executor>(analysis, "mSubscribedAnalyzerExecutor").execute {
                ReflectionHelpers.getField<ImageAnalysis.Analyzer>(analysis, "mSubscribedAnalyzer").analyze(frame)
            }
        }
        return null
    }

    /**
     * Unbinding does nothing here, whereas CameraX detaches the use cases.
     */
    @Implementation
    fun unbind(vararg useCases: UseCase) = Unit

    @Implementation
    fun unbindAll() = Unit
}

@Implements(BarcodeScanning::class, isInAndroidSdk = false)
class ShadowBarcodeScanning {
    companion object {
        @JvmStatic
        @Implementation
        fun getClient(): BarcodeScanner {
            MlKitContext.initializeIfNeeded(ApplicationProvider.getApplicationContext(), listOf(CommonComponentRegistrar(), VisionCommonRegistrar()))
            // Apart from process, hashCode and equals, every scanner method, close included, does
            // nothing here, unlike ML Kit's client.
            return Proxy.newProxyInstance(BarcodeScanner::class.java.classLoader, arrayOf(BarcodeScanner::class.java)) { _, method, args ->
                when (method.name) {
                    "process" -> Tasks.forResult(listOfNotNull(read((args[0] as InputImage).mediaImage!!)))
                    "hashCode" -> 0
                    "equals" -> false
                    else -> null
                }
            } as BarcodeScanner
        }

        private fun read(image: Image): Barcode? {
            val text = image.planes[0].buffer.let { buffer -> ByteArray(buffer.remaining()).also { buffer.get(it) } }.decodeToString()
            if (text.isEmpty()) return null
            val format = if (text.length == 13 && text.all(Char::isDigit)) Barcode.FORMAT_EAN_13 else Barcode.FORMAT_QR_CODE
            return Barcode(Proxy.newProxyInstance(BarcodeSource::class.java.classLoader, arrayOf(BarcodeSource::class.java)) { _, method, _ ->
                when (method.name) {
                    "getFormat" -> format
                    "getValueType" -> Barcode.TYPE_TEXT
                    "getDisplayValue", "getRawValue" -> text
                    else -> null
                }
            } as BarcodeSource)
        }
    }
}

/** One camera frame (YUV, one row) whose luminance bytes are the characters of [code]. */
private class Frame(private val code: String) : Image() {
    private val plane = object : Plane() {
        override fun getRowStride() = code.length
        override fun getPixelStride() = 1
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(code.encodeToByteArray())
    }

    init {
        mIsImageValid = true
    }

    override fun getFormat() = ImageFormat.YUV_420_888
    override fun getWidth() = code.length
    override fun getHeight() = 1
    override fun getTimestamp() = 0L
    override fun getTransform() = 0
    override fun getScalingMode() = 0
    override fun getPlanes(): Array<Plane> = arrayOf(plane)
    override fun close() = Unit
}
