package database

import dagger.Module

/**
 * The database module; AppDatabaseProvider and DaoProvider hold its two provisions.
 */
@Module
class DatabaseModule
