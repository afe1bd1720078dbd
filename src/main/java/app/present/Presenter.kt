/*
 * Anything that exposes a MethodResult through its result property.
 */
package app.present

import app.result.MethodResult

interface Presenter {
    val result: MethodResult
}
