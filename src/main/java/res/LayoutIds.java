/*
 * Exposes the file picker layout id from PrimaryResIds.
 */
package res;

import app.res.PrimaryResIds;

public abstract class LayoutIds {
    public static int ACTIVITY_FILE_PICKER = PrimaryResIds.activityFilePicker;
}
