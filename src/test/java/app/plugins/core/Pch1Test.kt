/*
 * Runs one Robolectric test per behaviour of PluginCallHandler, and each test builds its handlers
 * through a different constructor overload and checks only the results they produce. The
 * behaviours covered are an authenticated storage cipher, migration callbacks, a stored-user
 * parser, key-parameter validation, a compressed subtitle decoder, an emoji metadata index,
 * weighted choice with expiry, a fragment store, a data-store start step, audio routing and batch
 * error recording. The tests share no state except the Robolectric application and the
 * SharedPreferences files it names, and each test uses its own file names.
 */
package app.plugins.core

import android.graphics.Typeface
import android.media.*
import android.os.*
import android.util.Base64
import androidx.fragment.app.W_2
import androidx.fragment.app.a0_2
import androidx.fragment.app.e0_2
import androidx.fragment.app.y_2
import com.google.android.gms.internal.firebase_auth_api.*
import java.nio.*
import java.security.*
import java.util.zip.Deflater
import javax.crypto.*
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.*
import kotlinx.coroutines.channels.Channel
import org.json.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.AudioDeviceInfoBuilder

/**
 * The short alias keeps the many overloaded constructor calls below readable, because the argument
 * types alone pick the overload.
 */
private typealias P = PluginCallHandler

