/*
 * Carries one stage report from PlaybackController.reportStage to ControllerListener.onReport. A
 * report holds the item, a media id or error text, and the stage string. The stage starts at a
 * decoded default and setStage rejects null, so the stage stays non-null when set through the
 * setter.
 */
package app.playback;

import kotlin.jvm.internal.Intrinsics;

import app.res.StringDecoder;

import media.PlayItem;

public final class PlaybackInfo {
  /**
   * Six decoded key constants, all initialised once when the class loads.
   */
  public static final String KEY_1 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public static final String KEY_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public static final String KEY_3 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public static final String KEY_4 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public static final String KEY_5 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public static final String KEY_6 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public PlayItem item;
  public String mediaId;
  public String stage;

  public PlaybackInfo() {
    this.stage = StringDecoder.decode(new byte[] {}, new byte[] {});
  }

  public final PlayItem getItem() {
    return this.item;
  }

  public final String getStage() {
    return this.stage;
  }

  public final void setItem(PlayItem playItem) {
    this.item = playItem;
  }

  public final void setMediaId(String mediaId) {
    this.mediaId = mediaId;
  }

  public final void setStage(String stage) {
    Intrinsics.checkNotNullParameter(stage, StringDecoder.decode(new byte[] {}, new byte[] {}));
    this.stage = stage;
  }
}
