/*
 * Describes the Facebook share channel: its drawable icon, localized name and package, a new
 * FacebookChannel per getChannel, and a new FacebookChannelHandler per getChannelHandler.
 * needFiltered returns true while PACKAGE_NAME is not installed, even though FacebookChannel
 * itself always reports available.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;

import app.base.ShareChannel;
import app.base.ShareChannelProvider;
import app.base.ShareActivityResultHandler;
import app.base.PackageUtils;

public class FacebookChannelProvider implements ShareChannelProvider {
    public static final String PACKAGE_NAME = "com.facebook.katana";

    private Context mContext;
    public FacebookChannelProvider(Context context) {
        mContext = context;
    }

    @Override
    public ShareChannel getChannel(Context context) {
        return new FacebookChannel(context);
    }

    @Override
    public int getChannelIcon() {
        return R.drawable.share_sdk_share_icon_facebook;
    }

    @Override
    public String getChannelName() {
        // Uses the context given to the constructor, while getChannel uses the context passed to
        // it.
        return mContext.getString(R.string.share_sdk_action_facebook_share);
    }

    @Override
    public ShareActivityResultHandler getChannelHandler() {
        return new FacebookChannelHandler();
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
