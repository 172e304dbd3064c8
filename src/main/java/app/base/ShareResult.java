package app.base;

import android.os.Bundle;

/**
 * The outcome of one share on one channel. 10000 is success, 10001 a cancel.
 */
public class ShareResult {
    public int errorCode;
    public int detailErrorCode;
    public String errorMsg;
    public ShareChannelType channelType;
    public String transaction;
    public Bundle extraBundle;
    public String extra;

    public ShareResult(int errorCode, ShareChannelType channelType) {
        this.errorCode = errorCode;
        this.channelType = channelType;
    }

    /**
     * Delivers a result with that code, on the content's channel, to the content's event handler.
     */
    public static void send(int errorCode, ShareContent shareContent) {
        // A null content delivers nothing, and no monitor event goes out.
        if (shareContent != null) {
            // The channel is read at send time, so after a panel click it is the clicked channel.
            ShareSdk.deliverResult(new ShareResult(errorCode, shareContent.getChannel()), shareContent);
        }
    }
}
