/*
 * Checks the script's answer to GameAd.openAd for each ad platform, for fallback between entries,
 * and for failure. play launches a new app, agrees to privacy and waits for the ad networks to
 * start. It then opens the ads and returns every message the script receives over the next 20 s of
 * simulated time. Each expected list holds exactly one message, so every assertEquals also proves
 * that no other message was sent.
 */
package com.quadazo.android;

import static org.junit.Assert.assertEquals;

import com.cocos.lib.JsbBridge;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RewardAdTest {
    /**
     * A rewarded close is a success carrying the request's log id and code 1005.
     */
    private static final List<String> REWARDED = List.of("adCloseed {\"isSuccess\":true,\"logId\":\"log-1\",\"code\":1005}");

    @Test
    public void pangleAdPlaysToARewardedClose() throws Exception {
        assertEquals(REWARDED, play("[{\"ad_id\":\"102345\",\"ad_platform\":1}]"));
    }

    @Test
    public void gdtAdPlaysToARewardedClose() throws Exception {
        assertEquals(REWARDED, play("[{\"ad_id\":\"2034567\",\"ad_platform\":2}]"));
    }

    @Test
    public void baiduAdPlaysToARewardedClose() throws Exception {
        assertEquals(REWARDED, play("[{\"ad_id\":\"7654321\",\"ad_platform\":3}]"));
    }

    @Test
    public void kuaishouAdPlaysToARewardedClose() throws Exception {
        // Platform 4 takes its payload in another shape: an object whose items array uses the keys
        // adId and adPlat.
        assertEquals(REWARDED, play("{\"items\":[{\"adId\":\"90000001\",\"adPlat\":4}]}"));
    }

    @Test
    public void anAdThatFailsFallsBackToTheNextWhoseRewardTheScriptGets() throws Exception {
        // The first two entries fail to play, the third plays, and the only answer is the third
        // one's reward.
        assertEquals(REWARDED, play("[{\"ad_id\":\"no-such-slot\",\"ad_platform\":1},{\"ad_id\":\"0\",\"ad_platform\":4},"
                + "{\"ad_id\":\"2034567\",\"ad_platform\":2}]"));
    }

    @Test
    public void noAdToPlayIsAFailure() throws Exception {
        // When every entry fails, the single answer is code 1003 with "video error" and the
        // request's log id.
        assertEquals(List.of("adCloseed {\"isSuccess\":false,\"logId\":\"log-1\",\"code\":1003,\"message\":\"video error\"}"),
                play("[{\"ad_id\":\"no-such-slot\",\"ad_platform\":2},{\"ad_id\":\"x\",\"ad_platform\":3}]"));
        // the whole payload as the first argument: its log id, none here, is the answer's
        assertEquals(List.of("adCloseed {\"isSuccess\":false,\"logId\":\"\",\"code\":1003,\"message\":\"video error\"}"),
                play("[{\"ad_id\":\"no-such-slot\",\"ad_platform\":2}]", null));
        // An empty list fails at once with its own message and still carries the log id.
        assertEquals(List.of("adCloseed {\"isSuccess\":false,\"logId\":\"log-1\",\"code\":1003,\"message\":\"empty ad list\"}"),
                play("[]"));
    }

    /** Starts the app, agrees to privacy (which initialises the ad networks), opens the ads; the script's answers. */
    private static List<String> play(String items) throws Exception {
        return play("log-1", items);
    }

    /**
     * The callback is set only once the networks have started, so start-up messages are left out
     * of the answers.
     */
    private static List<String> play(String logId, String items) throws Exception {
        Host host = new Host().launch();
        host.passTime(2000);
        GameSdk.agreePrivacy();
        // the networks are initialised on the start-up thread; Kuaishou, the last, logs its init
        for (int i = 0; i < 200 && ShadowLog.getLogsForTag("KsAd").isEmpty(); i++) {
            host.passTime(50);
        }
        List<String> answers = new ArrayList<>();
        JsbBridge.setCallback((name, payload) -> answers.add(name + " " + payload));
        GameAd.openAd(logId, items, "user-7");
        host.passTime(20000);
        return answers;
    }
}
