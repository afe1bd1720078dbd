// Stand-in for androidx.core WindowInsetsCompat.BuilderImpl30.
package K

class c0(insets: t0_2) : h0_2(insets)
