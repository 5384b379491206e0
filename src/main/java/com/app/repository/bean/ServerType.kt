package com.app.repository.bean

/** How the current server was chosen: none known yet, the fastest, or picked by the user. */
enum class ServerType {
    None,
    Fast,
    Selected
}
