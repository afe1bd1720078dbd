// Stand-in for androidx credentials CredentialProviderBaseController cancellation check.
package cancellation

import android.os.CancellationSignal

object CancellationReviewer {
    fun isCancelled(s: CancellationSignal?) = s?.isCanceled == true
}
