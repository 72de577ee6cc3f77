/*
 * Content provider that lets callers push an XML VPN configuration by inserting into the
 * xmlDocuments path of this package's configurator authority. insert reads typeSource and
 * xmlDocument from the values, hands them to a new UserVpnTask, notifies observers and returns a
 * relative URI. query, update, delete and getType always throw, and so does insert for any other
 * URI.
 */
package alterel.start;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import unnamed.AppContext;
import unnamed.LogTags;
import unnamed.UserVpnTask;

public final class StartConfiguratorContentProvider extends ContentProvider {

  private static final String AUTHORITY = AppContext.PACKAGE_NAME + ".configurator";
  private static final int URI_XML_DOCUMENTS = 1;
  private static final int URI_XML_DOCUMENT = 2;
  /**
   * Maps xmlDocuments to 1 and xmlDocuments/<number> to 2. Any other URI gives -1, the matcher's
   * no-match code.
   */
  private static final UriMatcher URI_MATCHER;

  static {
    URI_MATCHER = new UriMatcher(-1);
    URI_MATCHER.addURI(AUTHORITY, "xmlDocuments", URI_XML_DOCUMENTS);
    URI_MATCHER.addURI(AUTHORITY, "xmlDocuments/#", URI_XML_DOCUMENT);
  }

  private final String TAG = LogTags.getTag();

  @Override
  public final int delete(Uri uri, String selection, String[] selectionArgs) {
    throw new IllegalArgumentException(uri.toString());
  }

  @Override
  public final String getType(Uri uri) {
    throw new IllegalArgumentException(uri.toString());
  }

  @Override
  public final Uri insert(Uri uri, ContentValues cv) {
    String path;
    // id stays 0 for an unmatched URI, for a URI_XML_DOCUMENT URI and when the values are null,
    // and a 0 id makes the method throw below.
    long id = 0L;
    switch (URI_MATCHER.match(uri)) {
      default:
        path = null;
        break;
      case URI_XML_DOCUMENTS:
        path = "xmlDocuments";
        if (cv != null) {
          String mode = cv.getAsString("typeSource");
          String data = cv.getAsString("xmlDocument");
          UserVpnTask profileAsyncTask = new UserVpnTask();
          profileAsyncTask.setConnectionType(mode);
          // The import's outcome is not checked, so insert reports success whenever values were
          // supplied.
          profileAsyncTask.importConfig(data, false);
          id = 1L;
        }
        break;
    }
    if (id <= 0L) {
      throw new IllegalArgumentException(uri.toString());
    } else {
      getContext().getContentResolver().notifyChange(uri, null);
      // A successful insert returns xmlDocuments/1, a URI with no scheme or authority.
      return Uri.parse(path + "/" + id);
    }
  }

  @Override
  public final boolean onCreate() {
    return true;
  }

  @Override
  public final Cursor query(
      Uri uri,
      String[] projection,
      String selection,
      String[] selectionArgs,
      String sortOrder
  ) {
    throw new IllegalArgumentException(uri.toString());
  }

  @Override
  public final String toString() {
    String coolResult = super.toString();

    return coolResult;
  }

  @Override
  public final int update(Uri uri, ContentValues values, String selection,
                          String[] selectionArgs) {
    throw new IllegalArgumentException(uri.toString());
  }
}
