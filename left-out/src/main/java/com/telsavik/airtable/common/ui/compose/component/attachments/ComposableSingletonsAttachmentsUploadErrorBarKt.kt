/*
 * Holds two composable lambdas: one stacks a button above AttachmentsUploadErrorBar, and the other
 * is that button's "Click me" text content. Pressing the button flips a remembered Boolean, and
 * the bar reads that value as isVisible. Each click therefore shows or hides the bar, which always
 * carries the same fixed message.
 */
package com.telsavik.airtable.common.ui.compose.component.attachments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier.sentryTag

internal object `ComposableSingletons$AttachmentsUploadErrorBarKt` {
  @Suppress("ktlint:standard:function-naming")
  internal val `lambda$_39040327`: @Composable () -> Unit = @Composable {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
      // remember keeps the flag across recompositions, so it is not reset on each redraw; since it
      // starts as true, the bar is visible at first.
      val show = remember { mutableStateOf(true) }
      Button(onClick = {
        show.value = show.value.not()
      }, content = `lambda$808683795`)
      // onClearMessage does nothing, so only the button can change visibility.
      AttachmentsUploadErrorBar(isVisible = show.value, errorMessage = "Lorem ipsum dolor sit amet", onClearMessage = {
      }, modifier = Modifier.sentryTag("<anonymous>").then(Modifier.fillMaxWidth()))
    }
  }

  /**
   * Declared with a RowScope receiver because Button lays its content out in a row.
   */
  @Suppress("ktlint:standard:function-naming")
  internal val `lambda$808683795`: @Composable RowScope.() -> Unit = @Composable {
    Text(text = "Click me")
  }
}
