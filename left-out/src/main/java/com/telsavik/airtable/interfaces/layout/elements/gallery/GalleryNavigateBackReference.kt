/*
 * Wraps a navigation callbacks object as a no-argument function that calls its navigateBack. It
 * carries the name and JVM signature that Kotlin equality and reflection use for bound function
 * references.
 */
package com.telsavik.airtable.interfaces.layout.elements.gallery

import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceNavigationCallbacks
import kotlin.jvm.internal.FunctionReferenceImpl

private class GalleryNavigateBackReference(receiver: InterfaceNavigationCallbacks) :
    FunctionReferenceImpl(
        0,
        receiver,
        InterfaceNavigationCallbacks::class.java,
        "navigateBack",
        "navigateBack()V",
        0,
    ),
    () -> Unit {
    override fun invoke() {
        (receiver as InterfaceNavigationCallbacks).navigateBack()
    }
}
