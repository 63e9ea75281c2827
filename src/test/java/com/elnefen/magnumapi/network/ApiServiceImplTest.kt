/*
 * Tests ApiServiceImpl and DewyApi against a LocalHttpServer whose replies are looked up by exact
 * path and query in a mutable map, with a 404 envelope for anything not set. setUp must initialise
 * DewyApi with a cache directory and the weather base URL, build ApiServiceImpl with it, and set
 * baseUrl, since test requestsWaitForABaseUrl shows that requests fail without one. Content
 * replies share a head-and-data envelope built by ok. The tests pin the client's mapping rules:
 * unknown or untyped units, hits, grafs and alerts are dropped, out-of-range values clamped, times
 * reformatted, and errors returned as Failure with specific exception types.
 */
package com.elnefen.magnumapi.network

import com.elnefen.magnumapi.network.dewy.DewyApi
import com.elnefen.magnumapi.network.exception.ApiConnException
import com.elnefen.magnumapi.network.exception.ApiNotFoundException
import com.elnefen.magnumapi.network.exception.ApiParseException
import com.elnefen.magnumapi.network.model.content.Article
import com.elnefen.magnumapi.network.model.content.Author
import com.elnefen.magnumapi.network.model.content.Graf
import com.elnefen.magnumapi.network.model.type.ContentType
import com.elnefen.magnumapi.network.model.type.WeatherIconType
import com.elnefen.magnumapi.network.model.unit.StoryUnit
import com.elnefen.magnumapi.network.model.unit.WeatherHourlyCarouselUnit
import com.elnefen.magnumapi.network.model.unit.WeatherLeadUnit
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.LocalHttpServer

