/*
 * Receives the player's broadcast and does nothing with it.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by the application for the player's broadcast (its action is hidden). Nothing in the code says what it
 * does with it, so it does nothing.
 */
public class PlayerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
