// Stand-in for record's recorders: PCM from AudioRecord on a thread into a WAV/PCM file or the stream, other encoders through MediaRecorder.
package K5

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.concurrent.thread
import kotlin.math.abs
import kotlin.math.log10

class d_2(private val config: B3.b_2, private val state: g_2, private val stream: g_2) {
    private var recorder: AudioRecord? = null
    private var media: MediaRecorder? = null
    private var file: RandomAccessFile? = null
    private var worker: Thread? = null
    @Volatile private var recording = false
    @Volatile private var paused = false
    @Volatile private var current = -160.0
    @Volatile private var max = -160.0

    fun start() {
        val format = mapOf(
            "aacLc" to (MediaRecorder.OutputFormat.MPEG_4 to MediaRecorder.AudioEncoder.AAC),
            "aacEld" to (MediaRecorder.OutputFormat.MPEG_4 to MediaRecorder.AudioEncoder.AAC_ELD),
            "aacHe" to (MediaRecorder.OutputFormat.MPEG_4 to MediaRecorder.AudioEncoder.HE_AAC),
            "amrNb" to (MediaRecorder.OutputFormat.THREE_GPP to MediaRecorder.AudioEncoder.AMR_NB),
            "amrWb" to (MediaRecorder.OutputFormat.THREE_GPP to MediaRecorder.AudioEncoder.AMR_WB),
            "opus" to (MediaRecorder.OutputFormat.OGG to MediaRecorder.AudioEncoder.OPUS)
        )[config.e]
        // Compressed encoders always go through MediaRecorder here, whatever useLegacy (config.i)
        // says, while the record plugin uses MediaRecorder only in legacy mode and otherwise
        // encodes AudioRecord input with MediaCodec.
        if (format != null) {
            media = MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(format.first)
                setAudioEncoder(format.second)
                setAudioSamplingRate(config.b)
                setAudioChannels(config.c)
                setOutputFile(requireNotNull(config.a) { "Cannot record ${config.e} to a stream" })
                prepare()
                start()
            }
            recording = true
            state.send(1)
            return
        }
        require(config.e == "wav" || config.e == "pcm16bits") { "Unsupported encoder: ${config.e}" }
        val channels = if (config.c == 1) AudioFormat.CHANNEL_IN_MONO else AudioFormat.CHANNEL_IN_STEREO
        val frame = config.c * 2
        val size = (maxOf(AudioRecord.getMinBufferSize(config.b, channels, AudioFormat.ENCODING_PCM_16BIT), 4096) + frame - 1) / frame * frame
        val rec = AudioRecord(MediaRecorder.AudioSource.DEFAULT, config.b, channels, AudioFormat.ENCODING_PCM_16BIT, size)
        try {
            check(rec.state == AudioRecord.STATE_INITIALIZED) { "Cannot initialize the recorder" }
            file = config.a?.let { RandomAccessFile(it, "rw").apply { setLength(0); if (config.e == "wav") write(ByteArray(44)) } }
        } catch (e: Exception) {
            rec.release()
            throw e
        }
        rec.startRecording()
        recorder = rec
        recording = true
        state.send(1)
        worker = thread { record(rec, ByteArray(size)) }
    }

    private fun record(rec: AudioRecord, buffer: ByteArray) {
        val bytesPerMs = config.b * config.c * 2 / 1000.0
        val started = System.nanoTime()
        var read = 0L
        while (recording) {
            val n = rec.read(buffer, 0, buffer.size)
            if (n <= 0) break
            read += n
            if (!paused) {
                var peak = 0
                for (i in 0 until n - 1 step 2) peak = maxOf(peak, abs((buffer[i].toInt() and 255) or (buffer[i + 1].toInt() shl 8)))
                level(peak)
                file?.write(buffer, 0, n) ?: stream.send(buffer.copyOf(n))
            }
            val ahead = (read / bytesPerMs - (System.nanoTime() - started) / 1e6).toLong()
            if (ahead > 0) Thread.sleep(ahead)
        }
    }

    private fun level(peak: Int) {
        current = if (peak == 0) -160.0 else 20 * log10(peak / 32768.0)
        if (current > max) max = current
    }

    private fun stop() {
        if (recorder == null && media == null) return
        recording = false
        paused = false
        worker?.join()
        media?.run { stop(); release() }
        media = null
        recorder?.run { stop(); release() }
        recorder = null
        file?.run {
            val data = (length() - 44).toInt()
            if (config.e == "wav") {
                seek(0)
                write(ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(36 + data)
                    .put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(config.c.toShort()).putInt(config.b)
                    .putInt(config.b * config.c * 2).putShort((config.c * 2).toShort()).putShort(16)
                    .put("data".toByteArray()).putInt(data).array())
            }
            close()
        }
        state.send(2)
    }

    fun e(callback: (String?) -> Unit) {
        stop()
        callback(config.a)
    }

    fun cancel() {
        stop()
        config.a?.let { File(it).delete() }
    }

    fun dispose() = stop()
    fun a() { if (recording) { media?.pause(); paused = true; state.send(0) } }
    fun b() { if (paused) { media?.resume(); paused = false; state.send(1) } }
    fun c() = recording && !paused
    fun g() = paused
    fun f(): List<Double> {
        media?.let { level(it.maxAmplitude) }
        return listOf(current, max)
    }
}
