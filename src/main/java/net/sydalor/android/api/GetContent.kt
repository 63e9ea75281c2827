package net.sydalor.android.api

import com.elnefen.magnumapi.network.ApiResult
import com.elnefen.magnumapi.network.Success
import com.elnefen.magnumapi.network.model.content.Content
import com.torneren.android.app.data.network.Api

// Serves cached content when present; otherwise fetches it and caches a successful result.
internal suspend fun Api.getContent(coid: Int): ApiResult<Content?> {
    // A null cache skips lookup and storage alike, so every call then goes to the network.
    contentCache?.getContent(coid)?.let {
        return Success(it)
    }
    return apiService.getContent(coid).also {
        // Failures are never cached, so a later call retries the fetch instead of replaying the
        // error.
        if (it is Success) contentCache?.put(it.data)
    }
}
