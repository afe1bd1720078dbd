// Stand-in for androidx.profileinstaller ProfileInstaller.DiagnosticsCallback.
package J1

interface c_2 {
    fun l()
    fun m(code: Int, data: Any?)
}
