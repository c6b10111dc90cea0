/*
 * Renders text containing mention tokens found by MENTIONS_REGEX in one of two ways: as inline
 * collaborator pills, or as spans drawn with a given SpanStyle. In both cases, URLs in the
 * surrounding text are linkified by addLinkifyString. For pills, regex matches become
 * MentionMatchResult values that hold a measured display name and a picture.
 * getMentionsAnnotatedString places one inline-content slot per match between the linkified text
 * pieces, and getInlineContentFromMentions supplies a sized placeholder and pill for each slot id.
 * Taps are resolved against the last TextLayoutResult captured in onTextLayout, so clicks do
 * nothing until the text has been laid out once.
 */
package com.telsavik.airtable.common.ui.compose.columns.text

import android.widget.Toast
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import com.telsavik.airtable.common.ui.compose.columns.collaborator.getCollaboratorPillImage
import com.telsavik.airtable.common.ui.compose.component.collaborator.CollaboratorDefaults
import com.telsavik.airtable.common.ui.compose.component.collaborator.CollaboratorPill
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.LINKIFY_TAG
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.addLinkifyString
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.rememberDefaultLinkifySpanStyle
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo
import com.telsavik.airtable.model.lib.api.AppBlanketIndividualCollaboratorInfo
import com.telsavik.airtable.model.lib.utils.MENTIONS_REGEX
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Same as TextWithCollaboratorPillMentions, but wrapped in a SelectionContainer so the user can
 * select the text.
 */
