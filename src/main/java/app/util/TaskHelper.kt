/*
 * Completes a task source from a Status. Success sets the result; failure raises
 * ResolvableApiException when the status has a resolution and ApiException when it does not.
 */
package app.util

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource

object TaskHelper {
    @JvmStatic
    fun completeFromStatus(status: Status, result: Any?, tcs: TaskCompletionSource<*>) {
        if (status.isSuccess) (tcs as TaskCompletionSource<Any?>).setResult(result)
        else tcs.setException(if (status.hasResolution()) ResolvableApiException(status) else ApiException(status))
    }
}
