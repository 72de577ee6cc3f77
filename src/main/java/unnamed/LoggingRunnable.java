/*
 * Abstract Runnable base that leaves run to subclasses and keeps a tag taken from LogTags.
 */
package unnamed;

public abstract class LoggingRunnable implements Runnable {

    private final String TAG = LogTags.getTag();

    @Override
    public abstract void run();

    @Override
    public String toString() {
        return super.toString();
    }

}
