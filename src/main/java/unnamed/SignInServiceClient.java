/*
 * Binds to the Google Play services sign-in service and builds the sign-in intent from options
 * fixed at construction. The constructor starts from the given GoogleSignInOptions, or from
 * default ones built by GoogleSignInOptionsBuilder when null, and adds every scope from the client
 * settings before storing the result. The start action and the interface descriptor name the
 * service to bind, and asInterface wraps the binder it returns.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class SignInServiceClient extends RemoteServiceClient {

    final GoogleSignInOptions options;

    public SignInServiceClient(Context context, Looper looper, SignInClientSettings clientSettings, GoogleSignInOptions options, ConnectionListener connectionCallbacks, ConnectionFailureListener connectionFailedListener) {
        super(context, looper, 91, clientSettings, connectionCallbacks, connectionFailedListener);
        if (options == null) {
            options = new GoogleSignInOptionsBuilder().build();
        }

        // With no scopes in the settings, the options are kept as given. clientSettings must be
        // non-null because its scopes are read without a check.
        if (!clientSettings.scopes.isEmpty()) {
            GoogleSignInOptionsBuilder builder = new GoogleSignInOptionsBuilder(options);
            for (Scope scope : (Set<Scope>) clientSettings.scopes) {
                builder.addScope(scope);
            }

            options = builder.build();
        }

        this.options = options;
    }

    @Override
    protected final String getStartAction() {
        return "com.google.android.gms.auth.api.signin.service.START";
    }

    @Override
    protected final IInterface asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
        // A binder in the same process can return its local SignInService directly. A remote
        // binder returns no local interface, so it is wrapped in a SignInServiceProxy.
        return localInterface instanceof SignInService ? (SignInService) localInterface : new SignInServiceProxy(iBinder);
    }

    @Override
    public final boolean isSignInClient() {
        return true;
    }

    @Override
    public final Intent getSignInIntent() {
        // Uses the options after the settings scopes were merged.
        return IntentHelper.createSignInIntent(mContext, options);
    }

    @Override
    protected final String getInterfaceDescriptor() {
        return "com.google.android.gms.auth.api.signin.internal.ISignInService";
    }
}
