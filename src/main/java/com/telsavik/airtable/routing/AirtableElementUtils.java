/*
 * Recognizes element ids by their three-letter type prefix and generates new random ids for a few
 * element kinds. Every predicate returns false for null or empty input and otherwise checks only
 * the prefix, not the length or the other characters. Generated ids are a prefix followed by 14
 * characters drawn from ASCII letters and digits through a SecureRandom.
 */
package com.telsavik.airtable.routing;

import android.text.TextUtils;

import java.security.SecureRandom;

/**
 * Helpful utilities related to Airtable element ids
 */
public class AirtableElementUtils {

  private static final String PREFIX_APPLICATION = "app";
  private static final String PREFIX_REQUEST = "req";
  private static final String PREFIX_TABLE = "tbl";
  private static final String PREFIX_VIEW = "viw";
  private static final String PREFIX_RECORD = "rec";
  private static final String PREFIX_COLUMN = "fld";
  private static final String PREFIX_COMMENT = "com";
  private static final String PREFIX_ATTACHMENT = "att";
  private static final String PREFIX_USER = "usr";
  private static final String PREFIX_WORKSPACE = "wsp";
  private static final String PREFIX_SELECT = "sel";
  private static final String PREFIX_SORT = "srt";
  private static final String PREFIX_FILTER = "flt";
  private static final String PREFIX_INVITE = "inv";

  /**
   * 62 characters in all, upper- and lower-case letters plus digits, so each generated position
   * has 62 possible values.
   */
  private static final String POSSIBLE_ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
  /**
   * A generated id is its prefix plus this many characters. For example, generateRowId gives rec
   * followed by 14 characters, 17 characters in total.
   */
  private static final int ID_LENGTH = 14;

  /**
   * TextUtils.isEmpty is true for null as well as for an empty string, so these checks never throw
   * on null. A string such as wspX passes even though it is far shorter than a generated id.
   */
  public static boolean isWorkspaceId(String id) {
    return (!TextUtils.isEmpty(id) && id.startsWith(PREFIX_WORKSPACE));
  }

  public static boolean isApplicationId(String id) {
    return (!TextUtils.isEmpty(id) && id.startsWith(PREFIX_APPLICATION));
  }

  public static boolean isTableId(String id) {
    return (!TextUtils.isEmpty(id) && id.startsWith(PREFIX_TABLE));
  }

  public static boolean isViewId(String id) {
    return (!TextUtils.isEmpty(id) && id.startsWith(PREFIX_VIEW));
  }

  public static boolean isRecordId(String id) {
    return (!TextUtils.isEmpty(id) && id.startsWith(PREFIX_RECORD));
  }

  public static boolean isColumnId(String id) {
    return (!TextUtils.isEmpty(id) && id.startsWith(PREFIX_COLUMN));
  }

  public static boolean isCommentId(String id) {
    return (!TextUtils.isEmpty(id) && id.startsWith(PREFIX_COMMENT));
  }

  public static boolean isValidUserId(String id) {
    return (!TextUtils.isEmpty(id) && id.startsWith(PREFIX_USER));
  }

  public static boolean isInviteId(String id) {
    return (!TextUtils.isEmpty(id) && id.startsWith(PREFIX_INVITE));
  }

  public static String generateRequestId() {
    return PREFIX_REQUEST + generateIdString();
  }

  public static String generateRowId() {
    return PREFIX_RECORD + generateIdString();
  }

  public static String generateAttachmentId() {
    return PREFIX_ATTACHMENT + generateIdString();
  }

  public static String generateSelectId() {
    return PREFIX_SELECT + generateIdString();
  }

  public static String generateSortId() {
    return PREFIX_SORT + generateIdString();
  }

  public static String generateFilterId() {
    return PREFIX_FILTER + generateIdString();
  }

  /**
   * Creates a fresh SecureRandom on each call and picks each character independently with
   * nextInt(62), which gives 62^14 possible strings.
   */
  private static String generateIdString() {
    SecureRandom random = new SecureRandom();

    // Boxed Character values are used because TextUtils.join takes an array of objects and joins
    // their toString results, here with no separator.
    Character[] chars = new Character[ID_LENGTH];

    for (int i = 0; i < ID_LENGTH; i++) {
      chars[i] = POSSIBLE_ID_CHARS.charAt(random.nextInt(POSSIBLE_ID_CHARS.length()));
    }

    return TextUtils.join("", chars);
  }

}
