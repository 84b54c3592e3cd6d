package net.elvalia.qrscanner.ui.screen.create.fragments

import net.elvalia.qrscanner.databinding.FragmentCreateBarcodeBinding
import net.elvalia.qrscanner.databinding.FragmentCreateClipboardQrBinding
import net.elvalia.qrscanner.databinding.FragmentCreateTextQrBinding
import net.elvalia.qrscanner.databinding.FragmentCreateWebsiteQrBinding
import net.elvalia.qrscanner.databinding.FragmentCreateWifiQrBinding

// The names the forms read these binding views by.

internal val FragmentCreateBarcodeBinding.layoutEditText get() = textInputLayoutText

internal val FragmentCreateBarcodeBinding.textInfoType get() = textViewInputType

internal val FragmentCreateWifiQrBinding.autoCompleteEncryption get() = autoCompleteTextView

internal val FragmentCreateBarcodeBinding.buttonCreate get() = buttonAction

internal val FragmentCreateTextQrBinding.createButton get() = buttonAction

internal val FragmentCreateWebsiteQrBinding.createButton get() = buttonAction

internal val FragmentCreateClipboardQrBinding.createButton get() = buttonAction
