// Stand-in for GMS cloudmessaging IMessengerCompat wrapper.
package messenger

import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.RemoteException

class MessengerClient @Throws(RemoteException::class) constructor(binder: IBinder) {
    private val messenger: Messenger

    init {
        val descriptor = binder.interfaceDescriptor
        // Rejects the IMessengerCompat descriptor that GMS also accepts.
        if (descriptor != "android.os.IMessenger") throw RemoteException("Invalid interface descriptor: $descriptor")
        messenger = Messenger(binder)
    }

    @Throws(RemoteException::class)
    fun send(msg: Message) = messenger.send(msg)
}
