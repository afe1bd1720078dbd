// Stand-in for GMS Api.Client.
package com.google.android.gms.common.api

interface c_2 {
    fun b(): Boolean
}
