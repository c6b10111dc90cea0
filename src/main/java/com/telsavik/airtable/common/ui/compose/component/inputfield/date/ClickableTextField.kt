/*
 * Renders an annotated string as a tappable text field. ClickableTextField wraps the caller's
 * onClick so each tap first requests focus, makes the field focusable only when the edit level is
 * editable, and then picks a title-style row or a FieldContainer-based layout. Both layouts draw
 * the text through MainContent and add trailing icons from trailingIconContentRenderer. A single
 * MutableInteractionSource links the focusable modifier to the layouts, which read focus from it
 * to choose how to draw. A preview feeds sample parameters into the public entry point.
 */
package com.telsavik.airtable.common.ui.compose.component.inputfield.date

import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.telsavik.airtable.common.ui.compose.component.icon.IconButtonSetting
import com.telsavik.airtable.common.ui.compose.component.inputfield.FieldContainer
import com.telsavik.airtable.common.ui.compose.component.inputfield.InputFieldRenderState
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.LayoutTrailingIcons
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Public entry point. The interactionSource default is remembered per call site, and a caller may
 * pass its own to observe focus from outside.
 */
@Composable
fun ClickableTextField(
  annotatedString: AnnotatedString,
  onClick: (offset: Int) -> Unit,
  modifier: Modifier = Modifier,
  level: FieldEditLevel = FieldEditLevel.EDITABLE,
  useTitleStyle: Boolean = false,
  maxLines: Int = Int.MAX_VALUE,
  trailingIconButtonSetting: IconButtonSetting? = null,
  interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
  val isEditable = level.isEditable
  val focusRequester = remember { FocusRequester() }
  // Keyed on onClick so a new callback rebuilds the wrapper instead of keeping a stale one. Focus
  // is requested before delegating, so the interaction source already reports focus when the
  // caller reacts to the tap.
  val onClickWithFocusRequest = remember(onClick) {
    { offset: Int ->
      focusRequester.requestFocus()
      onClick(offset)
    }
  }

  // focusRequester comes before focusable in the chain so the requester binds to that focus
  // target. When the field is not editable, focusable is disabled and the field never takes focus.
  val effectiveModifier = modifier
    .focusRequester(focusRequester)
    .focusable(
      enabled = isEditable,
      interactionSource = interactionSource
    )

  // Both branches get the same effective modifier, so focus handling is identical and only the
  // layout differs.
  if (useTitleStyle) {
    TitleStyleClickableTextField(
      annotatedString = annotatedString,
      onClick = onClickWithFocusRequest,
      modifier = Modifier.sentryTag("ClickableTextField").then(effectiveModifier),
      level = level,
      maxLines = maxLines,
      setting = trailingIconButtonSetting,
      interactionSource = interactionSource,
    )
  } else {
    NormalStyleClickableTextField(
      annotatedString = annotatedString,
      onClick = onClickWithFocusRequest,
      modifier = Modifier.sentryTag("ClickableTextField").then(effectiveModifier),
      level = level,
      setting = trailingIconButtonSetting,
      maxLines = maxLines,
      interactionSource = interactionSource
    )
  }
}

@Composable
private fun TitleStyleClickableTextField(
  annotatedString: AnnotatedString,
  onClick: (offset: Int) -> Unit,
  modifier: Modifier,
  level: FieldEditLevel,
  maxLines: Int,
  setting: IconButtonSetting?,
  interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
  // Top alignment keeps the trailing icon level with the first line when the text wraps.
  Row(
    modifier = Modifier.sentryTag("TitleStyleClickableTextField").then(modifier),
    verticalAlignment = Alignment.Top
  ) {
    // weight(1f) gives the text all width the icon does not use, so the icon keeps its own size.
    MainContent(
      annotatedString = annotatedString,
      onClick = onClick,
      style = AirtableTheme.typography.text.largeNormal,
      maxLines = maxLines,
      editable = level.isEditable,
      modifier = Modifier.sentryTag("TitleStyleClickableTextField").then(Modifier.weight(1f))
    )
    setting?.also {
      // Focus state is collected only when a setting exists, since nothing else in this layout
      // reads it.
      val focused = interactionSource.collectIsFocusedAsState().value
      trailingIconContentRenderer(setting, focused)?.invoke(this)
    }
  }
}

