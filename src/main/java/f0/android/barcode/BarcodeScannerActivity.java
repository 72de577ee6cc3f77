package f0.android.barcode;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * Full-screen QR scanner. It reads the "SCAN_MODE" extra and returns the decoded text in the
 * "SCAN_RESULT" extra of its result.
 */
public final class BarcodeScannerActivity extends CaptureActivity {
}
