/*
 * Deferred launcher bound to ChallengeInputActivity that holds a public message string.
 */
package unnamed;

import alterel.challenge.ChallengeInputActivity;

public final class ChallengeInputRequest extends DeferredActivityLauncher {
    public String message;

    public ChallengeInputRequest() {
        super(ChallengeInputActivity.class);
    }
}
