/*
 * Holds one share's data: the nested Builder fills it, and it stays mutable afterwards.
 * ShareSdk.setShareInfo overwrites the title, text, target URL and image URL with server share
 * info, and SharePanel sets the channel when an item is clicked. At share time,
 * ShareSdk.shareContent reads the strategy and channel to pick a route, and deliverResult hands
 * results to the event callback.
 */
package app.base;

import android.graphics.Bitmap;

/**
 * What one share sends, where it goes, how, and who hears of its events.
 */
public class ShareContent {
    /**
     * A set Bitmap wins over imageUrl in ShareImageProvider.loadImage; the URL is loaded only
     * while this is null.
     */
    private Bitmap image;
    private String hiddenImageUrl;
    private String imageUrl;
    private String qrcodeImageUrl;
    private String targetUrl;
    private String title;
    private String text;
    private String videoUrl;
    /**
     * Read by both getContentType and getShareContentType; only the Builder sets it.
     */
    private ShareContentType contentType;
    /**
     * Only the Builder sets this.
     */
    private ShareContentType systemContentType;
    private ShareContentExtra extra;
    /**
     * Picks the provider in ShareSdk.shareContent, and ShareResult.send copies it into results.
     * SharePanel overwrites it with the clicked item's type before sharing. A channel without a
     * provider ends in an ERROR_DEFAULT result under the SDK route.
     */
    private ShareChannelType channel;
    /**
     * SYS and SYS_OPT route to the system share sheet; any other value, null included, goes
     * through the channel's provider.
     */
    private ShareStrategy strategy;
    /**
     * Gets the results passed to ShareSdk.deliverResult for this content; when it is null, results
     * reach only the monitor.
     */
    private ShareEventHandler eventCallback;

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public String getHiddenImageUrl() {
        return hiddenImageUrl;
    }

    public void setHiddenImageUrl(String hiddenImageUrl) {
        this.hiddenImageUrl = hiddenImageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getQrcodeImageUrl() {
        return qrcodeImageUrl;
    }

    public void setQrcodeImageUrl(String qrcodeImageUrl) {
        this.qrcodeImageUrl = qrcodeImageUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The public setters let ShareSdk.setShareInfo replace built values with server share info.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * The text is the content's description.
     */
    public String getDescription() {
        return text;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public ShareContentType getContentType() {
        return contentType;
    }

    /**
     * Same field as getContentType, under a second name.
     */
    public ShareContentType getShareContentType() {
        return contentType;
    }

    public ShareContentType getSystemContentType() {
        return systemContentType;
    }

    public ShareContentExtra getExtra() {
        return extra;
    }

    public ShareChannelType getChannel() {
        return channel;
    }

    /**
     * SharePanel calls this on a click, so a channel set in the Builder is replaced by the clicked
     * one.
     */
    public void setChannel(ShareChannelType channel) {
        this.channel = channel;
    }

    public ShareStrategy getStrategy() {
        return strategy;
    }

    public void setStrategy(ShareStrategy strategy) {
        this.strategy = strategy;
    }

    public ShareEventHandler getEventCallback() {
        return eventCallback;
    }

    /**
     * Writes straight into one ShareContent, and build returns that same instance rather than a
     * copy. Setter calls made after build still change the built content, so one Builder should
     * give one content.
     */
    public static class Builder {
        private final ShareContent content = new ShareContent();

        public Builder setImage(Bitmap image) {
            content.image = image;
            return this;
        }

        public Builder setHiddenImageUrl(String hiddenImageUrl) {
            content.hiddenImageUrl = hiddenImageUrl;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            content.imageUrl = imageUrl;
            return this;
        }

        public Builder setQrcodeImageUrl(String qrcodeImageUrl) {
            content.qrcodeImageUrl = qrcodeImageUrl;
            return this;
        }

        public Builder setTargetUrl(String targetUrl) {
            content.targetUrl = targetUrl;
            return this;
        }

        public Builder setTitle(String title) {
            content.title = title;
            return this;
        }

        public Builder setText(String text) {
            content.text = text;
            return this;
        }

        public Builder setVideoUrl(String videoUrl) {
            content.videoUrl = videoUrl;
            return this;
        }

        public Builder setContentType(ShareContentType contentType) {
            content.contentType = contentType;
            return this;
        }

        public Builder setSystemContentType(ShareContentType systemContentType) {
            content.systemContentType = systemContentType;
            return this;
        }

        public Builder setExtra(ShareContentExtra extra) {
            content.extra = extra;
            return this;
        }

        public Builder setChannel(ShareChannelType channel) {
            content.channel = channel;
            return this;
        }

        public Builder setStrategy(ShareStrategy strategy) {
            content.strategy = strategy;
            return this;
        }

        public Builder setEventCallback(ShareEventHandler eventCallback) {
            content.eventCallback = eventCallback;
            return this;
        }

        public ShareContent build() {
            return content;
        }
    }
}
