package constants

/** The ad places the screens show, as the config names them. */
object AdPlacements {
    /** Raced on the splash screen. */
    val places = listOf("AD_START")

    /** Shown on leaving the server list and location screens. */
    const val EXIT = "AD_BACK"

    /** Shown on leaving the report screen. */
    const val Report = "AD_BACK"
}
