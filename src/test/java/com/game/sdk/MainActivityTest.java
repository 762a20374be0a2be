/*
 * Checks under Robolectric that MainActivity shows the view with id main after its first full
 * setup and again after the controller recreates it.
 */
package com.game.sdk;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void opensItsScreenOnEveryCreation() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull(controller.get().findViewById(R.id.main));
        // recreate replaces the activity with a new instance, so the next get() checks the rebuilt
        // screen rather than the first one.
        controller.recreate();
        assertNotNull(controller.get().findViewById(R.id.main));
    }
}
