/*
 * Serves several unrelated interfaces from one class, with the final kind field, fixed at
 * construction, choosing the branch each method takes. It covers a blocking octet-stream HTTP
 * POST, Data Matrix ASCII and C40 encodation steps built on zxing's HighLevelEncoder, type checks,
 * and finding and reading the device's OAID from system services and content providers. For C40,
 * encode collects values in a local buffer against the shared EncodeContext, writeNextTriplet
 * packs each three values into two codewords, and finishEncoding writes the tail and hands control
 * back to ASCII. fetch reports through its callback and turns the errors it catches into Result
 * failures, while readOaid blocks and returns null on failure.
 */
package com.google.deviceid;

import android.app.Application;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.google.zui.BlockingServiceConnection;
import com.google.check.ValueCheck;
import com.google.encoder.EncodeContext;
import com.google.encoder.ModeEncoder;
import com.google.identifier.IdProviderReflector;
import com.google.idreader.IdReader;
import com.google.common.AppLogger;
import com.google.oaid.OaidException;
import com.google.oaid.OaidProvider;
import com.google.oaid.OaidServiceConnection;
import com.google.oaid.SystemProperties;
import com.google.openid.OpenIdHelper;
import com.google.openidsdk.OpenIdCache;
import com.google.openidsdk.OpenIdClient;
import com.google.openidsdk.OpenIdResult;
import com.google.result.Failure;
import com.google.result.Result;
import com.google.samsung.DeviceIdService;
import com.google.samsung.DeviceIdServiceProxy;
import com.google.oaid2.AsusIdSupplier;
import com.google.oaid2.BunIdSupplier;
import com.google.oaid2.CreatorIdSupplier;
import com.google.oaid2.GmsOaidFetcher;
import com.google.oaid2.SamsungIdSupplier;
import com.google.oaid2.ZuiIdSupplier;
import com.google.sysinfo.SystemInfo;
import com.google.sysinfo.SystemInfoHandler;
import com.google.auth.SsoHashTask;
import com.google.ad.AlipayUtils;
import com.google.util.StringUtils;
import com.google.zxing.datamatrix.encoder.HighLevelEncoder;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import me.dradalin.cosmo.deviceid.oaid.OaidCallbackAdapter;

/**
 * Every interface method switches on kind, so one kind value selects the behaviour across all of
 * them. In encode, 23 takes the ASCII path and any other value takes the C40 path. isAvailable and
 * fetch have cases 0 to 9 with a shared default, readOaid has cases 14 and 15, accepts has case
 * 18, and fetchNationCode has case 2.
 */
