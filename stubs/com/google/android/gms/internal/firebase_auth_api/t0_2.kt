// Stand-in for the Firebase Auth API response marker.
package com.google.android.gms.internal.firebase_auth_api

interface t0_2
