// Stand-in for the game SDK's native security library (a .so behind this Java face).
package com.game.sdk;

import android.content.Context;

import com.game.sdk.so.NativeListener;

public class SdkNativeApi {
    public static void init(Context context, int type, NativeListener listener) {
        listener.onSuccess();
    }
}
