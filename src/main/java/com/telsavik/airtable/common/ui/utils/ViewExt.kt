/*
 * Keyboard helpers for a View: hiding the soft keyboard and watching whether it is shown.
 * onKeyboardVisibilityChanged checks visibility on every global layout pass. On API 30 and higher,
 * when root insets exist, it reads the IME inset; otherwise it compares the visible display frame
 * to the root view height. It calls back only when the result differs from the last one.
 * streamKeyboardVisibility feeds that callback into a StateFlow that starts at false.
 */
package com.telsavik.airtable.common.ui.utils

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.getSystemService
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

private const val KEYBOARD_INSET_APPLIED_VIEW_HEIGHT_RATIO = 0.8

fun View.hideKeyboard() {
    context.getSystemService<InputMethodManager>()
        ?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Set up a callback for keyboard visibility changes.
 */
fun View.onKeyboardVisibilityChanged(callback: (Boolean) -> Unit) {
    // Because this starts false, a keyboard that is hidden at the first layout produces no
    // callback.
    var wasVisible = false

    viewTreeObserver.addOnGlobalLayoutListener {
        val insets = rootWindowInsets
        val isVisible = when {
            insets != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ->
                insets.isVisible(WindowInsetsCompat.Type.ime())
            else -> isKeyboardLikelyDisplayed(this)
        }
        if (wasVisible != isVisible) {
            callback(isVisible)
            wasVisible = isVisible
        }
    }
}

/**
 * Provides a Flow interface for [onKeyboardVisibilityChanged].
 */
fun View.streamKeyboardVisibility(): Flow<Boolean> {
    // A StateFlow drops repeated equal values and starts at hidden.
    val visibility = MutableStateFlow(false)
    onKeyboardVisibilityChanged { isVisible ->
        visibility.update { isVisible }
    }
    return visibility
}

private fun isKeyboardLikelyDisplayed(view: View): Boolean {
    val visibleDisplayFrame = Rect().apply {
        @Suppress("DEPRECATION")
        view.getWindowVisibleDisplayFrame(this)
    }

    val heightDiff: Int = visibleDisplayFrame.height()
    // For example, a 1600 px visible frame on a 2400 px root gives about 0.67, which is at most
    // 0.8 and so counts as visible; 2300 gives 0.96, which counts as hidden.
    val marginOfError = heightDiff / view.rootView.height.toDouble()

    // if the visible frame is at most 80% of the root view's height, it's probably a keyboard
    return marginOfError <= KEYBOARD_INSET_APPLIED_VIEW_HEIGHT_RATIO
}
