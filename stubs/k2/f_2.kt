// Stand-in for ReLinker's merged loader helpers (kind 26: ApkLibraryInstaller).
package k2

class f_2(a: Int)
