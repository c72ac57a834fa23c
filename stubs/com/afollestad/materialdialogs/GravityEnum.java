// Stand-in for Material Dialogs' GravityEnum (see MaterialDialog): where the content text sits.
package com.afollestad.materialdialogs;

import android.view.Gravity;

/**
 * No END constant, which the library's GravityEnum has.
 */
public enum GravityEnum {
    START(Gravity.START),
    CENTER(Gravity.CENTER);

    final int gravity;

    GravityEnum(int gravity) {
        this.gravity = gravity;
    }
}
