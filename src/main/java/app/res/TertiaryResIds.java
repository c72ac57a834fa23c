/*
 * Holds style resource IDs, some as fixed integers and some taken from the generated R class, for
 * use elsewhere as plain static ints.
 */
package app.res;

import songs.play.free.play.music.free.play.musico.R;

public abstract class TertiaryResIds
{
    public static int tertiaryResSmallA = 2131886361;
    public static int tertiaryResSmallB = 2131886421;
    public static int tertiaryResSmallC = 2131886799;
    public static int tertiaryResSmallD = 2131887169;
    public static int tertiaryResSmallE = 2131887171;
    public static int bottomDialogAnimation = R.style.bottomDialogAnimation;
    public static int dialogTheme = R.style.dialogTheme;
    public static int loadingDialog = R.style.loadingDialog;
    public static int progressDialogTheme = R.style.progressDialogTheme;
}
