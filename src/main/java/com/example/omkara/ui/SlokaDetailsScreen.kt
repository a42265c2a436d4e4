/*
 * Shows the verses for one deity as a scrolling list of lines and keeps the reading position
 * between visits. The screen asks SlokaViewModel to load entries for the given god name and
 * observes its slokasState flow. It splits each entry's text into per-line rows, which a
 * LazyColumn renders through SlokaDetailsItem. Every change of the first visible row is written to
 * SharedPreferences under a per-god key, and that value is read back to seed the list state, so
 * reopening the same god resumes near where the reader stopped. getLocalSlokasForGod maps a god
 * name, ignoring case, to its fixed list of titled lyrics, or to a single placeholder entry for
 * unknown names.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.example.omkara.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.example.omkara.R
import kotlinx.coroutines.launch

/**
 * godName selects both the data that is loaded and the preferences key. The default view model
 * comes from viewModel(), which returns the instance scoped to the current ViewModelStoreOwner, so
 * it outlives recompositions of this function.
 */
@Composable
fun SlokaDetailsScreen(godName: String, navController: NavController, viewModel: SlokaViewModel = viewModel()) {
    // This Context is used for the view-model load and for opening the preferences file, and it is
    // handed to every row.
    val context = LocalContext.current

    // 1. Database నుండి Sloka ని తెచ్చుకునే లాజిక్
    LaunchedEffect(godName) {
        // Because the effect is keyed on godName, it runs when the screen enters composition and
        // again only if godName changes, which cancels the previous run. It is not repeated on
        // ordinary recomposition.
        viewModel.loadSlokas(context, godName)
    }
    // On the first composition this is the empty default, so the split below yields no rows and
    // both floating buttons stay hidden. The State object is kept as well as its value because the
    // top bar receives the State itself.
    val dbSlokaListState = viewModel.slokasState.collectAsState(initial = emptyList())
    val dbSlokaList by dbSlokaListState

    // This is one private preferences file shared by all gods. remember keeps the same handle
    // across recompositions instead of looking it up on each pass.
    val prefs = remember { context.getSharedPreferences("OmkaraPrefs", Context.MODE_PRIVATE) }
    // Each god gets its own key, e.g. godName "siva" gives "scroll_index_siva", so each list keeps
    // its own position.
    val scrollKey = "scroll_index_$godName"

    // Ikkada Bookmark ni Memory nunchi ledhu, Storage (prefs) nunchi teesukuntundi
    val initialScrollIndex = remember { prefs.getInt(scrollKey, 0) }

    // Ee state lazycolumn ki start aye position ni ivvthundi
    val listState = rememberLazyListState(
        initialFirstVisibleItemIndex = initialScrollIndex,
        initialFirstVisibleItemScrollOffset = 0
    )

    // These coroutines are tied to this composition and are cancelled when the screen leaves it.
    // The scope is needed because button clicks are not suspend contexts, while
    // animateScrollToItem suspends.
    val scope = rememberCoroutineScope()
    // expanded and fontSize are owned here and passed to the top bar. fontSize starts at 16, and
    // its value is read for every row, so changing it recomposes the visible items.
    val expanded = remember { mutableStateOf(false) }
    val fontSize = remember { mutableStateOf(16) }

    // --- STEP-BY-STEP SPLITTING LOGIC ---
    // Database nundi vachina slokas ni display lines ga split chestundi
    val finalSlokaLines = remember(dbSlokaList) {
        // The remember key means this list is rebuilt only when dbSlokaList changes. Scrolling or
        // font changes do not redo the split.
        val displayList = mutableListOf<FourTuple>()

        // Rows keep the source order. Every row carries its originating entry as the fourth value,
        // and a heading taken from that entry's title.
        for (sloka in dbSlokaList) {
            // Ee line lo danda ('॥' leda '\n') unnaya ani check chestundi
            val hasSplitter = sloka.text.contains("\u0965") || sloka.text.contains("\n")

            // With no danda and no line break, the whole text becomes one row with the flag set to
            // true. The check also accepts U+0965, but the split below uses only line breaks. So a
            // text with dandas and no line break still becomes a single row holding the whole
            // text.
            if (!hasSplitter) {
                // Danda lekapothe directga display lo pettestundi
                displayList.add(FourTuple(sloka.title, sloka.text, true, sloka))
            } else {
                // Danda unte matrame split chestundi
                val lines = sloka.text.split("\n").filter { it.trim().isNotEmpty() }
                // Whitespace-only lines are dropped before indexing, so the true flag marks the
                // first non-blank line. For example, "\nA\n\nB" gives two rows: A with true and B
                // with false. A text made only of line breaks and spaces yields no rows at all.
                // Kept lines are not trimmed, so their leading spaces remain.
                lines.forEachIndexed { index, line ->
                    // Sloka title first line ki matrame vastundi
                    displayList.add(FourTuple(sloka.title, line, index == 0, sloka))
                }
            }
        }
        // The list is not changed after this block. Consumers keyed on finalSlokaLines can
        // therefore treat its size as fixed for a given dbSlokaList.
        displayList
    }
    // ----------------------------------------------

    // --- Floating Button Logic ---
    val showTopBtn by remember {
        // derivedStateOf makes readers recompose only when the result flips between true and
        // false, not on every scroll frame.
        derivedStateOf { listState.firstVisibleItemIndex > 0 }
    }

    // The key recreates the derived state for each new row list. The lambda reads a plain captured
    // val, not a State. An unkeyed remember would keep comparing against the first list, which is
    // empty before data arrives.
    val showBottomBtn by remember(finalSlokaLines) {
        derivedStateOf {
            // With 10 rows, the button shows while the first visible index is 0 to 8 and hides at
            // 9. With zero or one row, size - 1 is -1 or 0, so it never shows.
            listState.firstVisibleItemIndex < finalSlokaLines.size - 1
        }
    }

    // --- Auto Save Scroll Position Logic ---
    LaunchedEffect(listState.firstVisibleItemIndex) {
        // Each change of the first visible index restarts this effect, which writes the index with
        // apply(); that call returns without waiting for the disk write. The effect also runs on
        // first composition and stores the starting index again.
        prefs.edit().putInt(scrollKey, listState.firstVisibleItemIndex).apply()
    }

    // The top bar calls SlokaDetailsTopBarContent during composition and uses its result as the
    // actions slot. It receives the same expanded, fontSize, scope, row list and list state
    // objects that the body uses, so state changes made through them are seen by the list below.
    Scaffold(
        containerColor = Color(0xFF121212),
        topBar = {
            TopAppBar(
                title = { SlokaDetailsTitle(godName) },
                navigationIcon = { SlokaDetailsNavigationIcon(navController) },
                actions = SlokaDetailsTopBarContent(expanded, fontSize, dbSlokaListState, scope, finalSlokaLines, listState),
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color(0xFF111111)
                )
            )
        }
    ) { innerPadding ->

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
        ) {

            // 1. The Text List (Content)
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The key joins the heading with the row's position in the whole list. Rows split
                // from one entry share a heading, but their indices differ, so every key is
                // unique. The whole list and the index are also handed to each item.
                itemsIndexed(
                    items = finalSlokaLines,
                    key = { index, item -> "${item.heading}_$index" }
                ) { index, item ->
                    SlokaDetailsItem(
                        finalSlokaLines = finalSlokaLines,
                        model = viewModel,
                        context = context,
                        fontSize = fontSize.value,
                        index = index,
                        item = item
                    )
                }
            }

            // This column is declared after the LazyColumn inside the Box, so the buttons draw on
            // top of the list at the bottom-end corner.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 16.dp, bottom = 32.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The button appears once the list has scrolled past the first row. Its click
                // animates back to index 0.
                if (showTopBtn) {
                    FloatingActionButton(
                        onClick = { scope.launch { listState.animateScrollToItem(index = 0) } },
                        modifier = Modifier.size(48.dp),
                        containerColor = Color(0xFFFFD700),
                        contentColor = Color.Black
                    ) {
                        Icon(painterResource(id = R.drawable.ic_up), contentDescription = "Go Top")
                    }
                }

                // This is the reverse of the top button: it jumps to the last split row, not to
                // the last source entry.
                if (showBottomBtn) {
                    FloatingActionButton(
                        onClick = {
                            scope.launch {
                                // The size is read at click time from the list captured by this
                                // composition. The lastIndex >= 0 check stops an empty list from
                                // requesting index -1.
                                val lastIndex = finalSlokaLines.size - 1
                                if (lastIndex >= 0) {
                                    listState.animateScrollToItem(index = lastIndex)
                                }
                            }
                        },
                        modifier = Modifier.size(48.dp),
                        containerColor = Color(0xFFFFD700),
                        contentColor = Color.Black
                    ) {
                        Icon(painterResource(id = R.drawable.ic_down), contentDescription = "Go Bottom")
                    }
                }
            }
        }
    }
}


