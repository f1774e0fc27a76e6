/*
 * Registers one subscription per owner object on the RxBus singleton, each for its own event
 * class, then posts a BusEvent2. The main looper is idled before each check so that callbacks
 * posted there have run. Unsubscribing an owner stops its deliveries, and both owners are
 * unsubscribed at the end so the singleton keeps nothing from this test.
 */
package com.dorreza.primarylibrary.commentlibrary.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.functions.Consumer;

/** A posted event reaches only the screens subscribed to its type, and none after they unsubscribe. */
@RunWith(RobolectricTestRunner.class)
public class RxBusTest {

    /**
     * Error handler given to both subscriptions; it drops any error it receives.
     */
    private final Consumer<Throwable> ignore = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable t) {
        }
    };

    @Test
    public void eventReachesOnlySubscribersOfItsType() {
        final List<Long> reloads = new ArrayList<Long>();
        final List<Object> refreshes = new ArrayList<Object>();
        // Plain objects serve as owner keys, and unSubscribe is later given the same object.
        Object listScreen = new Object();
        Object webScreen = new Object();
        RxBus bus = RxBus.getInstance();
        bus.addSubscription(listScreen, bus.subscribe(BusEvent2.class, new Consumer<BusEvent2>() {
            @Override
            public void accept(BusEvent2 e) {
                reloads.add(e.getId());
            }
        }, ignore));
        bus.addSubscription(webScreen, bus.subscribe(RefreshEvent.class, new Consumer<RefreshEvent>() {
            @Override
            public void accept(RefreshEvent e) {
                refreshes.add(e);
            }
        }, ignore));

        BusEvent2 deleted = new BusEvent2();
        deleted.setType(5);
        deleted.setId(42L);
        bus.post(deleted);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, reloads.size());
        assertEquals(Long.valueOf(42L), reloads.get(0));
        assertTrue(refreshes.isEmpty());

        bus.unSubscribe(listScreen);
        bus.post(deleted);
        shadowOf(Looper.getMainLooper()).idle();
        // Still one: after listScreen unsubscribed, the second post reached no BusEvent2
        // subscriber.
        assertEquals(1, reloads.size());
        bus.unSubscribe(webScreen);
    }
}
