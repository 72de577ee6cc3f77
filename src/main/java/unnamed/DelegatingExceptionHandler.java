/*
 * Wraps another uncaught-exception handler and forwards each uncaught exception to it. With a null
 * delegate, the exception is dropped silently.
 */
package unnamed;

final class DelegatingExceptionHandler implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler delegate;

    public DelegatingExceptionHandler(Thread.UncaughtExceptionHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (delegate != null) {
            delegate.uncaughtException(thread, ex);
        }
    }

}
