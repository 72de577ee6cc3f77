package unnamed;

import java.util.HashMap;

/**
 * Maps a profile type code to its ProfileFactory.
 */
public final class ProfileIndex extends HashMap {
}