@Composable
fun SelectableTextWithCollaboratorPillMentions(
    rawText: String,
    getCollaboratorInfo: (String) -> AppBlanketCollaboratorInfo?,
    onNonUrlClick: () -> Unit,
    onUrlClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle = AirtableTheme.typography.text.defaultNormal,
    measurer: TextMeasurer = rememberTextMeasurer(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    val sentryTag = "SelectableTextWithCollaboratorPillMentions"

    SelectionContainer {
        TextWithCollaboratorPillMentions(
            rawText = rawText,
            getCollaboratorInfo = getCollaboratorInfo,
            onNonUrlClick = onNonUrlClick,
            onUrlClick = onUrlClick,
            modifier = Modifier.sentryTag(sentryTag).then(modifier),
            style = style,
            measurer = measurer,
            onTextLayout = onTextLayout,
        )
    }
}

@Composable
fun TextWithCollaboratorPillMentions(
    rawText: String,
    getCollaboratorInfo: (String) -> AppBlanketCollaboratorInfo?,
    onNonUrlClick: () -> Unit,
    onUrlClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle = AirtableTheme.typography.text.defaultNormal,
    measurer: TextMeasurer = rememberTextMeasurer(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    val sentryTag = "TextWithCollaboratorPillMentions"

    // The remember keys include getCollaboratorInfo, so passing a new lambda instance on each
    // recomposition re-runs matching and text measuring every time. The previews wrap their
    // getters in remember for this reason.
    val mentions = rememberMentionMatchResults(
        rawText = rawText,
        getCollaboratorInfo = getCollaboratorInfo,
        measurer = measurer,
    )
    // This is not remembered, so it is rebuilt on every recomposition. The pressIndicator key
    // below compares it by AnnotatedString equality.
    val mentionsAnnotatedString = getMentionsAnnotatedString(
        mentions = mentions,
        inputText = rawText,
    )

    // Holds the latest layout from onTextLayout. A tap that arrives before the first layout finds
    // null here and is ignored.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    // The keys make the gesture block restart whenever the text or either callback changes, so
    // stale callbacks are never invoked.
    val pressIndicator: suspend PointerInputScope.() -> Unit = remember(mentionsAnnotatedString, onUrlClick, onNonUrlClick) {
        {
            detectTapGestures(
                onTap = {
                    // Only allow clicking of string items if its of type 'LINKIFY'
                    layoutResult.value?.let { textLayoutResult ->
                        val offset = textLayoutResult.getOffsetForPosition(position = it)
                        // Only the first annotation at the offset is checked. A tap on a pill
                        // finds the inline-content annotation rather than LINKIFY_TAG, so it falls
                        // through to onNonUrlClick.
                        mentionsAnnotatedString
                            .getStringAnnotations(
                                start = offset,
                                end = offset,
                            )
                            .firstOrNull()
                            ?.takeIf { it.tag == LINKIFY_TAG }
                            ?.let { stringAnnotation -> onUrlClick(stringAnnotation.item) }
                            ?: run {
                                onNonUrlClick()
                            }
                    }
                }
            )
        }
    }

    val modifierWithTouchEvents = modifier
        .pointerInput(onUrlClick, pressIndicator)

    // The inline content map must contain an entry for every id appended by
    // getMentionsAnnotatedString, otherwise that slot renders empty.
    Text(
        text = mentionsAnnotatedString,
        color = AirtableTheme.colors.foreground.default,
        inlineContent = getInlineContentFromMentions(mentions = mentions),
        style = style,
        modifier = Modifier.sentryTag(sentryTag).then(modifierWithTouchEvents),
        onTextLayout = remember(onTextLayout) {
            {
                // The layout is stored before the caller's callback runs, so tap handling and the
                // caller see the same result.
                layoutResult.value = it
                onTextLayout(it)
            }
        },
    )
}

/**
 * Lighter variant with no pills: each mention becomes its group-3 text drawn with
 * mentionSpanStyle. Only URL taps are reported, and taps elsewhere do nothing.
 */
@Composable
fun TextWithStyledTextMentions(
    rawText: String,
    mentionSpanStyle: SpanStyle,
    onUrlClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle = AirtableTheme.typography.text.defaultNormal,
) {
    val sentryTag = "TextWithStyledTextMentions"

    val annotatedString = rememberStyledMentionText(
        rawText = rawText,
        mentionSpanStyle = mentionSpanStyle,
    )
    // The theme foreground color replaces any color set in the given style.
    val finalizedStyle = style.copy(color = AirtableTheme.colors.foreground.default)

    ClickableText(
        text = annotatedString,
        modifier = Modifier.sentryTag(sentryTag).then(modifier),
        style = finalizedStyle,
        onClick = remember(annotatedString, onUrlClick) {
            {
                annotatedString
                    .getStringAnnotations(
                        tag = LINKIFY_TAG,
                        start = it,
                        end = it,
                    )
                    .firstOrNull()
                    ?.let { onUrlClick(it.item) }
            }
        },
    )
}

/**
 * Converts each regex match, in text order, into a MentionMatchResult. The list order matters,
 * because getMentionsAnnotatedString slices the text between consecutive ranges.
 */
@Composable
private fun rememberMentionMatchResults(
    rawText: String,
    getCollaboratorInfo: (String) -> AppBlanketCollaboratorInfo?,
    measurer: TextMeasurer,
) = remember(
    rawText,
    getCollaboratorInfo,
    measurer,
) {
    MENTIONS_REGEX
        .findAll(rawText)
        .map {
            it.toMentionMatchResult(
                getCollaboratorInfo = getCollaboratorInfo,
                textMeasurer = measurer,
            )
        }
        .toList()
}


/**
 * Rebuilds the raw text with each mention token replaced by an inline-content slot, and linkifies
 * the plain text pieces between tokens. For example, with "hi TOKEN x" and a mention whose range
 * is 3..7, it appends "hi ", then the slot, then the trailing substring(8) " x".
 */
@Composable
private fun getMentionsAnnotatedString(
    mentions: List<MentionMatchResult>,
    inputText: String,
    style: SpanStyle = rememberDefaultLinkifySpanStyle(),
    linkifyLines: Int = 1,
) = with(receiver = AnnotatedString.Builder()) {
    // With no mentions, the whole input is linkified as a single piece.
    if (mentions.isEmpty()) {
        addLinkifyString(
            text = inputText,
            spanStyle = style,
            linkifyMask = linkifyLines,
        )
    } else {
        var lastMention: MentionMatchResult? = null
        mentions.forEachIndexed { index, mention ->

            val startIndex = lastMention?.range?.last?.plus(1) ?: 0
            val endIndex = mention.range.first

            val substring = inputText.substring(startIndex, endIndex)

            addLinkifyString(
                text = substring,
                spanStyle = style,
                linkifyMask = linkifyLines,
            )
            // The slot id must match the key that getInlineContentFromMentions uses for this
            // mention. The alternate text is the display name, which is what selection and copy
            // see.
            appendInlineContent(
                id = mention.mentionId,
                alternateText = mention.mentionText,
            )

            // Trailing text is added only once, after the last mention. For a mention ending at
            // the final character, this is an empty substring.
            if (index == mentions.lastIndex) {
                val trailingText = inputText.substring(mention.range.last + 1)
                addLinkifyString(
                    text = trailingText,
                    spanStyle = style,
                    linkifyMask = linkifyLines,
                )
            }

            lastMention = mention
        }
    }
    toAnnotatedString()
}


/**
 * Builds the styled-mention string once per distinct set of inputs. Text between mentions is
 * linkified, and each mention shows only its group-3 text.
 */
@Composable
private fun rememberStyledMentionText(
    rawText: String,
    mentionSpanStyle: SpanStyle,
    linkifyStyle: SpanStyle = rememberDefaultLinkifySpanStyle(),
    linkifyLines: Int = 1,
) = remember(
    rawText,
    mentionSpanStyle,
    linkifyStyle,
    linkifyLines,
) {
    val mentions = MENTIONS_REGEX
        .findAll(rawText)
    val annotatedString = with(receiver = AnnotatedString.Builder()) {
        var lastMentionIndex = 0
        // lastMentionIndex is advanced past each match, so each piece covers exactly the gap
        // between two mentions. Adjacent mentions produce an empty piece.
        mentions.forEach {
            val textBeforeMention = rawText.substring(
                startIndex = lastMentionIndex,
                endIndex = it.range.first
            )
            addLinkifyString(
                text = textBeforeMention,
                spanStyle = linkifyStyle,
                linkifyMask = linkifyLines,
            )
            withStyle(style = mentionSpanStyle) {
                append(it.groupValues[3])
            }
            lastMentionIndex = it.range.last + 1
        }
        // Linkify the last part of the message, if there's still leftover text
        if (lastMentionIndex < rawText.length) {
            val remainingText = rawText.substring(startIndex = lastMentionIndex)
            addLinkifyString(
                text = remainingText,
                spanStyle = linkifyStyle,
                linkifyMask = linkifyLines,
            )
        }
        toAnnotatedString()
    }

    annotatedString
}


private fun MatchResult.toMentionMatchResult(
    getCollaboratorInfo: (String) -> AppBlanketCollaboratorInfo?,
    textMeasurer: TextMeasurer,
): MentionMatchResult {
    // The collaborator lookup uses group 2, while the stored mentionId below comes from group 1.
    val mentionId = groupValues[2]
    val fallbackText = groupValues[3]
    val collaboratorInfo = getCollaboratorInfo(mentionId)
    val profilePictureImage = getCollaboratorPillImage(collaboratorInfo)
    // Without collaborator info, the pill shows the group-3 text as it appears in the token.
    val collaboratorDisplayName = collaboratorInfo?.getFullDisplayName(fallbackText) ?: fallbackText
    // No style is passed, so the size reflects the measurer's default style rather than the style
    // given to Text.
    val pillTextSize = textMeasurer
        .measure(
            text = AnnotatedString(text = collaboratorDisplayName),
        )

    return MentionMatchResult(
        range = range,
        mentionId = groupValues[1],
        mentionText = collaboratorDisplayName,
        measuredTextSize = pillTextSize.size,
        profilePictureImage = profilePictureImage,
    )
}


/**
 * Maps each mention's slot id to a placeholder and a pill. associate keeps only the last entry per
 * key, so two mentions with the same id share one placeholder size and one pill.
 */
@Composable
private fun getInlineContentFromMentions(
    mentions: List<MentionMatchResult>,
): Map<String, InlineTextContent> = mentions
    .associate { mention ->
        val density = LocalDensity.current
        val placeHolderWidth = getMentionPlaceHolderWidthSp(
            density = density,
            mention = mention,
        )
        // Placeholder takes TextUnit, so the picture size is converted to sp here and back to dp
        // when drawing. With sp-to-px conversion using fontScale in both directions, the pixel
        // size survives the round trip.
        val placeHolderHeight = with(density) { CollaboratorDefaults.mentionInlineProfilePictureSize.toSp() }

        mention.mentionId to InlineTextContent(
            placeholder = Placeholder(
                width = placeHolderWidth,
                height = placeHolderHeight,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
            )
        ) {
            val placeHolderDpWidth = with(density) { placeHolderWidth.toDp() }
            val placeHolderDpHeight = with(density) { placeHolderHeight.toDp() }

            // The Box fixes the pill's area to exactly the reserved placeholder, so the
            // surrounding text does not shift when the pill is drawn.
            Box(
                modifier = Modifier
                    .sentryTag("<anonymous>")
                    .width(placeHolderDpWidth)
                    .height(placeHolderDpHeight),
                contentAlignment = Alignment.TopStart,
            ) {
                CollaboratorPill(
                    modifier = Modifier
                        .sentryTag("<anonymous>")
                        .align(Alignment.Center),
                    image = mention.profilePictureImage,
                    mentionText = mention.mentionText,
                    false,
                )
            }
        }
    }

/**
 * Placeholder width is the measured name width plus two spacings plus the profile picture size,
 * all in pixels, then converted to sp. For example, at density 2 and font scale 1, with a 60px
 * name, 16dp and 4dp spacings and a 20dp picture: 60 + 32 + 8 + 40 = 140px, which is 70sp.
 */
@Composable
private fun getMentionPlaceHolderWidthSp(
    density: Density,
    mention: MentionMatchResult,
) = with(density) {
    (mention.measuredTextSize.width +
            Spacing.normal.toPx() +
            Spacing.xsmall.toPx() +
            CollaboratorDefaults.mentionInlineProfilePictureSize.toPx()).toSp()
}

/**
 * Sample text with one mention token between two URLs, so the previews show both link handling and
 * a pill.
 */
private const val RawText = "https://www.sample-site.example and [\$!mentionId/000001111|fallbackshouldnotbeshown!\$] to do something in https://www.other-site.example"

/**
 * The preview getter returns this collaborator for any id.
 */
private val collaborator = AppBlanketIndividualCollaboratorInfo(
    "000001111",
    "Alex",
    "Sample",
    "alex.sample@mail.example",
    null,
    null,
    null,
)

/**
 * Shows the pill variant with toasts for URL taps and for taps elsewhere.
 */
@Preview
@Composable
private fun TextWithMentionPreview() {
    val context = LocalContext.current
    TextWithCollaboratorPillMentions(
        rawText = RawText,
        getCollaboratorInfo = remember { { collaborator } },
        onNonUrlClick = remember(context) { { Toast.makeText(context, "Non Url click", Toast.LENGTH_SHORT).show() } },
        onUrlClick = remember(context) { { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() } },
    )
}

/**
 * The same sample shown in the selectable wrapper.
 */
@Preview
@Composable
private fun SelectableTextWithMentionPreview() {
    val context = LocalContext.current
    SelectableTextWithCollaboratorPillMentions(
        rawText = RawText,
        getCollaboratorInfo = remember { { collaborator } },
        onNonUrlClick = remember(context) { { Toast.makeText(context, "Non Url click", Toast.LENGTH_SHORT).show() } },
        onUrlClick = remember(context) { { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() } },
    )
}
