/*
 * Binder callback interface with one reply method for each credential operation. Each method takes
 * a Status and a result that may be null.
 */
package app.auth

import android.os.IInterface
import app.credentials.LookupResponse
import app.credentials.RegistrationResponse
import app.credentials.RetrievalResponse
import app.credentials.SelectionResponse
import com.google.android.gms.common.api.Status

interface IdentityCredentialCallbacks : IInterface {
    fun onLookup(status: Status, result: LookupResponse?)
    fun onSelection(status: Status, result: SelectionResponse?)
    fun onRegistration(status: Status, result: RegistrationResponse?)
    fun onRetrieval(status: Status, result: RetrievalResponse?)
}
