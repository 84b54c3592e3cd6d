/*
 * Reads and writes the onboarding flag, the chosen app theme, and whether the permission panel was
 * shown.
 */
package barcode.repository

import net.elvalia.qrscanner.domain.model.AppTheme

interface UserPreferencesRepository {
    fun setOnboardingDone()
    fun isOnboardingDone(): Boolean
    fun getAppTheme(): AppTheme
    fun setAppTheme(theme: AppTheme)
    fun setPermissionPanelShown()
    fun isPermissionPanelShown(): Boolean
}
