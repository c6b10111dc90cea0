package com.telsavik.airtable.util

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.MetricAffectingSpan
import android.text.style.TypefaceSpan
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.core.content.res.ResourcesCompat
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.theme.fonts.Fonts

/**
 * Utility class for getting the raw character from the legacy icon font
 */
object ApplicationLegacyFontIconUtils {

    /**
     * Returns an empty SpannableString when the icon name is blank or unknown, so callers never
     * get null.
     */
    fun getSpannableStringForIcon(context: Context, icon: String): SpannableString {
        val rawCharacter = getRawCharacterForIcon(icon)
        return if (rawCharacter != null) {
            // Wraps the icon font at NORMAL style. The span covers the whole single-character
            // text.
            val typeface = Typeface.create(
                ResourcesCompat.getFont(context, R.font.ios7_style_font_icons),
                Typeface.NORMAL
            )
            val text = rawCharacter.toString()
            SpannableString(text).apply {
                setSpan(typeface.getSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            SpannableString("")
        }
    }

    /**
     * Compose version of [getSpannableStringForIcon]
     */
    @Composable
    fun getAnnotatedStringForIcon(icon: String): AnnotatedString {
        // Mirrors the View version: an unknown or blank icon gives an empty AnnotatedString.
        val rawCharacter = getRawCharacterForIcon(icon)
        return if (rawCharacter != null) {
            buildAnnotatedString {
                withStyle(
                    SpanStyle(fontFamily = Fonts.legacyIconFontFamily),
                ) {
                    append(rawCharacter)
                }
            }
        } else {
            return AnnotatedString("")
        }
    }

    /**
     * Returns the character for an icon.
     */
    private fun getRawCharacterForIcon(icon: String): Char? {
        // Blank names are rejected before the map lookup, so a blank name never resolves to a
        // glyph.
        return if (icon.isNotBlank() && FontIconText.containsKey(icon)) {
            FontIconText[icon]
        } else {
            null
        }
    }
}

// Maps legacy font icon names to their glyph characters in the icon font
private val FontIconText = mapOf(
    "fast-backward-alt" to '\ue178',
    "fast-backward" to '\ue179',
    "eject" to '\ue17a',
    "eject-alt" to '\ue17b',
    "fast-forward" to '\ue17c',
    "fast-forward-alt" to '\ue17d',
    "zoom-out" to '\ue000',
    "zoom-in" to '\ue001',
    "youtube" to '\ue002',
    "youtube-sign" to '\ue003',
    "xing" to '\ue004',
    "xing-sign" to '\ue005',
    "wrench" to '\ue006',
    "windows" to '\ue007',
    "windows-alt" to '\ue008',
    "warning-sign" to '\ue009',
    "volume-up" to '\ue00a',
    "volume-off" to '\ue00b',
    "volume-down" to '\ue00c',
    "vimeo" to '\ue00d',
    "vimeo-alt" to '\ue00e',
    "user" to '\ue00f',
    "user-alt" to '\ue010',
    "usd" to '\ue011',
    "dollar" to '\ue011',
    "upload" to '\ue012',
    "upload-alt" to '\ue013',
    "unlock" to '\ue014',
    "unlock-alt" to '\ue015',
    "unlink" to '\ue016',
    "undo" to '\ue017',
    "rotate-left" to '\ue017',
    "underline" to '\ue018',
    "umbrella" to '\ue019',
    "twitter" to '\ue01a',
    "twitter-sign" to '\ue01b',
    "twitter-alt" to '\ue01c',
    "tumblr" to '\ue01d',
    "tumblr-sign" to '\ue01e',
    "tumblr-alt" to '\ue01f',
    "truck" to '\ue020',
    "trello" to '\ue021',
    "trash" to '\ue022',
    "tint" to '\ue023',
    "tint-alt" to '\ue024',
    "time" to '\ue025',
    "ticket" to '\ue026',
    "thumbs-up" to '\ue027',
    "thumbs-up-alt" to '\ue028',
    "thumbs-down" to '\ue029',
    "thumbs-down-alt" to '\ue02a',
    "th" to '\ue02b',
    "th-list" to '\ue02c',
    "th-large" to '\ue02d',
    "text-width" to '\ue02e',
    "text-height" to '\ue02f',
    "terminal" to '\ue030',
    "tasks" to '\ue031',
    "tags" to '\ue032',
    "tag" to '\ue033',
    "tablet" to '\ue034',
    "table" to '\ue035',
    "superscript" to '\ue036',
    "sun" to '\ue037',
    "suitcase" to '\ue038',
    "suitcase-alt" to '\ue039',
    "subscript" to '\ue03a',
    "strikethrough" to '\ue03b',
    "stop" to '\ue03c',
    "stop-alt" to '\ue03d',
    "step-forward" to '\ue03e',
    "step-forward-alt" to '\ue03f',
    "step-backward" to '\ue040',
    "step-backward-alt" to '\ue041',
    "star" to '\ue042',
    "star-half" to '\ue043',
    "star-half-empty" to '\ue044',
    "star-half-full" to '\ue044',
    "star-empty" to '\ue045',
    "stackexchange" to '\ue046',
    "spinner" to '\ue047',
    "soundcloud" to '\ue048',
    "soundcloud-alt" to '\ue049',
    "sort" to '\ue04a',
    "sort-up" to '\ue04b',
    "sort-down" to '\ue04c',
    "sort-by-order" to '\ue04d',
    "sort-by-order-alt" to '\ue04e',
    "sort-by-attributes" to '\ue04f',
    "sort-by-attributes-alt" to '\ue050',
    "sort-by-alphabet" to '\ue051',
    "sort-by-alphabet-alt" to '\ue052',
    "smile" to '\ue053',
    "skype" to '\ue054',
    "skype-sign" to '\ue055',
    "skype-alt" to '\ue056',
    "sitemap" to '\ue057',
    "signout" to '\ue058',
    "signin" to '\ue059',
    "signal" to '\ue05a',
    "sign-blank" to '\ue05b',
    "sign-blank-alt" to '\ue05c',
    "shopping-cart" to '\ue05d',
    "shield" to '\ue05e',
    "share" to '\ue05f',
    "share-sign" to '\ue060',
    "share-alt" to '\ue061',
    "mail-forward" to '\ue061',
    "search" to '\ue062',
    "screenshot" to '\ue063',
    "save" to '\ue064',
    "rss" to '\ue065',
    "rss-sign" to '\ue066',
    "rocket" to '\ue067',
    "retweet" to '\ue068',
    "resize-vertical" to '\ue069',
    "resize-small" to '\ue06a',
    "resize-horizontal" to '\ue06b',
    "resize-full" to '\ue06c',
    "reply" to '\ue06d',
    "mail-reply" to '\ue06d',
    "reply-all" to '\ue06e',
    "reply-all-alt" to '\ue06f',
    "repeat" to '\ue070',
    "rotate-right" to '\ue070',
    "reorder" to '\ue071',
    "remove" to '\ue072',
    "remove-sign" to '\ue073',
    "remove-circle" to '\ue074',
    "refresh" to '\ue075',
    "random" to '\ue076',
    "quote-right" to '\ue077',
    "quote-right-alt" to '\ue078',
    "quote-left" to '\ue079',
    "quote-left-alt" to '\ue07a',
    "question" to '\ue07b',
    "question-sign" to '\ue07c',
    "qrcode" to '\ue07d',
    "puzzle-piece" to '\ue07e',
    "pushpin" to '\ue07f',
    "print" to '\ue080',
    "plus" to '\ue081',
    "plus-sign" to '\ue082',
    "plus-sign-alt" to '\ue083',
    "play" to '\ue084',
    "play-circle" to '\ue085',
    "play-alt" to '\ue086',
    "plane" to '\ue087',
    "pinterest" to '\ue088',
    "pinterest-sign" to '\ue089',
    "picture" to '\ue08a',
    "phone" to '\ue08b',
    "phone-sign" to '\ue08c',
    "phone-sign-alt" to '\ue08d',
    "phone-alt" to '\ue08e',
    "pencil" to '\ue08f',
    "pause" to '\ue090',
    "pause-alt" to '\ue091',
    "paste" to '\ue092',
    "paperclip" to '\ue093',
    "ok" to '\ue094',
    "ok-circle" to '\ue095',
    "off" to '\ue096',
    "power-off" to '\ue096',
    "music" to '\ue097',
    "move" to '\ue098',
    "moon" to '\ue099',
    "money" to '\ue09a',
    "mobile-phone" to '\ue09b',
    "minus" to '\ue09c',
    "minus-sign" to '\ue09d',
    "minus-sign-alt" to '\ue09e',
    "microphone" to '\ue09f',
    "microphone-off" to '\ue0a0',
    "meh" to '\ue0a1',
    "medkit" to '\ue0a2',
    "maxcdn" to '\ue0a3',
    "map-marker" to '\ue0a4',
    "male" to '\ue0a5',
    "male-sign" to '\ue0a6',
    "male-sign-alt" to '\ue0a7',
    "male-alt" to '\ue0a8',
    "mail-reply-all" to '\ue0a9',
    "magnet" to '\ue0aa',
    "magic" to '\ue0ab',
    "long-arrow-up" to '\ue0ac',
    "long-arrow-right" to '\ue0ad',
    "long-arrow-left" to '\ue0ae',
    "long-arrow-down" to '\ue0af',
    "lock" to '\ue0b0',
    "location-arrow" to '\ue0b1',
    "list-ul" to '\ue0b2',
    "list" to '\ue0b2',
    "list-ol" to '\ue0b3',
    "list-alt" to '\ue0b4',
    "linux" to '\ue0b5',
    "linkedin" to '\ue0b6',
    "linkedin-sign" to '\ue0b7',
    "linkedin-alt" to '\ue0b8',
    "link" to '\ue0b9',
    "lightbulb" to '\ue0ba',
    "level-up" to '\ue0bb',
    "level-down" to '\ue0bc',
    "lemon" to '\ue0bd',
    "legal" to '\ue0be',
    "leaf" to '\ue0bf',
    "laptop" to '\ue0c0',
    "krw" to '\ue0c1',
    "won" to '\ue0c1',
    "keyboard" to '\ue0c2',
    "key" to '\ue0c3',
    "jpy" to '\ue0c4',
    "yen" to '\ue0c4',
    "italic" to '\ue0c5',
    "instagram" to '\ue0c6',
    "instagram-sign" to '\ue0c7',
    "info" to '\ue0c8',
    "info-sign" to '\ue0c9',
    "indent-right" to '\ue0ca',
    "indent-left" to '\ue0cb',
    "inbox" to '\ue0cc',
    "html5" to '\ue0cd',
    "hospital" to '\ue0ce',
    "home" to '\ue0cf',
    "heart" to '\ue0d0',
    "heart-empty" to '\ue0d1',
    "headphones" to '\ue0d2',
    "hdd" to '\ue0d3',
    "hand-up" to '\ue0d4',
    "hand-right" to '\ue0d5',
    "hand-left" to '\ue0d6',
    "hand-down" to '\ue0d7',
    "h-sign" to '\ue0d8',
    "group" to '\ue0d9',
    "google-plus" to '\ue0da',
    "google-plus-sign" to '\ue0db',
    "google-plus-alt" to '\ue0dc',
    "globe" to '\ue0dd',
    "glasses" to '\ue0de',
    "glass" to '\ue0df',
    "gittip" to '\ue0e0',
    "github" to '\ue0e1',
    "gift" to '\ue0e2',
    "gbp" to '\ue0e3',
    "gamepad" to '\ue0e4',
    "frown" to '\ue0e5',
    "foursquare" to '\ue0e6',
    "forward" to '\ue0e7',
    "forward-alt" to '\ue0e8',
    "food" to '\ue0e9',
    "font" to '\ue0ea',
    "folder-open" to '\ue0eb',
    "folder-open-alt" to '\ue0ec',
    "folder-close" to '\ue0ed',
    "folder-close-alt" to '\ue0ee',
    "flickr" to '\ue0ef',
    "flickr-alt" to '\ue0f0',
    "flag" to '\ue0f1',
    "flag-checkered" to '\ue0f2',
    "flag-alt" to '\ue0f3',
    "fire" to '\ue0f4',
    "filter" to '\ue0f5',
    "film" to '\ue0f6',
    "file" to '\ue0f7',
    "file-text" to '\ue0f8',
    "file-text-alt" to '\ue0f9',
    "file-alt" to '\ue0fa',
    "fighter-jet" to '\ue0fb',
    "female" to '\ue0fc',
    "female-sign" to '\ue0fd',
    "female-sign-alt" to '\ue0fe',
    "female-alt" to '\ue0ff',
    "facetime-video" to '\ue100',
    "facebook" to '\ue101',
    "facebook-sign" to '\ue102',
    "facebook-alt" to '\ue103',
    "eye-open" to '\ue104',
    "eye-close" to '\ue105',
    "external-link" to '\ue106',
    "expand" to '\ue107',
    "fullscreen" to '\ue107',
    "expand-alt" to '\ue108',
    "exclamation" to '\ue109',
    "exclamation-sign" to '\ue10a',
    "exchange" to '\ue10b',
    "euro" to '\ue10c',
    "eur" to '\ue10c',
    "eraser" to '\ue10d',
    "envelope" to '\ue10e',
    "envelope-alt" to '\ue10f',
    "ellipsis-vertical" to '\ue110',
    "ellipsis-horizontal" to '\ue111',
    "edit" to '\ue112',
    "edit-sign" to '\ue113',
    "dropbox" to '\ue114',
    "dribbble" to '\ue115',
    "download" to '\ue116',
    "download-alt" to '\ue117',
    "double-angle-up" to '\ue118',
    "double-angle-right" to '\ue119',
    "double-angle-left" to '\ue11a',
    "double-angle-down" to '\ue11b',
    "desktop" to '\ue11c',
    "dashboard" to '\ue11d',
    "cut" to '\ue11e',
    "css3" to '\ue11f',
    "crop" to '\ue120',
    "credit-card" to '\ue121',
    "copy" to '\ue122',
    "compass" to '\ue123',
    "comments" to '\ue124',
    "comments-alt" to '\ue125',
    "comment" to '\ue126',
    "comment-alt" to '\ue127',
    "columns" to '\ue128',
    "collapse" to '\ue129',
    "collapse-top" to '\ue12a',
    "collapse-alt" to '\ue12b',
    "cogs" to '\ue12c',
    "gears" to '\ue12c',
    "cog" to '\ue12d',
    "gear" to '\ue12d',
    "coffee" to '\ue12e',
    "code" to '\ue12f',
    "code-fork" to '\ue130',
    "cloud" to '\ue131',
    "cloud-upload" to '\ue132',
    "cloud-download" to '\ue133',
    "cloud-alt" to '\ue134',
    "circle" to '\ue135',
    "circle-blank" to '\ue136',
    "circle-arrow-up" to '\ue137',
    "circle-arrow-right" to '\ue138',
    "circle-arrow-left" to '\ue139',
    "circle-arrow-down" to '\ue13a',
    "chevron-up" to '\ue13b',
    "chevron-right" to '\ue13c',
    "chevron-left" to '\ue13d',
    "chevron-down" to '\ue13e',
    "check" to '\ue13f',
    "check-sign" to '\ue140',
    "check-sign-alt" to '\ue141',
    "check-minus" to '\ue142',
    "check-empty" to '\ue143',
    "certificate" to '\ue144',
    "caret-up" to '\ue145',
    "caret-right" to '\ue146',
    "caret-left" to '\ue147',
    "caret-down" to '\ue148',
    "camera" to '\ue149',
    "camera-retro" to '\ue14a',
    "calendar" to '\ue14b',
    "calendar-empty" to '\ue14c',
    "calculator" to '\ue14d',
    "bullseye" to '\ue14e',
    "bullhorn" to '\ue14f',
    "building" to '\ue150',
    "bug" to '\ue151',
    "btc" to '\ue152',
    "bitcoin" to '\ue152',
    "briefcase" to '\ue153',
    "bookmark" to '\ue154',
    "bookmark-empty" to '\ue155',
    "book" to '\ue156',
    "bolt" to '\ue157',
    "bold" to '\ue158',
    "bitbucket" to '\ue159',
    "bitbucket-sign" to '\ue15a',
    "bell" to '\ue15b',
    "bell-alt" to '\ue15c',
    "beer" to '\ue15d',
    "beaker" to '\ue15e',
    "barcode" to '\ue15f',
    "bar-chart" to '\ue160',
    "ban-circle" to '\ue161',
    "backward" to '\ue162',
    "backward-alt" to '\ue163',
    "asterisk" to '\ue164',
    "arrow-up" to '\ue165',
    "arrow-right" to '\ue166',
    "arrow-left" to '\ue167',
    "arrow-down" to '\ue168',
    "apple" to '\ue169',
    "apple-sign" to '\ue16a',
    "apple-alt" to '\ue16b',
    "angle-up" to '\ue16c',
    "angle-right" to '\ue16d',
    "angle-left" to '\ue16e',
    "angle-down" to '\ue16f',
    "android" to '\ue170',
    "anchor" to '\ue171',
    "ambulance" to '\ue172',
    "align-right" to '\ue173',
    "align-left" to '\ue174',
    "align-justify" to '\ue175',
    "align-center" to '\ue176',
    "adjust" to '\ue177'
)

/**
 * Builds a span that draws text in this typeface, picking the implementation by OS level. The
 * return type is MetricAffectingSpan because it is the common supertype of both branches, so
 * callers can apply the result without knowing which one was chosen. A new span object is created
 * on every call. That matters because Spannable.setSpan with an object already attached moves it
 * rather than adding a second range. Each range that needs the typeface should therefore get its
 * own call.
 */
private fun Typeface.getSpan(): MetricAffectingSpan {
  // The TypefaceSpan constructor that takes a Typeface object exists only from API 28 (P). On
  // older releases TypefaceSpan accepts only a family name string, which cannot refer to a
  // typeface loaded at runtime such as an icon font. The version check keeps the Typeface
  // constructor from being reached on devices where it does not exist.
  return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
    // The framework span is used on API 28 and above, so no extra class is involved on those
    // devices.
    TypefaceSpan(this)
  } else {
    // Below API 28 the typeface is handed to CompatTypefaceSpan instead, since the framework span
    // cannot carry a Typeface instance there. Both branches receive the same receiver typeface.
    CompatTypefaceSpan(this)
  }
}
