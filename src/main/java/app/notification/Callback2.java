package app.notification;

import media.PlayItem;

public interface Callback2 {
    public void onConnected(PlayItem current,String queueTitle);
    public void onReconnected(PlayItem current,String queueTitle);
    public void onDisconnected();
}
