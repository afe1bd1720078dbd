// Stand-in for GMS ApiKey.
package com.google.android.gms.common.api.internal

data class a_2(val apiName: String, val options: Any?)
