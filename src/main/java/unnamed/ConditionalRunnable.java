/*
 * LoggingRunnable whose shouldRun defaults to true; subclasses may override it.
 */
package unnamed;

public abstract class ConditionalRunnable extends LoggingRunnable {

    public boolean shouldRun() {
        return true;
    }

}
