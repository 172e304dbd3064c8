/*
 * Describes the Messenger share target for the share menu: the channel, icon, label, package name
 * and an activity-result handler. The label is read through the context given to the constructor,
 * while getChannel builds the channel from the context passed to it.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;

import app.base.PackageUtils;
import app.base.ShareActivityResultHandler;
import app.base.ShareChannel;
import app.base.ShareChannelProvider;

public class MessengerChannelProvider implements ShareChannelProvider {
    private Context mContext;
    public MessengerChannelProvider(Context context) {
        this.mContext = context;
    }

    @Override
    public ShareChannel getChannel(Context context) {
        return new MessengerShareChannel(context);
    }

    @Override
    public int getChannelIcon() {
        return R.drawable.share_sdk_share_icon_messenger;
    }

    @Override
    public String getChannelName() {
        return mContext.getString(R.string.share_sdk_action_messenger_share);
    }

    @Override
    public ShareActivityResultHandler getChannelHandler() {
        // This provider returns a result handler so that activity results can reach the Facebook
        // callback manager through MessengerActivityResultHandler.
        return new MessengerActivityResultHandler();
    }

    @Override
    public String getPackageName() {
        return PACKAGE_NAME;
    }

    /**
     * needFiltered checks this package name, and getPackageName returns it to callers.
     */
    public static final String PACKAGE_NAME = "com.facebook.orca";
    @Override
    public boolean needFiltered() {
        // True means hide the entry whenever no Messenger package is installed.
        return !PackageUtils.isPackageInstalled(PACKAGE_NAME);
    }
}
