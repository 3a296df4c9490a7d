package app.ui.layout;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

/** The Row scope that compiled Row layouts hand their content: Compose's RowScopeInstance. */
public final class RowScopeImpl {
    public static final RowScope INSTANCE = RowScopeInstance.INSTANCE;
    public static final RowScope instance = INSTANCE;

    private RowScopeImpl() {
    }
}
