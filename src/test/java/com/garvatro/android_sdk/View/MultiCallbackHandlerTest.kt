/*
 * Exercises a handler class that is constructed around many kinds of objects; each test builds it
 * around one and checks the call that object supports. The objects cover an HTTP log upload, task
 * continuations, a provider, store sections, a database cursor and tab titles, and one test checks
 * bottom bar navigation. Upload tests run a local HTTP server that records the request body and
 * API key header and answers by path. Database tests use an in-memory SQLite database under
 * Robolectric.
 */
package com.garvatro.android_sdk.View

import address.AddressFormFragment
import address.CitySelectListener
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cct.CctTransportBackend.HttpRequest
import cct.CctTransportBackend.HttpResponse
import cct.CctTransportBackend
import com.elnevik.storefrontapp.ui.AppActivity
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.makane.nabakrash.R
import com.sun.net.httpserver.HttpServer
import crashlytics.NativeComponent
import crashlytics.NativeComponentProxy
import entries.Entry
import inject.Provider
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import json.JsonEncoder
import model.BatchedLogRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pager.PagerScreen
import persistence.EventStore.Metadata
import persistence.StoreAction
import persistence.StoreHelper
import persistence.StoreJob
import reports.ReportCoordinator
import reports.SessionReport

@RunWith(RobolectricTestRunner::class)
class MultiCallbackHandlerTest {
    private val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()

    @Test
    fun bottomItemsNavigateAndHomePopsBack() {
        val nav = NavHostFragment.findNavController(activity.getNavHostFragment())
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottomNav)
        // The current destination and the one below it, the latter null when there is none.
        fun at() = listOf(nav.currentDestination!!.id, nav.previousBackStackEntry?.destination?.id)

