/*
 * Insertion-ordered raw map used as NetworkInfo's route table, with no behaviour of its own.
 */
package unnamed;

import java.util.LinkedHashMap;

@SuppressWarnings("serial")
public final class RouteMap extends LinkedHashMap {

}
