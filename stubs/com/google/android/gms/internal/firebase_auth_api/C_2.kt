// Stand-in for firebase-auth's backend client: its endpoint (b) and API key (f).
package com.google.android.gms.internal.firebase_auth_api

class C_2(@JvmField val b: D_2, @JvmField val f: Any?)
