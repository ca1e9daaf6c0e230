package tracking;

/** The app-wide holder that view elements report their property changes against. */
public class Tracker {

    public Object getBindingContext() {
        return this;
    }
}