public class IdSource implements HttpRequester
        ,IdReader
        ,ValueCheck
        ,ModeEncoder
        ,SystemInfoHandler
        ,OaidProvider {

    /**
     * Fixed for the life of the object. A value that a switch does not list falls to that switch's
     * default branch, so renumbering means changing every switch below together.
     */
    public final int kind;

    public IdSource(int kind){
        this.kind = kind;
    }

    /**
     * Defaults to kind 2, which selects the creator-service branch of isAvailable and fetch and
     * the HTTP branch of fetchNationCode.
     */
    public IdSource(){
        this(2);
    }

    /**
     * The argument is ignored and only gives a distinct overload, which fixes kind at 3.
     */
    public IdSource(Object unused){
        this(3);
    }

    public static volatile IdSource instance;

    /**
     * Blocks the calling thread for up to about 10 s to connect plus 10 s per read, so it cannot
     * run on the Android main thread. Returns an HttpResult only for status 200, holding the raw
     * body, the charset from Content-Type and the x-android-sent-millis header. Any other status
     * or any thrown error returns null. Every call, whether it succeeds or fails, is reported once
     * to HttpClient.report.
     */
    public static HttpResult postSync(final String urlStr, final byte[] requestByte) {
        // urlStr : url
        // requestByte : 请求内容
        long startTime = System.currentTimeMillis();
        // Measured before the request so the report below has a size even when the call fails
        // early.
        long reqSize = requestByte == null ? 0 : requestByte.length;
        int statuCode = 0;
        boolean result = false;
        // Stays null unless a 200 response is read in full, and that null is what tells callers
        // the request failed.
        HttpResult specifyBody = null;
        try {
            URL url = new URL(urlStr);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            conn.setRequestMethod("POST"); // 设置请求方式，默认为GET
            conn.setConnectTimeout(10000); // 设置连接超时时间，毫秒
            conn.setReadTimeout(10000); // 设置读取超时时间，毫秒
            // Set to true once the connection is configured. The non-200 branch and the catch both
            // reset it, so only a completed 200 read leaves it true.
            result = true;
            conn.setDoOutput(true);
            // Fixed-length streaming sends the body without buffering it and needs the exact byte
            // count, so the array must not change before the write.
            conn.setFixedLengthStreamingMode(requestByte.length);
            // Asks the server to close the connection after this single exchange rather than keep
            // it open for reuse.
            conn.setRequestProperty("Connection", "close");
            OutputStream os = conn.getOutputStream();
            os.write(requestByte);
            os.flush();
            os.close();

            // The request is sent and the server is awaited here. A timeout or a refused
            // connection throws into the catch below.
            statuCode = conn.getResponseCode();
            if (AppLogger.debugEnabled) {
                AppLogger.w("TxNewHttpClient", "urlStr: " + url + ", retCode : " + statuCode);
            }

            // get return body
            if (statuCode == 200) {
                // Fallback when Content-Type is missing or has no charset parameter. The body
                // bytes are never decoded here, only labelled with a charset.
                String charSet = "GBK";
                String typeHeader = conn.getHeaderField("content-type");
                if (typeHeader != null) {
                    // Example: "text/html; charset=UTF-8" splits into "text/html" and "
                    // charset=UTF-8". After trim the second part has charset= at index 0, so
                    // charSet becomes "UTF-8" and the loop stops at this first match.
                    String[] types = typeHeader.split(";");
                    for (String type : types) {
                        type = type.trim();
                        final int pos = type.indexOf("charset=");
                        if (-1 != pos) {
                            charSet = type.substring(pos + "charset=".length(), type.length());
                            break;
                        }
                    }
                }
                // Kept as the raw header string, which is null when the header is absent.
                String serverTime = conn.getHeaderField("x-android-sent-millis"); //请求时间
                InputStream is = conn.getInputStream();
                ByteArrayOutputStream bos = new ByteArrayOutputStream(256);
                // Copies the whole stream in 512-byte chunks until read returns -1, so the entire
                // body is held in memory.
                byte[] buffer = new byte[512];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    bos.write(buffer, 0, len);
                }
                is.close();
                byte[] responseBody = bos.toByteArray();
                specifyBody = new HttpResult();
                specifyBody.charset = charSet;
                specifyBody.body = responseBody;

                specifyBody.sentMillis = serverTime;
            } else {
                // Any status other than 200, including 204, counts as failure and leaves
                // specifyBody null.
                result = false;
            }
            // Releases the connection once the body, if there is one, has been read.
            conn.disconnect();
        } catch (Throwable t) {
            // Any Throwable ends here, including a malformed URL or an I/O failure. It is logged
            // only in debug mode and is never rethrown.
            result = false;
            if (AppLogger.debugEnabled) {
                AppLogger.e("TxNewHttpClient", "postSyncOwn error", t);
            }
        }
        // The elapsed time covers the whole call in milliseconds, failures included.
        long elapse = System.currentTimeMillis() - startTime;
        // log report
        HttpClient.report(urlStr, false, startTime, statuCode, result, elapse, reqSize,
                specifyBody != null && specifyBody.body != null ? ((byte[]) specifyBody.body).length : 0);
        return specifyBody;
    }


    /**
     * Consumes exactly the first three values of buffer, so callers only call it while
     * buffer.length() is at least 3. Example: "ABC" encodes to values 14, 15 and 16, so v =
     * 1600*14 + 40*15 + 16 + 1 = 23017. That gives codewords 89 (23017/256) and 233 (23017%256).
     */
    public static void writeNextTriplet(EncodeContext encodeContext, StringBuilder buffer) {
        // Each group of 3 C40 values is encoded to 2 bytes as follows:
        //
        // (1600 * C1 + 40 * C2 + C3 + 1)
        int c1 = 1600 * buffer.charAt(0);
        int c2 = 40 * buffer.charAt(1);
        int c3 = buffer.charAt(2);
        int v = c1 + c2 + c3 + 1;
        // The largest triplet, 39, 39, 39, gives v = 64000, so cw1 is at most 250 and each half
        // fits in one codeword.
        char cw1 = (char) (v / 256);
        char cw2 = (char) (v % 256);
        String twoBytes = new String(new char[]{cw1, cw2});
        encodeContext.codewords.append(twoBytes);
        // Removing the consumed values lets the callers' while loops drain the buffer three values
        // at a time.
        buffer.delete(0, 3);
    }

    // zxing keeps HighLevelEncoder.lookAheadTest package-private, so it is reached by reflection.
    static int lookAheadTest(CharSequence msg, int startpos, int currentMode) {
        // The method is looked up again on every call. Any reflective failure, such as the method
        // not being found, becomes an IllegalStateException that aborts encoding.
        try {
            Method method = HighLevelEncoder.class.getDeclaredMethod("lookAheadTest", CharSequence.class, int.class, int.class);
            method.setAccessible(true);
            return (Integer) method.invoke(null, msg, startpos, currentMode);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns the encodation this object performs, using zxing's HighLevelEncoder numbering: 0 for
     * ASCII when kind is 23, otherwise 1 for C40. encode compares lookAheadTest's answer with this
     * value to decide whether to leave the current mode.
     */
    public int getMode() {
        switch (kind){
            case 23:
                return 0;
            default:
                return 1;
        }
    }

    /**
     * Appends the C40 values for one character to sb and returns how many it appended. encode
     * needs that count to take a character back out later. Basic-set characters take one value:
     * space gives 3, '7' gives 55-48+4 = 11 and 'A' gives 14. Other characters take a shift value
     * and then an index, so '!' gives 1 then 0 and 'a' gives 2 then 1.
     */
    public int encodeChar(char c, StringBuilder sb) {
        if (c == ' ') {
            sb.append((char) 3);
            return 1;
        }
        if (c >= '0' && c <= '9') {
            sb.append((char) (c - 48 + 4));
            return 1;
        }
        if (c >= 'A' && c <= 'Z') {
            sb.append((char) (c - 65 + 14));
            return 1;
        }
        // Control characters below space go through Shift 1 with their own code as the index, so a
        // line feed (10) appends 0 and then 10.
        if (c < ' ') {
            sb.append((char) 0); //Shift 1 Set
            sb.append(c);
            return 2;
        }
        // The three Shift 2 ranges map punctuation onto consecutive indexes: '!' to '/' become 0
        // to 14, ':' to '@' become 15 to 21, and '[' to '_' become 22 to 26.
        if (c <= '/') {
            sb.append((char) 1); //Shift 2 Set
            sb.append((char) (c - 33));
            return 2;
        }
        if (c <= '@') {
            sb.append((char) 1); //Shift 2 Set
            sb.append((char) (c - 58 + 15));
            return 2;
        }
        if (c <= '_') {
            sb.append((char) 1); //Shift 2 Set
            sb.append((char) (c - 91 + 22));
            return 2;
        }
        // Characters from 96 to 127 go through Shift 3, so '`' is index 0 and 'a' is index 1.
        if (c <= 127) {
            sb.append((char) 2); //Shift 3 Set
            sb.append((char) (c - 96));
            return 2;
        }
        // Characters above 127 get Shift 2 plus Upper Shift (values 1 and 30), followed by the
        // encoding of c - 128. For example, 'É' (201) maps to 'I' (73), so the method returns 2 +
        // 1 = 3. A char above 255 recurses on c - 128 more than once and adds another pair each
        // time.
        sb.append("\1\u001e"); //Shift 2, Upper Shift
        int len = 2;
        len += encodeChar((char) (c - 128), sb);
        return len;
    }

    /**
     * Flushes the C40 buffer when encode stops. The branch is chosen by how many values are left
     * after whole triplets and how much room the symbol has. Control then returns to ASCII through
     * newEncoding = 0, and any combination other than the three handled ones throws.
     */
    public void finishEncoding(EncodeContext encodeContext, StringBuilder buffer) {
        // Each whole triplet costs two codewords. They are counted before being written so that
        // the symbol size can be chosen with them included.
        int unwritten = (buffer.length() / 3) * 2;

        int rest = buffer.length() % 3;

        int curCodewordCount = encodeContext.getCodewordCount() + unwritten;
        // updateSymbolInfo may choose a larger symbol for the new count, so capacity is read only
        // after it runs.
        encodeContext.updateSymbolInfo(curCodewordCount);
        int available = encodeContext.symbolInfo.getDataCapacity() - curCodewordCount;
        // With two values left, a Shift 1 pad completes the last triplet. Example: five values
        // form one triplet plus two, the pad makes six, and both triplets are written.
        if (rest == 2) {
            buffer.append('\0'); //Shift 1
            while (buffer.length() >= 3) {
                writeNextTriplet(encodeContext, buffer);
            }
            if (encodeContext.hasMoreCharacters()) {
                encodeContext.writeCodeword('\u00fe'); //Unlatch (254)
            }
        } else if (available == 1 && rest == 1) {
            while (buffer.length() >= 3) {
                writeNextTriplet(encodeContext, buffer);
            }
            if (encodeContext.hasMoreCharacters()) {
                encodeContext.writeCodeword('\u00fe'); //Unlatch (254)
            }
            encodeContext.pos--;
        } else if (rest == 0) {
            while (buffer.length() >= 3) {
                writeNextTriplet(encodeContext, buffer);
            }
            if (available > 0 || encodeContext.hasMoreCharacters()) {
                encodeContext.writeCodeword('\u00fe'); //Unlatch 254
            }
        } else {
            throw new IllegalStateException("Unexpected case. Please report!");
        }
        // Signals a switch to mode 0, ASCII, for the next step.
        encodeContext.newEncoding = 0;
    }


    /**
     * Performs one encodation step on the shared context. Kind 23 either encodes one or two
     * characters in ASCII or writes a latch codeword, then returns. Any other kind runs C40 over
     * as many characters as fit and then always calls finishEncoding.
     */
    @Override
    public void encode(EncodeContext encodeContext) {
        String msg = encodeContext.message;
        switch (kind){
            case 23:
                // Two leading digits are packed into one codeword. For example, "42" gives 130 +
                // 4*10 + 2 = 172 and advances pos by 2.
                int n = HighLevelEncoder.determineConsecutiveDigitCount(msg, encodeContext.pos);
                if (n >= 2) {
                    int c1 = msg.charAt(encodeContext.pos);
                    int c2 = msg.charAt(encodeContext.pos + 1);
                    if (!(c1 >= '0' && c1 <= '9') || !(c2 >= '0' && c2 <= '9')) {
                        throw new IllegalArgumentException("not digits: " + (char) c1 + (char) c2);
                    }
                    c1 -= 48;
                    c2 -= 48;
                    int cw = 130 + c1 * 10 + c2;
                    encodeContext.writeCodeword((char) cw);
                    encodeContext.pos += 2;
                } else {
                    char c = encodeContext.getCurrentChar();
                    // Asks zxing which mode best suits the rest of the message from pos onward. If
                    // the answer is not ASCII, a latch codeword is written and pos is left
                    // unchanged, so the new mode starts with the same character.
                    int newMode = lookAheadTest(msg, encodeContext.pos, getMode());
                    if (newMode != getMode()) {
                        // latch directly to the new mode
                        switch (newMode) {
                            // Each case writes the latch codeword for mode newMode and records
                            // newMode in newEncoding so the caller switches encoders. No character
                            // is consumed.
                            case 1:
                                encodeContext.writeCodeword('\u00e6');
                                encodeContext.newEncoding = 1;
                                break;
                            case 2:
                                encodeContext.writeCodeword('\u00ef');
                                encodeContext.newEncoding = 2;
                                break;
                            case 3:
                                encodeContext.writeCodeword('\u00ee');
                                encodeContext.newEncoding = 3;
                                break;
                            case 4:
                                encodeContext.writeCodeword('\u00f0');
                                encodeContext.newEncoding = 4;
                                break;
                            case 5:
                                encodeContext.writeCodeword('\u00e7');
                                encodeContext.newEncoding = 5;
                                break;
                            default:
                                throw new IllegalStateException("Illegal mode: " + newMode);
                        }
                    } else if (c >= 128 && c <= 255) {
                        encodeContext.writeCodeword('\u00eb');
                        encodeContext.writeCodeword((char) (c - 128 + 1));
                        encodeContext.pos += 1;
                    } else {
                        // Plain ASCII is written as c + 1, so 'A' (65) becomes 66.
                        encodeContext.writeCodeword((char) (c + 1));
                        encodeContext.pos += 1;
                    }
                }

                break;

            default:
                // Local to this call. Values that do not yet form a full triplet live only here
                // until finishEncoding writes or drops them.
                StringBuilder buffer = new StringBuilder();
                while (encodeContext.hasMoreCharacters()) {
                    char c = encodeContext.getCurrentChar();
                    // pos moves past the character before it is encoded, so the end-of-message
                    // branch below backs pos up to return characters to the message.
                    encodeContext.pos++;

                    int lastCharSize = encodeChar(c, buffer);

                    int unwritten = (buffer.length() / 3) * 2;

                    int curCodewordCount = encodeContext.getCodewordCount() + unwritten;
                    // Capacity is recomputed after every character, so the trimming decision sees
                    // the symbol size needed to hold the triplets so far.
                    encodeContext.updateSymbolInfo(curCodewordCount);
                    int available = encodeContext.symbolInfo.getDataCapacity() - curCodewordCount;

                    // The last character has been consumed. Before finishing, trailing values are
                    // removed so that what is left is a form finishEncoding handles. Each removed
                    // character is put back by decrementing pos, and the ASCII encoder takes it
                    // later.
                    if (!encodeContext.hasMoreCharacters()) {
                        // Avoid having a single C40 value in the last triplet
                        StringBuilder removed = new StringBuilder();
                        // With two values left and room other than exactly two codewords, the last
                        // character's values are dropped. Example: a run ending in "AB" gives 14,
                        // 15; 'B' is taken off, and if available is not 1 the loop below also
                        // takes off 'A', so both go back to ASCII.
                        if ((buffer.length() % 3) == 2) {
                            if (available != 2) {
                                int length = buffer.length();
                                buffer.delete(length - lastCharSize, length);
                                encodeContext.pos--;
                                lastCharSize = encodeChar(encodeContext.getCurrentChar(), removed);
                                // Clearing symbolInfo makes the next updateSymbolInfo choose a
                                // symbol again for the smaller codeword count.
                                encodeContext.symbolInfo = null;
                            }
                        }

                        // Characters are stripped while a single value would be left over. The
                        // loop stops only when one codeword of room remains and lastCharSize is at
                        // most 3, which is the case finishEncoding's one-codeword branch covers.
                        while ((buffer.length() % 3) == 1 &&
                                ((lastCharSize <= 3 && available != 1) || lastCharSize > 3)) {
                            int length = buffer.length();
                            buffer.delete(length - lastCharSize, length);
                            encodeContext.pos--;
                            // Encoding into removed only sets lastCharSize from the character now
                            // at pos, which is the one just put back. The removed buffer itself is
                            // then dropped.
                            lastCharSize = encodeChar(encodeContext.getCurrentChar(), removed);
                            encodeContext.symbolInfo = null;
                        }
                        break;
                    }

                    // A mode change is only considered on a triplet boundary, where no partial
                    // triplet would be lost.
                    if ((buffer.length() % 3) == 0) {
                        int newMode = lookAheadTest(msg, encodeContext.pos, getMode());
                        if (newMode != getMode()) {
                            // Return to ASCII encodation, which will actually handle latch to new mode
                            encodeContext.newEncoding = 0;
                            break;

                        }
                    }

                }
                //先把尾数编码了
                finishEncoding(encodeContext, buffer);
                break;
        }
    }

    /**
     * Starts an asynchronous POST and returns a new Bundle at once. That same Bundle goes with the
     * listener into ResultBundleCallback, which receives the response. Each call sends a fresh
     * trace id in a request header, and a null body is sent as EmptyBytes.EMPTY.
     */
    @Override
    public Bundle postRequest(String url, byte[] bytes, Listener listener) {
        Bundle bundle = new Bundle();
        ResultBundleCallback callback = new ResultBundleCallback(bundle, listener, 1);
        String traceId = TraceIds.newTraceId();
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("tmap-traceid", traceId);
        HttpClient.post(url, bytes == null ? EmptyBytes.EMPTY : bytes, 1, false, headers, callback);
        return bundle;

    }

    /**
     * Reports whether this kind's identifier source exists on the device without contacting it.
     * Kinds 0 to 4, 6 and 8 only test that a named package is installed, and fetch for the same
     * kind does the binding.
     */
    @Override
    public boolean isAvailable(Application context) {
        switch (kind){
            case 0:
                return AlipayUtils.isAnyPackageInstalled(context, "com.asus.msa.SupplementaryDID");
            case 1:
                return AlipayUtils.isAnyPackageInstalled(context, "com.coolpad.deviceidsupport");
            case 2:
                return AlipayUtils.isAnyPackageInstalled(context, "com.android.creator");
            case 3:
                return AlipayUtils.isAnyPackageInstalled(context, "com.android.vending");
            case 4:
                return AlipayUtils.isAnyPackageInstalled(context, "com.zui.deviceidservice");
            case 5:
                try {
                    // Kind 5 looks for a content provider authority instead of a package. Any
                    // exception from the lookup is printed and counts as unavailable.
                    if (context.getPackageManager().resolveContentProvider("com.meizu.flyme.openidsdk", 0) != null) {
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            case 6:
                return AlipayUtils.isAnyPackageInstalled(context, "com.mdid.msa"); //emmd
            case 7:
                // Kind 7 depends only on the API level, returning true from 29 upward, and checks
                // no package.
                return Build.VERSION.SDK_INT >= 29;
            case 8:
                return AlipayUtils.isAnyPackageInstalled(context, "com.samsung.android.deviceidservice");
            case 9:
                // Kind 9 is never available, which matches fetch, where it always reports failure.
                return false;
            default:
                // Any other kind reads a system property that defaults to "0" when unset, and is
                // available only when the value equals "1" exactly.
                return kotlin.jvm.internal.Intrinsics.areEqual(SystemProperties.get("persist.sys.identifierid.supported", "0"), "1");
        }

    }

    /**
     * Both branches call accepts with the same argument, so kind only matters inside accepts.
     */
    @Override
    public Boolean validate(Object obj) {
        switch (kind){
            case 18:
                return accepts(obj);
            default:
                return accepts(obj);
        }
    }

    /**
     * Kind 18 accepts a NetworkInfo or null, and every other kind accepts a String or null. Any
     * other type returns false, never null.
     */
    public Boolean accepts(Object obj) {
        switch (kind){
            case 18:
                if (obj instanceof NetworkInfo || obj == null) {
                    return true;
                }
                break;

            default:
                if (obj instanceof String || obj == null) {
                    return true;
                }
                break;
        }
        return false;
    }


    /**
     * Starts an asynchronous identifier read for this kind, and the result reaches callback rather
     * than a return value. Service-binding kinds pass the callback to an OaidServiceConnection
     * together with a kind-specific supplier. Kinds 5 and the default query a content provider
     * through AlipayUtils, and kind 7 calls a provider synchronously. Errors caught here are boxed
     * as Result failures and passed to the callback.
     */
    @Override
    public void fetch(Application context, OaidCallbackAdapter callback) {
        switch (kind){
            case 0:
                Intent asusIntent = new Intent("com.asus.msa.action.ACCESS_DID");
                asusIntent.setClassName("com.asus.msa.SupplementaryDID", "com.asus.msa.SupplementaryDID.SupplementaryDIDService");
                try {
                    boolean bind = context.bindService(asusIntent, new OaidServiceConnection(
                            context.getApplicationContext(), callback, AsusIdSupplier.INSTANCE
                    ), Context.BIND_AUTO_CREATE);
                    // A false return from bindService throws into the catch just below, so a
                    // missing service is reported through the callback like any other error.
                    if (!bind) {
                        throw new OaidException("fail to bound service " + asusIntent.getComponent());
                    }
                } catch (Exception e) {
                    callback.invoke(Result.box_impl(
                            Result.constructor_impl(
                                    new Failure(
                                            e
                                    )
                            )
                    ));
                }
                break;
            case 1:
                Intent coolpadIntent = new Intent();
                coolpadIntent.setClassName("com.coolpad.deviceidsupport", "com.coolpad.deviceidsupport.DeviceIdService");
                // Unlike the other bound kinds, this supplier is built on every call from the
                // application context.
                me.dradalin.cosmo.deviceid.oaid.impl.b coolpadSupplier = new me.dradalin.cosmo.deviceid.oaid.impl.b(context);
                try {
                    boolean bind = context.bindService(coolpadIntent,
                            new OaidServiceConnection(
                                    context.getApplicationContext(), callback,
                                    coolpadSupplier
                            ), Context.BIND_AUTO_CREATE);
                    if (!bind) {
                        throw new OaidException("fail to bound service " + coolpadIntent.getComponent());
                    }
                } catch (Exception e) {
                    callback.invoke(Result.box_impl(
                            Result.constructor_impl(
                                    new Failure(
                                            e
                                    )
                            )
                    ));
                }
                break;
            case 2:

                // Kind 2 targets the service by action and package rather than by explicit
                // component, so getComponent in the error message can be null.
                Intent creatorIntent = new Intent("android.service.action.msa");
                creatorIntent.setPackage("com.android.creator");
                try {
                    boolean bind = context.bindService(creatorIntent, new OaidServiceConnection(
                            context.getApplicationContext(), callback, CreatorIdSupplier.INSTANCE
                    ), Context.BIND_AUTO_CREATE);
                    if (!bind) {
                        throw new OaidException("fail to bound service " + creatorIntent.getComponent());
                    }
                } catch (Exception e) {
                    callback.invoke(Result.box_impl(
                            Result.constructor_impl(
                                    new Failure(
                                            e
                                    )
                            )
                    ));
                }
                break;
            case 3:
                Intent gmsIntent = new Intent("com.google.android.gms.ads.identifier.service.START");
                gmsIntent.setPackage("com.google.android.gms");
                try {
                    boolean bind = context.bindService(gmsIntent, new OaidServiceConnection(
                            context.getApplicationContext(), callback, GmsOaidFetcher.INSTANCE
                    ), Context.BIND_AUTO_CREATE);
                    if (!bind) {
                        throw new OaidException("fail to bound service " + gmsIntent.getComponent());
                    }
                } catch (Exception e) {
                    callback.invoke(Result.box_impl(
                            Result.constructor_impl(
                                    new Failure(
                                            e
                                    )
                            )
                    ));
                }
                break;
            case 4:
                Intent zuiIntent = new Intent();
                zuiIntent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
                try {
                    boolean bind = context.bindService(zuiIntent, new OaidServiceConnection(
                            context.getApplicationContext(), callback, ZuiIdSupplier.INSTANCE
                    ), Context.BIND_AUTO_CREATE);
                    if (!bind) {
                        throw new OaidException("fail to bound service " + zuiIntent.getComponent());
                    }
                } catch (Exception e) {
                    callback.invoke(Result.box_impl(
                            Result.constructor_impl(
                                    new Failure(
                                            e
                                    )
                            )
                    ));
                }

                break;
            case 5:
                // Kind 5 passes AlipayUtils a projection holding only the oaid column, and that
                // helper receives the callback directly.
                AlipayUtils.queryOaidFromProvider(context, "content://com.meizu.flyme.openidsdk/", new String[]{"oaid"}, callback);
                break;
            case 6:
                try {
                    // Kind 6 takes two steps. A foreground service is started first, and if that
                    // throws, the failure is reported and the break skips the bind.
                    Intent intentSer = new Intent("com.bun.msa.action.start.service");
                    intentSer.setClassName("com.mdid.msa", "com.mdid.msa.service.MsaKlService");
                    intentSer.putExtra("com.bun.msa.param.pkgname", context.getPackageName());
                    context.startForegroundService(intentSer);
                } catch (Exception e) {
                    callback.invoke(Result.box_impl(
                            Result.constructor_impl(
                                    new Failure(
                                            e
                                    )
                            )
                    ));
                    // Leaves the switch, so the bind step never runs after a failed start.
                    break;
                }


                // The second step binds a different service in the same package and passes the
                // caller's package name again.
                Intent intentBindTo = new Intent("com.bun.msa.action.bindto.service");
                intentBindTo.setClassName("com.mdid.msa", "com.mdid.msa.service.MsaIdService");
                intentBindTo.putExtra("com.bun.msa.param.pkgname", context.getPackageName());
                try {
                    boolean bind = context.bindService(intentBindTo, new OaidServiceConnection(
                            context.getApplicationContext(), callback, BunIdSupplier.INSTANCE
                    ), Context.BIND_AUTO_CREATE);
                    if (!bind) {
                        throw new OaidException("fail to bound service " + intentBindTo.getComponent());
                    }
                } catch (Exception e) {
                    callback.invoke(Result.box_impl(
                            Result.constructor_impl(
                                    new Failure(
                                            e
                                    )
                            )
                    ));
                }

                break;
            case 7: {
                try {
                    // Kind 7 works synchronously on the calling thread through the provider's call
                    // method and returns early whatever the outcome.
                    Uri uri = Uri.parse("content://cn.nubia.identity/identity");
                    ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(uri);
                    if (client != null) {
                        Bundle bundle;
                        try {
                            bundle = client.call("getOAID", null, null);
                        } catch (Throwable t) {
                            // close the client, keeping the original failure
                            try {
                                client.close();
                            } catch (Throwable t2) {
                                // Any close failure is attached to the original error, so the
                                // original error is the one that propagates.
                                kotlin.ExceptionsKt.addSuppressed(t, t2);
                            }
                            throw t;
                        }
                        // On the success path the client is closed before the bundle is inspected.
                        client.close();
                        if (bundle != null) {
                            // A missing code counts as -1, so only an explicit 0 means success.
                            // Any other code turns the provider's message into the OaidException
                            // text.
                            int code = bundle.getInt("code", -1);
                            if (code != 0) {
                                throw new OaidException(bundle.getString("message"));
                            }
                            String oaid = bundle.getString("id");
                            // The id, which may be null, goes through AlipayUtils.validateOaid,
                            // and the Result it returns is passed on unchanged.
                            callback.invoke(Result.box_impl(AlipayUtils.validateOaid(oaid)));
                            return;
                        }
                    }
                    // Reached when either the provider client or the returned bundle is null.
                    throw new OaidException("nubia fail to get");
                } catch (Exception it) {
                    callback.invoke(Result.box_impl(
                            Result.constructor_impl(
                                    new Failure(
                                            it
                                    )
                            )
                    ));
                    return;
                }
            }

            case 8:
                Intent samsungIntent = new Intent();
                samsungIntent.setClassName("com.samsung.android.deviceidservice", "com.samsung.android.deviceidservice.DeviceIdService");
                try {
                    boolean bind = context.bindService(samsungIntent, new OaidServiceConnection(
                            context.getApplicationContext(), callback, SamsungIdSupplier.INSTANCE
                    ), Context.BIND_AUTO_CREATE);
                    if (!bind) {
                        throw new OaidException("fail to bound service " + samsungIntent.getComponent());
                    }
                } catch (Exception e) {
                    callback.invoke(Result.box_impl(
                            Result.constructor_impl(
                                    new Failure(
                                            e
                                    )
                            )
                    ));
                }
                break;
            case 9:
                // Kind 9 reports failure immediately without touching the system.
                OaidException unkownException = new OaidException("unsupported");
                callback.invoke(Result.box_impl(
                        Result.constructor_impl(
                                new Failure(
                                        unkownException
                                )
                        )
                ));
                break;
            default:
                // Any other kind queries a fixed provider URI and passes a null projection.
                AlipayUtils.queryOaidFromProvider(context, "content://com.vivo.vms.IdProvider/IdentifierId/OAID", null, callback);
                break;
        }

    }


    /**
     * Reads an identifier synchronously and returns it, or returns null on any failure without
     * throwing. Kind 14 uses a cached provider value, and kind 15 binds a service and reads from
     * its binder. Other kinds invoke a method obtained through IdProviderReflector.
     */
    @Override
    public String readOaid(final Context context) {
        switch (kind){
            case 14: {
                if (context == null) {
                    return null;
                }
                Context application = null;
                try {
                    // The reflective Method is looked up once and kept in a static field of
                    // OpenIdHelper for later calls. If the lookup or the call throws, application
                    // stays null and null is returned.
                    if (OpenIdHelper.currentApplicationMethod == null) {
                        Class<?> clazz = Class.forName("android.app.ActivityThread");
                        OpenIdHelper.currentApplicationMethod = clazz.getMethod("currentApplication");
                        OpenIdHelper.currentApplicationMethod.setAccessible(true);
                    }
                    application = (Context) OpenIdHelper.currentApplicationMethod.invoke(null);
                } catch (Exception e) {
                    Log.e("OpenIdHelper", "ActivityThread:currentApplication --> " + e.toString());
                }

                // Support is checked against the process's Application obtained from
                // ActivityThread, not against the context that was passed in.
                if (application == null || !OpenIdClient.getInstance().isSupported(application, false)) {
                    return null;
                }

                OpenIdClient client = OpenIdClient.getInstance();
                Context appContext = context.getApplicationContext();
                OpenIdCache cache = client.cache;
                // Without a cache object there is no key to query with, so null is returned.
                if (cache == null) {
                    return null;
                }
                // An entry that has not expired is returned without touching the provider.
                // expiresAt is compared with wall-clock milliseconds.
                if (cache.expiresAt > System.currentTimeMillis()) {
                    return cache.value;
                }
                if (!client.isSupported(appContext, true)) {
                    return null;
                }
                Uri uri = Uri.parse("content://com.meizu.flyme.openidsdk/");
                String cachedOaid = null;
                Cursor cursor = null;
                try {
                    // The cache key is the only selection argument, and the projection, selection
                    // and sort order are null.
                    cursor = appContext.getContentResolver().query(uri, null, null, new String[]{cache.key}, null);
                    if (cursor != null) {
                        OpenIdResult result = OpenIdClient.parse(cursor);
                        cachedOaid = result.value;
                        // The cache is overwritten with whatever was parsed even when the code is
                        // not success, so both the returned value and the expiry come from this
                        // query.
                        cache.value = cachedOaid;
                        cache.expiresAt = result.expiresAt;
                        // Any code other than 1000 triggers client.refresh on the application
                        // context.
                        if (result.code != 1000) {
                            client.refresh(appContext);
                            if (!client.isSupported(appContext, false)) {
                                // message is built but not used
                                "not support, forceQuery isSupported: ".concat(String.valueOf(client.isSupported(appContext, true)));
                            }
                        }
                    } else if (client.isSupported(appContext, false)) {
                        // message is built but not used
                        "forceQuery isSupported : ".concat(String.valueOf(client.isSupported(appContext, true)));
                    }
                } catch (Exception e) {
                    // Exceptions are swallowed, and cachedOaid keeps whatever was set before the
                    // failure, which is null if the parse never completed.
                    e.getMessage();
                } finally {
                    // The cursor is closed on every path once it was opened.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                return cachedOaid;
            }
            case 15:
                String oaid = null;
                // Kind 15 binds a service and takes its binder from BlockingServiceConnection
                // through pollBinder, so this branch runs synchronously.
                BlockingServiceConnection connection = new BlockingServiceConnection(null);
                Intent intent = new Intent();
                intent.setClassName("com.samsung.android.deviceidservice",
                        "com.samsung.android.deviceidservice.DeviceIdService");
                // When bindService returns false, nothing is unbound and null is returned.
                if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                    try {
                        IBinder iBinder = connection.pollBinder();
                        DeviceIdService deviceIdInterface;
                        if (iBinder == null) {
                            deviceIdInterface = null;
                        } else {
                            // A binder in the same process yields its local interface. Otherwise,
                            // a DeviceIdServiceProxy wraps the remote binder.
                            IInterface local = iBinder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
                            deviceIdInterface = local instanceof DeviceIdService ? (DeviceIdService) local
                                    : new DeviceIdServiceProxy(iBinder);
                        }
                        DeviceIdServiceProxy deviceIdImpl = (DeviceIdServiceProxy) deviceIdInterface;
                        oaid = deviceIdImpl.getOaid();
                    } catch (Exception e) {
                    } finally {
                        // Once the bind was accepted, unbinding in finally runs whether or not the
                        // read succeeded.
                        context.unbindService(connection);
                    }
                }
                // Null when the bind failed or when the read threw an exception that was
                // swallowed.
                return oaid;
            default:
                if (context == null) {
                    return null;
                }
                // The default kind needs the reflected class, the provider instance and the method
                // from IdProviderReflector. If any of them is null, null is returned.
                if (IdProviderReflector.PROVIDER_CLS == null || IdProviderReflector.PROVIDER_INSTANCE == null) {
                    return null;
                }

                if (IdProviderReflector.PROVIDER_INSTANCE == null || IdProviderReflector.MAID_METHOD == null) {
                    return null;
                }

                String oaid2 = null;
                try {
                    // The method is called on the provider instance with the context as its only
                    // argument. A non-String result throws ClassCastException, which is caught
                    // below and yields null.
                    Object o = IdProviderReflector.MAID_METHOD.invoke(IdProviderReflector.PROVIDER_INSTANCE, context);
                    if (o != null) {
                        oaid2 = (String) o;
                    }
                } catch (Exception e) {
                    Log.e("IdentifierManager", "invoke exception!", e);
                    oaid2 = null;
                }
                return oaid2;
        }

    }

    /**
     * Kind 2 performs an HTTP GET through HttpClient and returns what NationCodeCallback stored in
     * the one-element array by the time get returns, or null. Any Throwable on this path is
     * ignored. Every other kind returns StringUtils.resolve(url) without making a request.
     */
    public String fetchNationCode(String url) {
        switch (kind){
            case 2:
                String s = null;
                try {
                    // A one-element array lets the callback object write a value that this method
                    // reads after the call.
                    final String[] result = new String[1];
                    result[0] = null;
                    if (AppLogger.debugEnabled) {
                        AppLogger.w("TxNewHttpClient", "NationCode, url: " + url);
                    }
                    HttpClient.get(new NationCodeCallback(result), url);

                    if (result[0] != null) {
                        s = result[0];
                    }
                } catch (Throwable t) {
                    //ignore
                }
                return s;

        }

        return StringUtils.resolve(url);
    }

    /**
     * Runs an SsoHashTask whose handler is a LocationBridgeAdapter built from 8, this object and
     * systemInfo, and passes the task the string from StringUtils.build. The task's execute method
     * decides when and on which thread the work runs.
     */
    public void requestOaid(SystemInfo systemInfo) {
        String v = StringUtils.build("");
        new SsoHashTask(new com.google.location.LocationBridgeAdapter(8,this,systemInfo)).execute(v);

    }
}
