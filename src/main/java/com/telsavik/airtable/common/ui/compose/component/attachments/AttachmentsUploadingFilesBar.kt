/*
 * Shows a bar for files being uploaded: an upload icon, a status text that takes the free width,
 * and a text button that calls the caller's cancel-all callback. The caller owns both strings and
 * the visibility flag. When visible turns true the bar slides up and fades in. When it turns false
 * the bar slides down and fades out.
 */
package com.telsavik.airtable.common.ui.compose.component.attachments

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.compose.utils.slideDownAndFadeOutTransition
import com.telsavik.airtable.common.ui.compose.utils.slideUpAndFadeInTransition

@Composable
fun AttachmentsUploadingFilesBar(
    visible: Boolean,
    uploadingFilesText: String,
    cancelAllText: String,
    onCancelAllClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes on the animated container, not the Row, so size and placement
    // apply to the whole bar during both animations. While the exit animation runs, the content
    // stays composed; it is removed once the animation ends.
    AnimatedVisibility(
        modifier = modifier,
        visible = visible,
        enter = slideUpAndFadeInTransition,
        exit = slideDownAndFadeOutTransition
    ) {
        // The Row fills the width so the weighted text can push the button to the far end.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription marks the icon as decorative, so the status text next to
            // it carries the meaning for accessibility.
            Icon(
                painter = painterResource(R.drawable.ic_arrow_circle_up),
                contentDescription = null,
                modifier = Modifier.size(IconSizes.medium),
                tint = AirtableTheme.colors.quiet
            )

            // Because of weight(1f), the text gets only the width left after the icon and button
            // are measured. A long status text then wraps rather than pushing the button out of
            // the row.
            Text(
                modifier = Modifier
                    .padding(horizontal = Spacing.normal)
                    .weight(1f),
                text = uploadingFilesText,
                style = AirtableTheme.typography.text.defaultNormal,
                color = AirtableTheme.colors.quiet
            )

            // The transparent container and blue content color make this button read as a link
            // rather than a filled button.
            TextButton(
                onClick = onCancelAllClick,
                modifier = Modifier,
                colors = ButtonDefaults.textButtonColors(
                    containerColor = AirtableTheme.colors.transparent,
                    contentColor = AirtableTheme.colors.blueExtended.normal
                )
            ) {
                // LocalContentColor.current is the content color the TextButton provides, so this
                // label takes the blue set in the button colors above.
                Text(
                    text = cancelAllText,
                    color = LocalContentColor.current,
                    style = AirtableTheme.typography.text.defaultNormal
                )
            }
        }
    }
}

/**
 * The preview passes visible = true so the bar appears in its shown state rather than hidden.
 */
@Preview("AttachmentsUploadingFilesBar", showBackground = true)
@Composable
private fun PreviewAttachmentsUploadingFilesBar() = AirtableTheme {
    AttachmentsUploadingFilesBar(
        modifier = Modifier.fillMaxWidth(),
        visible = true,
        uploadingFilesText = "Uploading changes",
        cancelAllText = "Cancel All Changes",
        onCancelAllClick = {}
    )
}
