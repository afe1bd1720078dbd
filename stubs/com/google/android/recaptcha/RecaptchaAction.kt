// Stand-in for reCAPTCHA Enterprise RecaptchaAction.
package com.google.android.recaptcha

class RecaptchaAction(val action: String) {
    override fun toString() = action
}
