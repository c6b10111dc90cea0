package com.telsavik.airtable.model.lib.api;

/**
 * Constants for the strings we return from the server to represent permission levels.
 */
public class PermissionStrings {

  /**
   * These values must match the server's permission strings exactly; comparisons are
   * case-sensitive.
   */
  public static final String OWNER = "owner";
  public static final String CREATE = "create";
  public static final String EDIT = "edit";
  public static final String READ_WITH_SHARING_TOKEN = "readWithSharingToken";
  public static final String READ = "read";
  public static final String COMMENT = "comment";
  public static final String APPEND = "append";

  public static final String NONE = "none";
}
