/*
 * Records where a barcode came from: camera, gallery image or user input.
 */
package net.elvalia.qrscanner.domain.model

enum class BarcodeSource {
    Camera,
    Gallery,
    UserInput
}
