// Stand-in for GMS ListenerHolder.
package com.google.android.gms.common.api.internal

import app.auth.dispatch.MultiTaskRunnable
import java.util.concurrent.Executor

class m_2(@Volatile @JvmField var b: k?, private val executor: Executor = Executor(Runnable::run)) {
    fun notifyListener(notifier: l_2) = executor.execute(MultiTaskRunnable(9, this, notifier))
}
