package transport.inject.factory;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import transport.inject.InstanceProvider;

/** A provider that builds its value from other providers (the transport runtime's dagger Factory). */
public interface ValueProvider extends InstanceProvider, Factory<Object> {
}