@Composable
private fun NormalStyleClickableTextField(
  annotatedString: AnnotatedString,
  onClick: (offset: Int) -> Unit,
  modifier: Modifier,
  level: FieldEditLevel,
  setting: IconButtonSetting?,
  maxLines: Int,
  interactionSource: MutableInteractionSource,
) {
  val focused = interactionSource.collectIsFocusedAsState().value
  // Rebuilt whenever level, focus or setting changes. With no setting, trailing content stays off
  // in non-editable states.
  val renderState = remember(level, focused, setting) {
    InputFieldRenderState(
      isFocused = focused,
      fieldEditLevel = level,
      enableTrailingContentOnOnNonEditableStates = setting?.enableIconOnNonEditableStates ?: false,
    )
  }
  // Starts at Top and is then driven by the text layout callback below, so the first frame may
  // align differently from later ones.
  val contentAlignment = remember { mutableStateOf(Alignment.Top) }

  // Writing contentAlignment after layout recomposes the container with the new trailing
  // alignment.
  FieldContainer(
    state = renderState,
    modifier = Modifier.sentryTag("NormalStyleClickableTextField").then(modifier),
    trailingContentAlignment = contentAlignment.value,
    trailingContent = trailingIconContentRenderer(setting, focused),
    mainContent = {
      MainContent(
        annotatedString = annotatedString,
        onClick = onClick,
        style = AirtableTheme.typography.text.largeNormal,
        maxLines = maxLines,
        editable = level.isEditable,
        onTextLayout = remember {
          { layoutResult ->
            contentAlignment.value = if (layoutResult.lineCount > 1) Alignment.Top else Alignment.CenterVertically
          }
        },
        modifier = Modifier.sentryTag("NormalStyleClickableTextField").then(Modifier.fillMaxWidth())
      )
    }
  )
}

/**
 * Returns null when there is no setting, so callers pass no trailing slot. Otherwise it returns a
 * RowScope lambda usable as a Row child or as container trailing content.
 */
@Composable
private fun trailingIconContentRenderer(
  trailingIconButtonSetting: IconButtonSetting?,
  isFocused: Boolean
): (@Composable (RowScope.() -> Unit))? {
  return (trailingIconButtonSetting)?.let {
    {
      // The trailing icon's own click is a no-op, so taps go through the text's onClick.
      LayoutTrailingIcons(
        trailingIconButtonSetting = trailingIconButtonSetting,
        enabled = true,
        onClickSideEffect = remember { {} },
        modifier = Modifier.sentryTag("trailingIconContentRenderer"),
      )
    }
  }
}

/**
 * Shared text renderer for both layouts. onTextLayout defaults to a no-op because the title layout
 * does not need line counts.
 */
@Composable
private fun MainContent(
  annotatedString: AnnotatedString,
  onClick: (offset: Int) -> Unit,
  style: TextStyle,
  maxLines: Int,
  editable: Boolean,
  onTextLayout: (TextLayoutResult) -> Unit = {},
  modifier: Modifier,
) {
  // Only the editable branch can deliver taps. The non-editable branch uses plain Text, so onClick
  // and its focus request never run there.
  if (editable) {
    ClickableText(
      text = annotatedString,
      style = style,
      maxLines = maxLines,
      onClick = onClick,
      onTextLayout = onTextLayout,
      modifier = Modifier.sentryTag("MainContent").then(modifier)
    )
  } else {
    Text(
      text = annotatedString,
      style = style,
      maxLines = maxLines,
      onTextLayout = onTextLayout,
      modifier = Modifier.sentryTag("MainContent").then(modifier)
    )
  }
}

/**
 * Preview driven by the sample parameter provider, one render per sample.
 */
@Composable
private fun PreviewClickableTextInputField(
  @PreviewParameter(SampleClickableContentsInputFieldParameterProvider::class)
  parameters: SampleClickableContentsInputFieldParameterProvider.SampleParameters,
) {
  val context = LocalContext.current
  // The click lambda is remembered per context and parameters, so each sample forwards taps
  // together with the current context.
  ClickableTextField(
    modifier = Modifier
      .padding(Spacing.large),
    annotatedString = parameters.annotatedString,
    level = parameters.fieldEditLevel,
    useTitleStyle = parameters.useTitleStyle,
    trailingIconButtonSetting = parameters.trailingIconButtonSetting?.invoke(),
    onClick = remember(context, parameters) { { offset -> parameters.onClick(offset, context) } }
  )
}
