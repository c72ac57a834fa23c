package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import player.PlayerManager;

/** Registered by the application for the player's broadcast: pauses playback that is running. */
public class PlayerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PlayerManager.Player player = PlayerManager.getPlayer();
        if (player.isPlaying()) {
            player.pause();
        }
    }
}
