package x0

/** The shrunk names of media3's ExoMediaDrm.ProvisionRequest and ExoMediaDrm.KeyRequest. */
typealias x_2 = androidx.media3.exoplayer.drm.ExoMediaDrm.ProvisionRequest
typealias w_2 = androidx.media3.exoplayer.drm.ExoMediaDrm.KeyRequest

/**
 * Stands for media3's ExoMediaDrm under shrunk member names: getCryptoType (A),
 * requiresSecureDecoder (C), queryKeyStatus (e), getProvisionRequest (i), createCryptoConfig (o),
 * openSession (r), release, restoreKeys (t), closeSession (u), setOnEventListener (w),
 * provideKeyResponse (x), provideProvisionResponse (y), getKeyRequest (z).
 */
interface y_2 {
    fun A(): Int
    fun C(name: String?, data: ByteArray?): Boolean
    fun e(sessionId: ByteArray?): Map<*, *>
    fun i(): x_2
    fun o(sessionId: ByteArray?): t0.b_2
    fun r(): ByteArray
    fun release()
    fun t(sessionId: ByteArray?, keySetId: ByteArray?)
    fun u(sessionId: ByteArray?)
    fun w(listener: i.u_2?)
    fun x(scope: ByteArray?, response: ByteArray?): ByteArray
    fun y(response: ByteArray?)
    fun z(scope: ByteArray?, schemeDatas: List<*>?, keyType: Int, optionalParameters: HashMap<*, *>?): w_2
}
