// Stand-in for firebase-auth recaptcha enterprise config (B0.f); no reCAPTCHA service on the device.
package B0

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import core.FirebaseApp

open class f_2(a: FirebaseApp, b: FirebaseAuth) {
    val enforcedProviders = HashSet<String>()

    fun isProviderEnabled(provider: String) = provider in enforcedProviders

    /**
     * Always fails here; the library fetches a reCAPTCHA Enterprise token when enabled.
     */
    open fun C(tenantId: String?, forceRefresh: Boolean, action: RecaptchaAction?): Task<Any?> =
        Tasks.forException(C4.k("ERROR_RECAPTCHA_NOT_ENABLED", "reCAPTCHA Enterprise is not available for tenant $tenantId"))

    fun verifyWithRecaptcha(tenantId: String?, forceRefresh: Boolean, action: RecaptchaAction?) = C(tenantId, forceRefresh, action)
}
