// Stand-in for Play Integrity IntegrityTokenResponse.
package com.google.android.play.core.integrity

abstract class IntegrityTokenResponse {
    abstract fun token(): String?
}
