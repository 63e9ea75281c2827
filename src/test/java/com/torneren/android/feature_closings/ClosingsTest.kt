package com.torneren.android.feature_closings

import com.elnefen.magnumapi.MagnumApi
import com.elnefen.magnumapi.network.ApiService
import com.elnefen.magnumapi.network.ApiServiceImpl
import com.elnefen.magnumapi.network.dewy.DewyApi
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_closings.di.closingsModule
import com.torneren.android.feature_closings.domain.models.ClosingsListItem
import com.torneren.android.feature_closings.presentation.ClosingsViewModel
import com.torneren.android.feature_closings.presentation.ClosingsViewState
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.LocalHttpServer
import testutil.awaitOnMainLooper

/** The closings list from the content API's closings endpoint, served locally. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ClosingsTest {

    private var reply = LocalHttpServer.Reply(500, "{}")
    private lateinit var server: LocalHttpServer

    @Before
    fun setUp() {
        server = LocalHttpServer { reply }
        startKoin {
            modules(closingsModule, module {
                single<ApiService> {
                    ApiServiceImpl({ "19104" }, "android/15/35/5.8.20", DewyApi).apply {
                        baseUrl = "${server.baseUrl.removeSuffix("/")}/api/v1/kxyz"
                    }
                }
                single { MagnumApi(get()) }
                single { CoroutineDispatcherProvider(Dispatchers.IO, Dispatchers.Main, Dispatchers.IO) }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    private fun fetched(): Pair<ClosingsViewModel, ClosingsViewState> {
        val viewModel = ClosingsViewModel(getKoin().get(), getKoin().get())
        viewModel.fetchClosings()
        awaitOnMainLooper { viewModel.getViewState().value.let { it != null && it != ClosingsViewState.Loading } }
        return viewModel to viewModel.getViewState().value!!
    }

    @Test
    fun listsInstitutionsUnderTheirLetterAndFilters() {
        reply = LocalHttpServer.Reply(200, """{"head":{"success":true,"code":200},"data":{"closings":[
            {"letter":"A","institutions":[{"name":"Abington SD","city":"Abington","state":"PA","status":"Closed"}]},
            {"letter":"L","institutions":[{"name":"Lincoln High","city":"Chester","state":"PA","status":"Open",
               "dayparts":[{"time":"AM","status":"Delayed 2 hours"},{"time":"PM","status":"Closed"}]}]}],
            "search_message":"Search closings"}}""")

        val (viewModel, state) = fetched()
        val details = (state as ClosingsViewState.ShowClosingListAndSearchMessage).data

        assertEquals("Search closings", details.searchMessage)
        assertEquals(listOf("A", "Abington SD", "L", "Lincoln High"), details.closingsList.map {
            when (it) {
                is ClosingsListItem.Header -> it.letter
                is ClosingsListItem.InstitutionDetail -> it.name
                else -> "?"
            }
        })
        val lincoln = details.closingsList.last() as ClosingsListItem.InstitutionDetail
        assertEquals("AM: Delayed 2 hours\nPM: Closed", lincoln.status)
        assertTrue(server.requests.single().pathAndQuery.endsWith("/api/v1/kxyz/closings"))

        viewModel.filterList("LIN")
        awaitOnMainLooper { (viewModel.getViewState().value as ClosingsViewState.ShowClosingListAndSearchMessage).data.closingsList.size == 1 }
    }

    @Test
    fun emptyListShowsNoClosingsAndServerErrorShowsFailure() {
        reply = LocalHttpServer.Reply(200, """{"head":{"success":true,"code":200},"data":{"closings":[],"search_message":""}}""")
        assertEquals(ClosingsViewState.ShowNoClosingsMessage, fetched().second)

        reply = LocalHttpServer.Reply(500, """{"head":{"success":false,"code":500}}""")
        assertTrue(fetched().second is ClosingsViewState.ShowFailureMessage)
    }
}
