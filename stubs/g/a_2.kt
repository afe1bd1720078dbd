// Stand-in for androidx.activity ActivityResult.
package g

import android.content.Intent

class a_2(val a: Int, val b: Intent?)
