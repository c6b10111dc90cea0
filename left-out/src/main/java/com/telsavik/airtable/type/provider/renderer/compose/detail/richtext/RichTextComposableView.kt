/*
 * Shows a rich text field inside a FieldContainer and passes the text, edit flag and click handler
 * to RichTextViewWrapper, which hosts an inflated Android view. The wrapper reports its laid-out
 * height in Dp, and this composable uses that height to choose the container's icon alignment.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.richtext

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.telsavik.airtable.common.ui.compose.component.inputfield.FieldContainer
import com.telsavik.airtable.common.ui.compose.component.inputfield.InputFieldDefaults
import com.telsavik.airtable.common.ui.compose.component.inputfield.InputFieldRenderState
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.RichTextDocument

@Composable
fun RichTextComposableView(
    isEnabled: Boolean,
    newValue: RichTextDocument?,
    appBlanket: AppBlanket?,
    fieldEditLevel: FieldEditLevel,
    onEditClick: () -> Unit,
    modifier: Modifier = Modifier,
)
{
  // The render state is rebuilt only when fieldEditLevel changes; its other constructor arguments
  // are fixed.
  val state =
      remember(fieldEditLevel) {
        InputFieldRenderState(false, fieldEditLevel, false, null)
      }

  // Starts centered and is changed only by the height callback below; each change recomposes
  // FieldContainer with the new alignment.
  var iconAlignment by remember { mutableStateOf<Alignment.Vertical>(Alignment.CenterVertically) }

  FieldContainer(
      state = state,
      enabled = isEnabled,
      modifier = modifier,
      alignment = iconAlignment,
  ) {
    val canEdit = fieldEditLevel.isEditable

    val rawHeight = Modifier.fillMaxWidth()
    // The wrapper reports its first height, even zero, and then only heights that differ from the
    // last one reported.
    RichTextViewWrapper(
        document = newValue,
        canEdit = canEdit,
        appBlanket = appBlanket,
        onEditClick = onEditClick,
        // Top-align the icon once the text grows past a single line.
        onHeightChanged = remember {
            { richTextHeight ->
              iconAlignment = if (richTextHeight > InputFieldDefaults.defaultSingleLineHeight) {
                Alignment.Top
              } else {
                // The comparison is strict, so a height exactly equal to the single-line height
                // keeps the icon centered.
                Alignment.CenterVertically
              }
            }
        },
        modifier = rawHeight,
    )
  }
}
