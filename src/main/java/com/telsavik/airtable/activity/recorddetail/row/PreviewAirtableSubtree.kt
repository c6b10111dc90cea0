package com.telsavik.airtable.activity.recorddetail.row

import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a part of a screen (a subtree) on its own, with the background shown.
 */
@Preview(showBackground = true)
annotation class PreviewAirtableSubtree
