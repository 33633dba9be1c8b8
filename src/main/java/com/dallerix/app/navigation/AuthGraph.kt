/*
 * Registers the nested authentication graph, routed as Graphs.Auth() and starting at the login
 * route, with composables for login, registration, activation and a password-reset route. Each
 * screen receives callbacks that turn its outcomes into NavHostController calls. Routes come from
 * Screens: invoke() gives the placeholder template a destination is registered under, and
 * withArgs() fills that template when navigating. Every success path goes to Graphs.Main() and
 * pops the auth graph.
 */
package com.dallerix.app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.dallerix.app.presentation.screens.auth.ActivationScreen
import com.dallerix.app.presentation.screens.auth.LoginScreen
import com.dallerix.app.presentation.screens.auth.RegisterScreen

internal fun NavGraphBuilder.authNavGraph(
    navController: NavHostController,
) {
    navigation(Screens.Login(), Graphs.Auth()) {
        composable(Screens.Login()) {
            LoginScreen(
                onRegisterClick = {
                    navController.navigate(Screens.Register())
                },
                onActivationClick = {
                    navController.navigate(Screens.Activation.withArgs(-1, "", ""))
                },
                onLoginSuccess = { navController.navigate(Graphs.Main()) {
                    // Popping up to and including the auth graph removes login, registration and
                    // activation from the back stack, so Back from the main graph cannot return to
                    // them.
                    popUpTo(Graphs.Auth()) {
                        inclusive = true
                    }
                } },
                onActivationRequired = { id, username, password ->
                    navController.navigate(Screens.Activation.withArgs(id, username, password))
                }
            )
        }
        composable(Screens.Register()) {
            RegisterScreen(
                onLoginClick = {
                    navController.navigate(Screens.Login())
                },
                onRegisterSuccess = { navController.navigate(Graphs.Main()) {
                    popUpTo(Graphs.Auth()) {
                        inclusive = true
                    }
                } },
            )
        }
        // Registered under the template Activation/{id}/{username}/{password}; the argument names
        // and types declared here must match that template, because withArgs fills the same three
        // segments in the same order.
        composable(
            Screens.Activation(),
            arguments = listOf(
                navArgument(name = "id") { type = NavType.IntType },
                navArgument(name = "username") { type = NavType.StringType },
                navArgument(name = "password") { type = NavType.StringType }
            )
        ) { backStackEntry ->
            val id = backStackEntry.arguments?.getInt("id") ?: -1
            val username = backStackEntry.arguments?.getString("username") ?: ""
            val password = backStackEntry.arguments?.getString("password") ?: ""

            ActivationScreen(
                onLoginClick = { navController.navigate(Screens.Login()) },
                onSuccess = { navController.navigate(Graphs.Main()) {
                    popUpTo(Graphs.Auth()) {
                        inclusive = true
                    }
                } },
                id = id,
                username = username,
                password = password
            )
        }
        composable(Screens.ForgetPassword()) {
        }
    }
}
