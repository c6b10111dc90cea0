/*
 * Holds one stored composable lambda that renders ButtonsBottomSheetContent.
 */
package com.telsavik.airtable.interfaces.bottomsheets.buttons

import androidx.compose.runtime.Composable

object ComposableSingletons {
    internal val lambda1: @Composable () -> Unit = { ButtonsBottomSheetContent() }
}
