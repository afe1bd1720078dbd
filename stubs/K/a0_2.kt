// Stand-in for androidx.core WindowInsetsCompat.BuilderImpl20.
package K

class a0_2(insets: t0_2) : h0_2(insets)
