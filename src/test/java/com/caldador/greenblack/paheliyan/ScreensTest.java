package com.caldador.greenblack.paheliyan;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Test
    public void firstRun() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SecondClass list = Robolectric.buildActivity(SecondClass.class).setup().get();
        assertEquals(5, ((ListView) list.findViewById(R.id.list)).getAdapter().getCount());
    }
}
