package com.BraroVel.littleropo;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.BraroVel.littleropo.data.Constant;
import com.BraroVel.littleropo.data.ThisApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
        answerChannel();
    }

    @After
    public void restoreChannel() {
        answerChannel();
    }

    private static void answerChannel() {
        TestServer.answers.put("/channels", TestServer.json("{\"items\":[{\"id\":\"UC1\",\"snippet\":{\"title\":\"Little Ropo\",\"description\":\"Songs\"}}]}"));
    }

    @Test
    public void appStartsAndShowsChannel() throws Exception {
        ActivityMain activity = Robolectric.setupActivity(ActivityMain.class);
        TextView title = activity.findViewById(R.id.txtTitle);
        TestServer.await(() -> "Little Ropo".equals(title.getText().toString()));
        assertEquals("Songs", ((TextView) activity.findViewById(R.id.txtDescription)).getText().toString());
    }

    @Test
    public void emptyChannelIsAskedMaxRetryTimesThenFailsAndTapRetries() throws Exception {
        ActivityMain activity = Robolectric.setupActivity(ActivityMain.class);
        TextView title = activity.findViewById(R.id.txtTitle);
        TestServer.await(() -> title.length() > 0);
        TestServer.answers.put("/channels", TestServer.json("{\"items\":[]}"));
        int asked = TestServer.requests("/channels").size();
        TextView failed = activity.findViewById(R.id.txtFailed);

        ThisApplication.getInstance().retryLoadChannelInfo();
        TestServer.await(() -> failed.getVisibility() == View.VISIBLE);
        assertEquals(asked + Constant.MAX_RETRY_INFO, TestServer.requests("/channels").size());

        failed.performClick();
        assertEquals(View.GONE, failed.getVisibility());
        TestServer.await(() -> failed.getVisibility() == View.VISIBLE);
        assertEquals(asked + 2 * Constant.MAX_RETRY_INFO, TestServer.requests("/channels").size());
    }
}
