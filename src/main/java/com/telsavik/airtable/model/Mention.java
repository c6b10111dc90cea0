/*
 * Mutable holder for a mention id and the id of the mentioned user; both are null until set.
 */
package com.telsavik.airtable.model;

public class Mention {

  private String userId;
  private String mentionId;

  public String getMentionId() {
    return mentionId;
  }

  public void setMentionId(String mentionId) {
    this.mentionId = mentionId;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }
}