@RunWith(RobolectricTestRunner::class)
class Pch1Test {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Mode 1 is Cipher.ENCRYPT_MODE and mode 2 is DECRYPT_MODE, and both use the same key, so a
     * handler built with kc(1) and one built with kc(2) for the same options can read each other's
     * output.
     */
    private fun kc(mode: Int) = Cipher.getInstance("AES/ECB/NoPadding").apply { init(mode, SecretKeySpec(ByteArray(16), "AES")) }
    /**
     * Mode 0 is Context.MODE_PRIVATE, and the name alone picks the preferences file.
     */
    private fun prefs(n: String) = app.getSharedPreferences(n, 0)
    @Test fun secureStorageCipher() {
        val opts = F5.h_2("d", keyStorage = "fss")
        val h = P(app, kc(1), opts)
        val ct = h.b("hello".toByteArray())
        // Five bytes of plaintext come out as 33 bytes, so the cipher adds 28 bytes of overhead
        // that the decrypting handler must strip.
        assertEquals(33, ct.size)
        assertEquals("hello", String(P(app, kc(2), opts).d(ct)))
        // Changing one byte inside the ciphertext must make decryption fail its tag check instead
        // of returning altered plaintext.
        ct[20]++
        assertThrows(AEADBadTagException::class.java) { h.d(ct) }
        // e(app) must empty the preferences file named by keyStorage, which is "fss" here.
        h.e(app)
        assertTrue(prefs("fss").all.isEmpty())
    }
    @Test fun migrationCallbacks() {
        val log = ArrayList<Any?>()
        // The callback logs "ok" on success and the exception message on failure, so the final
        // list shows both the order of calls and the exact texts.
        val cb = object : F5.l_2 {
            override fun onSuccess(result: Any?) { log += "ok" }
            override fun n(e: Exception) { log += e.message }
        }
        val cfg = A0.H_2(prefs("cfg"))
        // The stored algorithm is set to RSA while the factory is built for AES, which gives the
        // migration an algorithm change to report.
        cfg.a.edit().putString("FlutterSecureSAlgorithmKey", "RSA").commit()
        val opts = F5.h_2("data", "p")
        val st = F5.g_2(opts, app, F5.StorageCipherFactory(cfg, "AES", "GCM", opts))
        // A failure in this overload reports the label passed to it inside a fixed message that
        // asks for resetOnError or deleteAll.
        P(st, cfg, cb, "RSA→AES").n(Exception())
        P(st, cfg, cb, "").onSuccess(null)
        // A successful run must leave the migrated flag set in the config preferences.
        assertTrue(cfg.a.getBoolean("ENCRYPTED_PREFERENCES_MIGRATED", false))
        val old = P(app, kc(1), F5.h_2("o", keyStorage = "old"))
        val data = prefs("data")
        val m = F5.c_2(st, data, prefs("k"), cfg, cb)
        // The single entry k→v must land in "data" as Base64 ciphertext that st's own cipher
        // decrypts back to "v", and the old store must be emptied.
        P(m, kc(1), hashMapOf<Any, Any>("k" to "v"), old).onSuccess(null)
        assertEquals("v", String(st.d!!.d(Base64.decode(data.getString("k", null), 0))))
        assertTrue(prefs("old").all.isEmpty())
        // A failure in this overload reports the biometric cancellation message, which is the last
        // entry expected in the log.
        P(m, kc(1), HashMap(), old).n(Exception())
        assertEquals(listOf("Migration failed after algorithm change (RSA→AES). Enable resetOnError=true or call deleteAll().", "ok", "ok",
            "Migration cancelled: Second biometric authentication failed"), log)
    }
    @Test fun storedUser() {
        val p = prefs("s")
        val h = P("u", app, p, B0.m_2("t"), 0)
        // Each userInfos element is itself a JSON string, so the parser must decode it a second
        // time.
        val j = JSONObject("""{"cachedTokenState":"","applicationName":"[DEFAULT]","anonymous":false,"version":"3","userInfos":["{\"userId\":\"u1\",\"providerId\":\"firebase\"}"]}""")
        val u = h.parseUserFromJson(j)!!
        assertEquals(listOf(1, false, "3"), listOf(u.c.size, u.y, u.x))
        // Without a "version" field the parsed user falls back to "2".
        j.remove("version"); assertEquals("2", h.parseUserFromJson(j)?.x)
        // An empty userInfos array makes the parser return null instead of a user with no entries.
        assertNull(h.parseUserFromJson(j.put("userInfos", JSONArray())))
        h.encryptAndStore("k", "s3cr3t")
        // The stored value carries the "ENCRYPTED:" prefix and must not contain the plaintext.
        assertTrue(p.getString("k", "")!!.run { startsWith("ENCRYPTED:") && "s3cr3t" !in this })
        p.edit().putString("p", "plain").putString("x", "ENCRYPTED:AAAA").commit()
        // An unprefixed value comes back unchanged, a prefixed value that does not decrypt gives
        // null, and a missing key also gives null.
        assertEquals(listOf("s3cr3t", "plain", null, null), listOf("k", "p", "x", "none").map { h.getDecryptedString(it) })
    }
    /**
     * Checks both the exception type and the exact message text, so any change to the wording
     * fails the test.
     */
    private fun gse(msg: String, f: () -> Unit) = assertEquals(msg, assertThrows(GeneralSecurityException::class.java) { f() }.message)
    @Test fun keyParameterBuilders() {
        val h = P(23, false)
        // Only IV sizes of 12 or 16 bytes are accepted, and 13 is rejected at once.
        gse("Invalid IV size in bytes 13; acceptable values have 12 or 16 bytes") { h.setIvSize(13) }
        h.setKeySize(16); h.setIvSize(12); h.useDefaultTagSize(); h.quaternary = U1_2.f
        // useDefaultTagSize fills in 16, so the built parameters are key 16, IV 12, tag 16.
        assertEquals(s2_2(16, 12, 16, U1_2.f), h.buildAesGcmParameters())
        // With SHA1 the tag may be at most 20 bytes, so 21 is rejected when the parameters are
        // built.
        gse("Invalid tag size in bytes 21; can be at most 20 bytes for SHA1") { P(16, 21, l5_2.b, k5_2("TINK"), 0).buildHmacParameters() }
        val key = P(p2_2(16, 32, U1_2.f), j1_2(I8(ByteArray(16))), j1_2(I8(ByteArray(32))), 0x01020304, 0).buildParameters()
        // The expected prefix is one byte of value 1 followed by the id 0x01020304 in big-endian
        // order.
        assertArrayEquals(byteArrayOf(1, 1, 2, 3, 4), key.d.a)
        // With every argument null, the KEM is the first missing parameter reported.
        gse("HPKE KEM parameter is not set") { P(null, null, null, null, 0).buildHpkeParameters() }
    }
    @Test fun vobsubSubtitle() {
        // Each pair of hex digits becomes one byte, which gives a 29-byte packet.
        val spu = "001D00069090000000060300100400F00500A00B0140150600040005FF".chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        // deflate returns the number of compressed bytes, and copyOf trims the 99-byte buffer to
        // exactly that length.
        val zip = ByteArray(99).let { it.copyOf(Deflater().run { setInput(spu); finish(); deflate(it) }) }
        val out = ArrayList<v1.a_2>()
        // The header text supplies the frame size and the palette that the decoder needs to place
        // and colour the cue.
        P(listOf("size: 720x480\npalette: 000000, ffffff".toByteArray())).g(zip, 0, zip.size, v1.k()) { out += it as v1.a_2 }
        val cue = out[0].c.single() as v0.b_2
        // The expected values are a start of 5,000,000, a bitmap 2 pixels wide, an opaque white
        // pixel (ARGB -1), and a position given as a fraction of the 720x480 frame.
        assertEquals(listOf(5_000_000L, 2, -1, 10 / 720f, 20 / 480f), listOf(out[0].b, cue.d!!.width, cue.d!!.getPixel(1, 1), cue.h, cue.e))
        // The same 29 bytes passed uncompressed, with no palette in the header, must give a result
        // with no cues.
        P(listOf("size: 720x480".toByteArray())).g(spu, 0, 29, v1.k()) { out += it as v1.a_2 }
        assertTrue(out[1].c.isEmpty())
    }
    /**
     * Builds a 68-byte little-endian buffer by writing ints and then shorts at fixed offsets, and
     * the int at offset 60 takes the codepoints argument.
     */
    private fun metadata(codepoints: Int) = h0.b_2.b(ByteBuffer.allocate(68).order(ByteOrder.LITTLE_ENDIAN).apply {
        intArrayOf(0, 12, 12, 8, 16, 4, 20, 1, 24, 24, 48, 20, 52, 0xF0000, 56, 4, 60, codepoints, 64, 0x1F600).toList().chunked(2).forEach { putInt(it[0], it[1]) }
        intArrayOf(4, 8, 6, 8, 10, 4, 28, 18, 30, 12, 32, 4, 44, 8).toList().chunked(2).forEach { putShort(it[0], it[1].toShort()) }
    })
    @Test fun emojiMetadataIndex() {
        val h = P(Typeface.DEFAULT, metadata(1))
        // 0xF0000 lies above the basic plane, so it is stored as a surrogate pair of two chars.
        assertArrayEquals(Character.toChars(0xF0000), h.secondary as CharArray)
        assertNotNull((h.tertiary as g0.s_2).a[0x1F600].b)
        // A count of zero at offset 60 makes the constructor throw.
        assertThrows(IllegalArgumentException::class.java) { P(Typeface.DEFAULT, metadata(0)) }
    }
    @Test fun baseUrlChoice() {
        val h = P(3)
        val a = E0.b_2("", "a", 1, 1); val b = E0.b_2("", "b", 2, 1); val c = E0.b_2("", "c", 1, 0)
        // An empty candidate list gives null instead of throwing.
        assertNull(h.pickWeighted(emptyList<Any>()))
        assertSame(a, h.pickWeighted(listOf(b, a)))
        assertSame(a, h.pickWeighted(listOf(c, a, b)))
        (h.primary as HashMap<Any?, Any?>)["a"] = Long.MAX_VALUE
        assertSame(c, h.pickWeighted(listOf(a, c)))
        val m = hashMapOf<Any?, Any?>("x" to 5L, "y" to 10L)
        // With a limit of 7, the entry holding 5 is removed and the entry holding 10 is kept.
        P.removeExpiredEntries(7, m)
        assertEquals(setOf("y"), m.keys)
    }
    @Test fun fragmentStore() {
        val s = W_2().c
        val (b1, b2) = Bundle() to Bundle()
        // setBundle returns the bundle it replaces: first null, then b1, then b2 when the key is
        // cleared with null.
        assertEquals(listOf(null, b1, b2), listOf(s.setBundle("w", b1), s.setBundle("w", b2), s.setBundle("w", null)))
        val f = y_2().apply { S = true; T = true }
        s.addFragment(f)
        // Adding a fragment sets its B flag and puts it in the added list, and adding the same
        // instance a second time throws.
        assertTrue(f.B && s.getAddedFragments() == listOf(f))
        assertThrows(IllegalStateException::class.java) { s.addFragment(f) }
        val sm = e0_2(f)
        s.addToActiveSet(sm)
        // After activation the fragment can be found by its key e through both the lookup and the
        // backing map, and its T flag has been cleared.
        assertEquals(listOf(f, f, false), listOf(s.findActiveFragment(f.e), (s.quaternary as a0_2).b[f.e], f.T))
        s.removeFromActiveSet(sm)
        // Removing the state holder must clear both the lookup and the map entry.
        assertEquals(listOf(null, null), listOf(s.findActiveFragment(f.e), (s.quaternary as a0_2).b[f.e]))
    }
    @Test fun dataStoreStart() {
        var reads = 0; var out: Any? = null
        // Each read returns a new numbered value ("v1", "v2" and so on), and each write is
        // captured in out.
        val store = b0.O_2({ "v${++reads}" }, { out = it })
        val h = P(store, emptyList<Any>())
        // Two starts on the same handler must read only once and leave the state holding "v1".
        runBlocking { h.runSuspend(); h.runSuspend() }
        assertEquals(listOf(1, "v1"), listOf(reads, (store.y.getState() as b0.d_2).b))
        // A handler with one step that appends "+" reads again ("v2"), writes "v2+" and shows it
        // in the state.
        val t = P(store, listOf<(b0.m_2) -> Unit>({ it.c { v -> "$v+" } }))
        runBlocking { t.runSuspend() }
        assertEquals(listOf("v2+", "v2+", null), listOf(out, (store.y.getState() as b0.d_2).b, t.tertiary))
        val scope = CoroutineScope(Job())
        var cause: Throwable? = null
        // Cancelling the parent scope must hand the CancellationException to the completion
        // callback and close the actor's channel for sending.
        val actor = P(scope, { cause = it }, { })
        scope.cancel()
        assertTrue(cause is CancellationException && (actor.tertiary as Channel<*>).isClosedForSend)
    }
    @Test fun audioRouting() {
        var reg: Any? = null; var hd: Any? = null
        val dev = AudioDeviceInfoBuilder.newBuilder().setType(2).build()
        // The overrides capture the listener and handler that the constructor registers, and they
        // pin the routed device to dev.
        val track = object : AudioTrack(3, 44100, 12, 2, 4096, 1) {
            override fun addOnRoutingChangedListener(l: AudioRouting.OnRoutingChangedListener?, h: Handler?) { reg = l; hd = h }
            override fun getRoutedDevice() = dev
        }
        val got = ArrayList<Any>()
        val h = P(track, C0.F_2 { got += it })
        // The handler must register its own listener and handler, which are kept in quaternary and
        // tertiary.
        assertEquals(listOf(h.quaternary, h.tertiary), listOf(reg, hd))
        (reg as AudioRouting.OnRoutingChangedListener).onRoutingChanged(track)
        assertEquals(listOf(dev), got)
    }
    @Test fun batchResult() = P(5, false).run {
        // The error call and the later success are both kept, and the code is fixed as
        // "sqlite_error" next to the message and the index 1.
        a(1, "no such table")
        success(2)
        assertEquals(listOf("sqlite_error", 2, "no such table", 1), listOf(primary, secondary, tertiary, quaternary))
    }
}
