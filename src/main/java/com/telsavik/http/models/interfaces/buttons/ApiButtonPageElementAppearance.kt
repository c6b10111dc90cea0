/*
 * Describes how a button page element looks, where showIcon is left out of encoded output while it
 * still equals ApiOptional.None.
 */
package com.telsavik.http.models.interfaces.buttons

import com.telsavik.http.models.common.ApiOptional
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
data class ApiButtonPageElementAppearance(
  val buttonText: String? = null,
  val colorTheme: ApiButtonPageElementColorTheme,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  val showIcon: ApiOptional<Boolean> = ApiOptional.None,
)
