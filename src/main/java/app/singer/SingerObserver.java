/*
 * Receives the singers that SingerFragment.startLoad streams and appends each one to the
 * fragment's adapter on the main thread. It toggles the fragment's canLoad flag, so refresh is
 * ignored while items are arriving. Its subscription is kept in the fragment's disposables, so
 * onDestroyView can cancel it.
 */
package app.singer;

import io.reactivex.disposables.Disposable;

import app.adapter.SingerAdapter;

import songs.play.free.play.music.free.play.musico.bean.SingerInfo;

import io.reactivex.Observer;

public class SingerObserver implements Observer {

    public final SingerFragment fragment;

    public SingerObserver(SingerFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onSubscribe(Disposable d) {
        // Registering the subscription with the fragment lets completion or onDestroyView dispose
        // it.
        fragment.disposables.add(d);
    }

    @Override
    public void onNext(Object o) {
        SingerInfo singer = (SingerInfo) o;
        onSingerNext(singer);
    }

    @Override
    public void onError(Throwable e) {
        // A failed stream re-enables refresh, as completion does.
        fragment.canLoad = true;
    }

    @Override
    public void onComplete() {
        fragment.canLoad = true;
        // Disposes the finished subscription so the fragment no longer holds it.
        fragment.disposables.clear();
    }


    public void onSingerNext(SingerInfo singer) {
        SingerAdapter adapter = fragment.adapter;
        adapter.addData(singer);
        // Set on every singer, so refresh stays disabled from the first item until the stream
        // ends.
        fragment.canLoad = false;
    }
}
