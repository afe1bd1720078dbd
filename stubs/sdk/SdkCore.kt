// Stand-in for FacebookSdk under another name.
package sdk

typealias SdkCore = AppUtils
