// Stand-in for the token app's content provider, which hands the app one-time codes of the
// person's tokens: a ContentProvider registered for the run (install()) under the authority the
// app's token reader queries. A query .../token/[SERIAL]?pin=PIN answers, when the PIN is the
// app's PIN, one row per token (token_name, token_sn, otp: the token's current time-based code,
// as the gateway stand-in computes it), else one row whose error_message says the PIN is wrong.
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowContentResolver;
import stubs.servers.SslGateway;
import unnamed.TokenProvider;

public class TokenAppProvider extends ContentProvider {
    private final String pin;
    private final List<String[]> tokens = new ArrayList<>();
    /** The PINs the app sent, in order. */
    public final List<String> pins = new ArrayList<>();

    private TokenAppProvider(String pin) {
        this.pin = pin;
    }

    /** Installs the token app with its PIN and tokens, each {name, serial, secret}. */
    public static TokenAppProvider install(String pin, String[]... tokens) {
        TokenAppProvider provider = new TokenAppProvider(pin);
        for (String[] token : tokens) {
            provider.tokens.add(token);
        }
        ShadowContentResolver.registerProviderInternal(authority(), provider);
        return provider;
    }

    /** The authority the app's token reader asks, taken from its own probe query. */
    private static String authority() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri[] asked = new Uri[1];
        shadowOf(resolver).setCursor(new BaseCursor() {
            @Override
            public void setQuery(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
                asked[0] = uri;
            }

            @Override
            public void close() {
            }
        });
        TokenProvider.isAvailable();
        shadowOf(resolver).setCursor(null);
        return asked[0].getAuthority();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor rows = new MatrixCursor(new String[] {"result", "error_message", "token_name", "token_sn", "otp"});
        String asked = uri.getQueryParameter("pin");
        pins.add(asked);
        if (!pin.equals(asked)) {
            rows.addRow(new Object[] {"1", "Wrong PIN", null, null, null});
            return rows;
        }
        List<String> path = uri.getPathSegments();
        for (String[] token : tokens) {
            if (path.size() < 2 || path.get(1).equalsIgnoreCase(token[1])) {
                rows.addRow(new Object[] {"0", null, token[0], token[1], SslGateway.code(token[2], 0)});
            }
        }
        return rows;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
