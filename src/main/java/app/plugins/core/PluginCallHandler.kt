package app.plugins.core

import C0.Q_2
import D4.O_2
import Q0.m0_2
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.Typeface
import android.media.AudioManager
import android.media.AudioTrack
import android.media.MediaCodecList
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Pair
import androidx.fragment.app.a0_2
import androidx.fragment.app.e0_2
import c4.j0_2
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.firebase_auth_api.B_2
import com.google.android.gms.internal.firebase_auth_api.C4_2
import com.google.android.gms.internal.firebase_auth_api.C_2
import com.google.android.gms.internal.firebase_auth_api.H0_2
import com.google.android.gms.internal.firebase_auth_api.I8
import com.google.android.gms.internal.firebase_auth_api.J4_2
import com.google.android.gms.internal.firebase_auth_api.J8
import com.google.android.gms.internal.firebase_auth_api.J_2
import com.google.android.gms.internal.firebase_auth_api.L3_2
import com.google.android.gms.internal.firebase_auth_api.M3_2
import com.google.android.gms.internal.firebase_auth_api.N3_2
import com.google.android.gms.internal.firebase_auth_api.O3_2
import com.google.android.gms.internal.firebase_auth_api.P1_2
import com.google.android.gms.internal.firebase_auth_api.P3_2
import com.google.android.gms.internal.firebase_auth_api.U1_2
import com.google.android.gms.internal.firebase_auth_api.W_2
import com.google.android.gms.internal.firebase_auth_api.X1
import com.google.android.gms.internal.firebase_auth_api.X_2
import com.google.android.gms.internal.firebase_auth_api.i0_2
import com.google.android.gms.internal.firebase_auth_api.j1_2
import com.google.android.gms.internal.firebase_auth_api.k5_2
import com.google.android.gms.internal.firebase_auth_api.l2_2
import com.google.android.gms.internal.firebase_auth_api.l5_2
import com.google.android.gms.internal.firebase_auth_api.m5_2
import com.google.android.gms.internal.firebase_auth_api.p2_2
import com.google.android.gms.internal.firebase_auth_api.s2_2
import com.google.android.gms.internal.firebase_auth_api.u_2
import com.google.android.gms.internal.firebase_auth_api.v2_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.integrity.IntegrityTokenResponse
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import io.flutter.embedding.engine.FlutterJNI
import java.io.File
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.ArrayDeque
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.Random
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.zip.Inflater
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONException
import org.json.JSONObject

