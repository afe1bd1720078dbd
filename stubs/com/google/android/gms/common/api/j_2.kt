// Stand-in for GMS GoogleApiClient.ConnectionCallbacks.
package com.google.android.gms.common.api

import com.google.android.gms.common.api.internal.t_2

interface j_2 : t_2
