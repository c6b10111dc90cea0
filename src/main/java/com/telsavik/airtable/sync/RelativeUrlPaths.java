/*
 * Builds app-relative paths by filling format placeholders and rejects any pattern that does not
 * begin with a slash.
 */
package com.telsavik.airtable.sync;

public class RelativeUrlPaths {

  public static final String EDIT_RICH_TEXT_PATH = "/richTextCellEditor/%1$s/%2$s/%3$s/%4$s/%5$s";

  public static String constructRelativePath(final String path, final Object... argos) {
    if (!path.startsWith("/")) {
      throw new RuntimeException("Relative paths must start with a '/'");
    }

    // With EDIT_RICH_TEXT_PATH and the arguments a, b, c, d, e, this returns
    // /richTextCellEditor/a/b/c/d/e. Fewer than five arguments makes String.format throw, and
    // extra arguments are ignored.
    return String.format(path, argos);
  }

}
