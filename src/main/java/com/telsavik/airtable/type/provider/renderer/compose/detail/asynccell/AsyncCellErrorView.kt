/*
 * Draws a full-width, rounded, error-tinted row with a warning icon and a message for an async
 * cell that has no content to show. With AI disabled it shows a fixed permissions string. With AI
 * enabled it shows the caller's styled text, and shows nothing if that text is null. Both branches
 * go through the shared row wrapper, which puts the icon before the message. The two previews run
 * the enabled and disabled paths with the same styled message.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.asynccell

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing

@Composable
internal fun AsyncCellErrorView(aiEnabled: Boolean, text: AnnotatedString?) {
  // The AI-disabled check comes first, so any `text` passed with `aiEnabled` false is ignored.
  if (!aiEnabled) {
    TextWithIcon {
      Text(
        text = stringResource(id = R.string.permissions_error_couldnt_generate_text),
        style = AirtableTheme.typography.text.smallNormal
      )
    }
  } else if (text != null) {
    // Only reached when AI is enabled and the text is non-null. Only this branch adds start
    // padding between the icon and the text.
    TextWithIcon {
      Text(
        text = text,
        modifier = Modifier.padding(start = Spacing.normal),
        style = AirtableTheme.typography.text.smallNormal
      )
    }
  }
}

@Composable
private fun TextWithIcon(content: @Composable () -> Unit) {
  // Clipping before the background makes the fill follow the rounded corners. The padding comes
  // last, so it insets the icon and message inside the coloured area.
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .clip(RoundedCornerShape(CornerRadii.large))
      .background(colorResource(id = R.color.async_text_error_background))
      .padding(Spacing.medium),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
  ) {
    Icon(
      painter = painterResource(id = R.drawable.ic_warning_circle),
      contentDescription = stringResource(id = R.string.content_description_error_icon),
      modifier = Modifier.size(IconSizes.normal)
    )
    // The slot content goes after the icon in the same Row, so it sits to the icon's right and is
    // top-aligned with it.
    content()
  }
}

@Composable
private fun AsyncCellErrorViewPreview() {
  Box(modifier = Modifier.padding(Spacing.medium), contentAlignment = Alignment.TopStart) {
    AsyncCellErrorView(aiEnabled = true, text = buildAnnotatedString {
      // A 20sp line height applies to the whole paragraph. The W700 span bolds only the middle
      // word.
      withStyle(ParagraphStyle(lineHeight = 20.sp)) {
        append("To generate content for this field, fill out the ")
        withStyle(SpanStyle(fontWeight = FontWeight.W700)) {
          append("Description")
        }
        append(" field")
      }
    })
  }
}

@Composable
private fun AsyncCellErrorViewAiDisabledPreview() {
  Box(modifier = Modifier.padding(Spacing.medium), contentAlignment = Alignment.TopStart) {
    // `aiEnabled` is false, so this styled text is ignored and the preview shows the fixed
    // permissions string.
    AsyncCellErrorView(aiEnabled = false, text = buildAnnotatedString {
      withStyle(ParagraphStyle(lineHeight = 20.sp)) {
        append("To generate content for this field, fill out the ")
        withStyle(SpanStyle(fontWeight = FontWeight.W700)) {
          append("Description")
        }
        append(" field")
      }
    })
  }
}
