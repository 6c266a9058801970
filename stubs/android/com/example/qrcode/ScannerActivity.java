// Stand-in of the camera QR scanner module (com.example.qrcode; no camera on this host): answers at
// once as the scanner does after a scan. The scanned text is fed in by whoever starts it (a test,
// or a user) as the intent extra "result_content": given, it returns RESULT_OK with that text under
// "result_content"; not given, RESULT_CANCELED, as when the scan is left.
package com.example.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ScannerActivity extends Activity {
    private static final String RESULT_CONTENT = "result_content";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String content = getIntent().getStringExtra(RESULT_CONTENT);
        if (content != null) {
            setResult(RESULT_OK, new Intent().putExtra(RESULT_CONTENT, content));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
