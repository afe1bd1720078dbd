// Stand-in for androidx MutableLiveData (postValue = h, setValue = j).
package androidx.lifecycle

import android.os.Handler
import android.os.Looper

open class A_2 {
    @Volatile @JvmField var value: Any? = null

    fun h(v: Any?) = Handler(Looper.getMainLooper()).post { j(v) }

    fun j(v: Any?) {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Cannot invoke setValue on a background thread" }
        value = v
    }
}
