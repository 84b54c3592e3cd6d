package net.elvalia.qrscanner.ui.screen.created

import net.elvalia.qrscanner.domain.usecase.GenerateBarcodeAndSaveUseCase

/**
 * Asks for the storage permission the save needs below Android Q: isActive() when it is held,
 * attach(deferred) requests it and completes the deferred with the answer.
 */
interface CreatedPermissionRequester : GenerateBarcodeAndSaveUseCase.StatusHandler
