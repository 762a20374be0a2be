/*
 * Activity that shows the main layout and starts native SDK initialization once it is created.
 */
package com.game.sdk;

import android.app.Activity;
import android.os.Bundle;

import com.game.sdk.so.NativeListener;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Passes this activity as context; the result comes back through the listener's onSuccess
        // or onFail callbacks.
        SdkNativeApi.init(this, 2, new NativeListener() {
            @Override
            public void onFail(int errorCode, String errorMessage) {

            }

            @Override
            public void onSuccess() {
            }
        });

    }
}
