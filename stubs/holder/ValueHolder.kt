// Stand-in for media3 BackgroundThreadStateHandler.
package holder

class ValueHolder<T>(var value: T, val dispatcher: Any) {
    var foreground: T = value
    var pending = 0
}
