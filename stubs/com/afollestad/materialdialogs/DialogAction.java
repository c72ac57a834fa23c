// Stand-in for Material Dialogs' DialogAction (see MaterialDialog): the dialog buttons.
package com.afollestad.materialdialogs;

import android.content.DialogInterface;

/**
 * No NEUTRAL constant, which the library's DialogAction has.
 */
public enum DialogAction {
    POSITIVE(DialogInterface.BUTTON_POSITIVE),
    NEGATIVE(DialogInterface.BUTTON_NEGATIVE);

    final int which;

    DialogAction(int which) {
        this.which = which;
    }
}
