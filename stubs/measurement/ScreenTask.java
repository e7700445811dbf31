// Stand-in task of the analytics SDK: mode 0 makes the name the current screen, mode 1 clears it
// if it is the current one.
package measurement;

public final class ScreenTask implements Runnable {

    private final AppMeasurementSession session;
    private final String name;
    private final int mode;

    public ScreenTask(AppMeasurementSession session, String name, int mode) {
        this.session = session;
        this.name = name;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 0) {
            session.currentScreenName = name;
        } else if (name.equals(session.currentScreenName)) {
            session.currentScreenName = null;
        }
    }
}
