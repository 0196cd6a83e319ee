/*
 * Exercises the share screen, image picking and saving posters to the gallery under Robolectric.
 * started() resets GameSdk's picker static and hooks the script callback before launching, so
 * every script message from start-up on lands in script. share() then hands GameSdk.share the
 * two-poster payload and lets the screen settle. Picked images are checked through their copy in
 * the cache folder, and saved posters through the content resolver's recorded inserts.
 */
package com.quadazo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.ImageView;
import com.cocos.lib.JsbBridge;
import com.pellavia.hunter.R;
import com.quadazo.android.poster.PosterAdapter;
import com.quadazo.android.share.InviteShareActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {
    /**
     * The second poster has an empty qrcode and team name.
     */
    private static final String TWO_POSTERS = "[{\"poster\":\"\",\"user_id\":\"10086\",\"qrcode\":\"https://example.com/i?u=10086\","
            + "\"nickname\":\"Alice\",\"team_name\":\"Red\",\"team_avatar\":\"\"},"
            + "{\"poster\":\"\",\"user_id\":\"10087\",\"qrcode\":\"\",\"nickname\":\"Bob\",\"team_name\":\"\",\"team_avatar\":\"\"}]";

    private final List<String> script = new ArrayList<>();

    @Test
    public void shareShowsAPosterPageAndTabPerItemWithItsQrCode() throws Exception {
        Host host = share();
        InviteShareActivity screen = (InviteShareActivity) host.top();
        PosterAdapter adapter = (PosterAdapter) screen.viewPager.getAdapter();
        assertEquals(2, adapter.getItemCount());
        assertEquals(2, screen.tabLayout.getTabCount());
        // The first page shows a QR code, drawn from its qrcode link.
        assertNotNull(((ImageView) screen.findViewById(R.id.ivCode)).getDrawable());
        // an empty qrcode gives a page without a QR code
        assertNull(adapter.posters.get(1).qrcode);
        // WeChat and the MidaLor app are not installed: nothing is sent, no "shared" toast
        host.run("click btn_session");
        host.run("click btn_timeline");
        host.run("click btn_link");
        // Waits for any toast a share would have shown.
        host.passTime(500);
        assertNull(ShadowToast.getTextOfLatestToast());
        host.run("click iv_back");
        // The back button leaves the share screen and returns to the game's screen.
        assertTrue(host.top() instanceof MainActivity);
    }

    @Test
    public void aPickedImageIsCopiedToTheCacheAndItsPathGoesToTheScript() throws Exception {
        Host host = started();
        host.run("GameSdk.pickImage 0");
        // The host hands the picked file back as the picker's OK result.
        host.run("result OK " + picture(host));
        assertPicked(host);
    }

    @Test
    public void theCameraAsksForItsPermissionFirst() throws Exception {
        Host host = started();
        host.run("GameSdk.pickImage 1");
        host.run("permit no");
        // A refused camera permission shows the permission-failure toast and starts no camera.
        assertEquals("申请权限失败", ShadowToast.getTextOfLatestToast());
        host.run("GameSdk.pickImage 1");
        host.run("permit yes");
        host.run("result OK " + picture(host));
        assertPicked(host);
    }

    @Test
    public void aCancelledPickTellsTheScriptNothing() throws Exception {
        Host host = started();
        host.run("GameSdk.pickImage 0");
        host.run("result CANCELED");
        // A cancelled result sends no message at all.
        assertEquals(List.of(), script);
        // after the game's screen is made anew, picking goes through the new screen
        host.run("relaunch");
        host.passTime(2000);
        host.run("GameSdk.pickImage 0");
        host.run("result OK " + picture(host));
        assertPicked(host);
    }

    @Test
    public void malformedShareDataStopsTheScreenSetUp() throws Exception {
        Host host = started();
        GameSdk.share("{not json");
        // The JSON error comes out of settle, wrapped in other throwables.
        Throwable thrown = assertThrows(Throwable.class, host::settle);
        // Unwraps causes until it reaches the JSONException; if none is there, thrown becomes null
        // and the loop fails the test with a NullPointerException.
        while (!(thrown instanceof JSONException)) {
            thrown = thrown.getCause();
        }
    }

    @Test
    public void saveAddsThePosterToTheGallery() throws Exception {
        Host host = share();
        host.run("click btn_save");
        host.passTime(500);
        assertEquals("保存到相册成功", ShadowToast.getTextOfLatestToast());
        ContentValues saved = savedImage(host);
        // The display name is "image-", then the date and time to the second, then ".jpeg".
        assertTrue(saved.getAsString(MediaStore.Images.Media.DISPLAY_NAME).matches("image-\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.jpeg"));
        assertEquals("image/jpeg", saved.getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertEquals("Pictures", saved.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
    }

    @Test
    public void beforeAndroidQSavingAsksForStorage() throws Exception {
        Host host = share();
        int sdk = Build.VERSION.SDK_INT;
        // API 28 (P) comes before Q, so saving must first ask for the storage permission.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            host.run("click btn_save");
            host.run("permit no");
            assertEquals("申请权限失败", ShadowToast.getTextOfLatestToast());
            host.run("click btn_save");
            host.run("permit yes");
            host.passTime(500);
            assertEquals("保存到相册成功", ShadowToast.getTextOfLatestToast());
            assertEquals("image/jpeg", savedImage(host).getAsString(MediaStore.Images.Media.MIME_TYPE));
        } finally {
            // SDK_INT is a static that outlives the test, so it is put back even when an assertion
            // fails.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    /** The app as a new process starts it (no image picker made yet), with the script's messages kept. */
    private Host started() throws Exception {
        Field picker = GameSdk.class.getDeclaredField("picker");
        picker.setAccessible(true);
        // Clearing the picker makes the next launch create it anew, as in a new process.
        picker.set(null, null);
        JsbBridge.setCallback((name, payload) -> script.add(name + " " + payload));
        Host host = new Host().launch();
        host.passTime(2000);
        return host;
    }

    private Host share() throws Exception {
        Host host = started();
        GameSdk.share(TWO_POSTERS);
        host.settle();
        host.passTime(1000);
        return host;
    }

    private static File picture(Host host) throws Exception {
        File file = new File(host.app.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 x 30 PNG, so the width of the copy proves that the image survived copying.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private void assertPicked(Host host) throws Exception {
        // The picked image is always copied to this one name in the cache folder.
        File copy = new File(host.app.getCacheDir(), "image-picked.jpg");
        // A single message, onImagePicked, whose data is the path of the copy.
        assertEquals(1, script.size());
        assertTrue(script.get(0).startsWith("onImagePicked "));
        JSONObject answer = new JSONObject(script.get(0).substring("onImagePicked ".length()));
        assertTrue(answer.getBoolean("isSuccess"));
        assertEquals(copy.getPath(), answer.getString("data"));
        assertEquals(40, BitmapFactory.decodeFile(copy.getPath()).getWidth());
    }

    private static ContentValues savedImage(Host host) {
        // Robolectric's content resolver records inserts; the save makes exactly one, into the
        // external images table.
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(host.app.getContentResolver()).getInsertStatements();
        assertEquals(1, inserts.size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.get(0).getUri());
        return inserts.get(0).getContentValues();
    }
}
