/*
 * Draws a mock app header: a shadowed card, rounded only at the top and coloured from the app
 * colour, with an icon tile and the app name, followed by a list of the chosen visualization
 * pages. The caller owns the name: edits go out through onAppNameChange and only appear once the
 * new value comes back in as appName, and the keyboard's Next action calls onNext. The page list
 * sits under the header in the same column and grows or shrinks with a spring as the selection
 * changes. The previews at the end render editable, read-only, letter-icon and page-list variants.
 */
package com.telsavik.airtable.feat.interfaces.template.onboarding

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.android.core.lib.utils.ApplicationTextIconUtils
import com.telsavik.airtable.common.ui.compose.component.appbar.appBarColors
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.utils.toComposeColor
import com.telsavik.airtable.feat.interfaces.template.onboarding.InterfaceTemplateOnboardingState.Visualization
import com.telsavik.airtable.model.lib.api.ApplicationColor
import com.telsavik.airtable.model.lib.api.ApplicationIcon

import io.sentry.compose.SentryModifier

/**
 * Displays a preview of a "fake app", using the given [icon] and [appName] for app identity.
 *
 * @param icon The icon to display in a box, alongside a preview of the [appName]
 * @param modifier Optional modifier for the preview root composable
 */
@Composable
fun InterfaceTemplateOnboardingAppPreview(
  appColor: ApplicationColor,
  icon: ApplicationIcon?,
  appName: String,
  isEditable: Boolean,
  onAppNameChange: (String) -> Unit,
  onNext: () -> Unit,
  placeholderAppName: String,
  selectedVisualizations: Set<Visualization>,
  modifier: Modifier = Modifier,
) {
  // The content colour derived here is passed to the icon tint, the fallback letters, the name
  // text and the cursor, so all foreground elements share one colour chosen for this app colour's
  // background.
  val appBarColors = appColor.appBarColors()
  val contentColor = appBarColors.contentColor.toComposeColor()
  // Shadow and background use the same shape so the shadow outline follows the rounded top
  // corners. The caller's modifier is applied first, so size constraints passed in limit the
  // intrinsic width set last.
  Column(
    modifier = modifier
      .shadow(elevation = 4.dp, shape = APP_PREVIEW_SHAPE)
      .background(
        color = appBarColors.backgroundColor.toComposeColor(),
        shape = APP_PREVIEW_SHAPE,
      )
      .width(IntrinsicSize.Min),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // The icon and name are spaced by Spacing.large and padded by Spacing.large on every side.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(Spacing.large),
      horizontalArrangement = Arrangement.spacedBy(Spacing.large),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      AppIcon(appName, icon, contentColor)
      AppNameInput(
        placeholderAppName = placeholderAppName,
        color = contentColor,
        isEditable = isEditable,
        appName = appName,
        onAppNameChange = onAppNameChange,
        onNext = onNext,
      )
    }
    PageList(selectedVisualizations)
  }
}

/**
 * Renders the page bundle: a header row with a bullseye icon and the bundle name, one title per
 * visualization, and a gradient overlay that fades the list's bottom into the background. Size
 * changes animate with PAGE_SIZE_SPRING, so adding or removing a visualization resizes the area
 * smoothly.
 */