class PluginCallHandler : v1.l_2,
    OnCompleteListener<Any?>, Continuation<Any?, Task<Any?>>,
    F5.l_2, G5.e_2, o6.o_2,
    X5.d_2,
    J_2, c3.b_2
{
    // Selects which of the merged behaviours this instance implements.
    @JvmField
    val kind: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    @JvmField
    var quaternary: Any? = null

    companion object {
        @JvmField
        var instance: PluginCallHandler? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): PluginCallHandler {
            if (instance == null) {
                instance = PluginCallHandler(0)
            }
            return instance!!
        }

        @JvmStatic
        fun removeExpiredEntries(
            now: Long,
            map: HashMap<Any?, Any?>,
        ) {
            val keysToRemove = ArrayList<Any?>()
            for (entry in map.entries) {
                if (entry.value as Long <= now) {
                    keysToRemove.add(entry.key)
                }
            }
            for (key in keysToRemove) {
                map.remove(key)
            }
        }
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(primary: Any?, secondary: Any?, tertiary: Any?, quaternary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
    }

    constructor(client: j1_2, factor: C4.f_2, name: String, callback: u_2) {
        this.kind = 20
        this.secondary = factor
        this.primary = name
        this.tertiary = callback
        this.quaternary = client
    }

    constructor(client: j1_2, enrollmentId: String, tenantId: String, callback: u_2) {
        this.kind = 21
        this.primary = enrollmentId
        this.secondary = tenantId
        this.tertiary = callback
        this.quaternary = client
    }

    constructor(status: Status, credential: C4.K_2, primaryText: String, secondaryText: String) {
        this.kind = 19
        this.secondary = status
        this.tertiary = credential
        this.primary = primaryText
        this.quaternary = secondaryText
    }

    constructor(permissionManager: L5.a_2, messenger: o6.f_2, appContext: Context) {
        this.kind = 12
        this.primary = permissionManager
        this.secondary = messenger
        this.tertiary = appContext
        this.quaternary = ConcurrentHashMap<Any, Any>()
    }

    @Throws(
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    constructor(context: Context, cipher: Cipher?, options: F5.h_2) {
        this.kind = 11
        val preferencesName = options.b()
        this.primary = preferencesName
        val secureRandom = SecureRandom()
        this.tertiary = secureRandom
        var keyCipher = cipher
        if (cipher == null) {
            keyCipher = Cipher.getInstance("AES/GCM/NoPadding")
        }
        val sharedPreferences = context.getSharedPreferences(preferencesName, 0)
        val storedKey = sharedPreferences.getString("BVGhpcyBpcyB0aGUga2V5IGZvciBhIHNlY3VyZSBzdG9yYWdlIEFFUyBLZXkK", null as String?)
        var secretKeySpec: SecretKeySpec
        if (storedKey != null) {
            val keyBytes = keyCipher!!.doFinal(Base64.decode(storedKey, 0))
            secretKeySpec = SecretKeySpec(keyBytes, "AES")
        } else {
            val keyBytes = ByteArray(32)
            secureRandom.nextBytes(keyBytes)
            secretKeySpec = SecretKeySpec(keyBytes, "AES")
            val wrappedKey = keyCipher!!.doFinal(keyBytes)
            val edit = sharedPreferences.edit()
            edit.putString(
                "BVGhpcyBpcyB0aGUga2V5IGZvciBhIHNlY3VyZSBzdG9yYWdlIEFFUyBLZXkK",
                Base64.encodeToString(wrappedKey, 0)
            )
            edit.apply()
        }
        this.quaternary = secretKeySpec
        this.secondary = Cipher.getInstance("AES/GCM/NoPadding")
    }

    constructor(scope: CoroutineScope, completionHandler: b0.K_2, messageConsumer: b0.L_2) {
        this.kind = 18
        this.primary = scope
        this.secondary = messageConsumer
        this.tertiary = Channel<Any?>(Channel.UNLIMITED)
        this.quaternary = B0.o_2(19)
        val job = scope.coroutineContext[Job]
        if (job != null) {
            job.invokeOnCompletion(S2.r_2(1, completionHandler, this))
        }
    }

    constructor(initializationData: List<*>) {
        this.kind = 4
        this.primary = w0.q_2()
        this.secondary = w0.q_2()
        val subtitleState = D1.a_2()
        this.tertiary = subtitleState
        val header = String(initializationData[0] as ByteArray, StandardCharsets.UTF_8).trim { it <= ' ' }
        w0.D.a
        for (line in header.split(Regex("\\r?\\n"))) {
            if (line.startsWith("palette: ")) {
                val colors = line.substring(9).split(",")
                subtitleState.d = IntArray(colors.size)
                for (index in colors.indices) {
                    val palette = subtitleState.d
                    val colorText = colors[index].trim { it <= ' ' }
                    var color: Int
                    try {
                        color = Integer.parseInt(colorText, 16)
                    } catch (e: RuntimeException) {
                        w0.a_2.t("VobsubParser", "Parsing color failed", e)
                        color = 0
                    }
                    palette[index] = color
                }
            } else if (line.startsWith("size: ")) {
                val dimensions = line.substring(6).trim { it <= ' ' }.split("x")
                if (dimensions.size != 2) {
                    w0.a_2.s("VobsubParser", "Ignoring malformed IDX size line: '$line'")
                } else {
                    try {
                        subtitleState.e = Integer.parseInt(dimensions[0])
                        subtitleState.f = Integer.parseInt(dimensions[1])
                        subtitleState.b = true
                    } catch (e: RuntimeException) {
                        w0.a_2.t("VobsubParser", "Parsing IDX failed", e)
                    }
                }
            }
        }
    }

    constructor(typeface: Typeface, metadataList: h0.b_2) {
        this.kind = 28
        this.quaternary = typeface
        this.primary = metadataList
        this.tertiary = g0.s_2(1024)
        val listOffset = metadataList.a(6)
        val charCount = if (listOffset != 0) {
            val position = listOffset + metadataList.a
            val vectorStart = (metadataList.d as ByteBuffer).getInt(position) + position
            (metadataList.d as ByteBuffer).getInt(vectorStart)
        } else {
            0
        }
        this.secondary = CharArray(charCount * 2)
        val listOffset2 = metadataList.a(6)
        val itemCount = if (listOffset2 != 0) {
            val position = listOffset2 + metadataList.a
            val vectorStart = (metadataList.d as ByteBuffer).getInt(position) + position
            (metadataList.d as ByteBuffer).getInt(vectorStart)
        } else {
            0
        }
        for (index in 0 until itemCount) {
            val item = g0.v_2(this, index)
            val table = item.b()
            val idOffset = table.a(4)
            Character.toChars(if (idOffset != 0) (table.d as ByteBuffer).getInt(idOffset + table.a) else 0, this.secondary as CharArray, index * 2)
            val table2 = item.b()
            val codepointsOffset = table2.a(16)
            val codepointCount = if (codepointsOffset != 0) {
                val position = codepointsOffset + table2.a
                val vectorStart = (table2.d as ByteBuffer).getInt(position) + position
                (table2.d as ByteBuffer).getInt(vectorStart)
            } else {
                0
            }
            if (codepointCount <= 0) {
                throw IllegalArgumentException("invalid metadata codepoint length")
            }
            val root = this.tertiary as g0.s_2
            val table3 = item.b()
            val codepointsOffset2 = table3.a(16)
            val codepointLength = if (codepointsOffset2 != 0) {
                val position = codepointsOffset2 + table3.a
                val vectorStart = (table3.d as ByteBuffer).getInt(position) + position
                (table3.d as ByteBuffer).getInt(vectorStart)
            } else {
                0
            }
            root.a(item, 0, codepointLength - 1)
        }
    }

    constructor(context: Context?) {
        this.kind = 2
        this.primary = context?.applicationContext
        this.tertiary = Q_2.a
        if (context == null) {
            this.quaternary = C0.d_2.c
        }
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {
                val random = Random()
                this.tertiary = HashMap<Any?, Any?>()
                this.quaternary = random
                this.primary = HashMap<Any?, Any?>()
                this.secondary = HashMap<Any?, Any?>()
            }
            14 -> {
                val loader = O4.e_2()
                val settings = k2.f_2(26)
                this.primary = HashSet<Any?>()
                this.secondary = loader
                this.tertiary = settings
            }
            16 -> {
                this.primary = ArrayList<Any?>()
                this.secondary = HashMap<Any?, Any?>()
                this.tertiary = HashMap<Any?, Any?>()
            }
            else -> {
                this.primary = null
                this.secondary = null
                this.tertiary = null
                this.quaternary = ArrayDeque<Any?>()
            }
        }
    }

    constructor(dataStore: b0.O_2, initTasks: List<*>) {
        this.kind = 17
        this.quaternary = dataStore
        this.primary = Mutex()
        this.secondary = CompletableDeferred<Unit>()
        this.tertiary = initTasks.toList()
    }

    constructor(audioTrack: AudioTrack, listener: C0.F_2) {
        this.kind = 1
        this.primary = audioTrack
        this.secondary = listener
        val handler = w0.D.o(null)
        this.tertiary = handler
        val routingListener = C0.A_2(this)
        this.quaternary = routingListener
        audioTrack.addOnRoutingChangedListener(routingListener, handler)
    }

    constructor(storage: F5.g_2, preferencesHolder: A0.H_2, callback: F5.l_2, algorithmDescription: String) {
        this.kind = 10
        this.quaternary = storage
        this.secondary = preferencesHolder
        this.tertiary = callback
        this.primary = algorithmDescription
    }

    constructor(source: m0_2, flags: BooleanArray) {
        this.kind = 13
        this.primary = source
        this.secondary = flags
        val length = source.a
        this.tertiary = BooleanArray(length)
        this.quaternary = BooleanArray(length)
    }

    constructor(migration: F5.c_2, cipher: Cipher, data: HashMap<Any, Any>, oldCipher: G5.e_2) {
        this.kind = 9
        this.quaternary = migration
        this.primary = cipher
        this.secondary = data
        this.tertiary = oldCipher
    }

    suspend fun runSuspend() {
        val completion = this.secondary as CompletableDeferred<Unit>
        if (completion.isCompleted) {
            return
        }
        (this.primary as Mutex).withLock {
            if (!(this.secondary as CompletableDeferred<Unit>).isCompleted) {
                loadInitialData()
                (this.secondary as CompletableDeferred<Unit>).complete(Unit)
            }
        }
    }

    suspend fun loadInitialData() {
        val dataStore = this.quaternary as b0.O_2
        val initTasks = this.tertiary as List<*>?
        // Pending init tasks are run under the coordinator lock.
        val initialData = if (initTasks != null && !initTasks.isEmpty()) {
            dataStore.g().b(b0.m_2(dataStore, this, null)) as b0.d_2
        } else {
            b0.O_2.f(dataStore, false) as b0.d_2
        }
        (this.quaternary as b0.O_2).y.A(initialData)
    }

    fun pickWeighted(list: List<*>): E0.b_2? {
        val selectionCache = this.tertiary as HashMap<Any?, Any?>
        val candidates = filterCandidates(list)
        if (candidates.size < 2) {
            return c4.t_2.i(candidates, null) as E0.b_2?
        }
        Collections.sort(candidates, D0.a_2(0))
        val groupKey = ArrayList<Any?>()
        val lowestPriority = candidates[0].c
        for (index in candidates.indices) {
            val candidate = candidates[index]
            if (lowestPriority != candidate.c) {
                break
            }
            groupKey.add(Pair(candidate.b, candidate.d))
        }
        if (groupKey.size == 1) {
            return candidates[0]
        }
        val cached = selectionCache[groupKey] as E0.b_2?
        if (cached != null) {
            return cached
        }
        val group = candidates.subList(0, groupKey.size)
        var totalWeight = 0
        for (index in group.indices) {
            totalWeight += group[index].d
        }
        val target = (this.quaternary as Random).nextInt(totalWeight)
        var cumulativeWeight = 0
        var index = 0
        val selected: E0.b_2
        while (true) {
            if (index >= group.size) {
                selected = c4.t_2.j(group) as E0.b_2
                break
            }
            val candidate = group[index]
            cumulativeWeight += candidate.d
            if (target < cumulativeWeight) {
                selected = candidate
                break
            } else {
                index++
            }
        }
        selectionCache[groupKey] = selected
        return selected
    }

    fun setBundle(key: String, bundle: Bundle?): Bundle? {
        val savedState = this.tertiary as HashMap<String, Bundle>
        return if (bundle != null) {
            savedState.put(key, bundle)
        } else {
            savedState.remove(key)
        }
    }

    fun parseUserFromJson(obj: JSONObject): D4.e_2? {
        var e: Exception
        try {
            val cachedTokenState = obj.getString("cachedTokenState")
            val applicationName = obj.getString("applicationName")
            val anonymous = obj.getBoolean("anonymous")
            var version = "2"
            obj.optString("version", null)?.let { version = it }
            val userInfos = obj.getJSONArray("userInfos")
            val length = userInfos.length()
            if (length == 0) {
                return null
            }
            val userInfoList = ArrayList<Any?>(length)
            for (index in 0..<length) {
                userInfoList.add(O_2.i(userInfos.getString(index)))
            }
            val user = D4.e_2(y4.g_2.f(applicationName), userInfoList)
            if (!TextUtils.isEmpty(cachedTokenState)) {
                user.a = i0_2.i(cachedTokenState)
            }
            if (!anonymous) {
                user.y = false
            }
            user.x = version
            if (obj.has("userMetadata")) {
                val metadata = D4.g_2.a(obj.getJSONObject("userMetadata"))
                if (metadata != null) {
                    user.z = metadata
                }
            }
            if (obj.has("userMultiFactorInfo")) {
                val factorArray = obj.getJSONArray("userMultiFactorInfo")
                if (factorArray != null) {
                    val factors = ArrayList<Any?>()
                    for (index in 0 until factorArray.length()) {
                        val factorJson = JSONObject(factorArray.getString(index))
                        val factorId = factorJson.optString("factorIdKey")
                        factors.add(
                            if ("phone" == factorId) C4.z_2.l(factorJson) else if (
                                Objects.equals(
                                    factorId,
                                    "totp"
                                )
                            ) C4.C_2.l(factorJson) else null
                        )
                    }
                    user.m(factors)
                }
            }
            if (obj.has("passkeyInfo")) {
                val passkeyArray = obj.getJSONArray("passkeyInfo")
                if (passkeyArray != null) {
                    val passkeys = ArrayList<Any?>()
                    for (index in 0..<passkeyArray.length()) {
                        passkeys.add(C4.J_2.i(JSONObject(passkeyArray.getString(index))))
                    }
                    user.D = passkeys
                }
            }
            return user
        } catch (j: J8) {
            e = j
        } catch (e2: ArrayIndexOutOfBoundsException) {
            e = e2
        } catch (e3: IllegalArgumentException) {
            e = e3
        } catch (e4: JSONException) {
            e = e4
        }
        Log.wtf((this.quaternary as B0.m_2).c as String, e)
        return null
    }

    @Throws(GeneralSecurityException::class)
    fun buildParameters(): l2_2 {
        val parameters = this.primary as p2_2? ?: throw GeneralSecurityException("Cannot build without parameters")
        val aesKey = this.secondary as j1_2?
        if (aesKey != null) {
            val hmacKey = this.tertiary as j1_2?
            if (hmacKey != null) {
                if (parameters.a != (aesKey.b as I8).a.size) {
                    throw GeneralSecurityException("AES key size mismatch")
                }
                if (parameters.b != (hmacKey.b as I8).a.size) {
                    throw GeneralSecurityException("HMAC key size mismatch")
                }
                if (parameters.a() && (this.quaternary as Int?) == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (!(this.primary as p2_2).a() && (this.quaternary as Int?) != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                val variant = (this.primary as p2_2).e
                val outputPrefix = if (variant == U1_2.y) {
                    J4_2.a
                } else if (variant == U1_2.x) {
                    J4_2.a(this.quaternary as Int)
                } else {
                    if (variant != U1_2.f) {
                        throw IllegalStateException("Unknown AesCtrHmacAeadParameters.Variant: " + (this.primary as p2_2).e)
                    }
                    J4_2.b(this.quaternary as Int)
                }
                return l2_2(this.primary as p2_2, this.secondary as j1_2, this.tertiary as j1_2, outputPrefix, this.quaternary as Int?)
            }
        }
        throw GeneralSecurityException("Cannot build without key material")
    }

    @Throws(GeneralSecurityException::class)
    fun buildAesGcmParameters(): s2_2 {
        val num = this.primary as Int?
        num ?: throw GeneralSecurityException("Key size is not set")
        if (this.secondary == null) {
            throw GeneralSecurityException("IV size is not set")
        }
        if (this.quaternary == null) {
            throw GeneralSecurityException("Variant is not set")
        }
        if (this.tertiary == null) {
            throw GeneralSecurityException("Tag size is not set")
        }
        return s2_2(num, this.secondary as Int, this.tertiary as Int, this.quaternary as U1_2)
    }

    @Throws(GeneralSecurityException::class)
    fun buildAesGcmSivParameters(): v2_2 {
        val num = this.primary as Int?
        num ?: throw GeneralSecurityException("Key size is not set")
        if (this.quaternary == null) {
            throw GeneralSecurityException("Variant is not set")
        }
        if (this.secondary == null) {
            throw GeneralSecurityException("IV size is not set")
        }
        if (this.tertiary == null) {
            throw GeneralSecurityException("Tag size is not set")
        }
        return v2_2(num, this.secondary as Int, this.tertiary as Int, this.quaternary as U1_2)
    }

    @Throws(GeneralSecurityException::class)
    fun buildHpkeParameters(): P3_2 {
        val kem = this.primary as O3_2?
        kem ?: throw GeneralSecurityException("HPKE KEM parameter is not set")
        val kdf = this.secondary as M3_2?
        kdf ?: throw GeneralSecurityException("HPKE KDF parameter is not set")
        val aead = this.tertiary as L3_2?
        aead ?: throw GeneralSecurityException("HPKE AEAD parameter is not set")
        val variant = this.quaternary as N3_2?
        variant ?: throw GeneralSecurityException("HPKE variant is not set")
        return P3_2(kem, kdf, aead, variant)
    }

    @Throws(GeneralSecurityException::class)
    fun buildHmacParameters(): m5_2 {
        val num = this.primary as Int?
        num ?: throw GeneralSecurityException("key size is not set")
        if (this.secondary == null) {
            throw GeneralSecurityException("tag size is not set")
        }
        if (this.tertiary == null) {
            throw GeneralSecurityException("hash type is not set")
        }
        if (this.quaternary == null) {
            throw GeneralSecurityException("variant is not set")
        }
        val keySize = num.toInt()
        if (keySize < 16) {
            throw InvalidAlgorithmParameterException(String.format("Invalid key size in bytes %d; must be at least 16 bytes", this.primary as Int))
        }
        val tagSize = (this.secondary as Int).toInt()
        val hashType = this.tertiary as l5_2
        if (tagSize < 10) {
            throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes", this.secondary as Int))
        }
        if (hashType == l5_2.b) {
            if (tagSize > 20) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", this.secondary as Int))
            }
        } else if (hashType == l5_2.c) {
            if (tagSize > 28) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", this.secondary as Int))
            }
        } else if (hashType == l5_2.d) {
            if (tagSize > 32) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", this.secondary as Int))
            }
        } else if (hashType == l5_2.e) {
            if (tagSize > 48) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", this.secondary as Int))
            }
        } else {
            if (hashType != l5_2.f) {
                throw GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512")
            }
            if (tagSize > 64) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", this.secondary as Int))
            }
        }
        return m5_2(keySize, this.secondary as Int, this.quaternary as k5_2, this.tertiary as l5_2)
    }

    fun useDefaultIvSize() {
        this.secondary = 12
    }

    @Throws(GeneralSecurityException::class)
    fun setIvSize(ivSize: Int) {
        if (ivSize != 12 && ivSize != 16) {
            throw GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", Integer.valueOf(ivSize)))
        }
        this.secondary = ivSize
    }

    fun encryptAndStore(key: String, value: String) {
        val scheme = D4.x_2.a(this.secondary as Context, this.primary as String)
        u3.t_2.g(value)
        val primitiveSet = scheme.b
        var base64Encode: String? = null
        if (primitiveSet == null) {
            Log.e("FirebearStorageCryptoHelper", "KeysetManager failed to initialize - unable to encrypt data")
        } else {
            try {
                synchronized(primitiveSet) {
                    val primitives = scheme.b.t()
                    C4_2.w()
                    val encrypted = (primitives.o(C4_2.b, P1_2::class.java) as P1_2).c(value.toByteArray(StandardCharsets.UTF_8), null)
                    base64Encode = android.util.Base64.encodeToString(encrypted, android.util.Base64.NO_WRAP)
                }
            } catch (e: GeneralSecurityException) {
                Log.e("FirebearStorageCryptoHelper", "Exception encountered while encrypting bytes:\n" + e.message)
            }
        }
        if (base64Encode != null) {
            (this.tertiary as SharedPreferences).edit().putString(key, "ENCRYPTED:".plus(base64Encode)).apply()
        }
    }

    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySize(keySize: Int) {
        if (this.kind == 23) {
            if (keySize != 16 && keySize != 24 && keySize != 32) {
                throw InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", keySize))
            }
            this.primary = keySize
            return
        }
        if (keySize != 16 && keySize != 24 && keySize != 32) {
            throw InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", keySize))
        }
        this.primary = keySize
    }

    fun getDecryptedString(lookupKey: String): String? {
        val sharedPreferences = this.tertiary as SharedPreferences
        val stored = sharedPreferences.getString(lookupKey, null as String?) ?: return null
        if (!stored.startsWith("ENCRYPTED:")) {
            return stored
        }
        val preferencesName = this.primary as String
        val scheme = D4.x_2.a(this.secondary as Context, preferencesName)
        val encoded = stored.substring(10)
        u3.t_2.g(encoded)
        val primitiveSet = scheme.b
        if (primitiveSet == null) {
            Log.e("FirebearStorageCryptoHelper", "KeysetManager failed to initialize - unable to decrypt data")
            return null
        }
        var e: Exception
        try {
            synchronized(primitiveSet) {
                val primitives = scheme.b.t()
                C4_2.w()
                val aead = primitives.o(C4_2.b, P1_2::class.java) as P1_2
                val decoded: ByteArray = android.util.Base64.decode(encoded, android.util.Base64.NO_WRAP)
                return String(aead.b(decoded, null), StandardCharsets.UTF_8)
            }
        } catch (e4: GeneralSecurityException) {
            e = e4
        } catch (e5: IllegalArgumentException) {
            e = e5
        }
        Log.e("FirebearStorageCryptoHelper", "Exception encountered while decrypting bytes:\n" + e.message)
        return null
    }

    fun useDefaultTagSize() {
        if (this.kind == 23) {
            this.tertiary = 16
            return
        }
        this.tertiary = 16
    }

    override fun a(details: Any?, message: String?) {
        this.primary = "sqlite_error"
        this.tertiary = message
        this.quaternary = details
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class
    )
    override fun b(input: ByteArray): ByteArray {
        val iv = ByteArray(12)
        (this.tertiary as SecureRandom).nextBytes(iv)
        return ((((this.secondary as Cipher).apply {
            init(1, this@PluginCallHandler.quaternary as SecretKeySpec, GCMParameterSpec(128, iv))
        }).doFinal(input) as ByteArray)).let {
            ByteArray(iv.size + it.size).also { result ->
                System.arraycopy(iv, 0, result, 0, iv.size)
                System.arraycopy(it, 0, result, iv.size, it.size)
            }
        }
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class
    )
    override fun d(input: ByteArray): ByteArray {
        val iv = ByteArray(12)
        System.arraycopy(input, 0, iv, 0, 12)
        val ciphertext = ByteArray(input.size - 12)
        System.arraycopy(input, 12, ciphertext, 0, ciphertext.size)
        return ((((this.secondary as Cipher).apply {
            init(2, this@PluginCallHandler.quaternary as SecretKeySpec, GCMParameterSpec(128, iv))
        }).doFinal(ciphertext) as ByteArray))
    }

    override fun e(context: Context) {
        context.getSharedPreferences(this.primary as String, 0).edit().remove("BVGhpcyBpcyB0aGUga2V5IGZvciBhIHNlY3VyZSBzdG9yYWdlIEFFUyBLZXkK").apply()
    }

    fun addFragment(fragment: androidx.fragment.app.y_2) {
        if ((this.primary as ArrayList<Any?>).contains(fragment)) {
            throw IllegalStateException("Fragment already added: $fragment")
        }
        synchronized(this.primary as ArrayList<Any?>) {
            (this.primary as ArrayList<Any?>).add(fragment)
        }
        fragment.B = true
    }

    override fun g(data: ByteArray, offset: Int, length: Int, outputOptions: v1.k, output: w0.f_2) {
        val buffer = this.primary as w0.q_2
        buffer.K(data, offset + length)
        buffer.M(offset)
        val inflatedBuffer = this.secondary as w0.q_2
        val state = this.tertiary as D1.a_2
        if (this.quaternary == null) {
            this.quaternary = Inflater()
        }
        if (w0.D.L(buffer, inflatedBuffer, this.quaternary as Inflater)) {
            buffer.K(inflatedBuffer.a, inflatedBuffer.c)
        }
        state.c = false
        state.g = null
        state.h = -1
        state.i = -1
        val available = buffer.a()
        var cue: v0.b_2? = null
        if (available >= 2 && buffer.G() == available) {
            if (state.d == null) {
                w0.a_2.s("VobsubParser", "Skipping SPU (no palette)")
            } else if (!state.b) {
                w0.a_2.s("VobsubParser", "Skipping SPU (no plane)")
            } else {
                val base = buffer.b - 2
                buffer.M(buffer.G() + base)
                var hasNextSequence: Boolean
                do {
                    if (buffer.a() < 4) {
                        hasNextSequence = false
                    } else {
                        val sequenceStart = buffer.b
                        buffer.N(2)
                        val nextSequence = buffer.G() + base
                        hasNextSequence = nextSequence != sequenceStart && nextSequence < buffer.c
                        val sequenceEnd = if (hasNextSequence) nextSequence else buffer.c
                        var parsing = true
                        while (buffer.b < sequenceEnd && parsing) {
                            val colors = state.a
                            val command = buffer.z()
                            // Any failed or unknown command ends this command sequence.
                            parsing = when (command) {
                                0, 1, 2 -> true
                                3 -> {
                                    if (buffer.a() < 2) {
                                        w0.a_2.s("VobsubParser", "Incomplete color command")
                                        false
                                    } else {
                                        val colorHigh = buffer.z()
                                        val colorLow = buffer.z()
                                        colors[3] = D1.a_2.a(state.d, colorHigh shr 4)
                                        colors[2] = D1.a_2.a(state.d, colorHigh and 15)
                                        colors[1] = D1.a_2.a(state.d, colorLow shr 4)
                                        colors[0] = D1.a_2.a(state.d, colorLow and 15)
                                        state.c = true
                                        true
                                    }
                                }
                                4 -> {
                                    if (buffer.a() < 2) {
                                        w0.a_2.s("VobsubParser", "Incomplete alpha command")
                                        false
                                    } else if (state.c) {
                                        val alphaHigh = buffer.z()
                                        val alphaLow = buffer.z()
                                        colors[3] = D1.a_2.c(colors[3], alphaHigh shr 4)
                                        colors[2] = D1.a_2.c(colors[2], alphaHigh and 15)
                                        colors[1] = D1.a_2.c(colors[1], alphaLow shr 4)
                                        colors[0] = D1.a_2.c(colors[0], alphaLow and 15)
                                        true
                                    } else {
                                        w0.a_2.s("VobsubParser", "Ignoring alpha command before color command")
                                        false
                                    }
                                }
                                5 -> {
                                    if (buffer.a() < 6) {
                                        w0.a_2.s("VobsubParser", "Incomplete area command")
                                        false
                                    } else {
                                        val byte1 = buffer.z()
                                        val byte2 = buffer.z()
                                        val byte3 = buffer.z()
                                        val byte4 = buffer.z()
                                        val byte5 = buffer.z()
                                        val byte6 = buffer.z()
                                        state.g = Rect(
                                            (byte1 shl 4) or (byte2 shr 4),
                                            (byte4 shl 4) or (byte5 shr 4),
                                            (((byte2 and 15) shl 8) or byte3) + 1,
                                            (((byte5 and 15) shl 8) or byte6) + 1
                                        )
                                        true
                                    }
                                }
                                6 -> {
                                    if (buffer.a() < 4) {
                                        w0.a_2.s("VobsubParser", "Incomplete offsets command")
                                        false
                                    } else {
                                        state.h = buffer.G()
                                        state.i = buffer.G()
                                        true
                                    }
                                }
                                255 -> false
                                else -> {
                                    n6.b_2.q(command, "Unrecognized command: ", "VobsubParser")
                                    false
                                }
                            }
                        }
                        if (hasNextSequence) {
                            buffer.M(nextSequence)
                        }
                    }
                } while (hasNextSequence)
            }
            if (state.d != null && state.b && state.c) {
                val rect = state.g
                if (rect != null && state.h != -1 && state.i != -1 && rect.width() >= 2 && state.g!!.height() >= 2) {
                    val area = state.g!!
                    val pixels = IntArray(area.height() * area.width())
                    val bitReader = Y0.K_2()
                    buffer.M(state.h)
                    bitReader.o(buffer)
                    state.b(bitReader, true, area, pixels)
                    buffer.M(state.i)
                    bitReader.o(buffer)
                    state.b(bitReader, false, area, pixels)
                    val bitmap = Bitmap.createBitmap(pixels, area.width(), area.height(), Bitmap.Config.ARGB_8888)
                    val position = area.left.toFloat() / state.e
                    val line = area.top.toFloat() / state.f
                    cue = v0.b_2(
                        null,
                        null,
                        null,
                        bitmap,
                        line,
                        0,
                        0,
                        position,
                        0,
                        Int.MIN_VALUE,
                        -3.4028235E38f,
                        area.width().toFloat() / state.e,
                        area.height().toFloat() / state.f,
                        false,
                        -16777216,
                        Int.MIN_VALUE,
                        0.0f,
                        0
                    )
                }
            }
        }
        val cues = if (cue != null) {
            c4.L_2.p(cue)
        } else {
            c4.L_2.b
            j0_2.e
        }
        output.accept(v1.a_2(-9223372036854775807L, 5000000L, cues))
    }

    override fun get(): Any {
        val executor = (this.primary as H6.a_2).get() as Executor
        val eventStore = (this.secondary as H6.a_2).get() as h3.d_2
        val scheduler = (this.tertiary as Y2.b_2).get() as g3.c_2
        val guard = (this.quaternary as H6.a_2).get() as i3.c_2
        return g3.i_2(executor, eventStore, scheduler, guard)
    }

    override fun h(): Int {
        return 2
    }

    fun filterCandidates(list: List<*>): ArrayList<E0.b_2> {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val excludedByUrl = this.primary as HashMap<Any?, Any?>
        removeExpiredEntries(elapsedRealtime, excludedByUrl)
        val excludedByPriority = this.secondary as HashMap<Any?, Any?>
        removeExpiredEntries(elapsedRealtime, excludedByPriority)
        val candidates = ArrayList<E0.b_2>()
        for (index in list.indices) {
            val candidate = list[index] as E0.b_2
            if (!excludedByUrl.containsKey(candidate.b) && !excludedByPriority.containsKey(candidate.c)) {
                candidates.add(candidate)
            }
        }
        return candidates
    }

    fun disposeRecorder(recorder: K5.e_2, recorderId: String, reply: n6.j_2?) {
        val stateHandler = recorder.h
        try {
            val activeRecorder = recorder.g
            if (activeRecorder != null) {
                activeRecorder.dispose()
            }
        } catch (e: Exception) {
            // Failures while disposing are ignored.
        } finally {
            stateHandler.D()
            recorder.g = null
        }
        val stateChannel = recorder.b
        if (stateChannel != null) {
            stateChannel.a(null)
        }
        recorder.b = null
        val recordChannel = recorder.d
        if (recordChannel != null) {
            recordChannel.a(null)
        }
        recorder.d = null
        (this.quaternary as ConcurrentHashMap<Any, Any>).remove(recorderId)
        reply?.success(null)
    }

    override fun k(response: B_2) {
        when (kind) {
            20 -> {
                val tokenResponse = response as i0_2
                val request = X_2(this.secondary as C4.f_2, tokenResponse.b, this.primary as String)
                (this.quaternary as j1_2).x(request, this.tertiary as u_2)
            }
            else -> {
                val tokenResponse = response as i0_2
                val request = W_2(2, tokenResponse.b, this.primary as String, this.secondary as String)
                val client = (this.quaternary as j1_2).b as C_2
                val callback = M0.q_2(25, this, this.tertiary as u_2)
                val api = client.b
                X1.u(api.n("/accounts/mfaEnrollment:withdraw", client.f), request, callback, H0_2(), api.b as B1.h_2)
            }
        }
    }

    fun findActiveFragment(fragmentWho: String): androidx.fragment.app.y_2? {
        val stateManager = (this.secondary as HashMap<String, e0_2?>).get(fragmentWho)
        return stateManager?.c
    }

    override fun n(e: Exception) {
        when (kind) {
            9 -> {
                Log.e("FlutterSecureStorage", "Second biometric authentication failed for migration", e)
                (this.quaternary as F5.c_2).f.n(
                    Exception("Migration cancelled: Second biometric authentication failed", e)
                )
            }
            else -> {
                val callback = this.tertiary as F5.l_2
                val preferencesHolder = this.secondary as A0.H_2
                Log.e("FlutterSecureStorage", "Data migration failed: " + e.message, e)
                val storage = this.quaternary as F5.g_2
                if (storage.a.d) {
                    Log.w("FlutterSecureStorage", "resetOnError is enabled. Deleting all data as fallback...")
                    storage.d(preferencesHolder, callback)
                    F5.g_2.y(preferencesHolder)
                } else {
                    Log.e("FlutterSecureStorage", "Set resetOnError=true to automatically delete data after migration failure.")
                    callback.n(
                        Exception(
                            z.a_2.a(
                                "Migration failed after algorithm change (",
                                this.primary as String,
                                "). Enable resetOnError=true or call deleteAll()."
                            ),
                            e
                        )
                    )
                }
            }
        }
    }

    fun findFragmentRecursive(who: String): androidx.fragment.app.y_2? {
        for (stateManager in (this.secondary as HashMap<String, e0_2?>).values) {
            if (stateManager != null) {
                val fragment = stateManager.c
                val found = if (who != fragment.e) fragment.L.c.findFragmentRecursive(who) else fragment
                if (found != null) {
                    return found
                }
            }
        }
        return null
    }

    override fun onComplete(task: Task<Any?>) {
        val fallback = this.primary as D4.b_2
        val taskCompletionSource = this.secondary as TaskCompletionSource<Any?>
        val firebaseAuth = this.tertiary as FirebaseAuth
        val activity = this.quaternary as Activity
        if (!task.isSuccessful || task.result == null || TextUtils.isEmpty((task.result as IntegrityTokenResponse).token())) {
            Log.e("b", "Play Integrity Token fetch failed, falling back to Recaptcha" + if (task.exception == null) "" else task.exception!!.message)
            fallback.b(firebaseAuth, activity, taskCompletionSource)
            return
        }
        val token = (task.result as IntegrityTokenResponse).token()
        taskCompletionSource.setResult(D4.G_2(null, token, null))
    }

    @Throws(Exception::class)
    override fun onMethodCall(call: o6.n_2, result: o6.p_2) {
        val recorders = this.quaternary as ConcurrentHashMap<String, K5.e_2>
        val context = this.tertiary as Context
        val method = call.a
        val recorderId: String? = call.a("recorderId")
        if (recorderId == null || recorderId.length == 0) {
            (result as n6.j_2).error("record", "Call missing mandatory parameter recorderId.", null)
            return
        }
        if (method == "create") {
            try {
                recorders[recorderId] = K5.e_2(context, recorderId, this.secondary as o6.f_2)
                (result as n6.j_2).success(null)
                return
            } catch (e: Exception) {
                (result as n6.j_2).error("record", "Cannot create recorder.", e.message)
                return
            }
        }
        val recorder = recorders[recorderId]
        if (recorder == null) {
            (result as n6.j_2).error("record", "Recorder has not yet been created or has already been disposed.", null)
            return
        }
        when (method) {
            "isRecording" -> {
                val activeRecorder = recorder.g
                (result as n6.j_2).success(if (activeRecorder != null) activeRecorder.c() else false)
            }
            "startStream" -> {
                val config = B3.b_2.g(call, context)
                if (config.i) {
                    throw Exception("Cannot stream audio while using the legacy recorder")
                }
                recorder.c(config, result as n6.j_2)
            }
            "cancel" -> {
                try {
                    val activeRecorder = recorder.g
                    if (activeRecorder != null) {
                        activeRecorder.cancel()
                    }
                    (result as n6.j_2).success(null)
                } catch (e: Exception) {
                    (result as n6.j_2).error("record", e.message, e.cause)
                }
                recorder.h.D()
            }
            "resume" -> {
                try {
                    val activeRecorder = recorder.g
                    if (activeRecorder != null) {
                        activeRecorder.b()
                    }
                    (result as n6.j_2).success(null)
                } catch (e: Exception) {
                    (result as n6.j_2).error("record", e.message, e.cause)
                }
            }
            "isPaused" -> {
                val activeRecorder = recorder.g
                (result as n6.j_2).success(if (activeRecorder != null) activeRecorder.g() else false)
            }
            "stop" -> {
                try {
                    val activeRecorder = recorder.g
                    if (activeRecorder == null) {
                        (result as n6.j_2).success(null)
                        return
                    }
                    activeRecorder.e(E7.o_2(result as n6.j_2, 2))
                } catch (e: Exception) {
                    (result as n6.j_2).error("record", e.message, e.cause)
                }
            }
            "pause" -> {
                try {
                    val activeRecorder = recorder.g
                    if (activeRecorder != null) {
                        activeRecorder.a()
                    }
                    (result as n6.j_2).success(null)
                } catch (e: Exception) {
                    (result as n6.j_2).error("record", e.message, e.cause)
                }
            }
            "start" -> {
                recorder.c(B3.b_2.g(call, context), result as n6.j_2)
            }
            "isEncoderSupported" -> {
                val encoder: String? = call.a("encoder")
                R5.a_2.b
                val mimeType = when (encoder) {
                    "aacLc", "aacEld", "aacHe" -> "audio/mp4a-latm"
                    "amrNb" -> "audio/3gpp"
                    "amrWb" -> "audio/amr-wb"
                    "wav", "pcm16bits" -> "audio/raw"
                    "opus" -> "audio/opus"
                    "flac" -> "audio/flac"
                    else -> null
                }
                var supported = true
                if (mimeType != null) {
                    if (mimeType != "audio/raw") {
                        for (info in MediaCodecList(0).codecInfos) {
                            if (info.isEncoder) {
                                for (supportedType in info.supportedTypes) {
                                    if (supportedType != null && supportedType.equals(mimeType, ignoreCase = true)) {
                                        (result as n6.j_2).success(true)
                                        return
                                    }
                                }
                            }
                        }
                        supported = false
                    }
                } else {
                    supported = false
                }
                (result as n6.j_2).success(supported)
            }
            "hasPermission" -> {
                val request: Boolean? = call.a("request")
                val shouldRequest = request ?: true
                val permissionManager = this.primary as L5.a_2
                val reply = result as n6.j_2
                val permissionCallback = K5.a_2(reply)
                val activity = permissionManager.b
                if (activity == null) {
                    reply.success(false)
                    return
                }
                val granted = z.e_2.a(activity, "android.permission.RECORD_AUDIO") == 0
                if (!granted && shouldRequest) {
                    permissionManager.a = permissionCallback
                    val currentActivity = permissionManager.b
                    z.e_2.h(currentActivity!!, arrayOf("android.permission.RECORD_AUDIO"), 1001)
                    return
                }
                reply.success(granted)
            }
            "listInputDevices" -> {
                val audioManager = context.getSystemService("audio") as AudioManager
                val devices = audioManager.getDevices(1)
                val inputDevices = devices.filter {
                    it.isSource && it.type != 18 && it.type != 25 && it.type != 28
                }
                val deviceList = ArrayList<Map<String, Any?>>(inputDevices.size)
                for (device in inputDevices) {
                    val type = when (device.type) {
                        3 -> "wiredHeadset"
                        15 -> "builtIn"
                        5, 6, 19 -> "lineIn"
                        11, 12, 22 -> "usb"
                        26, 27, 30 -> "bluetoothLe"
                        9, 10, 29 -> "hdmi"
                        7 -> "bluetoothSco"
                        8 -> "bluetoothA2dp"
                        else -> "unknown"
                    }
                    deviceList.add(
                        mapOf(
                            "id" to device.id.toString(),
                            "label" to device.productName,
                            "type" to type,
                            "sampleRates" to device.sampleRates.toList()
                        )
                    )
                }
                (result as n6.j_2).success(deviceList)
            }
            "getAmplitude" -> {
                val activeRecorder = recorder.g
                if (activeRecorder != null) {
                    val amplitude = activeRecorder.f()
                    val map = HashMap<String, Any?>()
                    map["current"] = amplitude[0]
                    map["max"] = amplitude[1]
                    (result as n6.j_2).success(map)
                    return
                }
                (result as n6.j_2).success(null)
            }
            "dispose" -> {
                disposeRecorder(recorder, recorderId, result as n6.j_2)
            }
            else -> (result as n6.j_2).notImplemented()
        }
    }

    override fun onSuccess(obj: Any?) {
        when (kind) {
            9 -> {
                F5.a_2.y(obj)
                val migratedData = this.secondary as HashMap<Any, Any>
                val migration = this.quaternary as F5.c_2
                val completionCallback = migration.f
                val storage = migration.x
                try {
                    Log.d("FlutterSecureStorage", "Step 4/8: Initializing current biometric cipher...")
                    val preferencesHolder = migration.e
                    val preferences = migration.c
                    val storageContext = storage.b
                    val newCipher = storage.e.g(storage.b, this.primary as Cipher)
                    if (migratedData.isEmpty()) {
                        Log.i("FlutterSecureStorage", "Step 5/8: No data to encrypt, skipping...")
                    } else {
                        Log.d(
                            "FlutterSecureStorage",
                            "Step 5/8: Encrypting all data with current biometric cipher..."
                        )
                        F5.g_2.e(migratedData, preferences, newCipher)
                    }
                    Log.d(
                        "FlutterSecureStorage",
                        "Step 6/8: Deleting backup after successful re-encryption..."
                    )
                    U3.d_2.e(preferences, migration.d, preferencesHolder, storage.a.c)
                    Log.d("FlutterSecureStorage", "Step 7/8: Updating algorithm markers to current...")
                    storage.z(preferencesHolder)
                    Log.d(
                        "FlutterSecureStorage",
                        "Step 8/8: Deleting old biometric AES key from Android KeyStore..."
                    )
                    if (storage.e.c()) {
                        try {
                            storage.e.j(storageContext).u()
                            (this.tertiary as G5.e_2).e(storageContext)
                            Log.d("FlutterSecureStorage", "Old key deleted from KeyStore")
                        } catch (e: Exception) {
                            Log.w(
                                "FlutterSecureStorage",
                                "Failed to delete old key from KeyStore (may not exist)",
                                e
                            )
                        }
                    }
                    storage.d = newCipher
                    Log.i(
                        "FlutterSecureStorage",
                        "Biometric→Biometric migration WITH BACKUP completed! Data now uses new biometric cipher."
                    )
                    Log.i(
                        "FlutterSecureStorage",
                        "Migrated " + migratedData.size + " data items with new biometric algorithm."
                    )
                    completionCallback.onSuccess(null as Any?)
                } catch (e: Exception) {
                    Log.e("FlutterSecureStorage", "Failed to complete migration after second authentication", e)
                    completionCallback.n(e)
                }
            }
            else -> {
                Log.i("FlutterSecureStorage", "Data migration completed successfully!")
                F5.g_2.y(this.secondary as A0.H_2)
                (this.tertiary as F5.l_2).onSuccess(null as Any?)
            }
        }
    }

    fun getActiveFragments(): ArrayList<Any?> {
        val stateManagers = ArrayList<Any?>()
        for (stateManager in (this.secondary as HashMap<String, e0_2?>).values) {
            if (stateManager != null) {
                stateManagers.add(stateManager)
            }
        }
        return stateManagers
    }

    fun getFragments(): ArrayList<Any?> {
        val fragments = ArrayList<Any?>()
        for (stateManager in (this.secondary as HashMap<String, e0_2?>).values) {
            fragments.add(stateManager?.c)
        }
        return fragments
    }

    fun getAddedFragments(): List<Any?> {
        val snapshot: ArrayList<Any?>
        if ((this.primary as ArrayList<Any?>).isEmpty()) {
            return Collections.EMPTY_LIST
        }
        synchronized(this.primary as ArrayList<Any?>) {
            snapshot = ArrayList<Any?>(this.primary as ArrayList<Any?>)
        }
        return snapshot
    }

    override fun success(obj: Any?) {
        this.secondary = obj
    }

    fun getFlutterLibraryFile(context: Context): File {
        val libraryName = System.mapLibraryName("flutter")
        return File(context.getDir("lib", 0), libraryName)
    }

    override fun then(task: Task<Any?>): Task<Any?> {
        when (kind) {
            6 -> {
                val action = this.secondary as RecaptchaAction
                val auth = this.tertiary as FirebaseAuth
                val tenantId = this.primary as String?
                val tokenContinuation = this.quaternary as D4.b_2
                val resultTask: Task<Any?>
                if (task.isSuccessful) {
                    resultTask = Tasks.forResult(task.result)
                } else {
                    val exception = task.exception
                    u3.t_2.g(exception)
                    com.google.android.gms.internal.firebase_auth_api.w_2.a
                    if (exception is C4.k && exception.a.endsWith("MISSING_RECAPTCHA_TOKEN")) {
                        if (Log.isLoggable("RecaptchaCallWrapper", 4)) {
                            Log.i(
                                "RecaptchaCallWrapper",
                                "Falling back to recaptcha enterprise flow for action " + action
                            )
                        }
                        if (auth.p() == null) {
                            val newConfig = B0.f_2(auth.a, auth)
                            synchronized(auth) {
                                auth.l = newConfig
                            }
                        }
                        val recaptchaConfig = auth.p()
                        val tokenTask = recaptchaConfig.C(tenantId, false, action)
                        val retry = PluginCallHandler(tenantId, recaptchaConfig, action, tokenContinuation, 7)
                        resultTask = (tokenTask.continueWithTask(tokenContinuation) as Task<Any?>).continueWithTask(retry)
                    } else {
                        Log.e(
                            "RecaptchaCallWrapper",
                            "Initial task failed for action " + action + "with exception - " + exception!!.message
                        )
                        resultTask = Tasks.forException(exception)
                    }
                }
                return resultTask
            }
            else -> {
                val tenantId = this.primary as String?
                var continuedTask = task
                if (!task.isSuccessful) {
                    val exception = task.exception
                    u3.t_2.g(exception)
                    com.google.android.gms.internal.firebase_auth_api.w_2.a
                    if (exception is C4.k && exception.a.endsWith("INVALID_RECAPTCHA_TOKEN")) {
                        if (Log.isLoggable("RecaptchaCallWrapper", 4)) {
                            Log.i(
                                "RecaptchaCallWrapper",
                                "Invalid token - Refreshing Recaptcha Enterprise config and fetching new token for tenant ".plus(tenantId)
                            )
                        }
                        continuedTask = (this.secondary as B0.f_2).C(tenantId, true, this.tertiary as RecaptchaAction)
                            .continueWithTask(this.quaternary as D4.b_2) as Task<Any?>
                    }
                }
                return continuedTask
            }
        }
    }

    fun hasAccessNetworkStatePermission(context: Context): Boolean {
        if ((this.tertiary as Boolean?) == null) {
            this.tertiary = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0
        }
        if (!(this.tertiary as Boolean) && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d(
                "FirebaseMessaging",
                "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest"
            )
        }
        return this.tertiary as Boolean
    }

    fun hasWakeLockPermission(context: Context): Boolean {
        if ((this.secondary as Boolean?) == null) {
            this.secondary = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0
        }
        if (!(this.secondary as Boolean) && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d(
                "FirebaseMessaging",
                "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest"
            )
        }
        return this.secondary as Boolean
    }

    fun logFormatted(format: String, vararg args: Any?) {
        val message = String.format(Locale.US, format, *args)
        if ((this.quaternary as S0.c_2?) != null) {
            FlutterJNI.a(message)
        }
    }

    fun addToActiveSet(stateManager: e0_2) {
        val fragment = stateManager.c
        val who = fragment.e
        val active = this.secondary as HashMap<String, e0_2?>
        if (active[who] != null) {
            return
        }
        active[fragment.e] = stateManager
        if (fragment.T) {
            if (fragment.S) {
                (this.quaternary as a0_2).c(fragment)
            } else {
                (this.quaternary as a0_2).g(fragment)
            }
            fragment.T = false
        }
        if (androidx.fragment.app.W_2.K(2)) {
            Log.v("FragmentManager", "Added fragment to active set $fragment")
        }
    }

    fun removeFromActiveSet(stateManager: e0_2) {
        val active = this.secondary as HashMap<String, e0_2?>
        val fragment = stateManager.c
        if (fragment.S) {
            (this.quaternary as a0_2).g(fragment)
        }
        if (active[fragment.e] === stateManager && active.put(fragment.e, null) != null && androidx.fragment.app.W_2.K(2)) {
            Log.v("FragmentManager", "Removed fragment from active set $fragment")
        }
    }

    override fun zza(str: String) {
        when (kind) {
            20 -> {
                val status = s2.i_2.H(str)
                (this.tertiary as u_2).a(status)
            }
            else -> {
                val status = s2.i_2.H(str)
                (this.tertiary as u_2).a(status)
            }
        }
    }
}
