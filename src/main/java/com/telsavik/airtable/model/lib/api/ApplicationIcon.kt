/*
 * Maps each icon name in serialized data to a drawable resource, with UNKNOWN and a placeholder
 * drawable for anything unmatched. fromString looks names up exactly in a map built once from all
 * entries. userVisibleIconsOld and userVisibleIcons derive the pickable lists from the declaration
 * order of the entries, so reordering the entries reorders those lists. Some names share one
 * drawable, so iconRes alone does not tell entries apart, and the visible list removes such
 * repeats.
 */
package com.telsavik.airtable.model.lib.api

import com.telsavik.airtable.model.lib.R
import kotlinx.serialization.Serializable

@Serializable
enum class ApplicationIcon(
  val serializedName: String,
  val iconRes: Int,
) {
  /**
   * userVisibleIconsOld excludes this entry by comparing serializedName with the literal
   * "_unknown". Changing this string without changing that filter would put the placeholder into
   * both visible lists.
   */
  UNKNOWN(
    serializedName = "_unknown",
    iconRes = R.drawable.ic_placeholder,
  ),
  AMBULANCE(
    serializedName = "ambulance",
    iconRes = R.drawable.ic_ambulance,
  ),
  ANCHOR(
    serializedName = "anchor",
    iconRes = R.drawable.ic_anchor,
  ),
  ASTERISK(
    serializedName = "asterisk",
    iconRes = R.drawable.ic_asterix_base_icon
  ),
  BARCODE(
    serializedName = "barcode",
    iconRes = R.drawable.ic_barcode_base_icon
  ),
  /**
   * Serialized names use hyphens where the entry names use underscores. fromString needs the exact
   * string, so "bar_chart" or "Bar-Chart" give UNKNOWN.
   */
  BAR_CHART(
    serializedName = "bar-chart",
    iconRes = R.drawable.ic_chart_bar_horizontal
  ),
  BEAKER(
    serializedName = "beaker",
    iconRes = R.drawable.ic_flask
  ),
  BEER(
    serializedName = "beer",
    iconRes = R.drawable.ic_beer
  ),
  BELL(
    serializedName = "bell",
    iconRes = R.drawable.ic_bell
  ),
  BITCOIN(
    serializedName = "bitcoin",
    iconRes = R.drawable.ic_currency_btc
  ),
  BOLT(
    serializedName = "bolt",
    iconRes = R.drawable.ic_lightning
  ),
  BOOK(
    serializedName = "book",
    iconRes = R.drawable.ic_book_base_icon
  ),
  BOOKMARK_EMPTY(
    serializedName = "bookmark-empty",
    iconRes = R.drawable.ic_book_open
  ),
  /**
   * BRIEFCASE uses ic_suitcase_simple, while SUITCASE and SUITCASE_ALT use ic_briefcase. Entry
   * names and drawable names do not line up, so check iconRes, not the name, when looking for
   * repeated drawables.
   */
  BRIEFCASE(
    serializedName = "briefcase",
    iconRes = R.drawable.ic_suitcase_simple
  ),
  BUG(
    serializedName = "bug",
    iconRes = R.drawable.ic_bug
  ),
  BUILDING(
    serializedName = "building",
    iconRes = R.drawable.ic_houses
  ),
  BULLHORN(
    serializedName = "bullhorn",
    iconRes = R.drawable.ic_megaphone_simple
  ),
  BULLSEYE(
    serializedName = "bullseye",
    iconRes = R.drawable.ic_radio_button
  ),
  CALCULATOR(
    serializedName = "calculator",
    iconRes = R.drawable.ic_calculator
  ),
  CALENDAR(
    serializedName = "calendar",
    iconRes = R.drawable.ic_calendar
  ),
  CAMERA(
    serializedName = "camera",
    iconRes = R.drawable.ic_camera
  ),
  /**
   * Shares ic_camera with CAMERA. fromString still returns CAMERA_RETRO for "camera-retro", but
   * userVisibleIcons drops it, so the list shows the camera drawable once, under CAMERA.
   */
  CAMERA_RETRO(
    serializedName = "camera-retro",
    iconRes = R.drawable.ic_camera
  ),
  CERTIFICATE(
    serializedName = "certificate",
    iconRes = R.drawable.ic_circle_wavy
  ),
  CHAT(
    serializedName = "chat",
    iconRes = R.drawable.ic_chat
  ),
  CHECK(
    serializedName = "check",
    iconRes = R.drawable.ic_check_square
  ),
  CIRCLE_BLANK(
    serializedName = "circle-blank",
    iconRes = R.drawable.ic_circle
  ),
  CLOUD(
    serializedName = "cloud",
    iconRes = R.drawable.ic_cloud
  ),
  CODE(
    serializedName = "code",
    iconRes = R.drawable.ic_code_bar_icon
  ),
  CODE_BRACKETS(
    serializedName = "code-brackets",
    iconRes = R.drawable.ic_code
  ),
  CODE_FORK(
    serializedName = "code-fork",
    iconRes = R.drawable.ic_git_branch
  ),
  COFFEE(
    serializedName = "coffee",
    iconRes = R.drawable.ic_coffee
  ),
  COGS(
    serializedName = "cogs",
    iconRes = R.drawable.ic_gears_base_icon
  ),
  COMMENT(
    serializedName = "comment",
    iconRes = R.drawable.ic_chat_circle
  ),
  /**
   * CHAT, COMMENT and COMMENTS point at three different drawables, so all three stay in
   * userVisibleIcons.
   */
  COMMENTS(
    serializedName = "comments",
    iconRes = R.drawable.ic_chats_circle
  ),
  COMPASS(
    serializedName = "compass",
    iconRes = R.drawable.ic_compass
  ),
  COPY(
    serializedName = "copy",
    iconRes = R.drawable.ic_files_base_icon
  ),
  CREDIT_CARD(
    serializedName = "credit-card",
    iconRes = R.drawable.ic_credit_card
  ),
  CUT(
    serializedName = "cut",
    iconRes = R.drawable.ic_scissors
  ),
  DASHBOARD(
    serializedName = "dashboard",
    iconRes = R.drawable.ic_gauge
  ),
  DESKTOP(
    serializedName = "desktop",
    iconRes = R.drawable.ic_monitor
  ),
  DOLLAR(
    serializedName = "dollar",
    iconRes = R.drawable.ic_currency_dollar
  ),
  EDIT(
    serializedName = "edit",
    iconRes = R.drawable.ic_pencil
  ),
  ENVELOPE(
    serializedName = "envelope",
    iconRes = R.drawable.ic_envelope
  ),
  ERASER(
    serializedName = "eraser",
    iconRes = R.drawable.ic_eraser
  ),
  EURO(
    serializedName = "euro",
    iconRes = R.drawable.ic_currency_eur
  ),
  FEMALE(
    serializedName = "female",
    iconRes = R.drawable.ic_woman
  ),
  FIGHTER_JET(
    serializedName = "fighter-jet",
    iconRes = R.drawable.ic_jet
  ),
  FILM(
    serializedName = "film",
    iconRes = R.drawable.ic_film_strip
  ),
  FIRE(
    serializedName = "fire",
    iconRes = R.drawable.ic_flame_base_icon
  ),
  FLAG_CHECKERED(
    serializedName = "flag-checkered",
    iconRes = R.drawable.ic_flag_base_icon
  ),
  FOLDER_CLOSE_ALT(
    serializedName = "folder-close-alt",
    iconRes = R.drawable.ic_folder_notch
  ),
  FOOD(
    serializedName = "food",
    iconRes = R.drawable.ic_fork_knife
  ),
  FROWN(
    serializedName = "frown",
    iconRes = R.drawable.ic_smiley_sad
  ),
  GAMEPAD(
    serializedName = "gamepad",
    iconRes = R.drawable.ic_game_controller
  ),
  GIFT(
    serializedName = "gift",
    iconRes = R.drawable.ic_gift
  ),
  GLASS(
    serializedName = "glass",
    iconRes = R.drawable.ic_wine
  ),
  GLASSES(
    serializedName = "glasses",
    iconRes = R.drawable.ic_glasses_base_icon
  ),
  GLOBE(
    serializedName = "globe",
    iconRes = R.drawable.ic_globe
  ),
  GROUP(
    serializedName = "group",
    iconRes = R.drawable.ic_users
  ),
  HAND_RIGHT(
    serializedName = "hand-right",
    iconRes = R.drawable.ic_hand_right
  ),
  HAND_UP(
    serializedName = "hand-up",
    iconRes = R.drawable.ic_hand_pointing
  ),
  HEADPHONES(
    serializedName = "headphones",
    iconRes = R.drawable.ic_headphones
  ),
  HEART_EMPTY(
    serializedName = "heart-empty",
    iconRes = R.drawable.ic_heart_straight
  ),
  HOME(
    serializedName = "home",
    iconRes = R.drawable.ic_house_simple
  ),
  HOSPITAL(
    serializedName = "hospital",
    iconRes = R.drawable.ic_hospital
  ),
  /**
   * BUILDING, HOME and HOUSE use ic_houses, ic_house_simple and ic_house, three separate
   * drawables, so none of them is removed by the distinctBy step.
   */
  HOUSE(
    serializedName = "house",
    iconRes = R.drawable.ic_house
  ),
  H_SIGN(
    serializedName = "h-sign",
    iconRes = R.drawable.ic_helipad
  ),
  INBOX(
    serializedName = "inbox",
    iconRes = R.drawable.ic_tray
  ),
  INFO_SIGN(
    serializedName = "info-sign",
    iconRes = R.drawable.ic_info
  ),
  KEY(
    serializedName = "key",
    iconRes = R.drawable.ic_key
  ),
  KEYBOARD(
    serializedName = "keyboard",
    iconRes = R.drawable.ic_keyboard_base_icon
  ),
  LAPTOP(
    serializedName = "laptop",
    iconRes = R.drawable.ic_laptop
  ),
  LEAF(
    serializedName = "leaf",
    iconRes = R.drawable.ic_leaf
  ),
  LEGAL(
    serializedName = "legal",
    iconRes = R.drawable.ic_hammer
  ),
  LEMON(
    serializedName = "lemon",
    iconRes = R.drawable.ic_lemon
  ),
  LIGHTBULB(
    serializedName = "lightbulb",
    iconRes = R.drawable.ic_lightbulb_filament
  ),
  LOCATION_ARROW(
    serializedName = "location-arrow",
    iconRes = R.drawable.ic_navigation_arrow
  ),
  LOCK(
    serializedName = "lock",
    iconRes = R.drawable.ic_lock
  ),
  MAGIC(
    serializedName = "magic",
    iconRes = R.drawable.ic_magic_wand
  ),
  MAGNET(
    serializedName = "magnet",
    iconRes = R.drawable.ic_magnet_straight
  ),
  MALE(
    serializedName = "male",
    iconRes = R.drawable.ic_man
  ),
  MALE_SIGN(
    serializedName = "male-sign",
    iconRes = R.drawable.ic_user_circled
  ),
  MAP(
    serializedName = "map",
    iconRes = R.drawable.ic_map
  ),
  MAP_MARKER(
    serializedName = "map-marker",
    iconRes = R.drawable.ic_map_pin
  ),
  MEDKIT(
    serializedName = "medkit",
    iconRes = R.drawable.ic_first_aid_kit
  ),
  MEH(
    serializedName = "meh",
    iconRes = R.drawable.ic_smiley_meh
  ),
  MICROPHONE(
    serializedName = "microphone",
    iconRes = R.drawable.ic_microphone
  ),
  MONEY(
    serializedName = "money",
    iconRes = R.drawable.ic_dollars
  ),
  MOON(
    serializedName = "moon",
    iconRes = R.drawable.ic_moon_stars
  ),
  MUSIC(
    serializedName = "music",
    iconRes = R.drawable.ic_music_notes
  ),
  PAPERCLIP(
    serializedName = "paperclip",
    iconRes = R.drawable.ic_paperclip
  ),
  /**
   * PENCIL uses ic_pencil_simple and EDIT uses ic_pencil, so both are kept in userVisibleIcons.
   */
  PENCIL(
    serializedName = "pencil",
    iconRes = R.drawable.ic_pencil_simple
  ),
  PHONE(
    serializedName = "phone",
    iconRes = R.drawable.ic_phone
  ),
  PICTURE(
    serializedName = "picture",
    iconRes = R.drawable.ic_image
  ),
  PLANE(
    serializedName = "plane",
    iconRes = R.drawable.ic_airplane
  ),
  PLAY_CIRCLE(
    serializedName = "play-circle",
    iconRes = R.drawable.ic_play_circle
  ),
  PRINT(
    serializedName = "print",
    iconRes = R.drawable.ic_printer
  ),
  PUSHPIN(
    serializedName = "pushpin",
    iconRes = R.drawable.ic_push_pin_simple
  ),
  QUOTE_RIGHT(
    serializedName = "quote-right",
    iconRes = R.drawable.ic_quotes
  ),
  RANDOM(
    serializedName = "random",
    iconRes = R.drawable.ic_shuffle
  ),
  REPLY(
    serializedName = "reply",
    iconRes = R.drawable.ic_left_arrow_base_icon
  ),
  ROCKET(
    serializedName = "rocket",
    iconRes = R.drawable.ic_rocket_launch
  ),
  RSS(
    serializedName = "rss",
    iconRes = R.drawable.ic_rss
  ),
  SAVE(
    serializedName = "save",
    iconRes = R.drawable.ic_floppy_disk
  ),
  SCREENSHOT(
    serializedName = "screenshot",
    iconRes = R.drawable.ic_crosshair_simple
  ),
  SHIELD(
    serializedName = "shield",
    iconRes = R.drawable.ic_shield_base_icon
  ),
  SHOPPING_CART(
    serializedName = "shopping-cart",
    iconRes = R.drawable.ic_shopping_cart_simple
  ),
  SIGNAL(
    serializedName = "signal",
    iconRes = R.drawable.ic_bar_line_chart_base_icon
  ),
  SITEMAP(
    serializedName = "sitemap",
    iconRes = R.drawable.ic_tree_structure
  ),
  SMILE(
    serializedName = "smile",
    iconRes = R.drawable.ic_smiley
  ),
  STAR_EMPTY(
    serializedName = "star-empty",
    iconRes = R.drawable.ic_star
  ),
  /**
   * SUITCASE is the entry kept for ic_briefcase. SUITCASE_ALT decodes to its own entry but is left
   * out of userVisibleIcons.
   */
  SUITCASE(
    serializedName = "suitcase",
    iconRes = R.drawable.ic_briefcase
  ),
  SUITCASE_ALT(
    serializedName = "suitcase-alt",
    iconRes = R.drawable.ic_briefcase
  ),
  SUN(
    serializedName = "sun",
    iconRes = R.drawable.ic_sun
  ),
  TABLET(
    serializedName = "tablet",
    iconRes = R.drawable.ic_device_tablet_speaker
  ),
  TAG(
    serializedName = "tag",
    iconRes = R.drawable.ic_tag
  ),
  TARGET(
    serializedName = "target",
    iconRes = R.drawable.ic_target
  ),
  THUMBS_DOWN(
    serializedName = "thumbs-down",
    iconRes = R.drawable.ic_thumbs_down
  ),
  THUMBS_UP(
    serializedName = "thumbs-up",
    iconRes = R.drawable.ic_thumbs_up
  ),
  TICKET(
    serializedName = "ticket",
    iconRes = R.drawable.ic_ticket_base_icon
  ),
  TIME(
    serializedName = "time",
    iconRes = R.drawable.ic_clock
  ),
  TINT(
    serializedName = "tint",
    iconRes = R.drawable.ic_drop
  ),
  TRASH(
    serializedName = "trash",
    iconRes = R.drawable.ic_trash
  ),
  TRUCK(
    serializedName = "truck",
    iconRes = R.drawable.ic_truck
  ),
  UMBRELLA(
    serializedName = "umbrella",
    iconRes = R.drawable.ic_umbrella
  ),
  USERS(
    serializedName = "users",
    iconRes = R.drawable.ic_users_three
  ),
  VOLUME_UP(
    serializedName = "volume-up",
    iconRes = R.drawable.ic_speaker_high
  ),
  WON(
    serializedName = "won",
    iconRes = R.drawable.ic_currency_krw
  ),
  WRENCH(
    serializedName = "wrench",
    iconRes = R.drawable.ic_wrench
  ),
  YEN(
    serializedName = "yen",
    iconRes = R.drawable.ic_currency_jpy
  ),
  ;

  companion object {
    /**
     * Holds every entry except UNKNOWN, in declaration order, still including the aliases
     * CAMERA_RETRO and SUITCASE_ALT.
     */
    val userVisibleIconsOld: List<ApplicationIcon> = entries.filter { it.serializedName != "_unknown" }
    // Drops the alternate aliases and keeps only one icon per drawable.
    val userVisibleIcons: List<ApplicationIcon> = userVisibleIconsOld.filter {
      // distinctBy keeps the first entry for each iconRes in declaration order, so it would
      // already pick CAMERA over CAMERA_RETRO and SUITCASE over SUITCASE_ALT. The explicit filter
      // keeps that choice even if the entries are reordered. A new entry that reuses an existing
      // drawable is dropped here unless it is declared before the entry it repeats.
      it != ApplicationIcon.CAMERA_RETRO && it != ApplicationIcon.SUITCASE_ALT
    }.distinctBy { it.iconRes }
    /**
     * associateBy keeps the later of two entries with the same serializedName, so a repeated name
     * would hide the earlier entry from fromString.
     */
    private val bySerializedName = entries.associateBy { it.serializedName }
    fun fromString(serializedName: String?): ApplicationIcon {
      // The lookup is exact and case-sensitive, with no rewriting such as the "grey" handling in
      // ApplicationColor.fromString. A null or unknown name yields UNKNOWN, whose drawable is
      // ic_placeholder.
      return bySerializedName[serializedName] ?: UNKNOWN
    }
  }
}
