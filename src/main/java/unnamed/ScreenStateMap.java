/*
 * Untyped HashMap from requested Screen2 values to the ScreenState that each one leads to.
 */
package unnamed;

import java.util.HashMap;

final class ScreenStateMap extends HashMap {

    ScreenStateMap() {
    }
}
