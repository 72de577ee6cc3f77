/*
 * Revokes or clears this app's Google sign-in when Google Play services calls in over Binder.
 * notifyChanged first checks the calling UID. It then reads the saved account and options from
 * SignInStorage and builds a client with the sign-in API. After a blocking connect, it revokes
 * access if an account was saved, or clears the default account if none was. The client is
 * disconnected in every case.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class GoogleSignOutBinder extends RevocationServiceStub {
    private final Context mContext;

    public GoogleSignOutBinder(Context context) {
        this.mContext = context;
    }

    @Override
    public final void notifyChanged() {
        // Any caller whose UID is not Google Play services gets a SecurityException before any
        // sign-in state is read.
        if (!PlayServicesVerifier.isPlayServicesUid(this.mContext, Binder.getCallingUid())) {
            int uid = Binder.getCallingUid();
            StringBuilder stringBuilder = new StringBuilder(52);
            stringBuilder.append("Calling UID ");
            stringBuilder.append(uid);
            stringBuilder.append(" is not Google Play services.");
            throw new SecurityException(stringBuilder.toString());
        }
        SignInStorage signInStorage = SignInStorage.getInstance(this.mContext);
        GoogleSignInAccount account = signInStorage.getSavedAccount();
        // Default options are used when no account is saved, because the saved options belong to a
        // saved account.
        GoogleSignInOptions googleSignInOptions = GoogleSignInOptions.aR;
        if (account != null) {
            googleSignInOptions = signInStorage.getSavedOptions();
        }
        Context context = this.mContext;
        Request client = new ApiClientBuilder(context).addApi(AuthApi.SIGN_IN_API, googleSignInOptions).build();
        try {
            // If the connection fails, no revoke or clear is attempted, but the finally block
            // still disconnects.
            if (client.blockingConnect().isSuccess()) {
                if (account != null) {
                    AuthApi.SIGN_IN_CLIENT.revokeAccess(client);
                } else {
                    client.clearDefaultAccount();
                }
            }
        } finally {
            client.disconnect();
        }
    }
}
