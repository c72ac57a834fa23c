package subject;

import app.reactive.Observable;
import app.reactive.Observer;

public abstract class Subject extends Observable implements Observer {
    public Subject() {
    }
}
