package com.ralvotia.calory.presentation.utils

import android.content.Context
import com.ralvotia.calory.data.repository.database.DatabaseRepository
import com.ralvotia.calory.data.repository.database.DatabaseRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Installed in the singleton component, so its bindings are app-wide: the one database repository
 * that the view models get injected.
 */
@Module
@InstallIn(SingletonComponent::class)
class CaloryModule {
    @Provides
    @Singleton
    fun provideDatabaseRepository(@ApplicationContext context: Context): DatabaseRepository = DatabaseRepositoryImpl(context)
}
