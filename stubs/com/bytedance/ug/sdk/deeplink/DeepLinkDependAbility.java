package com.bytedance.ug.sdk.deeplink;

import android.app.Application;

import com.bytedance.ug.sdk.deeplink.fission.CallbackForFission;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the deep-link SDK's set-up: the app, its dependency, services and callbacks.
 */
public class DeepLinkDependAbility {
    Application application;
    boolean autoCheck;
    IDeepLinkDepend depend;
    final Map<Class<?>, Object> services = new HashMap<>();
    CallBackForAppLink callBackForAppLink;
    CallBackForCheckClipboard callBackForCheckClipboard;
    CallbackForFission callbackForFission;

    <T> T getService(Class<T> clazz) {
        return clazz.cast(services.get(clazz));
    }

    public static class Builder {
        private final DeepLinkDependAbility ability = new DeepLinkDependAbility();

        public Builder withApplication(Application application) {
            ability.application = application;
            return this;
        }

        public Builder withAutoCheck(boolean autoCheck) {
            ability.autoCheck = autoCheck;
            return this;
        }

        public Builder withDeepLinkDepend(IDeepLinkDepend depend) {
            ability.depend = depend;
            return this;
        }

        public <T> Builder withService(Class<T> clazz, T service) {
            ability.services.put(clazz, service);
            return this;
        }

        public Builder withCallBackForAppLink(CallBackForAppLink callBack) {
            ability.callBackForAppLink = callBack;
            return this;
        }

        public Builder withCallBackForCheckClipboard(CallBackForCheckClipboard callBack) {
            ability.callBackForCheckClipboard = callBack;
            return this;
        }

        public Builder withCallbackForFission(CallbackForFission callback) {
            ability.callbackForFission = callback;
            return this;
        }

        public DeepLinkDependAbility build() {
            return ability;
        }
    }
}
