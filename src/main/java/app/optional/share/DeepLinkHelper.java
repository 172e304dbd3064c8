/*
 * Connects the deep-link SDK to the host app. init turns an ITTShareDeepLinkConfig into an
 * IDeepLinkDepend, wraps it with thread, network and callback services in a DeepLinkDependAbility,
 * and passes the result to DeepLinkApi.init. Each adapter forwards either to the config, which it
 * reads again on every call, or to app-wide singletons for monitoring, event logging, app id and
 * device id. The two static URL methods pick monitor endpoints by build flavor and region. They
 * are reached both through the depend and directly.
 */
package app.optional.share;

import android.app.Application;
import android.os.AsyncTask;
import android.util.Log;

import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.ttgame.framework.module.applog.AppLogContext;
import com.bytedance.ttgame.framework.module.network.IRetrofitService;
import com.bytedance.ttgame.framework.module.spi.ModuleManager;
import com.bytedance.ttgame.framework.module.util.FlavorUtilKt;
import com.bytedance.ttgame.module.share.api.depend.ITTShareDeepLinkConfig;
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;
import com.bytedance.ttgame.sdk.module.core.internal.monitor.SdkMonitorManager;
import com.bytedance.ttgame.sdk.module.core.internal.network.TTHttpApi;
import com.bytedance.ttgame.sdk.module.utils.I18nUtils;
import com.bytedance.ug.sdk.deeplink.CallBackForAppLink;
import com.bytedance.ug.sdk.deeplink.CallBackForCheckClipboard;
import com.bytedance.ug.sdk.deeplink.DeepLinkApi;
import com.bytedance.ug.sdk.deeplink.DeepLinkDependAbility;
import com.bytedance.ug.sdk.deeplink.IDeepLinkDepend;
import com.bytedance.ug.sdk.deeplink.fission.CallbackForFission;
import com.bytedance.ug.sdk.deeplink.interfaces.IExecutor;
import com.bytedance.ug.sdk.deeplink.interfaces.INetwork;
import com.ss.android.common.lib.AppLogNewUtils;

import app.base.HttpHeader;
import app.base.NetworkException;
import app.base.NetworkClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import timber.log.Timber;

public class DeepLinkHelper {

    /**
     * With a null application or config this returns at once. Nothing is built, DeepLinkApi.init
     * is never called and the success line is not logged.
     */
    public static void init(Application application, ITTShareDeepLinkConfig ttShareDeepLinkConfig) {
        if (application == null || ttShareDeepLinkConfig == null) {
            return;
        }

        // The depend has to exist first, because buildDeepLinkAbility takes it as an argument and
        // installs it through withDeepLinkDepend.
        IDeepLinkDepend depend = buildDepend(ttShareDeepLinkConfig);

        DeepLinkDependAbility deepLinkDependAbility = buildDeepLinkAbility(application, depend, ttShareDeepLinkConfig);

        DeepLinkApi.init(deepLinkDependAbility);

        // Logged only after DeepLinkApi.init returns normally. If that call throws, the exception
        // leaves init before this line.
        Log.i("initDeepLinkSdk", "initDeepLinkSdk success");

    }

