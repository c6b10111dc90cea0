package com.telsavik.airtable.common.ui.compose.component.collaborator

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

/**
 * Used over conventional ways of drawing images so that no matter what size the drawable is when
 * put in the present composable hierarchy, it will be scaled to the size of the parent component.
 *
 * @param resId the resource id of the drawable to be scaled
 * @param contentDescription optional accessibility description
 * @param modifier Optional modifier to be applied to the component
 */
@Composable
fun ScalingDrawable(
  resId: Int,
  contentDescription: String?,
  modifier: Modifier = Modifier,
) {
  // Semantics are added only when a description is given; with null, the box carries no image role
  // or description, so accessibility services treat it as decorative.
  var semanticsModifier: Modifier = Modifier
  contentDescription?.let {
    semanticsModifier = semanticsModifier.semantics(mergeDescendants = false) {
      this.contentDescription = it
      this.role = Role.Image
    }
  }
  // sizeToIntrinsics = false lets the box size come from the modifier instead of the drawable, and
  // ContentScale.Crop fills that size, cropping the drawable when aspect ratios differ.
  Box(
    modifier = modifier
      .then(semanticsModifier)
      .paint(
        painter = painterResource(resId),
        sizeToIntrinsics = false,
        contentScale = ContentScale.Crop,
      ),
  )
}
