/*
 * Hosts an inflated Android rich-text view inside Compose. The factory creates the view once, and
 * the update lambda pushes the document, colors, sizing, edit state and listeners into it on
 * creation and on every recomposition. Size changes flow back out through onSizeChanged, which
 * converts the height from pixels to Dp and reports it only when it differs from the last recorded
 * height.
 */
package com.telsavik.airtable.common.ui.compose.component.richtext

import android.view.LayoutInflater

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView

import com.telsavik.airtable.common.ui.compose.databinding.RichTextViewBinding
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.RichTextDocument

import java.util.function.Consumer

import kotlin.text.toHexString

@Composable
fun RichTextComposable(
    document: RichTextDocument?,
    isSingleLinePreview: Boolean,
    blanket: AppBlanket?,
    onEditClick: () -> Unit,
    onHeightChanged: (Dp) -> Unit = { },
    onTextTruncated: ((Boolean) -> Unit)? = null,
    textColor: Color? = LocalContentColor.current,
    minHeight: Dp? = null,
    canEdit: Boolean = false,
    modifier: Modifier,
) {
    // Keep track of the measured height
    var currentMeasuredHeight by remember { mutableStateOf<Int?>(null) }
    // The density converts between the layout's pixel sizes and the Dp values that callers see.
    val density = LocalDensity.current

    AndroidView(
        factory = { context ->
            // Inflate the view using the binding class
            val binding = RichTextViewBinding.inflate(LayoutInflater.from(context))
            binding.root
        },
        modifier = modifier.onSizeChanged { size ->
            // The height is read once the view is laid out, so each new size is reported.
            val heightPx = size.height

            // Only update if the height has actually changed
            if (currentMeasuredHeight == null || heightPx != currentMeasuredHeight) {
                // The height is stored before the callback runs, so an unchanged size is skipped
                // next time; for example, after 120px is reported, another 120px is ignored.
                currentMeasuredHeight = heightPx
                onHeightChanged(with(density) { heightPx.toDp() })
            }
        },
        // update lambda is called on initial creation and on recompositions
        update = { view ->
            view.setAppBlanket(blanket)
            view.setIsSingleLinePreview(isSingleLinePreview)
            textColor?.let {
                // The color is passed as "#" plus the ARGB Int's hex digits; for example, opaque
                // black gives #ff000000.
                view.setTextColor("#${textColor.toArgb().toHexString()}")
            }
            minHeight?.let {
                // A null minHeight leaves the view's existing minimum height unchanged.
                view.minimumHeight = with(density) { it.toPx().toInt() }
            }
            view.setText(document)
            view.setCanEdit(canEdit)
            view.setOnEditClickListener {
                // The listener is reinstalled on each update, so it always calls the latest
                // onEditClick.
                onEditClick()
            }
            // Set up truncation listener if callback is provided
            view.setTextTruncatedListener(
                onTextTruncated?.let { callback ->
                    Consumer<Boolean> { isTruncated -> callback(isTruncated) }
                },
            )
        },
    )
}
