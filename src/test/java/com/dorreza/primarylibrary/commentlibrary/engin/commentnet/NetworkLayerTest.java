/*
 * Runs CommonAppModel and UserAccountManager calls against a StandInServer that each test starts,
 * with its address published in the EnvConfig.SERVER_URL system property. Every call gets a Result
 * listener, whose await pumps the main looper until a callback stores a value and then asserts
 * that the callback came on the main thread. The tests cover typed parsing of answers, the two
 * kinds of failure, the exact bytes of a multipart upload, and a login token that later requests
 * carry.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.HotSearchResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.LoginResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ReserveResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.UploadFileResponseVo;
import com.dorreza.primarylibrary.commentlibrary.util.EnvConfig;
import com.dorreza.primarylibrary.commentlibrary.util.UserAccountManager;
import com.nornerio.StarPlan.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** The network layer against the stand-in server: answers, failures, uploads and the login token. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    private StandInServer server;

    /** Records what reached the listener (on the main thread). */
    static class Result<T extends BaseResponseVo> implements HttpResultListener<T> {
        Object value;
        String msg;
        boolean mainThread;

        public void onSuccess(T response) { value = response; mainThread = Looper.myLooper() == Looper.getMainLooper(); }
        public void onFailed(Exception e, String msg) { value = e; this.msg = msg; mainThread = Looper.myLooper() == Looper.getMainLooper(); }

        /** Runs main-thread callbacks until the listener was called, at most 10 s. */
        Object await() throws InterruptedException {
            // Leaves after the first callback or after 10000 ms. Each idle runs the tasks posted
            // to the main looper, and the sleep gives the request's own thread time to finish.
            for (long end = System.currentTimeMillis() + 10000; value == null && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            // On a timeout mainThread is still false, so the test fails here instead of returning
            // null.
            assertTrue("listener called on the main thread", mainThread);
            return value;
        }
    }

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(null).start(0);
        System.setProperty(EnvConfig.SERVER_URL, server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared so that a later test never starts with this test's server address.
        System.clearProperty(EnvConfig.SERVER_URL);
    }

    @Test
    public void answerReachesListenerParsedAsItsType() throws Exception {
        server.put("/hotSearch", "{\"status\":0,\"hotWordArr\":[\"恐龙\",\"宇宙\"]}");
        // The empty braces make an anonymous subclass, whose class keeps HotSearchResponseVo as
        // its superclass type argument where reflection can read it. A plain new
        // Result<HotSearchResponseVo>() would lose that type to erasure.
        Result<HotSearchResponseVo> typed = new Result<HotSearchResponseVo>() {};
        CommonAppModel.hotSearch(typed);
        HotSearchResponseVo vo = (HotSearchResponseVo) typed.await();
        assertTrue(vo.isSuccess());
        assertEquals(Arrays.asList("恐龙", "宇宙"), vo.hotWordArr);

        // A raw listener gets the call's own answer type.
        server.put("/reserve", "{\"status\":0,\"reserveNo\":3}");
        Result raw = new Result();
        // The null second argument is left out of the sent body, which is exactly {"id":42}.
        CommonAppModel.reserve(42L, null, raw);
        assertEquals(3, ((ReserveResponseVo) raw.await()).getReserveNo());
        StandInServer.Received sent = server.received("/reserve").get(0);
        assertEquals("POST", sent.method);
        assertEquals("{\"id\":42}", sent.text());
    }

    @Test
    public void serverDownOrNonJsonReachesOnFailed() throws Exception {
        // A body that is not JSON gives LOAD_FAILED, while having no connection at all gives
        // NO_NETWORK below.
        server.put("/hotSearch", "<html>Bad Gateway</html>");
        Result<HotSearchResponseVo> bad = new Result<HotSearchResponseVo>() {};
        CommonAppModel.hotSearch(bad);
        assertEquals(CustomException.LOAD_FAILED, ((CustomException) bad.await()).getExceptionType());

        server.stop();
        Result<HotSearchResponseVo> down = new Result<HotSearchResponseVo>() {};
        CommonAppModel.hotSearch(down);
        CustomException e = (CustomException) down.await();
        assertEquals(CustomException.NO_NETWORK, e.getExceptionType());
        // The msg passed to onFailed is the exception's own tip text.
        assertEquals(e.getExceptionTips(), down.msg);
        // Restarted so that the @After stop finds a running server.
        server.start(0); // for stopServer
    }

    @Test
    public void uploadArrivesWhole() throws Exception {
        // 70000 bytes is over 64 KiB, and casting i * 31 to a byte varies the content: for
        // example, i = 9 gives 279, which is stored as 23.
        byte[] bytes = new byte[70000];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 31);
        File file = File.createTempFile("upload", ".png");
        Files.write(file.toPath(), bytes);
        server.put("/upLoadSingleFile", "{\"status\":0,\"statusMsg\":\"http://files/a.png\"}");
        Result<UploadFileResponseVo> result = new Result<UploadFileResponseVo>() {};
        CommonAppModel.upLoadSingleFile(1, file.getPath(), "", result);
        assertEquals("http://files/a.png", ((UploadFileResponseVo) result.await()).getStatusMsg());

        StandInServer.Received sent = server.received("/upLoadSingleFile").get(0);
        assertTrue(sent.header("Content-Type").startsWith("multipart/form-data"));
        // ISO-8859-1 maps each byte to exactly one char, so an index found in text is the same
        // offset in sent.body.
        String text = new String(sent.body, "ISO-8859-1");
        int start = text.indexOf("filename=\"" + file.getName() + "\"");
        // Skips past the blank line that ends this part's headers; the + 4 is the length of
        // \r\n\r\n.
        start = text.indexOf("\r\n\r\n", start) + 4;
        assertArrayEquals(bytes, Arrays.copyOfRange(sent.body, start, start + bytes.length));
        // CRLF and the next boundary follow directly after the file's bytes, so nothing was added
        // to the file or cut from it.
        assertTrue(text.startsWith("\r\n--", start + bytes.length));
        file.delete();
    }

    @Test
    public void loginSavesTokenAndLaterCallsSendIt() throws Exception {
        server.put("/userLogin", "{\"status\":0,\"token\":\"tok-123\"}");
        // Answers for /jpushId and /hotSearch are stored up front: the first serves any request
        // the login flow sends there, and the second serves the call below.
        server.put("/jpushId", "{\"status\":0}");
        server.put("/hotSearch", "{\"status\":0}");
        Result<LoginResponseVo> login = new Result<LoginResponseVo>() {};
        UserAccountManager.getInstance().manualLogin("13800000000", "secret", login);
        assertEquals("tok-123", ((LoginResponseVo) login.await()).token);
        assertEquals("tok-123", UserAccountManager.getInstance().getToken());

        String body = server.received("/userLogin").get(0).text();
        assertTrue(body.contains("\"account\":\"13800000000\""));
        // The plain password never appears in the body; only encryptPassword's result does.
        assertFalse(body.contains("secret"));
        assertTrue(body.contains("\"password\":\"" + UserAccountManager.getInstance().encryptPassword("secret") + "\""));

        Result<HotSearchResponseVo> later = new Result<HotSearchResponseVo>() {};
        CommonAppModel.hotSearch(later);
        assertNotNull(later.await());
        List<StandInServer.Received> calls = server.received("/hotSearch");
        // The last /hotSearch request is the one just made, and its token header carries the saved
        // token.
        assertEquals("tok-123", calls.get(calls.size() - 1).header("token"));
    }
}
