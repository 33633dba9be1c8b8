/*
 * Each service provider builds its own Retrofit instance with a Gson converter. The singleton
 * scope keeps one service per app component, so the base URL is read once, when that service is
 * first injected; changing the system property later does not move a service already made. The
 * five panel services share the panel URL, while TMDB uses its own. Repositories carry no scope,
 * so each injection gets a new repository wrapping the one shared service.
 */
package com.dallerix.app.core.di

import com.dallerix.app.core.utils.Utils
import com.dallerix.app.data.datasource.AuthService
import com.dallerix.app.data.datasource.LiveService
import com.dallerix.app.data.datasource.MoviesService
import com.dallerix.app.data.datasource.RadioService
import com.dallerix.app.data.datasource.SeriesService
import com.dallerix.app.data.datasource.TmdbService
import com.dallerix.app.data.repository.AuthRepository
import com.dallerix.app.data.repository.LiveRepository
import com.dallerix.app.data.repository.MoviesRepository
import com.dallerix.app.data.repository.RadioRepository
import com.dallerix.app.data.repository.SeriesRepository
import com.dallerix.app.data.repository.TmdbRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Singleton

/**
 * Retrofit services on the base URLs that Utils reads from the settings, and the repositories
 * over them.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * Retrofit's builder rejects a base URL that does not end in a slash, so a property value
     * without one fails here, on the first injection of that service.
     */
    private fun retrofit(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    @Provides
    @Singleton
    fun provideAuthService(): AuthService = retrofit(Utils.panelUrl).create(AuthService::class.java)

    @Provides
    @Singleton
    fun provideMoviesService(): MoviesService = retrofit(Utils.panelUrl).create(MoviesService::class.java)

    @Provides
    @Singleton
    fun provideSeriesService(): SeriesService = retrofit(Utils.panelUrl).create(SeriesService::class.java)

    @Provides
    @Singleton
    fun provideLiveService(): LiveService = retrofit(Utils.panelUrl).create(LiveService::class.java)

    @Provides
    @Singleton
    fun provideRadioService(): RadioService = retrofit(Utils.panelUrl).create(RadioService::class.java)

    @Provides
    @Singleton
    fun provideTmdbService(): TmdbService = retrofit(Utils.tmdbUrl).create(TmdbService::class.java)

    /**
     * Unscoped: two injection sites get two AuthRepository objects over the same AuthService.
     */
    @Provides
    fun provideAuthRepository(authService: AuthService) = AuthRepository(authService)

    @Provides
    fun provideMoviesRepository(moviesService: MoviesService) = MoviesRepository(moviesService)

    @Provides
    fun provideSeriesRepository(seriesService: SeriesService) = SeriesRepository(seriesService)

    @Provides
    fun provideLiveRepository(liveService: LiveService) = LiveRepository(liveService)

    @Provides
    fun provideRadioRepository(radioService: RadioService) = RadioRepository(radioService)

    @Provides
    fun provideTmdbRepository(tmdbService: TmdbService) = TmdbRepository(tmdbService)
}
