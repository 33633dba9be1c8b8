/*
 * Builds the preference chain in one direction: the application context opens the private
 * user_prefs file, SharedPrefsDataSource wraps it, and UserPrefsRepositoryImpl wraps that. Each is
 * a singleton, so every injection shares the same instances.
 */
package com.dallerix.app.core.di

import android.content.Context
import android.content.SharedPreferences
import com.dallerix.app.data.datasource.local.SharedPrefsDataSource
import com.dallerix.app.data.repository.UserPrefsRepositoryImpl
import com.dallerix.app.domain.repository.UserPrefsRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object PrefsModule {
    @Provides
    @Singleton
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)

    @Provides
    @Singleton
    fun provideSharedPrefsDataSource(sharedPreferences: SharedPreferences) =
        SharedPrefsDataSource(sharedPreferences)

    /**
     * Bound to the UserPrefsRepository interface, which is what SessionManager injects.
     */
    @Provides
    @Singleton
    fun provideUserPrefsRepository(sharedPrefsDataSource: SharedPrefsDataSource): UserPrefsRepository =
        UserPrefsRepositoryImpl(sharedPrefsDataSource)
}
