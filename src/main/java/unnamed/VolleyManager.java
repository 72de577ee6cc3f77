/*
 * Lazily creates one process-wide holder of a Volley RequestQueue built on the application
 * context.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class VolleyManager {
    private static VolleyManager instance;
    public final RequestQueue requestQueue;
    private final Context context;
    private static final String TAG = VolleyManager.class.getName();

    private VolleyManager(final Context context) {
        // Only the application context is kept, so the long-lived instance holds no reference to
        // an activity.
        this.context = context.getApplicationContext();
        this.requestQueue = Volley.newRequestQueue(this.context);
    }

    public static void init(@NonNull Context ctx) {
        VolleyManager.getInstance(ctx);
    }

    /**
     * Synchronized so concurrent first calls create one instance; a context passed after the first
     * call is ignored.
     */
    public synchronized static VolleyManager getInstance(final Context context) {
        if (instance == null) {
            instance = new VolleyManager(context);
        }
        return instance;
    }
}
