// Stand-in for media3 AudioManagerCompat's static cache, which AuthHelper holds.
package audio

import app.auth2.AuthHelper

object AudioState {
    var audioManager by AuthHelper.Companion::audioManager
}
