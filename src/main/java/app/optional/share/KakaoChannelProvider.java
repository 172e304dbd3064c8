/*
 * Describes the Kakao share target for the share menu: the channel to build, its icon, its label
 * and its package name. The label is read through the context given to the constructor, while
 * getChannel builds the channel from the context passed to it.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;

import app.base.PackageUtils;
import app.base.ShareActivityResultHandler;
import app.base.ShareChannel;
import app.base.ShareChannelProvider;

public class KakaoChannelProvider implements ShareChannelProvider {
    private Context mContext;
    public KakaoChannelProvider(Context context) {
        this.mContext = context;
    }

    @Override
    public ShareChannel getChannel(Context context) {
        return new KakaoShareChannel(context);
    }

    @Override
    public int getChannelIcon() {
        return R.drawable.share_sdk_share_icon_kakao;
    }

    @Override
    public String getChannelName() {
        return mContext.getString(R.string.share_sdk_action_kakao_share);
    }

    @Override
    public ShareActivityResultHandler getChannelHandler() {
        return null;
    }

    @Override
    public String getPackageName() {
        return PACKAGE_NAME;
    }

    /**
     * needFiltered checks this package name, and getPackageName returns it to callers.
     */
    public static final String PACKAGE_NAME = "com.kakao.talk";

    @Override
    public boolean needFiltered() {
        // True means hide the entry, so Kakao is left out whenever the package lookup finds no
        // installed app.
        return !PackageUtils.isPackageInstalled(PACKAGE_NAME);
    }
}
