// Stand-in for androidx.core WindowInsetsCompat.BuilderImpl35.
package K

class f0_2(insets: t0_2) : h0_2(insets)
