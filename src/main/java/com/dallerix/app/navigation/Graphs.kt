/*
 * Names the nested graphs; invoke() returns the entry name, so Graphs.Auth() gives "Auth".
 */
package com.dallerix.app.navigation

@Suppress("EnumEntryName")
internal enum class Graphs {
    Auth,
    Main;

    operator fun invoke() = name
}
