package app.analytics2;

import com.ralvotia.calory.model.Icon;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token that captures Icon, the same type as IconSingleToken.
 */
public final class IconTypeToken extends TypeToken<Icon> {
}
