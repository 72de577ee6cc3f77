/*
 * A task that stores the Intent passed to its constructor; its run method has an empty body.
 */
package unnamed;

import android.content.Intent;

public final class IntentTask extends BaseTask {
    private final Intent intent;

    public IntentTask(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final void run() {
    }
}
