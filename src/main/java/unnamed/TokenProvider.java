/*
 * Queries the token content provider for tokens and their one-time codes. fetchTokens builds a URI
 * from an optional upper-cased serial and the URL-encoded PIN, then fills tokens from the rows and
 * errorMessage from the result columns. isAvailable only checks whether a query returns a cursor,
 * and query failures of any kind are treated as no cursor.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Locale;

public final class TokenProvider
{
	private static final String[] resultColumns = {"result", "error_message"};
	private static final String[] tokenColumns = {"token_name", "token_sn", "otp"};
	public final TokenList tokens;
	public String errorMessage;
	private final String TAG = LogTags.getTag();

	TokenProvider()
	{
		tokens = new TokenList();
	}

	/**
	 * Maps each name to its cursor column index in the same order, with -1 where the cursor lacks
	 * that column, as Cursor.getColumnIndex gives.
	 */
	private static int[] columnIndexes(Cursor cursor, String[] argcolumns)
	{
		int len = 0;
		int idx = 0;
		int indexes[] = new int[argcolumns.length];
		for (; len < argcolumns.length;len++)
		{
			idx = cursor.getColumnIndex(argcolumns[len]);
			indexes[len] = idx;
		}
		return indexes;
	}

	/**
	 * Any exception or error from the resolver becomes null, so callers see an absent provider and
	 * a failed query the same way.
	 */
	private static Cursor queryCursor(Uri uri)
	{
		Cursor cursor;
		try
		{
			cursor = AppContext.contentResolver.query(uri, null, null, null, null);
		}
		catch (Throwable c)
		{
			cursor = null;
		}
		return cursor;
	}

	public static boolean isAvailable()
	{
		// The rows are not read; any returned cursor counts as available.
		Cursor cursor = queryCursor(Uri.parse("content://com.fortinet.android.ftm.contentprovider/token/?pin=X"));
		boolean flag;
		if (cursor != null)
		{
			cursor.close();
			flag = true;
		} else
		{
			flag = false;
		}
		return flag;
	}

	public final void fetchTokens(TokenInput TI, String tokenSN)
	{
		String uriStr;
		// Results from an earlier call are cleared first, so one provider object can be reused.
		errorMessage = null;
		tokens.clear();
		if (TextUtils.isEmpty(tokenSN))
			uriStr = "content://com.fortinet.android.ftm.contentprovider/token/";
		else
			uriStr = (new StringBuilder("content://com.fortinet.android.ftm.contentprovider/token/")).append(tokenSN.toUpperCase(Locale.ENGLISH)).toString();
		// For example, serial 'ab12' with PIN 'a b' gives .../token/AB12?pin=a%20b.
		uriStr = (new StringBuilder(uriStr)).append("?pin=").append(Uri.encode(TI.pin)).toString();

		Cursor cursor = queryCursor(Uri.parse(uriStr));

		if (cursor == null)
			errorMessage = "No available tokens";
		else if (cursor.moveToFirst())
		{
			String tn = null;
			String tserial = null;
			String tOTP = null;
			int result[] = columnIndexes(cursor, resultColumns);
			// The error message is read from the first row only, and only if that column exists.
			if (result[1] >= 0)
				errorMessage = cursor.getString(result[1]);
			int tokenindexes[] = columnIndexes(cursor, tokenColumns);
			do
			{
				tn = null;
				tserial = null;
				tOTP = null;
				if (tokenindexes[0] >= 0)
					tn = cursor.getString(tokenindexes[0]);
				if (tokenindexes[1] >= 0)
					tserial = cursor.getString(tokenindexes[1]);
				if (tokenindexes[2] >= 0)
					tOTP = cursor.getString(tokenindexes[2]);
				// Rows without a name are skipped, and names are upper-cased before storing.
				if (!TextUtils.isEmpty(tn))
					tokens.add(new TokenEntry(tn.toUpperCase(Locale.ENGLISH), tserial, tOTP));
			} while (cursor.moveToNext());
			cursor.close();
		} else
		{
			cursor.close();
			errorMessage = "No available tokens";
		}
	}

	@Override
	public final String toString() {
		return super.toString();
	}
}