@Composable
private fun PageList(visualizations: Set<Visualization>) {
  Box(
    contentAlignment = Alignment.TopStart,
    modifier = Modifier
      .fillMaxWidth()
      .background(AirtableTheme.colors.background.default)
      .animateContentSize(animationSpec = PAGE_SIZE_SPRING),
  ) {
    // Box is inline, so this returns from PageList and leaves the box with no children; it keeps
    // its background, and its size change is still animated.
    if (visualizations.isEmpty()) return
        Surface {
          Column(
            modifier = Modifier
              .fillMaxWidth()
              .padding(top = Spacing.large)
              .padding(horizontal = Spacing.large),
          ) {
            // The header text's padding puts its start Spacing.large after the medium-sized icon,
            // and the page titles below are indented to match.
            Row(
              modifier = Modifier.padding(vertical = Spacing.large),
              horizontalArrangement = Arrangement.Start,
              verticalAlignment = Alignment.Top,
            ) {
              Icon(
                painter = painterResource(ApplicationIcon.BULLSEYE.iconRes),
                contentDescription = null,
                modifier = Modifier.size(IconSizes.medium),
              )
              Text(
                text = stringResource(R.string.interfaces_template_onboarding_pagebundle_name),
                modifier = Modifier.padding(horizontal = Spacing.large),
                style = AirtableTheme.typography.header.small,
              )
            }
            // Sorting by ordinal lists pages in enum declaration order, whatever order the set was
            // built in.
            for (visualization in visualizations.sortedBy { it.ordinal }) {
              Spacer(Modifier.height(Spacing.large))
              // Spacing.large + IconSizes.medium lines each title up with the header label's text
              // start.
              Text(
                text = stringResource(visualization.pageTitleRes),
                modifier = Modifier.padding(horizontal = Spacing.large + IconSizes.medium),
                style = AirtableTheme.typography.text.largeNormal,
              )
              Spacer(Modifier.height(Spacing.large))
            }
            // This trailing space has the same height as the fade overlay, so the overlay mostly
            // covers empty space instead of hiding the last title.
            Spacer(Modifier.height(PAGE_LIST_FADE_OUT_HEIGHT))
          }
        }
        val backgroundColor = AirtableTheme.colors.background.default
        // Keyed on the background colour, so the brush is rebuilt only when the theme colour
        // changes. It runs from transparent at the top to the box's own background at the bottom.
        val brush = remember(backgroundColor) {
          Brush.verticalGradient(
            0f to Color.Transparent,
            1f to backgroundColor,
          )
        }
        // Declared after the Surface, so Box draws it on top, pinned to the bottom edge.
        Box(
          modifier = Modifier
            .fillMaxWidth()
            .height(PAGE_LIST_FADE_OUT_HEIGHT)
            .align(Alignment.BottomCenter)
            .background(brush)
        )
      }
}

/**
 * Draws a fixed 48dp rounded tile with a translucent white fill and translucent black border. It
 * shows the icon tinted with the given colour, or, when icon is null, letters built from appName.
 */
@Composable
private fun AppIcon(appName: String, icon: ApplicationIcon?, color: Color) {
  Box(
    modifier = Modifier
      .border(
        width = APP_ICON_BORDER_WIDTH,
        color = APP_ICON_BORDER_COLOR,
        shape = APP_ICON_CONTAINER_SHAPE
      )
      .background(APP_ICON_BACKGROUND_COLOR, APP_ICON_CONTAINER_SHAPE)
      .size(APP_ICON_CONTAINER_SIZE),
    contentAlignment = Alignment.Center,
  ) {
    // The icon's serialized name is used as its content description.
    if (icon != null) {
      Icon(
        painter = painterResource(icon.iconRes),
        contentDescription = icon.serializedName,
        tint = color,
      )
    } else {
      Text(
        text = ApplicationTextIconUtils.getLettersForAppIcon(appName),
        color = color,
        style = AirtableTheme.typography.header.large,
      )
    }
  }
}

/**
 * Uses the editable text field when isEditable is true; otherwise shows the name as a one-line
 * Text, so a long name is cut to a single line.
 */
@Composable
private fun AppNameInput(
  placeholderAppName: String,
  color: Color,
  isEditable: Boolean,
  appName: String,
  onAppNameChange: (String) -> Unit,
  onNext: () -> Unit,
) {
  if (isEditable) {
    EditableAppNameInput(
      placeholderAppName = placeholderAppName,
      color = color,
      appName = appName,
      onAppNameChange = onAppNameChange,
      onNext = onNext,
    )
  } else {
    Text(
      text = appName,
      color = color,
      maxLines = 1,
      style = AirtableTheme.typography.header.large,
    )
  }
}

/**
 * Text field controlled by appName: each keystroke is passed to onAppNameChange and shown only
 * after the caller passes the new value back. Material's DecorationBox supplies the placeholder
 * when the value is empty, and every container and indicator colour is transparent, so only the
 * text shows on the app colour.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun EditableAppNameInput(
  placeholderAppName: String,
  color: Color,
  appName: String,
  onAppNameChange: (String) -> Unit,
  onNext: () -> Unit,
) {
  val interactionSource = remember { MutableInteractionSource() }
  val focusRequester = remember { FocusRequester() }

  // Keyed on Unit, so focus is requested once when this field enters composition. The effect runs
  // after composition is applied, by which time focusRequester is attached through the modifier
  // below.
  LaunchedEffect(Unit) {
    focusRequester.requestFocus()
  }

  // The IME shows a Next action, and pressing it calls onNext. maxLines = 1 keeps the input to one
  // line.
  BasicTextField(
    value = appName,
    onValueChange = onAppNameChange,
    modifier = Modifier
      .focusRequester(focusRequester),
    textStyle = AirtableTheme.typography.header.large.copy(color = color),
    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
    keyboardActions = KeyboardActions(onNext = { onNext() }),
    maxLines = 1,
    cursorBrush = SolidColor(color),
    decorationBox = { innerTextField ->
      TextFieldDefaults.DecorationBox(
        value = appName,
        innerTextField = innerTextField,
        contentPadding = PaddingValues(0.dp),
        enabled = true,
        singleLine = true,
        visualTransformation = VisualTransformation.None,
        interactionSource = interactionSource,
        placeholder = {
          Text(
            text = placeholderAppName,
            style = AirtableTheme.typography.header.large,
          )
        },
        colors = TextFieldDefaults.colors(
          cursorColor = color,
          focusedContainerColor = AirtableTheme.colors.transparent,
          unfocusedContainerColor = AirtableTheme.colors.transparent,
          focusedIndicatorColor = AirtableTheme.colors.transparent,
          unfocusedIndicatorColor = AirtableTheme.colors.transparent,
        )
      )
    }
  )
}

/**
 * Holds its own appName state so typing in the editable preview round-trips through
 * onAppNameChange. The empty visualization set leaves the page list empty.
 */
