/*
 * Turns the outcome of a finished Task into a MethodInvocation and posts it, wrapped in a
 * TelemetryBatchEntry, as message 18 to the manager's handler. onComplete gates the record on
 * manager.d(), the root configuration, and a registered zabk whose client is a BaseGmsClient. For
 * a connected client it also applies per-client limits from resolveTelemetryConfig. Batch settings
 * come from the root configuration or fixed defaults, status and error codes from how the task
 * ended, and timing from the values captured at construction.
 */
package net.sydalor.android.connection;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.zabk;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfigManager;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.util.ArrayUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Task completion listener for collecting data for client telemetry. On task completion, resultant data is collected
 * and posted to the manager's handler by way of {@link TelemetryBatchEntry}.
 */
public final class TelemetryCompleteListener implements OnCompleteListener {
    public final GoogleApiManager manager;
    public final int methodKey;
    public final ApiKey apiKey;
    /**
     * A value of zero or less turns timing off; onComplete then reports zero for both the request
     * time and the completion time.
     */
    public final long requestTimeMillis;
    /**
     * Compared with SystemClock.elapsedRealtime() on completion, so it must come from that same
     * clock, not from wall time.
     */
    public final long startElapsedMillis;

    /**
     * @param methodKey          method key reported for this call.
     * @param apiKey             key of the API whose connection made this call.
     * @param requestTimeMillis  request time; timing is only reported when it is positive.
     * @param startElapsedMillis elapsed real time in milliseconds since boot when the call started.
     */
    public TelemetryCompleteListener(GoogleApiManager manager, int methodKey, ApiKey apiKey,
                                     long requestTimeMillis, long startElapsedMillis) {
        this.manager = manager;
        this.methodKey = methodKey;
        this.apiKey = apiKey;
        this.requestTimeMillis = requestTimeMillis;
        this.startElapsedMillis = startElapsedMillis;
    }

    // Checks the client's telemetry configuration limits to determine whether this call may be logged.
    public static ConnectionTelemetryConfiguration resolveTelemetryConfig(zabk apiConnection, BaseGmsClient client,
                                                                          int methodKey) {
        ConnectionTelemetryConfiguration telemetryConfiguration = client.getTelemetryConfiguration();

        // No configuration, or method invocation telemetry disabled: don't log it
        if (telemetryConfiguration == null || !telemetryConfiguration.getMethodInvocationTelemetryEnabled()) {
            return null;
        }

        // A non-null allowlist takes precedence, and the disallowlist is consulted only when there
        // is no allowlist; for example, allowlist {1, 2} rejects methodKey 3 whatever the
        // disallowlist holds.
        int[] methodInvocationMethodKeyAllowlist =
                telemetryConfiguration.getMethodInvocationMethodKeyAllowlist();
        if (methodInvocationMethodKeyAllowlist != null) {
            if (!ArrayUtils.contains(methodInvocationMethodKeyAllowlist, methodKey)) {
                return null;
            }
        } else {
            int[] methodInvocationMethodKeyDisallowlist =
                    telemetryConfiguration.getMethodInvocationMethodKeyDisallowlist();
            if (methodInvocationMethodKeyDisallowlist != null && ArrayUtils.contains(
                    methodInvocationMethodKeyDisallowlist, methodKey)) {
                return null;
            }
        }

        // The connection's m must be strictly below the configured maximum: with a maximum of 5,
        // an m of 4 passes and an m of 5 returns null.
        if (apiConnection.m < telemetryConfiguration.getMaxMethodInvocationsLogged()) {
            return telemetryConfiguration;
        }
        return null;
    }

