/*
 * Logs the outcome of an impression upload started by AdStatisticsReporter, using the reporter's
 * logger: the response data at debug level on success, the error message at error level on
 * failure. It does not retry.
 */
package com.zenletia.internal.sdk.ads;

import lib.core.sdk.util.net.HttpCallback;
import lib.core.sdk.util.net.HttpError;
import lib.core.sdk.util.net.HttpRequest;
import lib.core.sdk.util.net.HttpResponse;

final class ShownEventUploadListener implements HttpCallback {

    final AdStatisticsReporter owner;

    ShownEventUploadListener(AdStatisticsReporter owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(HttpRequest request, HttpResponse response)
    {
        owner.logger.debug("uploadShownEvent.success: " + response.data);
    }

    @Override
    public final void onFailure(HttpRequest request, HttpError error)
    {
        owner.logger.error("uploadShownEvent.failed: " + error.message);
    }
}
