package unnamed;

/**
 * Base task.
 */
abstract class BaseTask extends LoggingRunnable {
}
