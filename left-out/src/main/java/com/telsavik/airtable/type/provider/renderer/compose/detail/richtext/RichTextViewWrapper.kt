package com.telsavik.airtable.type.provider.renderer.compose.detail.richtext

import android.view.LayoutInflater

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView

import com.telsavik.airtable.databinding.RichTextViewBinding
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.RichTextDocument

@Composable
fun RichTextViewWrapper(
    document: RichTextDocument?,
    canEdit: Boolean,
    appBlanket: AppBlanket?,
    onEditClick: () -> Unit,
    onHeightChanged: (Dp) -> Unit = {},
    modifier: Modifier,
)
{
  // Null until the first size change, so the first laid-out height is always reported, even zero.
  var currentLayoutHeight by remember { mutableStateOf<Int?>(null) }

  val currentDensity = LocalDensity.current

  // The view is inflated once in factory; update reapplies text, edit mode, blanket and listener
  // on every recomposition.
  AndroidView(
      factory = { context ->
        RichTextViewBinding.inflate(LayoutInflater.from(context)).root
      },
      modifier = modifier.onSizeChanged { size ->
        val heightPx = size.height
        val lastHeight = currentLayoutHeight
        // Report the height only when it differs from the last one seen.
        if (lastHeight == null || heightPx != lastHeight) {
          // Storing the pixel height before the callback prevents repeat reports of the same
          // height on later size changes.
          currentLayoutHeight = heightPx
          // Pixels are converted with the current density, e.g. 96 px at density 2.0 becomes 48
          // dp.
          onHeightChanged(with(currentDensity) { heightPx.toDp() })
        }
      },
      update = { richTextView ->
        richTextView.setText(document)
        richTextView.setCanEdit(canEdit)
        richTextView.setAppBlanket(appBlanket)
        richTextView.setOnEditClickListener { onEditClick() }
      },
  )
}
