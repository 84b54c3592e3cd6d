/*
 * Kinds of barcode content, from plain text to Wi-Fi, contact, web and clipboard data.
 */
package net.elvalia.qrscanner.domain.model

enum class BarcodeType {
  SMS,
  Text,
  WIFI,
  Contact,
  Website,
  PhoneNumber,
  EmailAddress,
  Clipboard
}
