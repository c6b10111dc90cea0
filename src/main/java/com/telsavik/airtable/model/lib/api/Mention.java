/*
 * Mutable holder for a mention's id and a user id; both stay null until set.
 */
package com.telsavik.airtable.model.lib.api;

public class Mention {

  private String mentionId;
  private String userId;

  public String getMentionId() {
    return mentionId;
  }

  public String getUserId() {
    return userId;
  }

  public void setMentionId(String id) {
    this.mentionId = id;
  }

  public void setUserId(String id) {
    this.userId = id;
  }
}
