// Stand-in for FacebookSdk under its obfuscated name.
package r2

typealias u_2 = sdk.AppUtils
