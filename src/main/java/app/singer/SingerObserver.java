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
        SingerFragment.getDisposables(fragment).add(d);
    }

    @Override
    public void onNext(Object o) {
        SingerInfo singer = (SingerInfo) o;
        onSingerNext(singer);
    }

    @Override
    public void onError(Throwable e) {
        SingerFragment.setCanLoad(fragment, true);
    }

    @Override
    public void onComplete() {
        SingerFragment.setCanLoad(fragment, true);
        SingerFragment.getDisposables(fragment).clear();
    }


    public void onSingerNext(SingerInfo singer) {
        SingerAdapter adapter = SingerFragment.getAdapter(fragment);
        adapter.addData(singer);
        SingerFragment.setCanLoad(fragment, false);
    }
}
