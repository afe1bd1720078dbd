// Stand-in for firebase-auth's API response type.
package com.google.android.gms.internal.firebase_auth_api

interface B_2
