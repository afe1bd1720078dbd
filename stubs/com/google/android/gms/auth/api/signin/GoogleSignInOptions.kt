// Stand-in for Play services GoogleSignInOptions.
package com.google.android.gms.auth.api.signin

class GoogleSignInOptions