@Composable
private fun PreviewInterfaceTemplateOnboardingAppPreview() {
  var appName by remember { mutableStateOf("") }
  AirtableTheme {
    InterfaceTemplateOnboardingAppPreview(
      appColor = ApplicationColor.GRAY_LIGHT,
      icon = ApplicationIcon.CAMERA,
      appName = appName,
      isEditable = true,
      onAppNameChange = { appName = it },
      onNext = {},
      placeholderAppName = "Placeholder Name",
      selectedVisualizations = setOf(),
      modifier = Modifier.fillMaxWidth(),
    )
  }
}

/**
 * Renders one preview for each ApplicationColor the provider yields, read-only with a fixed name,
 * to compare content colours against each background.
 */
@Composable
private fun PreviewColors(
  @PreviewParameter(ApplicationColorProvider::class) appColor: ApplicationColor
) {
  AirtableTheme {
    InterfaceTemplateOnboardingAppPreview(
      appColor = appColor,
      icon = ApplicationIcon.CAMERA,
      appName = "My app",
      isEditable = false,
      onAppNameChange = {},
      onNext = {},
      placeholderAppName = "Placeholder Name",
      selectedVisualizations = setOf(),
      modifier = Modifier.fillMaxWidth(),
    )
  }
}

/**
 * Exercises the null-icon branch, so letters derived from "Ab" are drawn in white.
 */
@Composable
private fun PreviewNullIcon() = AppIcon(
  appName = "Ab",
  icon = null,
  color = Color.White,
)

/**
 * Passes every Visualization entry to show the longest list and its fade.
 */
@Composable
private fun PreviewVisualizationList() {
  AirtableTheme {
    PageList(InterfaceTemplateOnboardingState.Visualization.entries.toSet())
  }
}

/**
 * Passes two entries to show a short list.
 */
@Composable
private fun PreviewVisualizationListShort() {
  AirtableTheme {
    PageList(setOf(
      InterfaceTemplateOnboardingState.Visualization.LIST,
      InterfaceTemplateOnboardingState.Visualization.CALENDAR,
    ))
  }
}

/**
 * Only the top corners are rounded and the bottom is square, so the card reads as the top of a
 * screen, and the shadow follows the same outline.
 */
private val APP_PREVIEW_SHAPE = RoundedCornerShape(
  topStart = CornerRadii.xxlarge,
  topEnd = CornerRadii.xxlarge,
  bottomEnd = 0.dp,
  bottomStart = 0.dp,
)

/**
 * Integer channels with alpha 26 of 255 give about 10% opacity, a faint light wash over the app
 * colour; the border below uses the same alpha in black.
 */
private val APP_ICON_BACKGROUND_COLOR = Color(255, 255, 255, 26)
private val APP_ICON_BORDER_COLOR = Color(0, 0, 0, 26)
private val APP_ICON_BORDER_WIDTH = 1.5.dp
private val APP_ICON_CONTAINER_SHAPE = RoundedCornerShape(CornerRadii.xxlarge)
private val APP_ICON_CONTAINER_SIZE = 48.dp

/**
 * Used both for the trailing spacer and for the gradient overlay, so the two always match.
 */
private val PAGE_LIST_FADE_OUT_HEIGHT = 48.dp
/**
 * Stiffness 200f equals Spring.StiffnessLow with default damping, giving a slower resize than the
 * default spring.
 */
private val PAGE_SIZE_SPRING = spring<IntSize>(stiffness = 200f)
