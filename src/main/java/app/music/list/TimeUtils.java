/*
 * Formats a millisecond count into hour, minute and second fields for display.
 */
package app.music.list;

import app.res.StringDecoder;

public abstract class TimeUtils {
    public static String formatDuration(int duration) {
        int seconds = duration / 1000;
        int minutes = seconds / 60;
        int hours = minutes / 60;
        // Example: 3,725,000 ms gives 3725 s, 62 min and 1 h, then 5 s and 2 min after the
        // remainders; when hours is 0, the two-field pattern is used.
        seconds = seconds % 60;
        minutes = minutes % 60;
        if (hours != 0) {
            return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), hours, minutes, seconds);
        } else {
            return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), minutes, seconds);
        }
    }
}
