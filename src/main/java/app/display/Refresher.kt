/*
 * Holds a FrameDriver, a single-method interface whose redraw callers supply.
 */
package app.display

class Refresher(val frameDriver: FrameDriver) {
    fun interface FrameDriver { fun redraw() }
}
