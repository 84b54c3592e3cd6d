package net.elvalia.qrscanner.domain.usecase

import barcoderepo.BarcodeRepository
import barcodemodel.BarcodeEntry
import barcodemodel.EmailBarcode
import barcodemodel.NoParsedResultQR
import barcodemodel.PhoneNumberQRState
import barcodemodel.SmsQRState
import barcodemodel.VCardBarcode
import barcodemodel.WebsiteBarcodeState
import barcodemodel.WifiBarcodeState
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import ma.c0_2
import ma.d_2
import ma.h_2
import ma.j0_2
import ma.w_2
import ma.z_2
import net.elvalia.qrscanner.domain.model.Barcode
import net.elvalia.qrscanner.domain.model.WifiEncryptionType

@Singleton
class DefaultInsertParsedBarcodeResult @Inject constructor(
    private val barcodeRepository: BarcodeRepository,
    private val defaultDispatcher: CoroutineDispatcher
) : ParseBarcodeUseCase {

    override suspend operator fun invoke(params: ParseBarcodeUseCase.Params): BarcodeEntry = withContext(defaultDispatcher) {
        val barcode: Barcode = when (params.parsedResult) {
            is d_2 -> {
                val name = params.parsedResult.g ?: ""
                val organization = params.parsedResult.i ?: ""
                val address: String? = params.parsedResult.a?.firstOrNull()
                val number: String? = params.parsedResult.e?.firstOrNull()
                val email: String? = params.parsedResult.h?.firstOrNull()?.replace("\n", ", ")
                val url: String? = params.parsedResult.d?.firstOrNull()

                VCardBarcode(
                    address = address,
                    organization = organization,
                    website = url,
                    phoneNumber = number,
                    email = email,
                    fullName = name
                )
            }
            is h_2 -> {
                val subject = params.parsedResult.e ?: ""
                val recipient = params.parsedResult.d ?: ""
                val body: String? = params.parsedResult.a?.firstOrNull()

                EmailBarcode(
                    email = recipient,
                    subject = subject,
                    emailContent = body
                )
            }
            is w_2 -> {
                SmsQRState(
                    body = params.parsedResult.c ?: "",
                    number = params.parsedResult.a?.firstOrNull()
                )
            }
            is z_2 -> {
                PhoneNumberQRState(
                    phoneNumber = params.parsedResult.a ?: ""
                )
            }
            is c0_2 -> {
                WebsiteBarcodeState(
                    url = params.parsedResult.a ?: ""
                )
            }
            is j0_2 -> {
                val networkEncryptionType: String? = params.parsedResult.b
                WifiBarcodeState(
                    ssid = params.parsedResult.a ?: "",
                    password = params.parsedResult.c ?: "",
                    networkEncryptionType = when (networkEncryptionType) {
                        "" -> {
                            WifiEncryptionType.WEP
                        }
                        "", "" -> {
                            WifiEncryptionType.WPA
                        }
                        else -> {
                            WifiEncryptionType.NoPass
                        }
                    },
                    isHidden = params.parsedResult.d
                )
            }
            else -> {
                NoParsedResultQR(
                    rawData = params.parsedResult.a() ?: ""
                )
            }
        }

        return@withContext barcodeRepository.insert(
            keepOnTop = null,
            barcode = barcode,
            source = params.source,
            format = params.format
        )
    }
}
