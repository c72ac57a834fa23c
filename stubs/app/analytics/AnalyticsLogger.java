// Stand-in for the app's analytics logger (an analytics SDK wrapper the first commit lacks; imported under eight
// package names, all pointed here): plain no-op that lets the code run. It records and sends nothing.
package app.analytics;

import android.content.Context;

public final class AnalyticsLogger {
    private AnalyticsLogger() {
    }

    public static void init(Context context) {
    }

    public static void logEvent(String name) {
    }

    public static void trackEvent(String name) {
    }

    public static void trackPage() {
    }

    public static void logPageView() {
    }

    public static void logPageSelected(String page) {
    }

    public static void logTab0() {
    }

    public static void logTab1() {
    }

    public static void logTab2() {
    }

    public static void logTab3() {
    }

    public static void logTab4() {
    }

    public static void logSearchOpen() {
    }

    public static void logThemeClick() {
    }

    public static void logCoverPick() {
    }

    public static void logDismiss() {
    }

    public static void logRating(String rating) {
    }

    public static void logEditScreen() {
    }

    public static void logSongInfoScreen() {
    }

    public static void logEqualizerClick(String name) {
    }

    public static void logEqualizerEvent(String name) {
    }

    public static void logOrderEvent(String name) {
    }

    public static void logRepeatEvent(String name) {
    }

    public static void logPlay() {
    }

    public static void logPlay(String format, String duration) {
    }

    public static void logPause() {
    }

    public static void logNextClick() {
    }

    public static void logPlayClick(String title, String channel) {
    }

    public static void logPlayAllClick() {
    }

    public static void logListLoaded(String channel, String title, String artistName) {
    }

    public static void logDownloadClick() {
    }

    public static void logDownloadClick(String title, String channel) {
    }

    public static void logDownloadItemClick() {
    }

    public static void logDownloadStarted() {
    }

    public static void logDownloadCompleted() {
    }

    public static void logDownloadFailed() {
    }
}
