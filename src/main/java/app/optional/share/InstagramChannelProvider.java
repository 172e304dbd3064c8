/*
 * Describes the channel: icon and localized name from resources, PACKAGE_NAME as its package, and
 * a new InstagramChannel per getChannel. getChannelHandler returns null, so no activity-result
 * handler is supplied. needFiltered is true while PACKAGE_NAME is not installed. The name uses the
 * constructor's context, while getChannel uses its argument.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;

import app.base.ShareChannel;
import app.base.ShareChannelProvider;
import app.base.ShareActivityResultHandler;
import app.base.PackageUtils;

public class InstagramChannelProvider implements ShareChannelProvider {
    public static final String PACKAGE_NAME = "com.instagram.android";

    private Context mContext;
    public InstagramChannelProvider(Context context) {
        mContext = context;
    }

    @Override
    public ShareChannel getChannel(Context context) {
        return new InstagramChannel(context);
    }

    @Override
    public int getChannelIcon() {
        return R.drawable.share_sdk_share_icon_instagram;
    }

    @Override
    public String getChannelName() {
        return mContext.getString(R.string.share_sdk_action_instagram_share);
    }

    @Override
    public ShareActivityResultHandler getChannelHandler() {
        return null;
    }

    @Override
    public String getPackageName() {
        return PACKAGE_NAME;
    }

    @Override
    public boolean needFiltered() {
        return !PackageUtils.isPackageInstalled(PACKAGE_NAME);
    }
}
