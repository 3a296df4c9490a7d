// Stand-in for Wear Compose Navigation (androidx.wear.compose.navigation), which Maven Central does
// not serve: SwipeDismissableNavHost is navigation-compose's NavHost (back is the system's back in
// place of the swipe), its destinations navigation-compose's composable destinations. WearNavigator
// is registered with the controller as on a watch and holds destinations of its own kind.
package androidx.wear.compose.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable as composeDestination

@Navigator.Name("wear-navigator")
class WearNavigator : Navigator<NavDestination>() {
    override fun createDestination(): NavDestination = NavDestination(this)
}

@Composable
fun SwipeDismissableNavHost(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier = Modifier,
    route: String? = null,
    builder: NavGraphBuilder.() -> Unit
) {
    NavHost(navController = navController, startDestination = startDestination, modifier = modifier, route = route, builder = builder)
}

fun NavGraphBuilder.composable(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable (NavBackStackEntry) -> Unit
) {
    composeDestination(route, arguments, deepLinks) { entry -> content(entry) }
}
