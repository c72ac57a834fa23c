package app.singer;

import app.disposable.b_2;

import app.adapter.SingerAdapter;

import songs.play.free.play.music.free.play.musico.bean.SingerInfo;

import x6.n_2;

public class SingerObserver implements n_2 {

    public final SingerFragment fragment;

    public SingerObserver(SingerFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void d(b_2 d) {
        SingerFragment.getDisposables(fragment).c(d);
    }

    @Override
    public void c(Object o) {
        SingerInfo singer = (SingerInfo) o;
        onSingerNext(singer);
    }

    @Override
    public void b(Throwable e) {
        SingerFragment.setCanLoad(fragment, true);
    }

    @Override
    public void a() {
        SingerFragment.setCanLoad(fragment, true);
        SingerFragment.getDisposables(fragment).d();
    }


    public void onSingerNext(SingerInfo singer) {
        SingerAdapter adapter = SingerFragment.getAdapter(fragment);
        adapter.addItem(singer);
        SingerFragment.setCanLoad(fragment, false);
    }
}
