/*
 * Vsync callback that keeps the frame time, in nanoseconds, of the latest frame it was given.
 */
package app.display

import android.view.Choreographer

class Postable(val choreographer: Choreographer) : Choreographer.VsyncCallback {
    var lastVsyncNanos = 0L
    override fun onVsync(data: Choreographer.FrameData) { lastVsyncNanos = data.frameTimeNanos }
}
