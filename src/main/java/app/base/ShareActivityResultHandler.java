package app.base;

import android.content.Intent;

/**
 * Takes the activity results that a channel's share dialog comes back with.
 */
public interface ShareActivityResultHandler {

    /**
     * Every channel's handler gets every result, so each must check requestCode itself.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
