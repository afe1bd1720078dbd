package app.random

import app.holder.ValueHolder
import java.util.Random

class ContextRandomProvider : RandomProvider() {

    @JvmField
    val randomHolder = ValueHolder(1)

    override fun getRandom(): Random = randomHolder.get() as Random
}
