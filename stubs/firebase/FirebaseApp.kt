// Stand-in for Firebase FirebaseApp.
package firebase

typealias FirebaseApp = core.FirebaseApp
