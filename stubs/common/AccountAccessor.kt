// Stand-in for GMS common.internal.IAccountAccessor.
package common

import android.os.IInterface

interface AccountAccessor : IInterface
