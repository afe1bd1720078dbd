// Stand-in for GMS GoogleApiClient.OnConnectionFailedListener.
package com.google.android.gms.common.api

import com.google.android.gms.common.api.internal.t_2

interface k : t_2
