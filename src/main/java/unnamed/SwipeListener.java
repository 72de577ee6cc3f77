package unnamed;

/**
 * Listener handed to a SwipeItemLayout while it is being swiped.
 */
interface SwipeListener {
}
