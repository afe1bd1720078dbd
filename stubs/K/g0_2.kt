// Stand-in for androidx.core WindowInsetsCompat.BuilderImpl36.
package K

class g0_2(insets: t0_2) : h0_2(insets)
