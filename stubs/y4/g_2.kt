// Stand-in for Firebase FirebaseApp (y4.g).
package y4

typealias g_2 = core.FirebaseApp
