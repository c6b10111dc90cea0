/*
 * Supplies a fixed set of parameter combinations for Compose previews of a normal text field. Each
 * sample picks single-line or multi-line, an edit level, and an optional composable lambda that
 * builds trailing icon settings. Because the lambda is deferred, icons are built during
 * composition, where LocalContext and theme colors are available. The companion helpers build
 * every icon through generateTestIcon, which attaches a click handler that shows a toast.
 */
package com.telsavik.airtable.common.ui.compose.component.inputfield.text

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.component.icon.IconButtonSetting
import com.telsavik.airtable.common.ui.compose.component.icon.IconOnClickAction
import com.telsavik.airtable.common.ui.compose.component.icon.defaultTrailingIconSetting
import com.telsavik.airtable.common.ui.compose.component.icon.multipleTrailingIconSettingsOf
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes

class SampleNormalFieldParameterProvider :
  PreviewParameterProvider<SampleNormalFieldParameterProvider.SampleParameters> {
  /**
   * Nine samples: the default editable single-line field, the locked and non-editable levels, a
   * multi-line field, then icon variants that pair the phone-and-envelope set or the barcode
   * setting with locked or non-editable levels.
   */
  override val values: Sequence<SampleParameters> = sequenceOf(
    SampleParameters(),
    SampleParameters(fieldEditLevel = FieldEditLevel.LOCKED),
    SampleParameters(fieldEditLevel = FieldEditLevel.NON_EDITABLE),
    SampleParameters(singleLine = false),
    SampleParameters(
      trailingIconSettings = { getPhoneAndEnvelope() },
      fieldEditLevel = FieldEditLevel.LOCKED,
      singleLine = false,
    ),
    SampleParameters(
      trailingIconSettings = { getPhoneAndEnvelope() },
      fieldEditLevel = FieldEditLevel.LOCKED,
      singleLine = true,
    ),
    SampleParameters(
      trailingIconSettings = { getPhoneAndEnvelope() },
      fieldEditLevel = FieldEditLevel.NON_EDITABLE,
      singleLine = false,
    ),
    SampleParameters(
      trailingIconSettings = { getBarcodeIcon() },
      fieldEditLevel = FieldEditLevel.NON_EDITABLE,
      singleLine = true,
    ),
    SampleParameters(
      trailingIconSettings = { getBarcodeIcon() },
      fieldEditLevel = FieldEditLevel.LOCKED,
      singleLine = true,
    ),
  )

  companion object {

    @Composable
    private fun getPhoneIcon() =
      generateTestIcon(iconRes = R.drawable.ic_phone, iconEnabled = true)

    @Composable
    private fun getEnvelopeIcon() =
      generateTestIcon(iconRes = R.drawable.ic_envelope_simple, iconEnabled = true)

    // Passes iconEnabled = false, unlike the phone and envelope icons, so the last two samples
    // exercise enableIconOnNonEditableStates set to false.
    @Composable
    fun getBarcodeIcon() =
      generateTestIcon(iconRes = R.drawable.ic_envelope_simple, iconEnabled = false)

    // Merges the two single settings into one multiple-icon setting that a sample can hand over as
    // a whole.
    @Composable
    fun getPhoneAndEnvelope() = multipleTrailingIconSettingsOf(
      getPhoneIcon(),
      getEnvelopeIcon(),
    )

    @Composable
    private fun generateTestIcon(
      @DrawableRes iconRes: Int,
      iconEnabled: Boolean,
    ): IconButtonSetting.Single<IconOnClickAction.Generic> {
      val context = LocalContext.current
      val iconDescription = null
      val iconTint = AirtableTheme.colors.quiet
      val iconSize = IconSizes.medium
      // Keyed on context so the same lambda instance survives recompositions and is rebuilt only
      // when the context changes.
      val onIconClick = remember(context) {
        {
          android.widget.Toast.makeText(
            context,
            "Clicked",
            android.widget.Toast.LENGTH_SHORT,
          ).show()
        }
      }
      // Every test icon shares a null content description, the theme's quiet tint and medium size;
      // only the drawable and the enable flag vary.
      return defaultTrailingIconSetting(
        iconResId = iconRes,
        contentDescription = iconDescription,
        tint = iconTint,
        size = iconSize,
        enableIconOnNonEditableStates = iconEnabled,
        onClick = onIconClick,
      )
    }
  }

  data class SampleParameters(
    val singleLine: Boolean = true,
    val fieldEditLevel: FieldEditLevel = FieldEditLevel.EDITABLE,
    val trailingIconSettings: @Composable (() -> IconButtonSetting?)? = null,
  )
}
