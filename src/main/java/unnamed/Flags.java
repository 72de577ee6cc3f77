/*
 * Holds the compile-time constant DEBUG, fixed at false, so branches guarded by it never run.
 */
package unnamed;

public final class Flags {

  public static final boolean DEBUG = false;
}
