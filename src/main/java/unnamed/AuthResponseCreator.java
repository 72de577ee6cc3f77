/*
 * Rebuilds a zzn from a Parcel by reading tagged fields one by one until the end offset reached
 * from the header, then passing the collected values to its constructor. Fields that are never
 * seen keep 0 or null, and newArray supplies typed arrays of the same class.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.internal.zzn;

public final class AuthResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {

        // readHeader yields the end position of this object's data, which bounds the loop below.
        int parcelHeader = ParcelReader.readHeader(parcel);
        int resultCode = 0;
        int appVersion = 0;
        Bundle bundle = null;

        while(parcel.dataPosition() < parcelHeader) {
            int position = parcel.readInt();
            // The low 16 bits of each field header select the field id; for example, a header
            // whose low half is 2 fills resultCode.
            switch(65535 & position) {
                case 1:
                    appVersion = ParcelReader.readInt(parcel, position);
                    break;
                case 2:
                    resultCode = ParcelReader.readInt(parcel, position);
                    break;
                case 3:
                    bundle = ParcelReader.readBundle(parcel, position);
                    break;
                // Unknown ids are skipped instead of rejected, so a parcel carrying extra fields
                // still decodes.
                default:
                    ParcelReader.skipField(parcel, position);
            }
        }

        ParcelReader.finishHeader(parcel, parcelHeader);

        // Argument order is appVersion, resultCode, bundle; field 1 comes first even though
        // resultCode is declared first.
        return new zzn(appVersion, resultCode, bundle);
    }

    @Override
    public final Object[] newArray(int size) {

        return new zzn[size];

    }

}
