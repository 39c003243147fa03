/*
 * Holds the ReactContext given to the latest constructor in a static field, so static code can
 * fetch it.
 */
package com.belnelor.RCTCamera;

import com.facebook.react.bridge.ReactContext;

public class RCTCameraModule {

    private static ReactContext reactContextSingleton;

    public RCTCameraModule(ReactContext reactContext) {
        reactContextSingleton = reactContext;
    }

    public static ReactContext getReactContextSingleton() {
        // Null until an instance has been constructed.
        return reactContextSingleton;
    }

}