    /**
     * Builds a {@link MethodInvocation} from the task's outcome and the telemetry configuration limits and posts it to
     * the manager's handler.
     */
    @Override
    public final void onComplete(Task task) {
        // Nothing is logged unless manager.d() is true; each later check that fails likewise ends
        // without posting a message.
        if (manager.d()) {
            // Check if we should log this call at all
            RootTelemetryConfiguration config =
                    RootTelemetryConfigManager.getInstance().getConfig();
            // A missing root configuration still allows logging, using the defaults chosen below.
            if (config == null || config.getMethodInvocationTelemetryEnabled()) {
                zabk apiConnection = (zabk) manager.k.get(apiKey);
                if (apiConnection != null) {
                    // Only BaseGmsClient connections expose the telemetry configuration and
                    // service id used below; other client types are skipped.
                    if (apiConnection.zaf() instanceof BaseGmsClient) {
                        BaseGmsClient client = (BaseGmsClient) apiConnection.zaf();

                        // Copied to a local because the no-timing branch zeroes it without
                        // changing the field.
                        long requestTimeMillis = this.requestTimeMillis;

                        // Timing is only reported for a positive request time
                        boolean emitMethodTiming = requestTimeMillis > 0;

                        // Retrieve the moduleId from the client
                        int moduleId = client.getGCoreServiceId();

                        int version;
                        int batchPeriodMillis;
                        int maxMethodInvocationsInBatch;

                        if (config != null) {
                            // The &= keeps timing on only when the request time is positive and
                            // the root configuration also enables method timing.
                            emitMethodTiming &= config.getMethodTimingTelemetryEnabled();
                            batchPeriodMillis = config.getBatchPeriodMillis();
                            maxMethodInvocationsInBatch = config.getMaxMethodInvocationsInBatch();
                            version = config.getVersion();

                            // Per-client limits apply only when the client has connection info and
                            // is not still connecting; otherwise the root values stand.
                            if (client.hasConnectionInfo() && !client.isConnecting()) {
                                ConnectionTelemetryConfiguration telemetryConfiguration =
                                        resolveTelemetryConfig(apiConnection, client, methodKey);

                                if (telemetryConfiguration == null) {
                                    // No future work required for this event
                                    return;
                                }

                                // This replaces the root timing flag rather than combining with
                                // it, so the client configuration alone decides, still requiring a
                                // positive request time.
                                emitMethodTiming =
                                        telemetryConfiguration.getMethodTimingTelemetryEnabled()
                                                && requestTimeMillis > 0;

                                // The client's logged-invocation maximum becomes the batch size
                                // here, while the batch period keeps the root value.
                                maxMethodInvocationsInBatch = telemetryConfiguration.getMaxMethodInvocationsLogged();
                            }
                        } else {
                            // Defaults when there is no root configuration
                            version = 0;
                            maxMethodInvocationsInBatch = 100;
                            batchPeriodMillis = 5000;
                        }

                        int statusCode;
                        int errorCode;
                        // Codes by outcome: success gives 0 and 0, cancellation 100 and -1, an
                        // ApiException its status code plus the connection result's error code or
                        // -1, and any other failure 101 and -1.
                        if (task.isSuccessful()) {
                            statusCode = 0;
                            errorCode = 0;
                        } else if (task.isCanceled()) {
                            statusCode = 100;
                            errorCode = -1;
                        } else {
                            Exception exception = task.getException();
                            if (exception instanceof ApiException) {
                                Status status = ((ApiException) exception).getStatus();
                                statusCode = status.getStatusCode();
                                ConnectionResult connectionResult = status.getConnectionResult();
                                if (connectionResult != null) {
                                    errorCode = connectionResult.getErrorCode();
                                } else {
                                    errorCode = -1;
                                }
                            } else {
                                statusCode = 101;
                                errorCode = -1;
                            }
                        }

                        long currentTimeMillis;
                        // Latency is the elapsed-real-time difference since construction: a start
                        // of 1000 and a current reading of 1250 give 250 ms; with timing off it
                        // stays -1.
                        int latencyMillis = -1;
                        if (emitMethodTiming) {
                            // Completion time uses the wall clock, while latency uses the
                            // monotonic boot clock, so wall-clock changes do not distort it.
                            currentTimeMillis = System.currentTimeMillis();
                            latencyMillis = (int) (SystemClock.elapsedRealtime() - startElapsedMillis);
                        } else {
                            requestTimeMillis = 0L;
                            currentTimeMillis = 0L;
                        }

                        // With timing off, request and completion times are both 0 and latency is
                        // -1.
                        MethodInvocation invocation = new MethodInvocation(methodKey, statusCode, errorCode,
                                requestTimeMillis, currentTimeMillis, null, null, moduleId, latencyMillis);
                        TelemetryBatchEntry entry = new TelemetryBatchEntry(invocation, version, batchPeriodMillis,
                                maxMethodInvocationsInBatch);

                        // Post the entry to the manager's handler
                        Handler handler = manager.o;
                        // obtainMessage(18, entry) attaches the entry as the message's obj, so the
                        // code that handles what 18 on this handler receives the
                        // TelemetryBatchEntry.
                        handler.sendMessage(handler.obtainMessage(18, entry));
                    }
                }
            }
        }
    }
}
