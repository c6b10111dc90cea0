package com.telsavik.airtable.common.ui.compose.component.bottomsheet

import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews the annotated composable on a phone and on a tablet.
 */
@Preview(name = "Phone", device = Devices.PHONE, showBackground = true)
@Preview(name = "Tablet", device = Devices.TABLET, showBackground = true)
annotation class DevicePreviews

/**
 * Previews the annotated composable on a wide screen.
 */
@Preview(name = "Wide", device = Devices.TABLET, showBackground = true)
annotation class WideDevicePreview
