// Stand-in for GMS IAccountAccessor.Stub.
package common

object AccountAccessorStub {
    @JvmField val marker = 0
}
