package transport.inject;

import javax.inject.Provider;

/** A source of one dependency of the event transport (its dagger graph's javax.inject.Provider). */
public interface InstanceProvider extends Provider<Object> {
}
