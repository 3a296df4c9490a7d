/*
 * Builds HealthConnectModel view models for ViewModelProvider, giving each one the repository
 * passed to this factory.
 */
package com.ralvotia.calory.model.healthConnect;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.healthconnect.HealthConnectRepository;

import uh.q_2;

public final class HealthConnectViewModelFactory implements ViewModelProvider.Factory {
    public static final int $stable = 8;

    /**
     * One repository instance is shared by every model this factory creates.
     */
    private final HealthConnectRepository healthConnectManager;

    public HealthConnectViewModelFactory(HealthConnectRepository healthConnectRepository) {
        q_2.l(healthConnectRepository, "healthConnectManager");
        this.healthConnectManager = healthConnectRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        q_2.l(modelClass, "modelClass");
        // Passes when modelClass is HealthConnectModel or one of its supertypes, so the cast below
        // cannot fail. Any other class throws.
        if (!modelClass.isAssignableFrom(HealthConnectModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        // A new instance is built on each call; reuse across configuration changes is left to
        // ViewModelProvider.
        return (T) new HealthConnectModel(this.healthConnectManager);
    }
}
