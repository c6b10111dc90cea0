/*
 * Holds two composable lambdas: one stacks a button above AttachmentsUploadingFilesBar, and the
 * other supplies the button's "Click me" label. A remembered Boolean starts at true and each click
 * negates it. The bar reads that Boolean as isVisible, so clicks alternate between showing and
 * hiding a bar with fixed uploading and cancel texts.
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

internal object `ComposableSingletons$AttachmentsUploadingFilesBarKt` {
  @Suppress("ktlint:standard:function-naming")
  internal val `lambda$_910754461`: @Composable () -> Unit = @Composable {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
      val show = remember { mutableStateOf(true) }
      Button(onClick = {
        show.value = show.value.not()
      }, content = `lambda$373854269`)
      // onCancel is empty, so pressing cancel leaves show unchanged; only the button above toggles
      // the bar.
      AttachmentsUploadingFilesBar(isVisible = show.value, initialText = "Uploading files", cancelText = "Cancel all", onCancel = {
      }, modifier = Modifier.sentryTag("<anonymous>").then(Modifier.fillMaxWidth()))
    }
  }

  @Suppress("ktlint:standard:function-naming")
  internal val `lambda$373854269`: @Composable RowScope.() -> Unit = @Composable {
    Text(text = "Click me")
  }
}
