package app.ads.mediation.util.log;

import android.util.Log;

/**
 * The SDK logger under the mediation code's name, with info added.
 */
public class Logger extends lib.core.sdk.util.common.Logger {

    public Logger(String tag) {
        super(tag);
    }

    public void info(String message) {
        Log.i(tag, message);
    }
}
