/*
 * Runs the app under Robolectric against one MockWebServer on port 80 that answers both the
 * YouTube API and the developer-data server. The dispatcher replies with a test's override for the
 * request's path if one was put in answers. Otherwise it replies with the usual canned JSON for
 * the exact path and query, or with an empty body. Asynchronous results are awaited by idling the
 * main looper in steps until a condition holds. The Request test receives its results through this
 * class's own callback methods.
 */
package com.BraroVel.littleropo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.BraroVel.littleropo.connection.Request;
import com.BraroVel.littleropo.connection.callback.*;
import com.BraroVel.littleropo.connection.responses.*;
import com.BraroVel.littleropo.data.*;
import com.dd.processbutton.iml.SubmitProcessButton;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// src/test/hosts sends localhost (the YouTube API) and api.example to the server on port 80
@RunWith(RobolectricTestRunner.class)
public class AppTest implements CallbackVideo, CallbackSearchVideo {

    // the usual answers by path and query, and a test's own by path
    private static final Map<String, String> usual = Map.of(
            "/channels?part=snippet%2CbrandingSettings%2Cstatistics&id=YOUR_CHANNEL_ID&key=YOUR_API_KEY",
            "{'items':[{'id':'UC1','snippet':{'title':'Little Ropo','description':'Songs'}}]}",
            "/app/devurl.json", "{'devurl':'dev7'}",
            "/dev/devdata.json?devid=dev7", "{'devdata':[{'title':'Run','link':'http://a/run'},{'title':'Draw','link':'http://a/draw'}]}",
            "/playlists?part=snippet%2CcontentDetails&channelId=YOUR_CHANNEL_ID&maxResults=20&pageToken=P2&key=YOUR_API_KEY",
            "{'nextPageToken':'P3','items':[{'snippet':{'title':'Songs'}}]}",
            "/playlistItems?part=snippet%2CcontentDetails&maxResults=20&pageToken=P3&playlistId=PL1&key=YOUR_API_KEY",
            "{'items':[{'contentDetails':{'videoId':'v1'}}]}",
            "/search?part=snippet&order=title&type=video&channelId=YOUR_CHANNEL_ID&q=ropo&pageToken=S1&maxResults=20&key=YOUR_API_KEY",
            "{'nextPageToken':'S2','items':[{'id':{'videoId':'v9'},'snippet':{'title':'Ropo'}}]}");
    /**
     * Overrides are keyed only by encoded path, so one entry catches that path whatever its query.
     * The map is concurrent because the dispatcher reads it on the server's threads.
     */
    private static final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    /**
     * Static, so the one server started in startServer serves every test in the class.
     */
    private static final MockWebServer server = new MockWebServer();
    /**
     * The last result delivered to this class's callbacks; next reads it and clears it.
     */
    private Object answer;

