package credentials

/**
 * The VPN login of the current certificate, for the IKEv2 engine.
 */
object VpnCredentials {
    @JvmField
    var username: String? = null

    @JvmField
    var password: String? = null

    @JvmField
    var remoteId: String? = null

    @JvmField
    var certificate: String? = null
}
