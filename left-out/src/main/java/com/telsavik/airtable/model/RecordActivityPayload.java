/*
 * Holds one page of a record's activity. Comments and HTML activity items are each keyed by id,
 * and one ordered id list interleaves both kinds. An offset string comes with the page.
 */
package com.telsavik.airtable.model;

import android.text.TextUtils;

import com.telsavik.airtable.model.session.MobileSessionManager;

import java.util.List;
import java.util.Map;

public class RecordActivityPayload {

    public boolean isRevisionHistoryDisabled;
    public Map<String, Comment> commentsById;
    public Map<String, String> htmlActivityItemsById;

    public String offset;
    /**
     * Ids here are looked up in commentsById or htmlActivityItemsById to get the item to show.
     */
    public List<String> orderedActivityAndCommentIds;

    @SuppressWarnings("unused")
    public String notificationLevel;

    public static class Comment {

        public String id;
        public String userId;

        public String rowId;

        public String text;
        public String createdTime;

        /**
         * Compares this comment's userId with the session's originating user id. A null userId
         * gives false.
         */
        public boolean wasCreatedBySessionUser() {
            MobileSessionManager mobileSessionManager = MobileSessionManager.getInstance();
            MobileSession session = mobileSessionManager.getSession();
            return TextUtils.equals(session.originatingUserRecord.id, userId);
        }
    }
}