    @BeforeClass
    public static void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // usual is looked up by full path with query, so a request whose parameters differ
                // in any way gets an empty 200 body. Single quotes become double quotes to form
                // valid JSON, for example {"devurl":"dev7"}.
                return answers.getOrDefault(request.getRequestUrl().encodedPath(),
                        new MockResponse().setBody(usual.getOrDefault(request.getPath(), "").replace('\'', '"')));
            }
        });
        server.start(80);
    }

    @After
    public void answerAsUsual() {
        // Clearing after each test keeps one test's error or empty answer from leaking into the
        // next.
        answers.clear();
    }

    /**
     * Polls up to 500 times. Each round advances the main looper 100 ms, running posted work and
     * delivered callbacks, then sleeps 10 ms of real time so the network threads can progress. The
     * wait gives up after about 5 s of real time and 50 s of looper time, then fails the test if
     * the condition is still false.
     */
    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            LockSupport.parkNanos(10_000_000);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void appStartsAndShowsChannel() {
        ActivityMain activity = Robolectric.setupActivity(ActivityMain.class);
        TextView title = activity.findViewById(R.id.txtTitle);
        await(() -> title.getText().toString().equals("Little Ropo"));
        assertEquals("Songs", ((TextView) activity.findViewById(R.id.txtDescription)).getText().toString());
        // No await here: the title is expected at once, from the row the first load stored and
        // onCreate reads back.
        activity = Robolectric.setupActivity(ActivityMain.class);
        assertEquals("Little Ropo", ((TextView) activity.findViewById(R.id.txtTitle)).getText().toString());
    }

    @Test
    public void emptyChannelIsAskedMaxRetryTimesThenFailsAndTapRetries() {
        ActivityMain activity = Robolectric.setupActivity(ActivityMain.class);
        TextView failed = activity.findViewById(R.id.txtFailed);
        // Waiting for the initial load first keeps its requests out of the count taken below.
        await(() -> ((TextView) activity.findViewById(R.id.txtTitle)).length() > 0);
        // An empty items list, for any query on /channels, which the test expects the load to
        // treat as a failure.
        answers.put("/channels", new MockResponse().setBody("{\"items\":[]}"));
        int count = server.getRequestCount();

        ThisApplication.getInstance().retryLoadChannelInfo();
        await(() -> failed.getVisibility() == View.VISIBLE);
        // With MAX_RETRY_INFO at 3, one retry call should send exactly 3 requests before onFailed
        // shows the text.
        assertEquals(count + Constant.MAX_RETRY_INFO, server.getRequestCount());
        // The tap hides the text and retries, so the second wait sees the text shown again after 3
        // more requests, 6 in all.
        failed.performClick();
        await(() -> failed.getVisibility() == View.VISIBLE);
        assertEquals(count + 2 * Constant.MAX_RETRY_INFO, server.getRequestCount());
    }

    @Test
    public void exitScreenShowsTheDevelopersAppsAndATapViewsOne() {
        ActivityExit activity = Robolectric.setupActivity(ActivityExit.class);
        RecyclerView rvMore = activity.findViewById(R.id.rvMore);
        // The usual answers form a chain. devurl.json gives dev7, and only devdata.json with
        // devid=dev7 returns the two entries, Run and Draw. Two rows therefore prove both requests
        // were sent with those values.
        await(() -> rvMore.getChildCount() == 2);
        assertEquals("Draw", ((TextView) rvMore.getChildAt(1).findViewById(R.id.titleMore)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.prgLoading).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recomText).getVisibility());

        // Row 1 is Draw, so its tap must open that entry's link with ACTION_VIEW.
        rvMore.getChildAt(1).performClick();
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://a/draw", intent.getDataString());
    }

    @Test
    public void devdataErrorLeavesNoList() {
        // A 500 on devdata.json, whatever the query, replaces the usual answer. The test expects
        // recomText still to be shown and no adapter to be set on the list.
        answers.put("/dev/devdata.json", new MockResponse().setResponseCode(500));
        ActivityExit activity = Robolectric.setupActivity(ActivityExit.class);
        await(() -> activity.findViewById(R.id.recomText).getVisibility() == View.VISIBLE);
        assertNull(((RecyclerView) activity.findViewById(R.id.rvMore)).getAdapter());
    }

    @Test
    public void exitButtonRunsProgressToTheEndAndFinishes() {
        ActivityExit activity = Robolectric.setupActivity(ActivityExit.class);
        SubmitProcessButton btnExit = activity.findViewById(R.id.btnExit);
        // The button is expected to run its progress to 100 and then finish the activity, so
        // waiting on isFinishing covers all ten 100 ms steps.
        btnExit.performClick();
        await(activity::isFinishing);
        assertEquals(100, btnExit.getProgress());
    }

    @Test
    public void backOpensTheOtherScreen() {
        ActivityExit exit = Robolectric.setupActivity(ActivityExit.class);
        exit.onBackPressed();
        // getNextStartedActivity reads the intent Robolectric recorded; no activity actually
        // launches. Back on each screen must start the other screen.
        assertEquals(ActivityMain.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        ActivityMain main = Robolectric.setupActivity(ActivityMain.class);
        main.onBackPressed();
        assertEquals(ActivityExit.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Results of both callback types land in answer. A failure stores the string failed, so next
     * can return it like a body.
     */
    public void onComplete(ResponseVideos data) { answer = data; }

    public void onComplete(ResponseSearchVideo data) { answer = data; }

    public void onFailed() { answer = "failed"; }

    /**
     * Waits for any callback and returns its value, cast unchecked to the caller's expected type.
     * It then clears answer so the next request's result cannot be confused with this one.
     */
    private <T> T next() {
        await(() -> answer != null);
        T got = (T) answer;
        answer = null;
        return got;
    }

    @Test
    public void playlistsVideosAndSearchSendTheirParametersAndParseTheAnswer() {
        Request request = new Request();
        // Each request's exact path and query must match a key in usual to get the canned JSON.
        // Matching values therefore prove that the page tokens, ids and query text were sent.
        request.getPlaylist("P2", this);
        ResponseVideos playlists = next();
        assertEquals("P3 Songs", playlists.nextPageToken + " " + playlists.items.get(0).snippet.title);

        request.getVideos("PL1", "P3", this);
        ResponseVideos videos = next();
        assertEquals("v1", videos.items.get(0).contentDetails.videoId);

        request.searchVideo("ropo", "S1", this);
        ResponseSearchVideo search = next();
        assertEquals("S2 v9 Ropo", search.nextPageToken + " " + search.items.get(0).id.videoId + " " + search.items.get(0).snippet.title);

        // DISCONNECT_AT_START drops the connection before any reply, so Retrofit calls onFailure
        // and onFailed stores failed.
        answers.put("/search", new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        request.searchVideo("ropo", null, this);
        assertEquals("failed", next());
    }
}
