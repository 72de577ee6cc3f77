/*
 * Holds a Google sign-in outcome: an account that may be null, and the status exposed through
 * ResultStatus.getStatus. Both fields are public and mutable.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public final class SignInResultData implements ResultStatus {

  public GoogleSignInAccount account;
  public Status status;

  public SignInResultData (@Nullable GoogleSignInAccount account, @NonNull Status status) {
    super();
    this.account = account;
    this.status = status;
  }

  @NonNull @Override @SuppressWarnings({"NullableProblems"}) public final Status getStatus () {
    return status;
  }

}
