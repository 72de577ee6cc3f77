/*
 * Base for AsyncTask subclasses that records in a volatile flag when the framework calls
 * onCancelled, so other threads can see it.
 */
package unnamed;

import android.os.AsyncTask;

public abstract class CancellableAsyncTask extends AsyncTask {
    
    private final String TAG = LogTags.getTag();
    
    private volatile boolean cancelled;

    @Override
    protected void onCancelled() {
        cancelled = true;
    }
    
    @Override
    public String toString() {
        return super.toString();
    }

}
