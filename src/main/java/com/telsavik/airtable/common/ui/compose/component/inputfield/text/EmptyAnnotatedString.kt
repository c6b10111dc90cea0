/*
 * Holds one shared AnnotatedString with empty text for reuse.
 */
package com.telsavik.airtable.common.ui.compose.component.inputfield.text

import androidx.compose.ui.text.AnnotatedString

val EmptyAnnotatedString = AnnotatedString(text = "")
