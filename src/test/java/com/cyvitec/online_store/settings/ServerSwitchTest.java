package com.cyvitec.online_store.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cyvitec.ipchange.activity.IpChangeActivity;
import com.cyvitec.online_store.Host;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.app.GlobalHttpHandlerImpl;
import com.cyvitec.online_store.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;

import ip.store.ImageIpManager;
import ip.store.IpManager;
import server.ShopServer;

/** J37: the server switch screen unlocks only with its code, saves the hosts, and the next start uses them. */
@RunWith(RobolectricTestRunner.class)
public class ServerSwitchTest {

    private ShopServer first;
    private ShopServer second;

    @Before
    public void start() {
        first = Host.startServer(null);
        // A second server, not set as the app's host, that the switch moves to.
        second = ShopServer.start();
    }

    @After
    public void stop() {
        first.stop();
        second.stop();
    }

    @Test
    public void wrongCodeStaysLockedRightCodeSwitchesToAnotherServer() {
        MainActivity main = Host.openHome();
        // as the my tab's switch icon does (UserFragment)
        IpChangeActivity.launch(main, app.event.ServerUrls.baseUrl);
        IpChangeActivity screen = Host.nextStarted(IpChangeActivity.class, 15000);
        // the fields show the address in use: the first stand-in server
        String[] now = first.address().split(":");
        assertEquals(now[0], screen.ipEdit.getText().toString());
        assertEquals(now[1], screen.ipPortEdit.getText().toString());

        // locked: the code field and 确定 show, none of the address fields or their buttons
        assertTrue(screen.pwdEdit.isShown() && screen.pwdButton.isShown());
        assertNoneShown(addressPanel(screen));

        // A wrong code leaves the address fields hidden and the ip field disabled.
        screen.pwdEdit.setText("1234");
        screen.pwdButton.performClick();
        assertEquals(View.GONE, screen.bottomLayout.getVisibility());
        assertFalse(screen.ipEdit.isEnabled());
        assertNoneShown(addressPanel(screen));

        // The surrounding spaces do not stop " 9527 " from unlocking.
        screen.pwdEdit.setText(" 9527 ");
        screen.pwdButton.performClick();
        assertEquals(View.VISIBLE, screen.bottomLayout.getVisibility());
        assertTrue(screen.ipEdit.isEnabled());
        for (View v : addressPanel(screen)) assertTrue(v.isShown());
        assertNoneShown(screen.pwdEdit, screen.pwdButton);

        String[] to = second.address().split(":");
        screen.ipEdit.setText(to[0]);
        screen.ipPortEdit.setText(to[1]);
        screen.imageIpEdit.setText(to[0]);
        screen.imagePortEdit.setText(to[1]);
        // Saving asks to end the process. exitsProcess turns that into a return value so the test
        // can go on.
        assertTrue("the process ends after saving", exitsProcess(() -> screen.launchButton.performClick()));
        assertEquals("http://" + second.address(), IpManager.getCheckedAddress(App.getApp()));
        assertEquals("http://" + second.address(), ImageIpManager.getCheckedAddress(App.getApp()));

        // the next start: App.initBaseUrls reads the saved host; with the first server gone the
        // app's first request (its token) is answered by the second one
        first.stop();
        // Stopping the first server first means only the second one can answer what follows.
        App.getApp().initBaseUrls();
        // Clearing the token makes fetchToken ask for a new one through the freshly read base URL.
        App.getApp().saveToken("");
        assertTrue(GlobalHttpHandlerImpl.fetchToken());
        // A session for the new token exists on the second server only if the request reached it.
        assertNotNull(second.data().session(App.getApp().getToken()));
    }

    @Test
    public void aWrongAddressIsRefusedAndTheProcessGoesOn() {
        MainActivity main = Host.openHome();
        IpChangeActivity.launch(main, null);
        IpChangeActivity screen = Host.nextStarted(IpChangeActivity.class, 15000);
        screen.pwdEdit.setText("9527");
        screen.pwdButton.performClick();
        screen.ipEdit.setText("not an address");
        // An address that cannot be parsed is refused without ending the process. The stored
        // address stays that of the first server.
        assertFalse(exitsProcess(() -> screen.launchButton.performClick()));
        assertEquals("http://" + first.address(), IpManager.getCheckedAddress(App.getApp()));
    }

    /** The address fields and their buttons. */
    private static View[] addressPanel(IpChangeActivity screen) {
        return new View[]{screen.ipHeadText, screen.ipEdit, screen.ipPortEdit, screen.imageIpHeadText, screen.imageIpEdit,
                screen.imagePortEdit, screen.launchButton, screen.clearAllButton, screen.selectIpButton, screen.selectImageIpButton};
    }

    private static void assertNoneShown(View... views) {
        for (View v : views) assertFalse(v + " is shown", v.isShown());
    }

    /** Runs the action; true if it asked to end the process (System.exit), which is kept from happening. */
    private static boolean exitsProcess(Runnable action) {
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // The empty checks let every other permission through, so the action runs as it
            // normally would.
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkPermission(Permission perm, Object context) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            action.run();
            return false;
        } catch (SecurityException exit) {
            return true;
        } finally {
            System.setSecurityManager(before);
        }
    }
}
