/*
 * Rebuilds SignInAccount from a Parcel in the same way: read tagged fields up to the header's end
 * offset, then construct.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;

public final class SignInAccountCreator
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel parcel)
  {
    int end = ParcelReader.readHeader(parcel);
    // email and userId default to empty strings, not null, when their fields are absent.
    String email = "";
    String userId = "";
    int versionCode = 0;
    GoogleSignInAccount googleSignInAccount = null;
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      // Only ids 1, 4, 7 and 8 are read; any other id, such as 2, is skipped through
      // ParcelReader.skipField.
      switch (0xffff & header)
      {
      default:
        ParcelReader.skipField(parcel, header);
        break;
      case 1:
        versionCode = ParcelReader.readInt(parcel, header);
        break;
      case 4:
        email = ParcelReader.createString(parcel, header);
        break;
      case 7:
        googleSignInAccount = (GoogleSignInAccount)ParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
        break;
      case 8:
        userId = ParcelReader.createString(parcel, header);
      }
    }
    ParcelReader.ensureAtEnd(parcel, end);
    return new SignInAccount(versionCode, email, googleSignInAccount, userId);
  }

  public final Object[] newArray(int size)
  {
    return new SignInAccount[size];
  }
}
