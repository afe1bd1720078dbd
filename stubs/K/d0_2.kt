// Stand-in for androidx.core WindowInsetsCompat.BuilderImpl31.
package K

class d0_2(insets: t0_2) : h0_2(insets)
