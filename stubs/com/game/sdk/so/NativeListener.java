// Stand-in for the callback of the game SDK's native security library.
package com.game.sdk.so;

public interface NativeListener {
    void onFail(int errorCode, String errorMessage);

    void onSuccess();
}
