package com.telsavik.airtable.common.ui.compose.component.inputfield.text

import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import android.text.util.Linkify
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

/**
 * Tag to look up link annotations with, for example when resolving which URL was tapped.
 */
const val LINKIFY_TAG = "com.telsavik.airtable.common.ui.compose.component.inputfield.text.linkify"

/**
 * Append the given string [text] to the AnnotatedString.Builder with its links annotated to make them clickable.
 * the links found will be styled using [spanStyle].
 * [linkifyMask] can be used to control what class of links to look for, see: [Linkify.ALL] etc.
 */
fun AnnotatedString.Builder.addLinkifyString(
    text: String,
    spanStyle: SpanStyle,
    linkifyMask: Int = Linkify.ALL,
) {
    // The linkified string is built on its own, so its link offsets start at zero. Appending
    // shifts them by the builder's current length.
    append(getLinkifyAnnotatedString(text, spanStyle, linkifyMask))
}

/**
 * Annotate AnnotatedString.Builder with links to make them clickable from the given [linkInfos] list, the links will be styled
 * using [spanStyle].
 */
fun AnnotatedString.Builder.addLinkInfos(spanStyle: SpanStyle, linkInfos: Collection<LinkInfo>) {
    linkInfos.forEach { linkInfo ->
        addLinkInfo(spanStyle, linkInfo)
    }
}

fun AnnotatedString.Builder.addLinkInfo(spanStyle: SpanStyle, linkInfo: LinkInfo) {
    // Style and annotation cover the same range, so the underlined text is exactly what resolves
    // to the URL.
    addStyle(spanStyle, start = linkInfo.start, end = linkInfo.end)
    addStringAnnotation(
        tag = LINKIFY_TAG,
        annotation = linkInfo.url,
        start = linkInfo.start,
        end = linkInfo.end,
    )
}

/**
 * Get the default [SpanStyle] for styling the links. Using [AirtableTheme]
 */
@Composable
fun rememberDefaultLinkifySpanStyle(): SpanStyle {
    val color = AirtableTheme.colors.hyperlink.primary
    // The style is built once and reused on recomposition instead of being allocated each time.
    return remember {
        SpanStyle(
            color = color,
            textDecoration = TextDecoration.Underline,
        )
    }
}

/**
 * Get [AnnotatedString] of the given [text], the links found will be styled
 * using [spanStyle]. [linkifyMask] can be used to control what class of links to look for, see: [Linkify.ALL] etc.
 */
fun getLinkifyAnnotatedString(text: String, spanStyle: SpanStyle, linkifyMask: Int = Linkify.ALL): AnnotatedString {
    // Offsets are found on the plain text before building, so they match the appended text one to
    // one.
    val linkInfos = getLinkInfos(text, linkifyMask)
    return buildAnnotatedString {
        // Text must be appended before the link ranges are added, because those ranges index into
        // it.
        append(text)
        addLinkInfos(spanStyle, linkInfos)
    }
}

/**
 * Get a list of [LinkInfo] of the links found in [text]. The [linkifyMask] will control what type of links to look for.
 */
fun getLinkInfos(text: String, linkifyMask: Int = Linkify.ALL): List<LinkInfo> {
    val spannedText = SpannableString(text)
    // The URLSpan factory overload of Linkify.addLinks is only available from API 29.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // Wraps each match in a plain URLSpan, so the link text is kept as Linkify gives it.
        Linkify.addLinks(spannedText, linkifyMask) { str -> URLSpan(str) }
    } else {
        Linkify.addLinks(spannedText, linkifyMask)
    }
    // Empty when no link matching the mask is found.
    return spannedText.linkInfos
}

/** The links that Linkify marked in this text, as URL spans, in span order. */
private val Spanned.linkInfos: List<LinkInfo>
    get() = getSpans(0, length, URLSpan::class.java).map { LinkInfo(it.url, getSpanStart(it), getSpanEnd(it)) }
