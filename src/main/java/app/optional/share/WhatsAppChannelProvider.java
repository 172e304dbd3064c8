/*
 * Supplies the share panel with the WhatsApp channel's icon, localized name and package, and hides
 * the entry when that package is not installed.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;

import app.base.PackageUtils;
import app.base.ShareChannel;
import app.base.ShareChannelProvider;
import app.base.ShareActivityResultHandler;

/**
 * Describes the WhatsApp entry in the share panel; the channel it builds is a WhatsAppShareChannel,
 * created per call with the caller's context.
 */
public class WhatsAppChannelProvider implements ShareChannelProvider
{
    public static final String PACKAGE_NAME = "com.whatsapp";
    /**
     * Captured at construction and used only for the channel name, so it must be non-null before
     * getChannelName is called.
     */
    private Context mContext;

    public WhatsAppChannelProvider(Context context)
    {
        this.mContext = context;
    }

    @Override
    public ShareChannel getChannel(Context context)
    {
        return new WhatsAppShareChannel(context);
    }

    @Override
    public int getChannelIcon()
    {
        return R.drawable.share_sdk_share_icon_whatsapp;
    }

    @Override
    public String getChannelName()
    {
        return mContext.getString(R.string.share_sdk_action_whatsapp_share);
    }

    @Override
    public ShareActivityResultHandler getChannelHandler()
    {
        // No activity-result handler is provided for this channel.
        return null;
    }

    @Override
    public String getPackageName()
    {
        return PACKAGE_NAME;
    }

    @Override
    public boolean needFiltered()
    {
        // True when com.whatsapp is not installed, which marks the entry for filtering.
        return !PackageUtils.isPackageInstalled(PACKAGE_NAME);
    }
}
