package module

import android.app.Application
import android.content.Context
import dagger.Module

/**
 * Provides the application as the app's Context.
 */
@Module
class AppModule {
    fun provideContext(application: Application): Context = application
}
