package com.twitter.sdk.android.tweetcomposer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.net.URL;

/**
 * Stand-in for Twitter Kit's tweet composer: show starts the Twitter app's share intent with the
 * text, URL and image when the app is installed, else the web intent URL with the text and URL.
 */
public class TweetComposer {
    public static final String TWITTER_PACKAGE = "com.twitter.android";
    public static final String WEB_INTENT = "https://twitter.com/intent/tweet";

    public static class Builder {
        private final Context context;
        private String text;
        private URL url;
        private Uri imageUri;

        /**
         * A null context is accepted here, while Twitter Kit's builder throws
         * IllegalArgumentException.
         */
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * A second call replaces the text here, while Twitter Kit's builder throws
         * IllegalStateException.
         */
        public Builder text(String text) {
            this.text = text;
            return this;
        }

        /**
         * A second URL likewise replaces the first instead of throwing.
         */
        public Builder url(URL url) {
            this.url = url;
            return this;
        }

        public Builder image(Uri imageUri) {
            this.imageUri = imageUri;
            return this;
        }

        public void show() {
            String fullText = text == null ? "" : text;
            if (url != null) {
                fullText = fullText.isEmpty() ? url.toString() : fullText + " " + url;
            }
            Intent intent;
            if (isTwitterInstalled()) {
                intent = new Intent(Intent.ACTION_SEND).setPackage(TWITTER_PACKAGE)
                        .setType(imageUri == null ? "text/plain" : "image/*")
                        .putExtra(Intent.EXTRA_TEXT, fullText);
                if (imageUri != null) {
                    intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                }
            } else {
                Uri.Builder webIntent = Uri.parse(WEB_INTENT).buildUpon().appendQueryParameter("text", text == null ? "" : text);
                if (url != null) {
                    webIntent.appendQueryParameter("url", url.toString());
                }
                intent = new Intent(Intent.ACTION_VIEW, webIntent.build());
            }
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        private boolean isTwitterInstalled() {
            try {
                context.getPackageManager().getPackageInfo(TWITTER_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    }
}