    /**
     * 组装深度链接SDK能力，包含回调及侧边能力
     */
    private static DeepLinkDependAbility buildDeepLinkAbility(Application application, IDeepLinkDepend depend, ITTShareDeepLinkConfig ttShareDeepLinkConfig) {
        // Every service and callback below is an anonymous adapter holding the config captured
        // from init. None of them caches what the config returns, so each call sees the config's
        // current answer.
        return new DeepLinkDependAbility.Builder()
                .withApplication(application)
                .withAutoCheck(ttShareDeepLinkConfig.getAutoCheck()) // 是否开启自动检查
                .withDeepLinkDepend(depend)
                .withService(IExecutor.class, new IExecutor() { // 自定义线程切换
                    @Override
                    public void execute(Runnable runnable) {
                        if (runnable != null) {
                            AsyncTask.THREAD_POOL_EXECUTOR.execute(runnable);
                        }
                    }
                })
                .withService(INetwork.class, new INetwork() {
                    @Override
                    public String post(String url, Map<String, String> headerMap, byte[] bytes, boolean useGzip, String contentType, boolean addCommonParams) throws Exception {
                        try {
                            List<HttpHeader> headers = new ArrayList<>();
                            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                                headers.add(new HttpHeader(entry.getKey(), entry.getValue()));
                            }
                            // A new Retrofit instance is built from the request url on every call.
                            // No instance is kept between calls.
                            TTHttpApi service = ModuleManager.INSTANCE.getService(IRetrofitService.class).createNewRetrofit(url).create(TTHttpApi.class);
                            // execute() is the blocking form of the call, so this method returns
                            // only after a response or an exception is in.
                            return service.doPost(url, headers, new TypedByteArray(contentType, bytes, new String[0]), addCommonParams).execute().body();
                        } catch (NetworkException e) {
                            e.printStackTrace();
                            return null;
                        }
                    }

                    @Override
                    public String post(String url, Map<String, String> params, boolean needCommonParams) throws Exception {
                        byte[] bytes = new JSONObject().toString().getBytes();
                        List<HttpHeader> headers = new ArrayList<>();
                        for (Map.Entry<String, String> entry : params.entrySet()) {
                            headers.add(new HttpHeader(entry.getKey(), entry.getValue()));
                        }
                        TTHttpApi service = ModuleManager.INSTANCE.getService(IRetrofitService.class).createNewRetrofit(url).create(TTHttpApi.class);
                        return service.doPost(url, headers, new TypedByteArray(null, bytes, new String[0])).execute().body();
                    }

                    @Override
                    public String get(String url, Map<String, String> requestHeaders, boolean needCommonParams, long maxLength) throws Exception {
                        NetworkClient.RequestOptions options = new NetworkClient.RequestOptions();
                        options.addCommonParams = needCommonParams;
                        return NetworkClient.getInstance().get(url, requestHeaders, options);
                    }
                })
                .withCallBackForAppLink(new CallBackForAppLink() {
                    @Override
                    public boolean dealWithSchema(String schema) {
                        if (ttShareDeepLinkConfig.getCallBackForAppLink() == null) {
                            return false;
                        }
                        return ttShareDeepLinkConfig.getCallBackForAppLink().dealWithSchema(schema);
                    }

                    @Override
                    public List<String> getHostList() {
                        if (ttShareDeepLinkConfig.getCallBackForAppLink() == null) {
                            return null;
                        }
                        return ttShareDeepLinkConfig.getCallBackForAppLink().getHostList();
                    }
                })
                .withCallBackForCheckClipboard(new CallBackForCheckClipboard() {
                    @Override
                    public boolean dealWithClipboard(String scheme, boolean allowJump) {
                        if (ttShareDeepLinkConfig.getCallBackForCheckClipboard() == null) {
                            return false;
                        }
                        return ttShareDeepLinkConfig.getCallBackForCheckClipboard().dealWithClipboard(scheme, allowJump);
                    }
                })
                .withCallbackForFission(new CallbackForFission() {
                    @Override
                    public List<String> getDefaultTokenRegex() {
                        if (ttShareDeepLinkConfig.getCallbackForFission() == null) {
                            return null;
                        }
                        return ttShareDeepLinkConfig.getCallbackForFission().getDefaultTokenRegex();
                    }

                    @Override
                    public String getRequestBaseUrlForFission() {
                        if (ttShareDeepLinkConfig.getCallbackForFission() == null) {
                            return null;
                        }
                        return ttShareDeepLinkConfig.getCallbackForFission().getRequestBaseUrlForFission();
                    }

                    @Override
                    public String getAccessToken() {
                        if (ttShareDeepLinkConfig.getCallbackForFission() == null) {
                            return null;
                        }
                        return ttShareDeepLinkConfig.getCallbackForFission().getAccessToken();
                    }

                    @Override
                    public void onResultForInvitationCode(boolean isSuccess, String errorTips, String data) {
                        if (ttShareDeepLinkConfig.getCallbackForFission() == null) {
                            return;
                        }
                        ttShareDeepLinkConfig.getCallbackForFission().onResultForInvitationCode(isSuccess, errorTips, data);
                    }

                    @Override
                    public void onResultForCheckFission(boolean isSuccess, String errorTips, String data) {
                        if (ttShareDeepLinkConfig.getCallbackForFission() == null) {
                            return;
                        }
                        ttShareDeepLinkConfig.getCallbackForFission().onResultForCheckFission(isSuccess, errorTips, data);
                    }
                })
                .build();
    }

    /**
     * 根据 ITTShareDeepLinkConfig 组装成 IDeepLinkDepend 进入
     */
    private static IDeepLinkDepend buildDepend(ITTShareDeepLinkConfig ttShareDeepLinkConfig) {
        // Adapter the SDK uses for monitoring, event logging, log output and app identity. Methods
        // that read the config do so at call time. App id and device id come from SDK-wide
        // singletons, not from the config.
        return new IDeepLinkDepend() {
            @Override
            public void monitorStatusAndDuration(String serviceName, int status, JSONObject duration, JSONObject logExtra) {
                SdkMonitorManager.INSTANCE.monitorStatusAndDuration(serviceName, status, duration, logExtra);
            }

            @Override
            public void onEvent(String eventName, JSONObject properties) {
                Log.i("DeepLink", "onEvent success：eventName:" + eventName + " jsonObject:" + properties);
                AppLogNewUtils.onEventV3(eventName, properties);
            }

            @Override
            public void logD(String tag, String log) {
                // Debug and error lines go through Timber under the caller's tag. Timber drops
                // them when no tree is planted.
                Timber.tag(tag).d(log);
            }

            @Override
            public void logE(String tag, String msg, Throwable throwable) {
                Timber.tag(tag).e(throwable, msg);
            }

            @Override
            public List<String> getSchemeList() {
                // The config's getSchemeList is called twice, once for the log and once for the
                // return value. The logged list matches the returned one only if the config
                // returns the same value both times.
                Log.i("DeepLink", "getSchemeList success SchemeList:" + ttShareDeepLinkConfig.getSchemeList());
                return ttShareDeepLinkConfig.getSchemeList();
            }

            @Override
            public boolean dealWithClipboard(String text) {
                Log.i("DeepLink", "dealWithClipboard success text:" + text);
                return ttShareDeepLinkConfig.dealWithClipboard(text);
            }

            @Override
            public boolean processCustomParameter(JSONObject zlinkData) {
                Log.i("DeepLink", "processCustomParameter success zlinkData:" + zlinkData);
                return ttShareDeepLinkConfig.processCustomParameter(zlinkData);
            }

            @Override
            public long delayMillis() {
                // Passed through unchanged; no default or bounds are applied here.
                return ttShareDeepLinkConfig.delayMillis();
            }

            @Override
            public String getAppId() {
                // Read from SdkCoreData's config on each call. The deep-link config plays no part
                // in the app id.
                return SdkCoreData.getInstance().getConfig().appId;
            }

            @Override
            public String getDeviceId() {
                // Uses the server-side device id held by AppLogContext, read fresh on each call.
                return AppLogContext.getInstance().getServerDeviceId();
            }

            @Override
            public List<String> getMonitorConfigUrl() {
                // Delegates to the public static builders below, so each call gets a newly built
                // list.
                return getMonitorConfigUrls();
            }


            @Override
            public List<String> getMonitorReportUrl() {
                return getMonitorReportUrls();
            }

        };
    }

    /**
     * Builds a new two-entry list of settings endpoints on each call. The CN-flavor check runs
     * first, so a CN build gets its pair even if I18nUtils.isAmerica() would also be true. Non-CN
     * builds split into America and everywhere else.
     */
    public static List<String> getMonitorConfigUrls() {
        List<String> monitorConfigUrls = new ArrayList<>();
        if (FlavorUtilKt.isCnFlavor()) {
            monitorConfigUrls.add("https://mon.snssdk.com/monitor/appmonitor/v2/settings");
            monitorConfigUrls.add("https://monsetting.toutiao.com/monitor/appmonitor/v2/settings");
        } else if (I18nUtils.isAmerica()) {
            monitorConfigUrls.add("https://mon.isnssdk.com/monitor/appmonitor/v2/settings");
            monitorConfigUrls.add("https://i.isnssdk.com/monitor/appmonitor/v2/settings");
        } else {
            monitorConfigUrls.add("https://mon.byteoversea.com/monitor/appmonitor/v2/settings");
            monitorConfigUrls.add("https://i.byteoversea.com/monitor/appmonitor/v2/settings");
        }
        return monitorConfigUrls;
    }

    /**
     * Uses the same three-way choice as getMonitorConfigUrls. A CN-flavor build gets four report
     * endpoints, America two and every other region two. Entries keep the order in which they are
     * added.
     */
    public static List<String> getMonitorReportUrls() {
        List<String> monitorReportUrls = new ArrayList<>();
        if (FlavorUtilKt.isCnFlavor()) {
            monitorReportUrls.add("https://mon.snssdk.com/monitor/collect/");
            monitorReportUrls.add("https://mon.toutiao.com/monitor/collect/");
            monitorReportUrls.add("https://mon.toutiaocloud.com/monitor/collect/");
            monitorReportUrls.add("https://mon.toutiaocloud.net/monitor/collect/");
        } else if (I18nUtils.isAmerica()) {
            monitorReportUrls.add("https://mon.isnssdk.com/monitor/collect/");
            monitorReportUrls.add("https://i.isnssdk.com/monitor/collect/");
        } else {
            monitorReportUrls.add("https://mon.byteoversea.com/monitor/collect/");
            monitorReportUrls.add("https://i.byteoversea.com/monitor/collect/");
        }
        return monitorReportUrls;
    }
}
