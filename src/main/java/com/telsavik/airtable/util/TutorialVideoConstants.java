/*
 * Defines the tutorial videos as a fixed, ordered array of VideoItem entries. Each entry holds
 * resource ids for an icon, its color, a label and a background, plus a streaming playlist link.
 * Two entries are public on their own; the other two are reachable only through VIDEO_ITEMS.
 */
package com.telsavik.airtable.util;

import com.telsavik.airtable.R;

public class TutorialVideoConstants {

    /**
     * Must equal the position of ADDING_FIELDS_VIDEO_ITEM in VIDEO_ITEMS, which is index 1;
     * reordering the array means updating this value.
     */
    public static final int INDEX_OF_ADDING_FIELDS_ITEM = 1;

    /**
     * The overview entry has no stream link and uses -1 in place of a background color resource.
     */
    public static final VideoItem OVERVIEW_VIDEO_VIDEO_ITEM = new VideoItem(
            R.drawable.help_overview_icon,
            R.color.video_tutorials_overview_item_icon,
            R.string.video_tutorials_overview_item,
            null,
            -1
    );

    public static final VideoItem ADDING_FIELDS_VIDEO_ITEM = new VideoItem(
            R.drawable.help_addingfields_icon,
            R.color.video_tutorials_adding_fields_item_icon,
            R.string.video_tutorials_adding_fields_item,
            "https://player.vimeo.com/external/148139342.m3u8?p=high,standard&s" +
                    "=7c7dac99a242eb94fc1b33bb47a1f7976f8a2f9c",
            R.color.video_tutorials_adding_fields_item_background
    );

    private static final VideoItem VIEWS_VIDEO_ITEM = new VideoItem(
            R.drawable.help_views_icon,
            R.color.video_tutorials_views_item_icon,
            R.string.video_tutorials_views_item,
            "https://player.vimeo.com/external/147911156.m3u8?p=high,standard&s" +
                    "=c1c1d6047396adc3343e1062ee8f7b9d4599c090",
            R.color.video_tutorials_views_item_background
    );

    private static final VideoItem LINKING_RECORDS_VIDEO_ITEM = new VideoItem(
            R.drawable.help_linkingrecords_icon,
            R.color.video_tutorials_linking_record_item_icon,
            R.string.video_tutorials_linking_record_item,
            "https://player.vimeo.com/external/148140905.m3u8?p=high,standard&s" +
                    "=b023bc3362c54a87966ca412f82eab8d937d1826",
            R.color.video_tutorials_linking_record_item_background
    );

    /**
     * Positions in this array are what INDEX_OF_ADDING_FIELDS_ITEM refers to, so the order
     * matters.
     */
    public static final VideoItem[] VIDEO_ITEMS = {
            OVERVIEW_VIDEO_VIDEO_ITEM,
            ADDING_FIELDS_VIDEO_ITEM,
            VIEWS_VIDEO_ITEM,
            LINKING_RECORDS_VIDEO_ITEM
    };

    /**
     * Holder with public, mutable fields; the link is an HTTP Live Streaming playlist (.m3u8)
     * address, or null when the entry has no video.
     */
    public static final class VideoItem {
        public int iconResource;
        public int iconColorResource;
        public int labelStringResource;
        public String httpLiveStreamingLink;
        public int backgroundColorResource;

        public VideoItem(int iconResource,
                         int iconColorResource,
                         int labelStringResource,
                         String httpLiveStreamingLink,
                         int backgroundColorResource) {
            this.iconResource = iconResource;
            this.iconColorResource = iconColorResource;
            this.labelStringResource = labelStringResource;
            this.httpLiveStreamingLink = httpLiveStreamingLink;
            this.backgroundColorResource = backgroundColorResource;
        }
    }
}
