/*
 * Adapts the java.util.Random from getRandom to Kotlin's Random by forwarding each method to it.
 */
package app.random

abstract class RandomProvider : kotlin.random.Random() {
    abstract fun getRandom(): java.util.Random
    /**
     * Keeps the top bitCount bits, so 8 gives a value from 0 to 255. The mask turns bitCount 0
     * into 0, because a shift of 32 leaves the value unchanged.
     */
    override fun nextBits(bitCount: Int) = (getRandom().nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)
    override fun nextInt() = getRandom().nextInt()
    override fun nextInt(until: Int) = getRandom().nextInt(until)
    override fun nextLong() = getRandom().nextLong()
    override fun nextBoolean() = getRandom().nextBoolean()
    override fun nextDouble() = getRandom().nextDouble()
    override fun nextFloat() = getRandom().nextFloat()
    override fun nextBytes(array: ByteArray) = array.also { getRandom().nextBytes(it) }
}