        bar.selectedItemId = R.id.allProductsFragment
        // Selecting the same item twice does not push a second copy: products sits directly on
        // home.
        bar.selectedItemId = R.id.allProductsFragment
        assertEquals(listOf(R.id.allProductsFragment, R.id.fashionHomeFragment), at())
        nav.navigate(R.id.loginByEmailFragment)
        // Selecting home pops one level at a time: first the login on top of products, then
        // products, leaving home alone.
        bar.selectedItemId = R.id.fashionHomeFragment
        assertEquals(listOf(R.id.allProductsFragment, R.id.fashionHomeFragment), at())
        bar.selectedItemId = R.id.fashionHomeFragment
        assertEquals(listOf(R.id.fashionHomeFragment, null), at())
    }

    /**
     * Written by the server handler: the unzipped request body and the API key header, joined by a
     * space.
     */
    private var received = ""
    private fun <T> withServer(block: (String) -> T): T {
        // Port 0 lets the system pick a free loopback port, which is read back to build the URL.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        val url = "http://127.0.0.1:${server.address.port}"
        server.createContext("/") { exchange ->
            received = GZIPInputStream(exchange.requestBody).reader().readText() + " " + exchange.requestHeaders.getFirst("X-Goog-Api-Key")
            val zipped = ByteArrayOutputStream()
            // Every path gets the same gzipped JSON body, whose wait value is a string. Only /ok
            // labels it gzip, /moved redirects to /ok, and any other path answers 500.
            GZIPOutputStream(zipped).use { it.write("""{"x":[1],"nextRequestWaitMillis":"2500"}""".toByteArray()) }
            when (exchange.requestURI.path) {
                "/ok" -> exchange.responseHeaders.add("Content-Encoding", "gzip").also { exchange.sendResponseHeaders(200, 0) }
                "/moved" -> exchange.responseHeaders.add("Location", "$url/ok").also { exchange.sendResponseHeaders(302, 0) }
                else -> exchange.sendResponseHeaders(500, 0)
            }
            exchange.responseBody.use { it.write(zipped.toByteArray()) }
        }
        server.start()
        // The server stops without delay whether the block returns or throws.
        try { return block(url) } finally { server.stop(0) }
    }

    private fun upload(url: String, vararg logs: Any?): String {
        // Sends the logs as one batch with the API key "key" and returns the code, redirect and
        // wait joined by spaces, e.g. "200 null 2500".
        val request = HttpRequest(URL(url), BatchedLogRequest(logs.toList()), "key")
        val response = MultiCallbackHandler(CctTransportBackend(JsonEncoder(), 5000)).apply(request) as HttpResponse
        return "${response.code} ${response.redirect} ${response.nextRequestWaitMillis}"
    }

    @Test
    fun uploadPostsGzippedJsonAndReadsTheWait() = withServer { url ->
        assertEquals("200 null 2500", upload("$url/ok", mapOf("event" to "crash", "n" to 2)))
        assertEquals("""{"logRequest":[{"event":"crash","n":2}]} key""", received)
    }

    @Test
    fun uploadRedirectErrorRefusedAndUnencodable() = withServer { url ->
        assertEquals("302 $url/ok 0", upload("$url/moved", "a"))
        assertEquals("500 null 0", upload("$url/fail", "a"))
        // Binding and closing a socket yields a port with nothing listening on it, so the
        // connection is refused.
        val closed = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        assertEquals("500 null 0", upload("http://127.0.0.1:$closed/ok", "a"))
        assertEquals("400 null 0", upload("$url/ok", Any()))
    }

    @Test
    fun sentReportIsDeletedLatchCountsDownComponentIsSet() {
        val file = File.createTempFile("report", ".cls")
        val latch = CountDownLatch(1)
        // A failed task still counts the latch down.
        MultiCallbackHandler(latch).then(Tasks.forException<Any>(Exception()))
        // A successful report task is enqueued and its file is deleted.
        val enqueued = MultiCallbackHandler(ReportCoordinator()).then(Tasks.forResult(SessionReport("s1", file)))
        assertEquals(listOf(true, false, 0L), listOf(enqueued, file.exists(), latch.count))

        val component = object : NativeComponent {}
        val proxy = NativeComponentProxy()
        // The proxy afterwards yields the very component the provider returns.
        MultiCallbackHandler(proxy).handle(Provider { component })
        assertSame(component, proxy.component.get())
    }

    @Test
    fun failedReportTaskIsNotEnqueued() =
        assertEquals(false, MultiCallbackHandler(ReportCoordinator()).then(Tasks.forException<Any>(Exception())))

    @Test
    fun storeSectionsRunAndMetadataRowsGroupById() {
        // One stored value, which executing the form's handler must clear.
        val form = AddressFormFragment().apply { store.values["city"] = "Oslo" }
        val first = object : Entry {}
        val second = object : Entry {}
        val scheduled = mutableListOf<Any>()
        // The second lambda records each entry with its attempt number; both entries are scheduled
        // once, with attempt 1.
        val cities = CitySelectListener({ listOf(first, second) }, { entry, attempt -> scheduled.addAll(listOf(entry, attempt)) })
        val db = SQLiteDatabase.create(null)
        // The action's and job's values come back, null for the form and the city listener, the
        // database itself from the helper, and null for the database handler, which leaves a
        // transaction open.
        val results = listOf(MultiCallbackHandler(StoreAction { 3 }), MultiCallbackHandler(form), MultiCallbackHandler(StoreJob { 5 }),
            MultiCallbackHandler(cities), MultiCallbackHandler(StoreHelper { db }), MultiCallbackHandler(db)).map { it.execute() }
        assertEquals(listOf(3, null, 5, null, db, null), results)
        assertEquals(listOf(emptyMap<String, String>(), listOf(first, 1, second, 1), true), listOf(form.store.values, scheduled, db.inTransaction()))
        // Ends that open transaction before the table is created.
        db.endTransaction()

        db.execSQL("CREATE TABLE metadata (event_id INTEGER, name TEXT, value TEXT)")
        listOf(arrayOf(1, "os", "android"), arrayOf(2, "os", "ios"), arrayOf(1, "sdk", "35"), arrayOf(3, "old", "x")).forEach {
            db.execSQL("INSERT INTO metadata VALUES (?, ?, ?)", it)
        }
        val groups = HashMap<Long, Set<Metadata>>()
        // Rows are grouped into the map by event id, each as a set of metadata with a null third
        // field; event 3 is excluded by the query.
        db.rawQuery("SELECT * FROM metadata WHERE event_id < ?", arrayOf("3")).use { MultiCallbackHandler(groups).apply(it) }
        db.close()
        val os = Metadata("os", "android", null)
        assertEquals(mapOf(1L to setOf(os, Metadata("sdk", "35", null)), 2L to setOf(Metadata("os", "ios", null))), groups)
    }

    @Test
    fun tabsTakePagerTitlesOrListItems() {
        // A three-page pager with empty page views; only the item count matters for the tabs.
        val pager = ViewPager2(activity).apply {
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = 3
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(activity)) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
            }
        }
        // Attaching the mediator creates one tab per page and asks the handler for each tab's
        // title.
        fun titles(handler: MultiCallbackHandler) = TabLayout(activity).also { TabLayoutMediator(it, pager, handler).attach() }
            .let { tabs -> (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() } }
        // Built from a title function, the handler passes it the position; built from a list, it
        // uses the item at that position.
        assertEquals(listOf("Page 0", "Page 1", "Page 2"), titles(MultiCallbackHandler(PagerScreen { "Page $it" })))
        assertEquals(listOf("Women", "Men", "Kids"), titles(MultiCallbackHandler(listOf("Women", "Men", "Kids"))))
    }
}
