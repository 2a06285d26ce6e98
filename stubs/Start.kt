// The start: on a phone Android launches MainActivity; here Robolectric is that host. It starts the real
// MainActivity through its lifecycle with the calendar permissions granted and prints each date label.
// Run with the README's start command; it is not one of the tests.
package com.example.chovatelskykalendar

import android.Manifest
import android.os.Looper
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        Robolectric.setupContentProvider(CalendarProvider::class.java, "com.android.calendar")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        for (label in "d_9 d0 d1 d4 d5 d6_7 d9 d9_10 d14 d15_16 d16 d17 d17a d19 d19a d21 d23 d25 d27".split(" ")) {
            val id = activity.resources.getIdentifier(label, "id", activity.packageName)
            println(label + ": " + activity.findViewById<TextView>(id).text)
        }
    }
}
