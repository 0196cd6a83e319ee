/*
 * Runs GameSdk login and pay under Host with neither WeChat nor Alipay installed, and checks how
 * answers reach the script. Each answer sent through JsbBridge is recorded as "name payload", and
 * the test compares the list in order with the expected JSON. wxanswer script lines stand in for
 * WeChat's reply to a pay request.
 */
package com.quadazo.android;

import static org.junit.Assert.assertEquals;

import com.cocos.lib.JsbBridge;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginPayTest {
    /**
     * A wxpay request whose credential is itself a JSON string holding the fields the WeChat path
     * reads; dropping timestamp makes the request fail with code -1.
     */
    private static final String WXPAY = "{\"method\":\"wxpay\",\"credential\":\"{\\\"appid\\\":\\\"wx0\\\",\\\"partnerid\\\":\\\"p1\\\","
            + "\\\"prepayid\\\":\\\"wx1\\\",\\\"noncestr\\\":\\\"n1\\\",\\\"timestamp\\\":\\\"1700000000\\\",\\\"sign\\\":\\\"s1\\\"}\"}";

    private final List<String> answers = new ArrayList<>();

    private Host start() throws Exception {
        Host host = new Host().launch();
        // past the splash; the Alipay SDK also takes any call in the device's first 3 s up as a repeat
        host.passTime(5000);
        // The callback is set only after the splash wait, so only answers to the test's own calls
        // are recorded.
        JsbBridge.setCallback((name, payload) -> answers.add(name + " " + payload));
        return host;
    }

    @Test
    public void loginOnEachChannelAnswersNotAuthorisedWithoutItsApp() throws Exception {
        Host host = start();
        GameSdk.login("weixin");
        GameSdk.login("alipay");
        // Settling here runs what the Alipay login posted to the main looper, so its answer is the
        // second entry, before the third login.
        host.settle();
        GameSdk.login("midalor");
        assertEquals(List.of(
                "onAuthorized {\"isSuccess\":false,\"code\":2,\"message\":\"[sendReq] false\"}",
                "onAuthorized {\"isSuccess\":false,\"code\":2,\"message\":\"[4001] 支付宝未安装或签名错误\"}",
                "onAuthorized {\"isSuccess\":false,\"code\":2,\"message\":\"[-3]\"}"), answers);
    }

    @Test
    public void payThroughWechatAndAlipayAnswersUnpaidWithoutTheirApps() throws Exception {
        Host host = start();
        GameSdk.pay(WXPAY);
        GameSdk.pay("{\"method\":\"alipay\",\"credential\":\"app_id=2021&biz_content=%7B%7D&sign=s1\"}");
        // Alipay answers from its own thread after some seconds
        for (int i = 0; i < 100 && answers.size() < 2; i++) {
            Thread.sleep(100);
            host.settle();
        }
        assertEquals(List.of(
                "onPayResult {\"isSuccess\":false,\"code\":2,\"message\":\"[sendReq] false\"}",
                "onPayResult {\"isSuccess\":false,\"code\":2,\"message\":\"[4000]\"}"), answers);
    }

    @Test
    public void unknownLoginChannelIsCode5() throws Exception {
        start();
        GameSdk.login("qq");
        assertEquals(List.of("onAuthorized {\"isSuccess\":false,\"code\":5,\"message\":\"不支持的授权通道[qq]\"}"), answers);
    }

    @Test
    public void malformedPayJsonIsMinus1AndUnknownMethodIs5() throws Exception {
        start();
        GameSdk.pay("not json");
        GameSdk.pay("{\"method\":\"wxpay\",\"credential\":\"{}\"}");
        // Only the method word changes, since the credential's text contains no "wxpay".
        GameSdk.pay(WXPAY.replace("wxpay", "unionpay"));
        assertEquals(List.of(
                "onPayResult {\"isSuccess\":false,\"code\":-1,\"message\":\"Value not of type java.lang.String cannot be converted to JSONObject\"}",
                "onPayResult {\"isSuccess\":false,\"code\":-1,\"message\":\"No value for timestamp\"}",
                "onPayResult {\"isSuccess\":false,\"code\":5,\"message\":\"不支持的支付通道[unionpay]\"}"), answers);
    }

    @Test
    public void wechatPayAnswerReachesTheScript() throws Exception {
        Host host = start();
        // Each line goes through WXPayEntryActivity. Code 0 succeeds with errCode in the data, -2
        // gives a fixed cancel message, and -1 gives errStr when one is given or a default failure
        // message otherwise.
        host.run("wxanswer 0");
        host.run("wxanswer -2");
        host.run("wxanswer -1 'order closed'");
        host.run("wxanswer -1");
        assertEquals(List.of(
                "onPayResult {\"isSuccess\":true,\"data\":{\"errCode\":0}}",
                "onPayResult {\"isSuccess\":false,\"code\":-2,\"message\":\"用户取消支付\"}",
                "onPayResult {\"isSuccess\":false,\"code\":-1,\"message\":\"order closed\"}",
                "onPayResult {\"isSuccess\":false,\"code\":-1,\"message\":\"微信支付失败\"}"), answers);
    }
}
