/*
 * Robolectric tests of the customer-service screen, which the tests read as rows of text naming
 * the group, user and data. In the first test the app launches, the privacy agreement is given,
 * and SDK set-up runs. After that, opening the service for a user shows those rows, and a second
 * open after logout shows the new user. In the second test, a failed user set-up still shows the
 * screen, marked as signed out.
 */
package com.quadazo.android;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.gamesdk.ConsultCallback;
import com.qiyukf.unicorn.api.Unicorn;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CustomServiceTest {

    @Test
    public void customServiceOpensTheConsultScreenForTheUser() throws Exception {
        Host host = new Host().launch();
        // Two simulated seconds let the launcher hand over to the game activity.
        host.passTime(2000);
        GameSdk.agreePrivacy();
        // Qiyu is initialised on the start-up thread, before the ad networks (Kuaishou, the last, logs its init)
        for (int i = 0; i < 200 && ShadowLog.getLogsForTag("KsAd").isEmpty(); i++) {
            // Polls in 50 ms steps, at most 200 times (10 s), for the first KsAd log line. On
            // timeout the loop just ends, and the assertions below then fail.
            host.passTime(50);
        }
        GameSdk.openCustomService("u1", "{\"level\":3}", true);
        host.settle();
        // The third argument true adds "(robot first)" to the group row. The second open, with
        // false, leaves it out.
        assertEquals(List.of("在线客服", "Group: 0 (robot first)", "User: u1", "Data: {\"level\":3}"), lines(host.top()));
        host.run("back");
        GameSdk.logoutCustomService();
        GameSdk.openCustomService("u2", "{}", false);
        host.settle();
        assertEquals(List.of("在线客服", "Group: 0", "User: u2", "Data: {}"), lines(host.top()));
    }

    @Test
    public void aFailedUserSetUpStillOpensTheConsultScreenWithoutTheUser() throws Exception {
        Host host = new Host().launch();
        host.passTime(2000);
        GameSdk.logoutCustomService();
        // No agreePrivacy call happens in this test, so the failure path is driven directly with
        // the not-initialised code.
        new ConsultCallback(false, (AppCompatActivity) host.top()).onFailed(Unicorn.CODE_NOT_INITIALIZED);
        host.settle();
        assertEquals(List.of("在线客服", "Group: 0", "User: none (signed out)"), lines(host.top()));
    }

    /**
     * Takes the first child of the content frame as the column and reads each child's text. Every
     * child must be a TextView, or the cast throws.
     */
    private static List<String> lines(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        ViewGroup column = (ViewGroup) content.getChildAt(0);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < column.getChildCount(); i++) {
            lines.add(((TextView) column.getChildAt(i)).getText().toString());
        }
        return lines;
    }
}
