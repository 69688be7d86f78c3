/*
 * Stand-in for androidx.appcompat's AppCompatActivity, a library that no reachable registry
 * serves. The platform Activity does the work that MainActivity asks of it.
 */
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
