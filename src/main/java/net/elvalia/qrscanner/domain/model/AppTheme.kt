/*
 * Three theme choices; the empty companion object lets extension functions hang off AppTheme
 * itself.
 */
package net.elvalia.qrscanner.domain.model

enum class AppTheme {
    Light,
    Dark,
    System,
    ;

    companion object
}
