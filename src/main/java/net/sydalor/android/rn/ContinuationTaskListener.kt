package net.sydalor.android.rn

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuationImpl

/**
 * Bridges a task's outcome to a coroutine: success resumes with the result, failure resumes by
 * throwing it.
 */
public class ContinuationTaskListener(
    private val continuation: CancellableContinuationImpl<Any?>,
) : OnSuccessListener<Any?>, OnFailureListener {

  override fun onFailure(exception: Exception) {
    continuation.resumeWithException(exception)
  }

  override fun onSuccess(result: Any?) {
    continuation.resume(result)
  }
}
