/*
 * State assigned to ScreenState.INITIAL. Its map allows only HELLO, so every other request is
 * ignored until the hello state is reached. Phones show the side menu alone, and tablets show it
 * beside the hello pane.
 */
package unnamed;

final class HelloOnlyState extends BaseScreen {

    HelloOnlyState(ScreenState screenstate) {
        super(screenstate);
        screenMap.put(Screen2.HELLO, ScreenState.HELLO);
    }

    @Override
    final void show() {
        FragmentNavigator.clearSinglePane();
        FragmentNavigator.showSinglePane(Screen.SIDE_MENU);
    }

    @Override
    final void showWithSideMenu() {
        FragmentNavigator.clearPanes();
        FragmentNavigator.showLeftPane(Screen.SIDE_MENU);
        FragmentNavigator.showRightPane(Screen.HELLO);
    }
}
