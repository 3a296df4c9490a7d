package app.wear;

import kotlin.jvm.functions.Function0;

/**
 * Gives the path of the data item that the Wear app publishes for the phone (PhoneSyncHelper
 * writes it under "/dataWear").
 */
public final class DataPathKey implements Function0<String> {

    public static final DataPathKey DEFAULT = new DataPathKey();

    @Override
    public final String invoke() {
        return "/dataWear";
    }
}
