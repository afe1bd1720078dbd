// Stand-in for GMS IAccountAccessor.Stub.
package common

object AccountAccessorStub {
    @JvmField var marker = 0
}
