/*
 * Rebuilds a GoogleSignInAccount from a Parcel written as tagged fields. The value returned by
 * validateObjectHeader bounds a loop that reads each field header, dispatches on its id to store a
 * value in a local, and skips ids it does not recognise. After the end check, all twelve locals go
 * to the constructor, and newArray supplies typed arrays.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator
{
	@Override
	public final Object createFromParcel(Parcel parcel)
	{
		int end = ParcelReader.validateObjectHeader(parcel);
		// Ids missing from the parcel leave these defaults, so the constructor can receive 0, null
		// strings and a null scope list.
		int versionCode = 0;
		String id = null;
		String idToken = null;
		String email = null;
		String displayName = null;
		Uri photoUrl = null;
		String serverAuthCode = null;
		long expirationTime = 0;
		String obfuscatedIdentifier = null;
		ArrayList grantedScopes = null;
		String givenName = null;
		String familyName = null;
		// Fields may arrive in any order, and a repeated id overwrites its earlier value.
		while (parcel.dataPosition() < end)
		{
			int header = parcel.readInt();
			// the low 16 bits of the header hold the field id
			switch (65535 & header)
			{
				// For example, a header of 0x00100004 masks to 4 and lands in email.
				case 1:
					versionCode = ParcelReader.readInt(parcel, header);
					break;
				case 2:
					id = ParcelReader.createString(parcel, header);
					break;
				case 3:
					idToken = ParcelReader.createString(parcel, header);
					break;
				case 4:
					email = ParcelReader.createString(parcel, header);
					break;
				case 5:
					displayName = ParcelReader.createString(parcel, header);
					break;
				case 6:
					photoUrl = (Uri) ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
					break;
				case 7:
					serverAuthCode = ParcelReader.createString(parcel, header);
					break;
				case 8:
					expirationTime = ParcelReader.readLong(parcel, header);
					break;
				case 9:
					obfuscatedIdentifier = ParcelReader.createString(parcel, header);
					break;
				case 10:
					grantedScopes = ParcelReader.createTypedList(parcel, header, Scope.CREATOR);
					break;
				case 11:
					givenName = ParcelReader.createString(parcel, header);
					break;
				case 12:
					familyName = ParcelReader.createString(parcel, header);
					break;
				default:
					ParcelReader.skipUnknownField(parcel, header);
			}
		}
		ParcelReader.ensureAtEnd(parcel, end);
		return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTime, obfuscatedIdentifier, grantedScopes, givenName, familyName);
	}

	@Override
	public final Object[] newArray(int size)
	{
		return new GoogleSignInAccount[size];
	}
}
