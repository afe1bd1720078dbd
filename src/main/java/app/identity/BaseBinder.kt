/*
 * Binder that also serves as its own IInterface by returning itself from asBinder.
 */
package app.identity

import android.os.Binder
import android.os.IInterface

open class BaseBinder : Binder(), IInterface {
    override fun asBinder() = this
}
