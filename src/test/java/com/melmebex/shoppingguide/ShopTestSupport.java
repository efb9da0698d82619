/*
 * Shared test helpers. One static ShopServer is kept across tests, IndexActivity is opened only
 * after the server is up, and waitFor polls a condition while driving the Robolectric main looper.
 * startServer and stopServer each do nothing when already in that state, so tests can stop the
 * server to force network errors and start it again to recover.
 */
package com.melmebex.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melmebex.shoppingguide.page.index.aindex.IndexActivity;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import shopserver.ShopServer;

/** The stand-in server, the app opened on it, and waiting for its answers. */
public final class ShopTestSupport {

    /**
     * Null means not running. It is static, so a running server carries over to later tests in the
     * same JVM.
     */
    private static ShopServer server;

    public static void startServer() throws Exception {
        if (server == null) {
            server = new ShopServer(ShopServer.PORT);
            server.start();
        }
    }

    public static void stopServer() {
        if (server != null) {
            server.stop();
            // Cleared so the next startServer builds and starts a new server instead of reusing
            // the stopped one.
            server = null;
        }
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    public static boolean waitFor(Callable<Boolean> condition) throws Exception {
        // 250 rounds with a 20 ms sleep each give about five seconds, plus whatever time each idle
        // takes.
        for (int i = 0; i < 250; i++) {
            // Runs the main-thread tasks queued so far, so posted callbacks such as network
            // results reach the views before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        // A timeout returns false instead of throwing; callers wrap the call in assertTrue when
        // the wait must succeed.
        return false;
    }

    public static IndexActivity openApp() throws Exception {
        startServer();
        // setup drives the activity through create, start and resume, so its views exist on
        // return.
        return Robolectric.buildActivity(IndexActivity.class).setup().get();
    }
}
