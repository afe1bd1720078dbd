/*
 * Binder callback object that completes one TaskCompletionSource from a credential reply chosen by
 * kind. Kind 0 completes on retrieval and kind 1 on registration, both through
 * TaskHelper.completeFromStatus with the reply's status and possibly null result. Lookup and
 * selection replies always throw UnsupportedOperationException, and so does either handled reply
 * for any other kind.
 */
package app.auth

import app.credentials.LookupResponse
import app.credentials.RegistrationResponse
import app.credentials.RetrievalResponse
import app.credentials.SelectionResponse
import app.identity.BaseBinder
import app.util.TaskHelper
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource

class IdentityCredentialCallback(val kind: Int, val taskSource: TaskCompletionSource<*>) : BaseBinder(), IdentityCredentialCallbacks {
    init {
        // Attaching the interface under this descriptor lets a same-process caller get this object
        // back from queryLocalInterface.
        this.attachInterface(this, "com.google.android.gms.identitycredentials.internal.IIdentityCredentialCallbacks")
    }

    override fun onLookup(status: Status, result: LookupResponse?) { throw UnsupportedOperationException() }

    override fun onSelection(status: Status, result: SelectionResponse?) { throw UnsupportedOperationException() }

    // Only kind 1 completes on this callback
    override fun onRegistration(status: Status, result: RegistrationResponse?) {
        when (kind) {
            1 -> TaskHelper.completeFromStatus(status, result, taskSource)
            else -> throw UnsupportedOperationException()
        }
    }

    // Only kind 0 completes on this callback
    override fun onRetrieval(status: Status, result: RetrievalResponse?) {
        when (kind) {
            0 -> TaskHelper.completeFromStatus(status, result, taskSource)
            else -> throw UnsupportedOperationException()
        }
    }
}
