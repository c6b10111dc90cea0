/*
 * Shares the default KeyboardOptions with only the IME action changed to Next.
 */
package com.telsavik.airtable.common.ui.compose.component.inputfield.text

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction

val keyboardOptionsDefaultWithImeActionNext = KeyboardOptions.Default.copy(imeAction = ImeAction.Next)
