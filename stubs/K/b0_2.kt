// Stand-in for androidx.core WindowInsetsCompat.BuilderImpl29.
package K

class b0_2(insets: t0_2) : h0_2(insets)
