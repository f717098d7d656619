/*
 * Runnable that delivers a failure to a ResponseCallback when run. It passes the status code read
 * from the HttpResponse at run time, together with the stored message.
 */
package com.soldavex.core.util;

class FailureRunnable implements Runnable {
    final HttpResponse request;
    final ResponseCallback responseCallback;
    final String message;

    FailureRunnable(ResponseCallback responseCallback, HttpResponse request, String message) {
        this.responseCallback = responseCallback;
        this.request = request;
        this.message = message;
    }

    @Override
    public void run() {
        this.responseCallback.onFailure(this.request.statusCode, this.message);
    }
}
