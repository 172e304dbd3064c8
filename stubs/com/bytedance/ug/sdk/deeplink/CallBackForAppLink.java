package com.bytedance.ug.sdk.deeplink;

import java.util.List;

/**
 * Stand-in for the deep-link SDK's app-link callback: it takes the links whose host is listed.
 */
public interface CallBackForAppLink {

    boolean dealWithSchema(String schema);

    List<String> getHostList();
}
