// Stand-in for React Native (see README): an event for JavaScript is printed to standard output.
package com.facebook.react.bridge;

import com.facebook.react.modules.core.DeviceEventManagerModule;

public class ReactContext {

    private final DeviceEventManagerModule.RCTDeviceEventEmitter emitter = new DeviceEventManagerModule.RCTDeviceEventEmitter() {
        @Override
        public void emit(String eventName, Object data) {
            System.out.println(eventName + " " + data);
        }
    };

    public <T> T getJSModule(Class<T> jsInterface) {
        // Other interfaces throw ClassCastException here, unlike React Native.
        return jsInterface.cast(emitter);
    }

}
