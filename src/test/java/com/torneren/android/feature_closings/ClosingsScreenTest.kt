package com.torneren.android.feature_closings

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.elnefen.magnumapi.MagnumApi
import com.elnefen.magnumapi.network.ApiService
import com.elnefen.magnumapi.network.ApiServiceImpl
import com.elnefen.magnumapi.network.dewy.DewyApi
import com.torneren.android.app.utils.INavigator
import com.torneren.android.feature_closings.di.closingsModule
import com.torneren.android.feature_closings.presentation.ClosingsViewModel
import com.torneren.android.feature_closings.ui.ClosingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testutil.LocalHttpServer
import testutil.awaitOnMainLooper
import testutil.ignoring
import testutil.screenBasicsModule

/** The closings screen lists the institutions from the content API's closings endpoint and filters them as the user types. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ClosingsScreenTest {

    private var failing = false
    private val server = LocalHttpServer {
        if (failing) LocalHttpServer.Reply(500, """{"head":{"success":false,"code":500}}""") else LocalHttpServer.Reply(200, """{"head":{"success":true,"code":200},"data":{"closings":[
            {"letter":"A","institutions":[{"name":"Abington SD","city":"Abington","state":"PA","status":"Closed"}]},
            {"letter":"L","institutions":[{"name":"Lincoln High","city":"Chester","state":"PA","status":"Delayed 2 hours"}]}],
            "search_message":"Search closings"}}""")
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        startKoin {
            androidContext(app)
            // the app's closings module; the screen's view model has no definition in the app yet
            modules(screenBasicsModule(app), closingsModule, module {
                single<INavigator> { ignoring() }
                single<ApiService> {
                    ApiServiceImpl({ "19104" }, "android/15/35/5.8.20", DewyApi).apply {
                        baseUrl = "${server.baseUrl.removeSuffix("/")}/api/v1/kxyz"
                    }
                }
                single { MagnumApi(get()) }
                viewModel { ClosingsViewModel(get(), get()) }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }


    /** The name on the list row at [position], bound by the screen's own adapter. */
    private fun RecyclerView.nameAt(position: Int): String? {
        @Suppress("UNCHECKED_CAST")
        val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        return holder.itemView.findViewById<TextView>(R.id.institutionNameTV)?.text?.toString()
    }

    private fun RecyclerView.describe() = "items=${adapter?.itemCount} children=$childCount height=$height visible=${visibility == View.VISIBLE}"

    @Test
    fun listsInstitutionsAndFiltersThemBySearch() {
        val activity = Robolectric.buildActivity(ClosingsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.closingsRecyclerView)!!
        val search = activity.findViewById<EditText>(R.id.closingsSearchET)!!
        // letter headers and institutions: A, Abington SD, L, Lincoln High
        runCatching { awaitOnMainLooper { list.adapter!!.itemCount == 4 } }.onFailure { throw AssertionError(list.describe(), it) }

        assertEquals(listOf(null, "Abington SD", null, "Lincoln High"), (0..3).map { list.nameAt(it) })
        assertEquals("Search closings", search.hint.toString())
        assertEquals(View.VISIBLE, list.visibility)

        search.setText("linc")
        runCatching { awaitOnMainLooper { list.adapter!!.itemCount == 1 } }.onFailure { throw AssertionError(list.describe(), it) }
        assertEquals("Lincoln High", list.nameAt(0))
    }

    @Test
    fun aFailedLoadShowsTheErrorViewAndItsTapRetries() {
        failing = true
        val activity = Robolectric.buildActivity(ClosingsActivity::class.java).setup().get()
        val errorView = activity.findViewById<View>(R.id.closingsErrorView)!!
        awaitOnMainLooper { errorView.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.closingsErrorTimeoutView)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.closingsRecyclerView)!!.visibility)

        failing = false
        errorView.performClick()
        val list = activity.findViewById<RecyclerView>(R.id.closingsRecyclerView)!!
        awaitOnMainLooper { list.adapter!!.itemCount == 4 && list.visibility == View.VISIBLE }
        assertEquals(View.GONE, errorView.visibility)
    }
}
