/*
 * Rebuilds GoogleSignInOptions from a Parcel. It reads tagged fields until the end offset that the
 * header gives, then passes them all to the constructor.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zzn;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInOptionsCreator
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel parcel)
  {
    int end = ParcelReader.readHeader(parcel);
    int versionCode = 0;
    ArrayList extensions = null;
    Account account = null;
    String serverClientId = null;
    String hostedDomain = null;
    ArrayList scopes = null;
    boolean idTokenRequested = false;
    boolean serverAuthCodeRequested = false;
    boolean forceCodeForRefreshToken = false;
    // Fields may arrive in any order; any that are absent keep their defaults of 0, null or false.
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      // The low 16 bits of each header select the field, and the full header goes to ParcelReader
      // to read the value; unknown ids are skipped, and a repeated id overwrites the earlier
      // value.
      switch (0xffff & header)
      {
      default:
        ParcelReader.skipField(parcel, header);
        break;
      case 1:
        versionCode = ParcelReader.readInt(parcel, header);
        break;
      case 2:
        scopes = ParcelReader.createTypedList(parcel, header, Scope.CREATOR);
        break;
      case 3:
        account = (Account)ParcelReader.createParcelable(parcel, header, Account.CREATOR);
        break;
      case 4:
        idTokenRequested = ParcelReader.readBoolean(parcel, header);
        break;
      case 5:
        serverAuthCodeRequested = ParcelReader.readBoolean(parcel, header);
        break;
      case 6:
        forceCodeForRefreshToken = ParcelReader.readBoolean(parcel, header);
        break;
      case 7:
        serverClientId = ParcelReader.createString(parcel, header);
        break;
      case 8:
        hostedDomain = ParcelReader.createString(parcel, header);
        break;
      case 9:
        extensions = ParcelReader.createTypedList(parcel, header, zzn.CREATOR);
      }
    }
    // Hands end to ParcelReader.ensureAtEnd after the loop, so the object is built only if that
    // call returns.
    ParcelReader.ensureAtEnd(parcel, end);
    return new GoogleSignInOptions(versionCode, scopes, account, idTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions);
  }

  /**
   * Array factory required by Parcelable.Creator; its elements start as null.
   */
  public final Object[] newArray(int size)
  {
    return new GoogleSignInOptions[size];
  }
}
