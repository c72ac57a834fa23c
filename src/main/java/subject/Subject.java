/*
 * Base type that is both an Observable and an Observer, so one object can receive signals and
 * re-emit them.
 */
package subject;

import io.reactivex.Observable;
import io.reactivex.Observer;

public abstract class Subject extends Observable implements Observer {
    public Subject() {
    }
}
