/*
 * Supplies sample flag pairs to Compose previews; the tooling renders the consuming preview once
 * for each SampleParameters in values.
 */
package com.telsavik.airtable.common.ui.compose.component.attachments

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * A PreviewParameterProvider that provides all combinations of sample parameters for AttachmentsActionBar.
 */
internal class SampleAttachmentsActionBarParameterProvider :
  PreviewParameterProvider<SampleAttachmentsActionBarParameterProvider.SampleParameters> {

  /**
   * Four entries, one per true/false combination of the two flags, in that fixed order.
   */
  override val values: Sequence<SampleParameters> = sequenceOf(
    SampleParameters(allowCameraUpload = true, allowMore = true),
    SampleParameters(allowCameraUpload = false, allowMore = true),
    SampleParameters(allowCameraUpload = true, allowMore = false),
    SampleParameters(allowCameraUpload = false, allowMore = false),
  )

  /**
   * Both flags default to true, so SampleParameters() equals the first entry of values.
   */
  data class SampleParameters(
    val allowCameraUpload: Boolean = true,
    val allowMore: Boolean = true,
  )
}
