/*
 * Base for the navigation states. Each holds its ScreenState and a map from requested Screen2
 * values to the ScreenState to switch to, and subclasses choose what to display on single-pane or
 * split layouts.
 */
package unnamed;

abstract class BaseScreen implements Comparable {
    public final ScreenState screen;
    public final ScreenStateMap screenMap;

    BaseScreen(ScreenState screenstate) {
        screenMap = new ScreenStateMap();
        screen = screenstate;
    }

    @Override
    public int compareTo(Object obj) {
        BaseScreen screenstate = (BaseScreen) obj;
        return screen.compareTo(screenstate.screen);
    }

    /**
     * ScreenNavigator uses this for BACK on phones, and a null return makes BACK do nothing.
     */
    Screen2 getDefaultScreen() {
        return Screen2.HELLO;
    }

    /**
     * ScreenNavigator uses this for BACK on tablets, so this null default ignores BACK there
     * unless a subclass overrides it.
     */
    Screen2 getAlternateScreen() {
        return null;
    }

    abstract void show();

    abstract void showWithSideMenu();

    @Override
    public String toString() {
        return screen.name();
    }
}
