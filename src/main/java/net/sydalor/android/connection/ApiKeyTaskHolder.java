package net.sydalor.android.connection;

import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.tasks.TaskCompletionSource;

/*
 * Holds an API key together with a task completion source.
 */
public final class ApiKeyTaskHolder {

    public final ApiKey apiKey;
    public final TaskCompletionSource taskSource;

    public ApiKeyTaskHolder(ApiKey apiKey) {
        // Each holder gets its own completion source, so its task completes independently of other
        // holders.
        taskSource  = new TaskCompletionSource();
        this.apiKey = apiKey;
    }

}
