/*
 * Receives the current item and stage on connect and reconnect, and is told of disconnection.
 */
package app.notification;

import media.PlayItem;

public interface MediaNotification {
    public void onConnected(PlayItem current,String stage);
    public void onReconnected(PlayItem current,String stage);
    public void onDisconnected();
}
