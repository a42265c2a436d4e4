/*
 * Hosts the app's Compose UI: a dark-themed NavHost that starts at a splash route and also holds a
 * home screen of folder cards from DatabaseHelper, plus favorites, settings, user stotras and
 * per-folder detail routes. HomeScreen keeps its search, creator-mode and dialog flags in
 * remembered MutableState values. It hands them to the top-bar pieces and the scaffold content,
 * which can read and write them through the small accessor functions. The folder list is seeded
 * and loaded once per composition of HomeScreen, kept in a snapshot state list, and filtered by
 * the search text on every recomposition.
 */
package com.example.omkara

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.example.omkara.ui.FavoritesScreen
import com.example.omkara.ui.MyStotrasScreen
import com.example.omkara.ui.SlokaDetailsScreen
import kotlinx.coroutines.delay

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            DivineWisdomScraperApp()
        }
    }
}

/** ARGB of the app's gold, as the compiler-lowered top-bar classes take it. */
private const val GOLD = 0xFFFFD700

/** The folders stored on the first start; DatabaseHelper.updateDefaultImageMappings knows these ids. */
private val defaultFolders = listOf(
    GodFolder("ganesha", "Ganesha", R.drawable.img_ganesha),
    GodFolder("siva", "Siva", R.drawable.img_siva),
    GodFolder("durga", "Durga", R.drawable.img_durga),
    GodFolder("rama", "Rama", R.drawable.img_rama),
    GodFolder("hanuman", "Hanuman", R.drawable.img_hanuman),
    GodFolder("venkateswara", "Venkateswara", R.drawable.img_venkateswara),
    GodFolder("krishna", "Krishna", R.drawable.img_krishna),
    GodFolder("saibaba", "Sai Baba", R.drawable.img_saibaba),
    GodFolder("varahi", "Varahi", R.drawable.img_varahi),
    GodFolder("lakshmi", "Lakshmi", R.drawable.img_lakshmi),
    GodFolder("saraswathi", "Saraswathi", R.drawable.img_saraswathi),
    GodFolder("dakshinamurthy", "Dakshinamurthy", R.drawable.img_dakshinamurthy),
    GodFolder("navagraha", "Navagraha", R.drawable.img_navagraha),
    GodFolder("lalitha", "Lalitha", R.drawable.img_lalitha),
    GodFolder("subrahmanya", "Subrahmanya", R.drawable.img_subrahmanya),
    GodFolder("daily slokas", "Daily Slokas", R.drawable.img_dailyslokas)
)

/**
 * The NavController is remembered here, so one controller and one back stack serve every route
 * below.
 */
@Composable
fun DivineWisdomScraperApp() {
    val navController = rememberNavController()
    MaterialTheme(colorScheme = darkColorScheme()) {
        NavHost(navController, startDestination = "splash") {
            composable(
                "splash",
                content = SplashDestination(navController) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
            )
            composable("home") { HomeScreen(navController) }
            // Each destination gets its own SlokaViewModel, scoped to its back-stack entry.
            composable("god/{id}") { entry ->
                SlokaDetailsScreen(entry.arguments?.getString("id").orEmpty(), navController)
            }
            // Inside a destination, viewModel() is scoped to that back-stack entry, and its type
            // is inferred from the screen's parameter. The same holds for the settings and
            // my_stotras routes.
            composable("favorites") { FavoritesScreen(navController, viewModel()) }
            composable("settings") { SettingsScreen(navController, viewModel()) }
            composable("my_stotras") { MyStotrasScreen(navController, viewModel()) }
        }
    }
}

/**
 * Shows the title on a near-black screen and calls onComplete once, about 1.5 seconds after the
 * screen enters composition. Recomposition does not restart the timer because the effect key is
 * the constant Unit.
 */
