/*
 * Holds a list of notifications together with a load-more URL and an error message. Every
 * Notification reports the fixed view type 100 through ViewType.
 */
package com.telsavik.airtable.model;

import com.telsavik.airtable.lib.ViewType;

import java.util.List;

public class NotificationsPayload {

    public List<Notification> notifications;

    public String loadMoreUrl;
    public String errorMessage;

    public static class Notification implements ViewType {
        /**
         * Every Notification returns this same value from getViewType, whatever its
         * notificationType.
         */
        public static final int VIEW_TYPE = 100;

        public String notificationId;
        public String notificationType;

        public String message;
        public String url;

        public boolean isRead;

        public String createdTime;
        public String createdTimeDisplayString;

        @Override
        public int getViewType() {
            return VIEW_TYPE;
        }

        public String iconUrl;
        public String iconUserId;
    }
}
