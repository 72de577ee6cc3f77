/*
 * Hosts the challenge-input dialog for the shared ChallengeInputRequest controller. onCreate
 * registers the activity with the controller, and every onResume reconnects the tunnel and asks
 * the controller to open a new ChallengeInputDialog.
 */
package alterel.challenge;

import android.os.Bundle;

import f0.android.AbstractActivity;

import unnamed.ChallengeInputDialog;
import unnamed.ChallengeInputRequest;
import unnamed.TunnelManager;

/**
 * Activity handling the case of challenge-handshake request from the server.
 */
public class ChallengeInputActivity extends AbstractActivity {
    public static final ChallengeInputRequest CONTROLLER;

    static {
        CONTROLLER = new ChallengeInputRequest();
    }

    public ChallengeInputActivity() {
        super(CONTROLLER);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CONTROLLER.setActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        TunnelManager.reconnect();
        // This runs on each resume, so coming back to the activity opens a fresh dialog instance.
        CONTROLLER.openDialog(new ChallengeInputDialog());
    }
}
