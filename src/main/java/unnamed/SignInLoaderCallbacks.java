/*
 * Loader callbacks for a SignInHubActivity. They create a SignInLoader for that activity from
 * Request.current(). When loading finishes, they set the activity's result from
 * SignInHubActivity.a and b and finish the activity. Resetting the loader does nothing.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public final class SignInLoaderCallbacks
        implements LoaderManager.LoaderCallbacks {

    private SignInHubActivity activity;

    private SignInLoaderCallbacks(SignInHubActivity signInHubActivity) {
        this.activity = signInHubActivity;
    }

    public SignInLoaderCallbacks(SignInHubActivity signInHubActivity,
                                 AccessMarker marker) {
        this(signInHubActivity);
    }

    @Override
    public final Loader onCreateLoader(int id, Bundle bundle) {
        return new SignInLoader(this.activity, Request.current());
    }

    @Override
    public final void onLoadFinished(
            Loader loader,
            Object data) {
        this.activity.setResult(SignInHubActivity.a(this.activity),
                SignInHubActivity.b(this.activity));
        this.activity.finish();
    }

    @Override
    public final void onLoaderReset(Loader loader) {
    }
}
