package app.plugins.core

import android.text.TextUtils
import app.channel.ChannelError
import app.jalrinia.ResultHandler
import app.context.OwnerContext
import app.flag.FlagHandler
import app.parsing.ParsedRecord
import app.records.RecordStore
import app.result.Failures
import app.supply.InstanceSupplier
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.i_2
import java.util.concurrent.ExecutionException

class TopicSubscriptionHandler(@JvmField val topic: String, @JvmField val kind: Int) : SuccessContinuation<SubscriptionScheduler, Void>, Continuation<String, String>, InstanceSupplier, FlagHandler, ResultHandler {

  constructor(context: OwnerContext, topic: String, kind: Int) : this(topic, kind)

  override fun throwError(): Any {
    when (kind) {
      3 -> throw i_2(topic)
      4 -> throw i_2(topic)
      else -> throw i_2(topic)
    }
  }

  override fun handleResult(p2: Any?) {
    when(kind) {
      7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19 -> {
        if (p2 is List<*>) {
          if (p2.size > 1) {
            val errorCode = p2[0] as String
            val errorName = p2[1] as String
            val errorDetail = p2[2] as String?
            Failures.create(ChannelError(errorCode, errorName, errorDetail))
          }
        } else {
          val error = "Unable to establish connection on channel: '$topic'."
          Failures.create(ChannelError("channel-error", error, ""))
        }
      }
      else -> {
        if (p2 is List<*>) {
          if (p2.size > 1) {
            val errorCode = p2[0] as String
            val errorName = p2[1] as String
            val errorDetail = p2[2] as String?
            Failures.create(ChannelError(errorCode, errorName, errorDetail))
          }
        } else {
          val error = "Unable to establish connection on channel: '$topic'."
          Failures.create(ChannelError("channel-error", error, ""))
        }
      }
    }
  }
  override fun handleFlag(flag: Boolean) {
    if (flag) {
      try {
        val async = ParsedRecord(topic)
        if (async.primary != null && (async.secondary != null)) {
          RecordStore.save(async.id, async.toString())
        }
      } catch (e: Exception) {}
    }
  }
  override fun then(task: Task<String>): String {
    if (!task.isSuccessful) throw ExecutionException(task.exception)
    val token: String? = task.result
    if (!TextUtils.isEmpty(token) && token!!.endsWith(topic)) {
      return topic
    } else {
      throw ExecutionException(IllegalArgumentException("Unexpected Error: FID NOT matching!"))
    }
  }
  override fun then(token: SubscriptionScheduler?): Task<Void> {
    when(kind) {
      0 -> {
        val instance = FirebaseMessaging.n
        val subscriber = token!!
        val task = subscriber.schedule(TopicRequest("U", topic))
        subscriber.startSync()
        return task
      }
      else -> {
        val instance = FirebaseMessaging.n
        val subscriber = token!!
        val task = subscriber.schedule(TopicRequest("S", topic))
        subscriber.startSync()
        return task
      }
    }
  }
}