/** The content and weather client against a local server reached through its base-URL and API-mode settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApiServiceImplTest {

    /**
     * Tests fill this map before calling the client; keys must match exactly, including the query
     * string, as in "/api/v1/kxyz/search?q=storm&page=2".
     */
    private val replies = mutableMapOf<String, LocalHttpServer.Reply>()
    private lateinit var server: LocalHttpServer
    private lateinit var api: ApiServiceImpl

    /**
     * Wraps data in a head with success true and code 200, the envelope every content reply here
     * uses.
     */
    private fun ok(data: String) = LocalHttpServer.Reply(200, """{"head":{"success":true,"code":200},"data":$data}""")

    @Before
    fun setUp() {
        server = LocalHttpServer { replies[it.pathAndQuery] ?: LocalHttpServer.Reply(404, """{"head":{"success":false,"code":404}}""") }
        // A fresh temporary directory on each run keeps cached weather from one test out of the
        // next.
        DewyApi.init(Files.createTempDirectory("dewy").toFile(), "${server.baseUrl}weather-api/v1/")
        api = ApiServiceImpl({ "19104" }, "android/15/35/5.8.20", DewyApi)
        // baseUrl ends with a slash, so it is removed to avoid a double slash before "api".
        api.baseUrl = "${server.baseUrl.removeSuffix("/")}/api/v1/kxyz"

        replies["/weather-api/v1/weather/full/19104"] = LocalHttpServer.Reply(200, """{"data":{"city":"Philadelphia","zip":"19104",
            "hourly":[{"hour_display":"3 PM","temp_f":71,"icon_name":"sunny","sky_long":"Sunny","feels_like_f":73,"precip_chance":120},
                      {"hour_display":"4 PM","temp_f":70,"icon_name":"cloudy","sky_long":"Cloudy","feels_like_f":70,"precip_chance":-5}],
            "daily":[],"current":{},"historical":{}}}""")
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun fetchesAndMapsConfigFeedContentSearchAuthorClosingsAndWeather() = runBlocking {
        // "wide" is not in WxH form, so only 300x250 and 320x50 become pairs.
        replies["/api/v1/kxyz/config"] = ok("""{"name":"KXYZ","closings_enabled":true,"article_ad_mrec_sizes":["300x250","wide","320x50"]}""")
        // Of the four units, the story without a media type and the unknown "not_a_unit" are
        // dropped, leaving the article story and the weather carousel.
        replies["/api/v1/kxyz/feed/home"] = ok("""{"type":"home","title":"Home","units":[
            {"type":"story","media":{"type":"article","coid":11,"title":"Storm coming"}},
            {"type":"story","media":{"coid":12,"title":"No media type"}},
            {"type":"weather_hourly_carousel"},
            {"type":"not_a_unit"}]}""")
        // The untyped graf is dropped, and the dateline is prepended to the first remaining graf
        // as bold text followed by a non-breaking dash.
        replies["/api/v1/kxyz/content/11"] = ok("""{"content":{"type":"article","coid":11,"title":"Storm coming","dateline":"BOSTON",
            "grafs":[{"text":"no type"},{"type":"graf","text":"Rain."}]},"meta":{"nav_context":["news","weather"]}}""")
        // Only the article with coid 11 is kept; the blank-titled video and the untyped hit do not
        // appear in the result.
        replies["/api/v1/kxyz/search?q=storm&page=2"] = ok("""{"page":2,"total":3,"hits":[
            {"type":"article","coid":11,"title":"Storm coming"},{"type":"video","coid":13,"title":" "},{"coid":14,"title":"Untyped"}]}""")
        replies["/api/v1/kxyz/author/a-1"] = ok("""{"content":{"type":"author","name":"Pat Reporter","title":"Meteorologist"}}""")
        // The story whose media has no type is dropped, leaving coid 21.
        replies["/api/v1/kxyz/stories/a-1"] = ok("""{"units":[{"type":"story","media":{"type":"video","coid":21}},{"type":"story","media":{"coid":22}}]}""")
        replies["/api/v1/kxyz/closings"] = ok("""{"closings":[{"letter":"A","institutions":[{"name":"Abington SD","status":"Closed"}]}],"search_message":"Find"}""")
        replies["/weather-api/v1/alerts/19104"] = LocalHttpServer.Reply(200, """{"data":{"city":"Philadelphia","zip":"19104",
            "alerts":[{"type":"Flood Watch","text":"Heavy rain expected"}]}}""")

        val config = (api.getAppConfig() as Success).data
        assertEquals("KXYZ", config.name)
        assertEquals(listOf(300 to 250, 320 to 50), config.mrecSizes)

        val feed = (api.getFeed("home", null) as Success).data
        assertEquals(2, feed.units.size)
        assertEquals(11, (feed.units[0] as StoryUnit).media?.coid)
        val hours = (feed.units[1] as WeatherHourlyCarouselUnit).hours
        assertEquals(listOf("3 PM" to 100, "4 PM" to 0), hours.map { it.time to it.chanceOfPrecipitation })

        val article = (api.getContent(11) as Success).data as Article
        // section is the last entry of nav_context, here "weather".
        assertEquals("weather", article.section)
        assertEquals(listOf("<strong>BOSTON&nbsp;&mdash;&nbsp;</strong>Rain."), article.grafs!!.map { (it as Graf).text })

        val hits = (api.getSearchHits("storm", 2) as Success).data
        assertEquals(listOf(11), hits.hits.map { it.coid })
        assertEquals(2, hits.page)

        assertEquals("Pat Reporter", ((api.getAuthor("a-1") as Success).data as Author).name)
        assertEquals(listOf(21), (api.getStories("a-1") as Success).data.units.map { it.media?.coid })

        val closings = (api.getClosings() as Success).data
        assertEquals('A', closings.closings.single().letter)
        assertEquals("Abington SD", closings.closings.single().institutions.single().name)

        val weather = (DewyApi.full("19104") as Success).data.data
        assertEquals("Philadelphia", weather.city)
        val alerts = (DewyApi.getAlerts("19104") as Success).data
        assertEquals("Flood Watch", alerts.alerts!!.single().type)

        val sent = server.requests.first { it.pathAndQuery == "/api/v1/kxyz/config" }
        assertEquals("android/15/35/5.8.20", sent.headers["user-agent"])
        assertEquals(ContentType.article, feed.units.filterIsInstance<StoryUnit>().single().media?.type)
    }

    @Test
    fun headerAlertsAndWeatherLeadFollowTheirMappingRules() = runBlocking {
        // alerts_count 2 feeds the extra severe-weather alert expected in the header.
        replies["/weather-api/v1/weather/simple/19104"] = LocalHttpServer.Reply(200, """{"data":{"city":"Philadelphia","state":"PA",
            "zip":"19104","tz_long":"America/New_York","alerts_count":2,"current":{"sky":"Sunny","temp_f":71,"feels_like_f":73,"icon_name":"clear"}}}""")
        // This full reply supplies the lead's outlook, sunrise and sunset, precipitation chance,
        // wind and records.
        replies["/weather-api/v1/weather/full/19104"] = LocalHttpServer.Reply(200, """{"data":{"hourly":[{"precip_chance":40}],
            "daily":[{"high_f":80,"low_f":60,"sunrise":"6:05AM","sunset":"7:42 PM"},{"high_f":78,"low_f":59}],
            "current":{"wind_dir_card":"NW","wind_speed_mph":9,"rel_humidity":55},"historical":{"record_high_f":99,"record_low_f":41}}}""")
        // "Shop sale" has dest shop and no type and is dropped; "Live link" has the same dest with
        // type link and is kept.
        replies["/api/v1/kxyz/header"] = ok("""{"alertbar":{"reload":60,"alerts":[{"title":"Breaking","dest":"detail"},
            {"title":"Shop sale","dest":"shop"},{"title":"Live link","dest":"shop","type":"link"},{"title":"Top","coid":5}]}}""")
        replies["/api/v1/kxyz/feed/weather"] = ok("""{"type":"weather","units":[{"type":"weather_lead","radar_url":"https://radar.example"}]}""")

        val header = (api.getHeader() as Success).data
        // Three input alerts survive, and "Severe Weather" is appended last with the count from
        // alerts_count.
        assertEquals(listOf("Breaking", "Live link", "Top", "Severe Weather"), header.alertbar.alerts.map { it.title })
        assertEquals(2, header.alertbar.alerts.last().count)
        assertEquals(60, header.alertbar.reload)

        val lead = (api.getFeed("weather", null) as Success).data.units.single() as WeatherLeadUnit
        assertEquals("Philadelphia", lead.city)
        assertEquals(WeatherIconType.clear, lead.icon)
        // Each day gives its high then its low, in order: 80, 60, 78, 59.
        assertEquals(listOf(80, 60, 78, 59), lead.miniOutlook.map { it.temp })
        // Both "6:05AM" and "7:42 PM" are rewritten, with or without the space, into the
        // lower-case dotted form.
        assertEquals("6:05 a.m." to "7:42 p.m.", lead.sunrise to lead.sunset)
        // The precipitation chance comes from the first hourly entry, the records from historical,
        // and the wind speed from current.
        assertEquals(listOf(40, 99, 41, 9), listOf(lead.chancePrecip, lead.recordHigh, lead.recordLow, lead.windSpeed))
        assertEquals("https://radar.example", lead.radarUrl)
    }

    @Test
    fun aShowsSeasonsResponseSerializesWithItsSeasons() = runBlocking {
        replies["/api/v1/kxyz/ott/show/s-1/seasons"] = ok("""{"seasons":[{"number":1,"title":"Season 1","episodes":[]}]}""")
        val seasons = (api.getSeasonByShowId("s-1") as Success).data
        // writeObject throws if any object reachable from the response is not Serializable, so
        // this call alone is the check.
        ObjectOutputStream(ByteArrayOutputStream()).writeObject(seasons)
        assertEquals("Season 1", seasons.seasons!!.single().title)
    }

    @Test
    fun errorsComeBackAsTheClientsFailureTypes() = runBlocking {
        replies["/api/v1/kxyz/content/1"] = LocalHttpServer.Reply(500, "oops")
        // The truncated JSON must map to ApiParseException.
        replies["/api/v1/kxyz/content/2"] = ok("""{"content": [1, 2""")
        // A well-formed envelope with no content is a parse failure as well.
        replies["/api/v1/kxyz/content/3"] = ok("""{"meta":{}}""")

        val serverError = (api.getContent(1) as Failure).error
        assertTrue(serverError.message!!.contains("500"))
        assertTrue((api.getContent(404) as Failure).error is ApiNotFoundException)
        assertTrue((api.getContent(2) as Failure).error is ApiParseException)
        assertTrue((api.getContent(3) as Failure).error is ApiParseException)

        // Once the server is closed, nothing accepts connections, so the next call must fail with
        // ApiConnException.
        server.close()
        assertTrue((api.getClosings() as Failure).error is ApiConnException)
    }

    @Test
    fun requestsWaitForABaseUrl() = runBlocking {
        // baseUrl is never set on this instance, so the call has to fail with the message below.
        val unset = ApiServiceImpl({ "19104" }, "ua", DewyApi)
        assertEquals("Base URL not initialized", (unset.getAppConfig() as Failure).error.message)
        // No request was recorded, so the failure comes before any network call.
        assertTrue(server.requests.isEmpty())
    }
}
