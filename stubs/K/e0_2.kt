// Stand-in for androidx.core WindowInsetsCompat.BuilderImpl34.
package K

class e0_2(insets: t0_2) : h0_2(insets)
