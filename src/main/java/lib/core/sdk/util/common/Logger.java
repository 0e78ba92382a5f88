/*
 * Maps debug to Log.d and error to Log.e. The tag is protected, so subclasses can read it.
 */
package lib.core.sdk.util.common;

import android.util.Log;

/**
 * Writes to android.util.Log under one tag.
 */
public class Logger {

    protected final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        Log.d(tag, message);
    }

    public void error(String message) {
        Log.e(tag, message);
    }
}
