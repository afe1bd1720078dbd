// Stand-in for the Play Install Referrer ReferrerDetails.
package com.android.installreferrer.api

import android.os.Bundle

class ReferrerDetails(@JvmField val a: Bundle)
