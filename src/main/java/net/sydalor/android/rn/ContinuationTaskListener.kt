/*
 * Bridges a Play services task to a suspended coroutine. Success resumes the continuation with the
 * task result. Failure resumes it so that the exception is thrown at the suspension point. Both
 * listener methods resume the same continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_RECEIVER_TYPE")

package net.sydalor.android.rn

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuationImpl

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
