/*
 * Exposes CameraX's process-wide camera provider as LiveData that gets its value once the
 * provider's asynchronous setup finishes.
 */
package com.telsavik.airtable.activity.detail

import android.app.Application
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Holds the camera provider so that it outlives configuration changes of the scanner screen. */
class CameraXViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Lazy, so the provider is first requested when an observer reads this property, and later
     * reads return the same LiveData.
     */
    val processCameraProvider: LiveData<ProcessCameraProvider> by lazy {
        MutableLiveData<ProcessCameraProvider>().also { liveData ->
            val future = ProcessCameraProvider.getInstance(application)
            // The listener runs on the main executor after the future completes, so get() does not
            // block and setting value happens on the main thread; a failed future makes get()
            // throw there.
            future.addListener({ liveData.value = future.get() }, ContextCompat.getMainExecutor(application))
        }
    }
}
