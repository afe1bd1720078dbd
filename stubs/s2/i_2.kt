// Stand-in for firebase-auth's error-code to Status mapping.
package s2

import com.google.android.gms.common.api.Status

object i_2 {
    /**
     * Only eight codes are known here; firebase-auth maps many more server error codes.
     */
    private val codes = mapOf(
        "INVALID_ID_TOKEN" to 17017, "USER_NOT_FOUND" to 17011, "TOKEN_EXPIRED" to 17021, "USER_DISABLED" to 17005,
        "MFA_ENROLLMENT_NOT_FOUND" to 17087, "INVALID_CODE" to 17044, "SESSION_EXPIRED" to 17051, "<<Network Error>>" to 17020
    )

    @JvmStatic
    fun H(error: String): Status {
        val code = error.substringBefore(":").trim()
        return Status(codes[code] ?: 17499, if (code == error) code else error.substringAfter(":").trim())
    }
}