@Composable
fun SplashScreen(onComplete: () -> Unit) {
    LaunchedEffect(Unit) {
        delay(1500)
        onComplete()
    }
    Box(Modifier.fillMaxSize().background(Color(0xFF0D0D0D)), contentAlignment = Alignment.Center) {
        Text("ఓంకారం", color = Color(GOLD), fontSize = 40.sp, fontWeight = FontWeight.Bold)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(navController: NavHostController) {
    val context = LocalContext.current
    val isSearchingState = remember { mutableStateOf(false) }
    val searchQueryState = remember { mutableStateOf("") }
    val isCreatorModeState = remember { mutableStateOf(false) }
    val showDialogState = remember { mutableStateOf(false) }
    val newGodNameState = remember { mutableStateOf("") }
    // There is one helper per HomeScreen composition. The DisposableEffect below closes it when
    // HomeScreen leaves composition, so it must not be used after that.
    val dbHelper = remember { DatabaseHelper(context) }
    DisposableEffect(dbHelper) { onDispose { dbHelper.close() } }
    // Runs once per composition of HomeScreen. It seeds the defaults only into an empty table,
    // refreshes the stored drawable ids, and reads the table again so the seeded and remapped rows
    // are included. The snapshot list then lets changes made through it recompose the screen.
    val dbFolders = remember {
        if (dbHelper.getAllFolders().isEmpty()) defaultFolders.forEach(dbHelper::insertFolder)
        dbHelper.updateDefaultImageMappings()
        dbHelper.getAllFolders().toMutableStateList()
    }
    // Recomputed on every recomposition. An empty query matches every folder, because any name
    // contains the empty string. Since case is ignored, a query of "SIVA" still keeps the "Siva"
    // card.
    val filteredFolders = dbFolders.filter { it.name.contains(searchQuery(searchQueryState), ignoreCase = true) }
    // The lowered classes have no restart group of their own: each runs inside a source lambda,
    // so the state it reads recomposes that lambda.
    val titleOrSearch = TopBarTitleOrSearch(GOLD, isSearchingState, searchQueryState, context, isCreatorModeState) as @Composable () -> Unit
    val menuButton = MenuButton(GOLD) as @Composable () -> Unit
    val topBarActions = TopBarActions(isSearchingState, searchQueryState, GOLD) as @Composable RowScope.() -> Unit

    // The top bar and the body share the same remembered states, dbFolders list and helper, so a
    // change made through one recomposes whichever readers depend on it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { titleOrSearch() },
                navigationIcon = { menuButton() },
                actions = {
                    topBarActions()
                    IconButton(onClick = { navController.navigate("favorites") }) {
                        Icon(Icons.Default.Favorite, "Favorites", tint = Color(GOLD))
                    }
                    IconButton(onClick = { navController.navigate("my_stotras") }) {
                        Icon(Icons.AutoMirrored.Filled.List, "My Stotras", tint = Color(GOLD))
                    }
                    IconButton(onClick = { navController.navigate("settings") }) {
                        Icon(Icons.Default.Settings, "Settings", tint = Color(GOLD))
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color(0xFF111111))
            )
        }
    ) { innerPadding ->
        OmkaraScaffoldContent(
            Color(0xFF0D0D0D), filteredFolders, navController, Color(0xFF1A1A1A), isCreatorModeState,
            Color(GOLD), showDialogState, dbHelper, dbFolders, newGodNameState
        )(innerPadding)
    }
}

// State accessors the compiler-lowered top-bar classes call.
internal fun isSearching(state: MutableState<Boolean>): Boolean = state.value
/**
 * Writing a MutableState schedules recomposition of every scope that read it. For example,
 * setSearchQuery changes what the filter in HomeScreen keeps on the next frame.
 */
internal fun setSearching(state: MutableState<Boolean>, value: Boolean) { state.value = value }
internal fun searchQuery(state: MutableState<String>): String = state.value
internal fun setSearchQuery(state: MutableState<String>, value: String) { state.value = value }
internal fun creatorMode(state: MutableState<Boolean>): Boolean = state.value
internal fun setCreatorMode(state: MutableState<Boolean>, value: Boolean) { state.value = value }

/** Runs source-form composable [content] on the composer of a compiler-lowered class. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Composer.composeSource(content: @Composable () -> T): T =
    (content as (Composer, Int) -> T)(this, 0)
