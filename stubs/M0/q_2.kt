// Stand-in for firebase-auth's MFA result adapter: success to the callback, errors to the owner (or the callback).
package M0

import com.google.android.gms.internal.firebase_auth_api.B_2
import com.google.android.gms.internal.firebase_auth_api.J_2
import com.google.android.gms.internal.firebase_auth_api.u_2

class q_2(kind: Int, private val owner: J_2?, private val callback: u_2) : J_2 {
    override fun k(response: B_2) = callback.b(response)
    override fun zza(error: String) = owner?.zza(error) ?: callback.a(s2.i_2.H(error))
}
