/*
 * Rebuilds a SignInConfiguration from a parcel written as a run of tagged fields. The header gives
 * the end offset. Each loop pass reads a field header and dispatches on its id: it keeps version
 * (1), name (2) and sign-in options (5) and skips every other id. Unknown fields are therefore
 * passed over rather than misread, and the loop stops exactly at the header's end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;

public final class SignInConfigurationCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = ParcelReader.readHeader(parcel);
        // Fields missing from the parcel keep these defaults: version 0, null name and null
        // options.
        int version = 0;
        GoogleSignInOptions googleSignInOptions = null;
        String name = null;
        while (parcel.dataPosition() < end) {
            final int readInt = parcel.readInt();
            // the low 16 bits of the field header hold the field id
            switch (0xffff & readInt) {
                case 1:
                    version = ParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    name = ParcelReader.readString(parcel, readInt);
                    break;
                case 5:
                    googleSignInOptions = (GoogleSignInOptions) ParcelReader.readParcelable(parcel, readInt, GoogleSignInOptions.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        // Preconditions the final read position against the end given by the header.
        ParcelReader.ensureAtEnd(parcel, end);
        return new SignInConfiguration(version, name, googleSignInOptions);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new SignInConfiguration[n];
    }
}
