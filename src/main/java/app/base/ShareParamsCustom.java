/*
 * Mutable holder of custom Douyin or TikTok share parameters, including mini app info from the
 * TikTok open SDK. The lists are stored by reference, so later changes to a passed ArrayList show
 * through here.
 */
package app.base;

import com.bytedance.sdk.open.tiktok.base.MicroAppInfo;

import java.util.ArrayList;

/**
 * The custom parameters of a Douyin or TikTok share.
 */
public class ShareParamsCustom {
    private String description;
    private ArrayList<String> imagePaths;
    private String extraParams;
    /**
     * Stored as given; null until it is set.
     */
    private ArrayList<String> hashTag;
    private MicroAppInfo microAppInfo;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImagePaths(ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    public String getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(String extraParams) {
        this.extraParams = extraParams;
    }

    public ArrayList<String> getHashTag() {
        return hashTag;
    }

    public void setHashTag(ArrayList<String> hashTag) {
        this.hashTag = hashTag;
    }

    public MicroAppInfo getMicroAppInfo() {
        return microAppInfo;
    }

    public void setMicroAppInfo(MicroAppInfo microAppInfo) {
        this.microAppInfo = microAppInfo;
    }
}
