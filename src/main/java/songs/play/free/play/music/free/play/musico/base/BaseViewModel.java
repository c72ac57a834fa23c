/*
 * View model base that owns a CompositeDisposable for RxJava subscriptions and disposes it when a
 * lifecycle it observes reaches ON_DESTROY.
 */
package songs.play.free.play.music.free.play.musico.base;

import io.reactivex.disposables.CompositeDisposable;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel implements LifecycleEventObserver {

    public Context context;
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Only ON_DESTROY acts, and only if this object was added as an observer. Once disposed,
        // the composite disposes anything added to it later at once.
        switch (event) {
            case ON_DESTROY:
                disposables.dispose();
                break;
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
