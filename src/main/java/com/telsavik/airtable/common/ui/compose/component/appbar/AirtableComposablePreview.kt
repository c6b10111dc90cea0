package com.telsavik.airtable.common.ui.compose.component.appbar

import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews the annotated composable on a white background (the arguments describe the background wanted).
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
annotation class AirtableComposablePreview(
    val showBackground: Boolean = true,
    val backgroundColor: Long = 0xFFFFFFFF,
)
