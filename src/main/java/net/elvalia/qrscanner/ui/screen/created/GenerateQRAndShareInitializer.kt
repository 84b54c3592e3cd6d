/*
 * Builds the view model's share use case on demand, using its factory and passing in the view
 * model's save use case.
 */
package net.elvalia.qrscanner.ui.screen.created

import net.elvalia.qrscanner.domain.usecase.GenerateQRAndShareUseCase

internal class GenerateQRAndShareInitializer(
  private val viewModel: BarcodeCreatedViewModel
) : () -> GenerateQRAndShareUseCase {
  override fun invoke(): GenerateQRAndShareUseCase {
    return viewModel.generateQRAndShareUseCaseFactory.create(viewModel.generateBarcodeAndSaveUseCase)
  }
}