// --- MASTER DATA SOURCE ---
fun getLocalSlokasForGod(godName: String): List<LocalSloka> {
    // Returns a fixed, ordered list of titled lyrics for a deity name. lowercase() uses the
    // invariant locale, so matching does not depend on the device language. The name is not
    // trimmed: "Lakshmi Devi" matches the Mahalakshmi branch of 17 entries, but " lakshmi" falls
    // to else. All lyric getters in the chosen branch run on each call, because listOf evaluates
    // every argument. A name that matches no branch gets a one-element list titled Coming Soon.
    return when (godName.lowercase()) {

        // 1. Mahalakshmi
        "mahalakshmi", "lakshmi devi", "lakshmi" -> listOf(
            LocalSloka("1. శ్రీ లక్ష్మీ అష్టోత్తర శతనామావళి స్తోత్రం", getLakshmiAshtottaraStotramLyrics()),
            LocalSloka("2. శ్రీ మహాలక్ష్మీ సహస్రనామ స్తోత్రం", getMahalakshmiSahasranamaLyrics()),
            LocalSloka("3. వరలక్ష్మిపూజా విధానం", getVaralakshmiPoojaLyrics()),
            LocalSloka("4. మణిద్వీప వర్ణన", getManidweepaVarnanaLyrics()),
            LocalSloka("5. దేవీ ఖడ్గమాలా స్తోత్రం", getDeviKhadgamalaLyrics()),
            LocalSloka("6. శ్రీ తులసీ స్తోత్రం", getTulasiStotramLyrics()),
            LocalSloka("7. అష్టలక్ష్మీ స్తోత్రం", getAshtalakshmiStotramLyrics()),
            LocalSloka("8. శ్రీ ఆదిలక్ష్మీ అష్టోత్తర శతనామావళిః", getAdiLakshmiAshtottaraLyrics()),
            LocalSloka("9. శ్రీ ధాన్యలక్ష్మీ అష్టోత్తరశతనామావళిః", getDhanyaLakshmiAshtottaraLyrics()),
            LocalSloka("10. శ్రీ ధైర్యలక్ష్మీ అష్టోత్తరశతనామావళిః", getDhairyaLakshmiAshtottaraLyrics()),
            LocalSloka("11. శ్రీ గజలక్ష్మీ అష్టోత్తరశతనామావళిః", getGajaLakshmiAshtottaraLyrics()),
            LocalSloka("12. శ్రీ సంతానలక్ష్మీ అష్టోత్తరశతనామావళిః", getSantanaLakshmiAshtottaraLyrics()),
            LocalSloka("13. శ్రీ విజయలక్ష్మీ అష్టోత్తరశతనామావళిః", getVijayaLakshmiAshtottaraLyrics()),
            LocalSloka("14. శ్రీ ధన లక్ష్మీ అష్టోత్తరశతనామావళిః", getDhanaLakshmiAshtottaraLyrics()),
            LocalSloka("15. శ్రీ విద్యాలక్ష్మీ అష్టోత్తరశతనామావళిః", getVidyaLakshmiAshtottaraLyrics()),
            LocalSloka("16. కనకధారా స్త్రోత్రం", getKanakadharaStotramLyrics()),
            LocalSloka("17. శ్లోకాలు", getLakshmiSlokalulyrics())
        )

        // 2. Daily Slokas
        "daily slokas", "dailyslokas" -> listOf(
            LocalSloka("1. ఆత్మ ప్రదక్షిణ శ్లోకం", getAtmaPradakshinaLyrics()),
            LocalSloka("2. ప్రభాత శ్లోకం", getPrabhataSlokamLyrics()),
            LocalSloka("3. ప్రభాత భూమి శ్లోకం", getPrabhataBhoomiLyrics()),
            LocalSloka("4. సూర్యోదయ శ్లోకం", getSuryodayaSlokamLyrics()),
            LocalSloka("5. స్నాన శ్లోకం", getSnanaSlokamLyrics()),
            LocalSloka("6. నమస్కార శ్లోకం", getNamaskaraSlokamLyrics()),
            LocalSloka("7. భస్మధారణ శ్లోకం", getBhasmadharanaLyrics()),
            LocalSloka("8. భోజన పూర్వ శ్లోకం", getBhojanaPoorvaLyrics()),
            LocalSloka("9. భోజనాంతర శ్లోకం", getBhojanantaraLyrics()),
            LocalSloka("10. సంధ్యా దీప దర్శన శ్లోకం", getSandhyaDeepaLyrics()),
            LocalSloka("11. నిద్రా శ్లోకం", getNidraSlokamLyrics()),
            LocalSloka("12. అపరాధ క్షమాపణ శ్లోకం", getAparadhaKshamapanaLyrics()),
            LocalSloka("13. దేవతా స్త్రోత్రం", getDevataStotramLyrics()),
            LocalSloka("14. గణేశ స్త్రోత్ర", getGaneshaStotramLyrics2()),
            LocalSloka("15. విష్ణు స్త్రోత్రం", getVishnuStotramLyrics2()),
            LocalSloka("16. గాయత్రి మంత్రం", getGayatriMantraLyrics()),
            LocalSloka("17. శివ స్త్రోత్రం", getSivaStotramLyrics2()),
            LocalSloka("18. సుబ్రహ్మణ్య స్తోత్రం", getSubramanyaStotramLyrics2()),
            LocalSloka("19. గురు శ్లోకః", getGuruSlokahLyrics()),
            LocalSloka("20. హనుమ స్తోత్రం", getHanumaStotramLyrics2()),
            LocalSloka("21. శ్రీరామ స్తోత్రం", getSreeramaStotramLyrics2()),
            LocalSloka("22. శ్రీకృష్ణ స్తోత్రం", getSreekrishnaStotramLyrics2()),
            LocalSloka("23. గరుడ స్వామి స్తోత్రం", getGarudaSwamiLyrics()),
            LocalSloka("24. సరస్వతీ శ్లోకః", getSaraswathiSlokahLyrics()),
            LocalSloka("25. లక్ష్మీ శ్లోకః", getLakshmiSlokahLyrics()),
            LocalSloka("26. దుర్గా దేవి స్తోత్రం", getDurgaDeviStotramLyrics2()),
            LocalSloka("27. త్రిపురసుందరీ స్తోత్రం", getTripurasundariLyrics()),
            LocalSloka("28. దేవీ శ్లోకః", getDeviSlokahLyrics()),
            LocalSloka("29. వేంకటేశ్వర శ్లోకః", getVenkateswaraSlokahLyrics()),
            LocalSloka("30. దక్షిణామూర్తి శ్లోకః", getDakshinamurthySlokahLyrics()),
            LocalSloka("31. బౌద్ధ ప్రార్థన", getBoudhaPrarthanaLyrics()),
            LocalSloka("32. శాంతి మంత్రం", getShantiMantraLyrics()),
            LocalSloka("33. స్వస్తి మంత్రం", getSwastiMantraLyrics()),
            LocalSloka("34.  విశేష మంత్రాలు", getViseshaMantraluLyrics()),
            LocalSloka("35. శ్రీ సూర్య నమస్కార మంత్రం", getSuryaNamaskaraLyrics()),
            LocalSloka("36. సూర్యాష్టకం", getSuryashtakamLyrics()),
            LocalSloka("37. రామాయణ జయ మంత్రం", getRamayanaJayaMantraLyrics()),
            LocalSloka("38. ఆదిత్య కవచం", getAdityaKavachamLyrics()),
            LocalSloka("39. కార్య ప్రారంభ స్త్రోత్రం", getKaryaPrarambhaLyrics()),
            LocalSloka("40. మృత్యుంజయ మంత్రం", getMrityunjayaMantraLyrics())
        )

        // 3. Lalitha Devi
        "lalitha devi", "lalithadevi", "lalitha" -> listOf(
            LocalSloka("1. శ్రీ లలితా సహస్రనామ స్తోత్రం", getLalithaSahasranamaLyrics()),
            LocalSloka("2. శ్రీ లలితా అష్టోత్త రం", getLalithaAshtottaraLyrics()),
            LocalSloka("3. శ్రీ లలితా త్రిశతీ స్తోత్రం", getLalithaTrishatiLyrics()),
            LocalSloka("4. శ్రీ లలితా పంచరత్నం", getLalithaPancharatnamLyrics())
        )
        // 4. Varahi
        "varahi devi", "varahi" -> listOf(
            LocalSloka("1. వారాహి అష్టోత్తరం", getVarahiAshtottaraLyrics()),
            LocalSloka("2. శ్రీ వారాహి దేవి మూల మంత్రం", getVarahiMoolaMantraLyrics()),
            LocalSloka("3. వారాహీ సహస్ర నామ స్తోత్రం", getVarahiSahasranamaLyrics())
        )
        // 5. Dakshina Murthy
        "dakshina murthy", "dakshinamurthy" -> listOf(
            LocalSloka("1. దక్షిణామూర్తి స్తోత్రం", getDakshinamurthyStotramLyrics()),
            LocalSloka("2. శ్రీ దక్షిణామూర్తి నవరత్నమాలా స్తోత్రం", getDakshinamurthyNavaratnamalaLyrics()),
            LocalSloka("3. శ్రీ దక్షిణామూర్త్యష్టోత్తరశతనామావలిః", getDakshinamurthyAshtottaraLyrics())
        )
        // 6. Saraswathi
        "saraswathi devi", "saraswathi" -> listOf(
            LocalSloka("1. శ్రీ సరస్వతీ అష్టోత్తరం", getSaraswathiAshtottaraLyrics()),
            LocalSloka("2. సరస్వతీ స్తోత్రం (యా కుందేందు)", getSaraswathiYaKundenduLyrics()),
            LocalSloka("3. సరస్వతీ స్తోత్రం( యా కుందేందు ) I సరస్వతీ సహస్ర నామ స్తోత్రం", getSaraswathiSahasranamaLyrics()),
            LocalSloka("4. శ్రీసరస్వతీ ద్వాదశనామ స్తోత్రం", getSaraswathiDwadashaLyrics())

        )
        // 7. Subramanya
        "subramanya swamy", "subrahmanya", "subramanya" -> listOf(
            LocalSloka("1. శ్రీ సుబ్రమణ్య కరావలంబ స్త్రోత్రం", getSubramanyaKaravalambaLyrics()),
            LocalSloka("2. శ్రీ సుబ్రహ్మణ్య అష్టోత్తరం", getSubramanyaAshtottaraLyrics()),
            LocalSloka("3. శ్రీ సుబ్రహ్మణ్య సహస్రనామావళిః", getSubramanyaSahasranamaLyrics())
        )
        // 8. Navagraha
        "navagraha", "navagrahalu" -> listOf(
            LocalSloka("1. నవగ్రహ స్తోత్రం", getNavagrahaStotramLyrics()),
            LocalSloka("2. నవగ్రహ ప్రార్థన", getNavagrahaPrarthanaLyrics()),
            LocalSloka("3. నవగ్రహ పీడా పరిహార స్తోత్రం", getNavagrahaPeedaPariharaLyrics()),
            LocalSloka("4. సూర్య అష్టోత్తర శత నామావళి", getSuryaAshtottaraLyrics()),
            LocalSloka("5. చంద్ర అష్టోత్తర శత నామావళి", getChandraAshtottaraLyrics()),
            LocalSloka("6. అంగారక అష్టోత్తర శత నామావళి", getAngarakaAshtottaraLyrics()),
            LocalSloka("7. బుధ అష్టోత్తర శత నామావళి", getBudhaAshtottaraLyrics()),
            LocalSloka("8. బృహస్పతి అష్టోత్తర శత నామావళి", getBrihaspatiAshtottaraLyrics()),
            LocalSloka("9. శుక్ర అష్టోత్తర శత నామావళి", getSukraAshtottaraLyrics()),
            LocalSloka("10. శని అష్టోత్తర శత నామావళి", getSaniAshtottaraLyrics()),
            LocalSloka("11. రాహు అష్టోత్తర శత నామావళి", getRahuAshtottaraLyrics()),
            LocalSloka("12. కేతు అష్టోత్తర శత నామావళి", getKetuAshtottaraLyrics())
        )
        // 9. Krishna
        "krishna" -> listOf(
            LocalSloka("1. అచ్యుతాష్టకం", getAchyutashtakamLyrics()),
            LocalSloka("2. శ్రీ కృష్ణ అష్టోత్తరం", getKrishnaAshtottaraLyrics()),
            LocalSloka("3. శ్రీ కృష్ణాష్టకం", getKrishnashtakamLyrics()),
            LocalSloka("4. కృష్ణాయ వాసుదేవాయ", getKrishnaVasudevayaMantraLyrics())
        )
        // 10. Ganesha
        "ganesha" -> listOf(
            LocalSloka("1. సంకట నాశ గణేశ స్తోత్రం", getSankataNashaStotramLyrics()),
            LocalSloka("2. శ్రీ గణపతి సహస్రనామ స్తోత్రం", getGaneshaSahasranamaLyrics()),
            LocalSloka("3. వినాయక చవితి పూజా విధానం (ధ్యానం, ఆవాహనం, ఆసనం, అర్ఘ్యం, అర్చన, హారతి)", getVinayakaChavitiPoojaLyrics()),
            LocalSloka("4. సిద్ధి వినాయక స్తోత్రం", getSiddhiVinayakaStotramLyrics()),
            LocalSloka("5. శ్రీ లక్ష్మీ గణపతి స్తోత్రం", getLakshmiGanapatiStotramLyrics()),
            LocalSloka("6. కార్యసిద్ధి వినాయక జపం", getKaryasiddhiVinayakaJapamLyrics())

        )
        // 11. Rama
        "rama" -> listOf(
            LocalSloka("1. శ్రీ రామ అష్టోత్తరశతనామావళిః", getSreeRamaAshtottaraNamavaliLyrics()),
            LocalSloka("2. ఏక శ్లోకీ రామాయణం", getEkaSlokiRamayanamLyrics()),
            LocalSloka("3. శ్రీ రామ రక్షా స్తోత్రం", getSreeRamaRakshaStotramLyrics()),
            LocalSloka("4. శ్రీ రామ పంచ రత్న స్తోత్రం", getSreeRamaPanchaRatnaLyrics()),
            LocalSloka("5. శ్రీ రామ సహస్రనామావళిః", getSreeRamaSahasranamavaliLyrics()),
            LocalSloka("6. శ్రీ రామ ఆపదుద్ధారక స్తోత్రం", getSreeRamaApaduddharakaLyrics()),
        )
        // 12. Siva
        "siva" -> listOf(
            LocalSloka("1. శ్రీ శివ అష్టోత్తరశతనామ స్తోత్రం", getSivaAshtottaraStotramLyrics()),
            LocalSloka("2. లింగాష్టకం", getLingashtakamLyrics()),
            LocalSloka("3. రుద్రాష్టకం", getRudrashtakamLyrics()),
            LocalSloka("4. కాలభైరవాష్టకం", getKalabhairavashtakamLyrics()),
            LocalSloka("5. బిల్వాష్టకం", getBilvashtakamLyrics()),
            LocalSloka("6. విశ్వనాథాష్టకం", getViswanathashtakamLyrics()),
            LocalSloka("7. శ్రీ శివ పంచాక్షర స్తోత్రం", getSivaPanchaksharaLyrics()),
            LocalSloka("8. అరుణాచల శివ అక్షరమాల", getArunachalaAksharamalaLyrics()),
            LocalSloka("9. శ్రీ మృత్యుంజయ స్తోత్రం", getMrityunjayaStotramLyrics()),
            LocalSloka("10. దారిద్ర దహన శివస్తోత్రం", getDaridryaDahanaLyrics()),
            LocalSloka("11. కాలభైరవ అష్టోత్తరం", getKalabhairavaAshtottaramLyrics()),
            LocalSloka("12. శివానంద లహరి", getSivanandaLahariLyrics()),
            LocalSloka("13. శ్రీ శివ సహస్రనామావళి", getSivaSahasranamavaliLyrics()),
            LocalSloka("14. రుద్ర మంత్రం", getRudraMantraLyrics()),
            LocalSloka("15. మండప శ్లోకం", getMandapaSlokamLyrics()),
            LocalSloka("16. ఋణముక్తేశ్వర శ్లోకం", getRanamukteswaraLyrics()),
            LocalSloka("17. ప్రదక్షిణ మంత్రం", getPradakshinaMantraLyrics()),
            LocalSloka("18. శివ నామ పూజ (ధ్యానం, ఆవాహనం, ఆసనం, అర్ఘ్యం, స్నానం)", getSivaNamaPoojaLyrics()),
            LocalSloka("19. శివ ద్వాదశ నామ స్తోత్రం", getSivaDwadashaStotramLyrics())

        )
        // 13. Durga
        "durga" -> listOf(
            LocalSloka("1. శ్రీ దుర్గా సప్త శ్లోకీ స్తోత్రం", getDurgaSapthaSlokiLyrics()),
            LocalSloka("2. అంబ పరమేశ్వరి స్తోత్రం", getAmbaParameswariLyrics()),
        )
        // 14. Hanuman
        "hanuman" -> listOf(
            LocalSloka("1. హనుమాన్ చాలీసా", getHanumanChalisaLyrics()),
            LocalSloka("2. ఆంజనేయ దండకం", getAnjaneyaDandakamLyrics()),
            LocalSloka("3. ఆంజనేయ ద్వాదశ నామ స్తోత్రం", getAnjaneyaDwadashaNamavaliLyrics()),
            LocalSloka("4. శ్రీ రామ దూత ఆంజనేయ స్తోత్రం", getSreeRamaDootaAnjaneyaLyrics()),
            LocalSloka("5. శ్రీ ఆంజనేయ స్వామి ప్రదక్షిణ మంత్రము", getAnjaneyaPradakshinaLyrics())
        )
        // 15. Venkateswara
        "venkateswara" -> listOf(
            LocalSloka("1. వేంకటేశ్వర సుప్రభాతం", getVenkateswaraSuprabhatamLyrics()),
            LocalSloka("2. వెంకటేశ్వర స్త్రోత్రం", getVenkateswaraStotramLyrics()),
            LocalSloka("3. గోవింద నామాలు", getGovindaNamaluLyrics()),
            LocalSloka("4. శ్రీ వేంకటేశ్వర అష్టోత్తర శత నామావళి", getVenkateswaraAshtottaraLyrics()),
            LocalSloka("5. అదివో, అల్లదివో", getAdivoAlladivoLyrics()),
            LocalSloka("6. నారాయణ స్తోత్రం", getNarayanaStotramLyrics()),
            LocalSloka("7. గరుడ గమన తవ", getGarudaGamanaLyrics()),
            LocalSloka("8. శ్రీ విష్ణు సహస్ర నామ స్త్రోత్రం", getVishnuSahasranamaLyrics())

        )
        // 16. Sai Baba
        "sai baba", "saibaba" -> listOf(
            LocalSloka("1. శ్రీ షిరిడీ సాయి బాబా చాలీసా", getSaiBabaChalisaLyrics()),
            LocalSloka("2. శ్రీ సాయి ఏకాదశ సూత్రములు", getSaiEkadashaSutramuluLyrics()),
            LocalSloka("3. శ్రీ సాయి బాబా కాకడ ఆరతి", getSaiKakadaAaratiLyrics()),
            LocalSloka("4. శ్రీ సాయిబాబా ధూప ఆరతి", getSaiDhoopAaratiLyrics()),
            LocalSloka("5. సాయి బాబా షేజ్ ఆరతి", getSaiShejAaratiLyrics())
        )

        // DEFAULT MESSAGE
        else -> listOf(LocalSloka("Coming Soon", "లిరిక్స్ త్వరలోనే..."))
    }
}
