package com.ralvotia.calory.presentation.utils

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * This declares no bindings. It is installed in the singleton component, so anything added here is
 * app-wide.
 */
@Module
@InstallIn(SingletonComponent::class)
class CaloryModule
