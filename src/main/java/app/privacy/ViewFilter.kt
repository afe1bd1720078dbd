/*
 * Decides whether a view should be skipped. Only TextViews can be skipped, and only when their
 * inputType bits or a password transformation flag them. Their text, with whitespace removed, is
 * also skipped if it matches an email address or passes the card check.
 */
package app.privacy

import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.View
import android.widget.TextView

object ViewFilter {
    fun shouldSkip(v: View): Boolean {
        if (v !is TextView) return false
        val t = v.inputType
        val s = v.text.toString().replace(Regex("\\s"), "")
        // Each mask test needs every bit of the mask set. An inputType of 1 fails the test against
        // 3, while 3 passes it.
        return t and 128 == 128 || v.transformationMethod is PasswordTransformationMethod || t and 32 == 32 ||
            t and 3 == 3 || Patterns.EMAIL_ADDRESS.matcher(s).matches() || isCard(s)
    }

    private fun isCard(s: String): Boolean {
        if (s.length !in 12..19 || !s.all { it.isDigit() }) return false
        // From the right, every second digit is doubled and the digits of the product are added: 7
        // becomes 14, which counts as 5. The total must be a multiple of 10.
        val sum = s.reversed().mapIndexed { i, c -> (c - '0').let { if (i % 2 == 1) (it * 2).let { d -> d / 10 + d % 10 } else it } }.sum()
        return sum % 10 == 0
    }
}
