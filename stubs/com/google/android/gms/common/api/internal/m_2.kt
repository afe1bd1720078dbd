// Stand-in for GMS ListenerHolder.
package com.google.android.gms.common.api.internal

import app.auth.dispatch.MultiTaskRunnable

class m_2(@Volatile @JvmField var b: k?) {
    /**
     * Runs on the calling thread; ListenerHolder posts to its executor.
     */
    fun notifyListener(notifier: l_2) = MultiTaskRunnable(9, this, notifier).run()
}
