/*
 * Router that passes each step to IntentHelper: reading a sign-in result from an Intent, building
 * the sign-in Intent from the SignInApiClient options, and building the screen.
 */
package unnamed;

import android.content.Intent;

public final class IntentRouter implements Router {

    @Override
    public final SignInResultData resolveIntent(Intent data) {
        return IntentHelper.getResult(data);
    }

    @Override
    public final Intent buildIntent(Request request) {
        return IntentHelper.createIntent(request.getContext(), ((SignInApiClient) request.getClient(Keys.SIGN_IN_API)).options);
    }

    @Override
    public final ScreenResult buildScreen(Request request) {
        return IntentHelper.createScreen(request, request.getContext());
    }

}
