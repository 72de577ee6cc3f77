/*
 * Keeps the current BaseScreen and, under one lock, moves to the state that the current state's
 * map gives for a Screen2 request, then shows it in the phone or tablet layout. As a subclass of
 * ScreenStateInitializer, its static block runs after that class has filled the ScreenState
 * screens, so INITIAL is set when read here.
 */
package unnamed;

public final class ScreenNavigator extends ScreenStateInitializer {

    private static final Object LOCK = new Object();
    private static BaseScreen currentState;

    static void navigateTo(Screen2 screen) {
        Screen2 screens = null;
        synchronized (LOCK) {
            BaseScreen basescreen = currentState;
            ScreenStateMap screenstatemap = basescreen.screenMap;
            if (Screen2.BACK != screen) {
                screens = screen;
            } else if (AppContext.isTablet) {
                screens = basescreen.getAlternateScreen();
            } else {
                screens = basescreen.getDefaultScreen();
            }

            // A null BACK target ends the call with no change and also skips resetPanesIfIdle.
            if (screens == null)
                return;
            ScreenState screenstate = (ScreenState) screenstatemap.get(screens);
            // Requests without an entry are ignored, for example PREFERENCES while in INITIAL,
            // whose map holds only HELLO.
            if (screenstate == null)
                return;

            BaseScreen basescreen_ = screenstate.screen;

            try {
                // The state is set before showing and is put back if showing throws.
                currentState = basescreen_;
                if (AppContext.isTablet)
                    basescreen_.showWithSideMenu();
                else
                    basescreen_.show();

            } catch (Throwable throwable) {
                // a failed transition restores the previous state as current
                currentState = basescreen;
            }
        }
        FragmentNavigator.resetPanesIfIdle();
    }

    public static void startIfNeeded() {
        synchronized (LOCK) {
            BaseScreen basescreen = currentState;
            // navigate() re-enters navigateTo, which takes LOCK again, and Java monitors are
            // reentrant, so this does not block.
            if (ScreenState.INITIAL == basescreen.screen)
                Screen2.HELLO.navigate(AppConstants.appInstance);
        }
    }

    static {
        currentState = (BaseScreen) Preconditions.checkNotNull(ScreenState.INITIAL
                .screen);
    }
}
