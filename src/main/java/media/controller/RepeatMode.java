/*
 * Immutable value pairing an integer repeat mode with a loop flag, compared and hashed by both
 * fields.
 */
package media.controller;

import app.res.StringDecoder;

public final class RepeatMode
{
    
    public static final String TAG;
    public final int repeatMode;
    public final boolean isLoop;

    public RepeatMode(int repeatMode, boolean isLoop)
    {
        this.repeatMode = repeatMode;
        this.isLoop = isLoop;
    }

    public final int getRepeatMode()
    {
        return repeatMode;
    }

    public final boolean isLoop()
    {
        return isLoop;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
            return true;

        if (!(other instanceof RepeatMode))
            return false;

        RepeatMode that = (RepeatMode)other;
        if (repeatMode != that.repeatMode)
            return false;

        return isLoop == that.isLoop;
    }

    @Override
    public int hashCode()
    {
        // For repeatMode 2 with isLoop true: 2 * 31 + 1231 = 1293, so equal pairs always hash
        // alike.
        return (repeatMode * 31 + Boolean.hashCode(isLoop));
    }

    @Override
    public String toString()
    {
        return ("RepeatMode(repeatMode=" + repeatMode + ", isLoop=" + isLoop + ")");
    }

    static
    {
        TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
