/*
 * Draws the warning drawable tinted with the theme's notice accent color, plus a preview that
 * wraps it in AirtableTheme so the theme colors it reads are supplied.
 */
package com.telsavik.airtable.interfaces.bottomsheets.sharing.common

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

@Composable
fun RestrictedLicenseWarningIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_warning),
        contentDescription = null,
        tint = AirtableTheme.colors.accent.notice,
    )
}

@Preview
@Composable
private fun RestrictedLicenseWarningIconPreview() {
    AirtableTheme {
        RestrictedLicenseWarningIcon()
    }
}
