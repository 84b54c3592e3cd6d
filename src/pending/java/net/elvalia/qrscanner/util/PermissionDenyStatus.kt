/*
 * Names two kinds of refused permission: Denied and DoNotAsk.
 */
package net.elvalia.qrscanner.util

enum class PermissionDenyStatus {
    Denied,
    DoNotAsk
}
