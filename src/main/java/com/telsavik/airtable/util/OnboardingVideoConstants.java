/*
 * Defines a fixed, time-ordered table of pause points for an onboarding video, each pairing a
 * playback time with a tap region, an indicator circle and a color resource.
 */
package com.telsavik.airtable.util;

import com.telsavik.airtable.R;
import com.telsavik.airtable.lib.PercentCircle;
import com.telsavik.airtable.lib.PercentRect;

public class OnboardingVideoConstants {

    /**
     * Times ascend from 4600 to 77000 ms. Every shape value is a position or size divided by 375
     * for x values or 667 for y values, so each value is a fraction of a 375 by 667 frame.
     * PercentRect(0, 0, 1, 1) covers the whole frame. The last point has an all-zero circle and
     * R.color.none.
     */
    public static final PausePoint[] PAUSE_POINTS = {
            new PausePoint(
                    4600,
                    new PercentRect(0.0, 315.0/667.0, 1.0, 138.0/667.0),
                    new PercentCircle(152.0/375.0, 335.0/667.0, 70.0/375.0, 70.0/667.0),
                    R.color.onboarding_video_begin
            ),
            // Create a database
            new PausePoint(
                    7160,
                    new PercentRect(76.0/375.0, 392.0/667.0, 219/375.0, 56.0/667.0),
                    new PercentCircle(88.0/375.0, 392.0/667.0, 56.0/375.0, 56/667.0),
                    R.color.onboarding_video_create_a_database
            ),
            // Choose second table tab
            new PausePoint(
                    21820,
                    new PercentRect(152.0/375.0, 544.0/667.0, 90.0/375.0, 60.0/667.0),
                    new PercentCircle(167.0/375.0, 544.0/667.0, 60.0/375.0, 60.0/667.0),
                    R.color.onboarding_video_switch_table
            ),
            new PausePoint(
                    24210,
                    new PercentRect(64.0/375.0, 544.0/667.0, 90.0/375.0, 60.0/667.0),
                    new PercentCircle(79.0/375.0, 544.0/667.0, 60.0/375.0, 60.0/667.0),
                    R.color.onboarding_video_switch_back
            ),
            // Spreadsheet comparison
            new PausePoint(
                    28820,
                    new PercentRect(0, 0, 1, 1),
                    new PercentCircle(150.0/375.0, 274.0/667.0, 75.0/375.0, 75.0/667.0),
                    R.color.onboarding_video_spreadsheet_comparison
            ),
            new PausePoint(41570,
                    new PercentRect(75.0/375.0, 222/667.0, 230.0/375.0, 70.0/667.0),
                    new PercentCircle(155.0/375.0, 222.0/667.0, 70.0/375.0, 70.0/667.0),
                    R.color.onboarding_video_expand_record
            ),
            new PausePoint(53210,
                    new PercentRect(80/375.0, 477.0/667.0, 215.0/375.0, 56.0/667.0),
                    new PercentCircle(159.5/375.0, 477.0/667.0, 56.0/375.0, 56.0/667.0),
                    R.color.onboarding_video_add_field
            ),
            new PausePoint(54200,
                    new PercentRect(75.5/375.0, 531.5/667.0, 230/375.0, 60.0/667.0),
                    new PercentCircle(80.5/375.0, 531.5/667.0, 60.0/375.0, 60.0/667.0),
                    R.color.onboarding_video_create_new_field
            ),
            new PausePoint(56880,
                    new PercentRect(221/375.0, 434.5/667.0, 65.0/375.0, 65.0/667.0),
                    new PercentCircle(221/375.0, 434.5/667.0, 65.0/375.0, 65.0/667.0),
                    R.color.onboarding_video_number_field_type
            ),
            new PausePoint(73150,
                    new PercentRect(0, 0, 1, 1),
                    new PercentCircle(152.5/375.0, 535.0/667.0, 70.0/375.0, 70.0/667.0),
                    R.color.onboarding_video_collaboration
            ),
            new PausePoint(77000,
                    new PercentRect(0, 0, 1, 1),
                    new PercentCircle(0, 0, 0, 0),
                    R.color.none
            )
    };

    /**
     * Mutable holder for one entry of PAUSE_POINTS; the constructor copies its four arguments
     * straight into the public fields.
     */
    public static final class PausePoint {
        /**
         * Playback position in milliseconds at which this point applies.
         */
        public int timeMillis;
        /**
         * Tap region as fractions of the reference frame.
         */
        public PercentRect tapTargetFrame;
        /**
         * Indicator circle, also in fractions of the reference frame.
         */
        public PercentCircle visibleIndicatorCircle;
        /**
         * Android color resource id, not a color value.
         */
        public int indicatorColorResource;

        public PausePoint(int time, PercentRect tap, PercentCircle indicator, int colorResource) {
            timeMillis = time;
            tapTargetFrame = tap;
            visibleIndicatorCircle = indicator;
            indicatorColorResource = colorResource;
        }
    }

}
