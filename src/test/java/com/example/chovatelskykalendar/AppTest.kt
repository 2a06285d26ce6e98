/*
 * Drives the app's screens under Robolectric against an in-memory calendar provider, with both
 * calendar permissions granted before each test. Small helpers start an activity and drain the
 * main looper, click the one view showing a text, read a label and set a date through the picker
 * dialog. The tests check the date labels, that a picked date survives restarts, the saved queens
 * and spinner, the calendar choice file and the events written to the provider. Saved data is
 * written first, through saveQueens or a file, and only then is the screen that reads it started.
 */
package com.example.chovatelskykalendar

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.ContentValues
import android.content.DialogInterface
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so each test gets its own empty provider; the
     * field lets a test query the written rows directly.
     */
    private val calendar = Robolectric.setupContentProvider(CalendarProvider::class.java, "com.android.calendar")
    /**
     * Ids of the queen fields in order; saveQueens fills queens[i] with the i-th name, so it takes
     * at most four names.
     */
    private val queens = listOf(R.id.m1, R.id.m2, R.id.m3, R.id.m4)

    @Before
    fun grant() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
    }

    /**
     * setup() runs create, start and resume; idling the main looper then runs posted work before
     * anything is asserted.
     */
    private fun <T : Activity> start(type: Class<T>): T =
        Robolectric.buildActivity(type).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    private fun click(activity: Activity, text: String) {
        val found = ArrayList<View>()
        // Matching is a case-insensitive contains, so a text that also occurs inside another
        // view's text matches both.
        activity.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // single() throws unless exactly one view matched, which makes an ambiguous or missing
        // button fail the test.
        found.single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * MONTH is zero-based and DAY_OF_WEEK starts at Sunday = 1; for example, 10 May 2026 gives
     * "10.05.2026 - nedeľa".
     */
    private fun label(c: Calendar) = "%02d.%02d.%d - %s".format(c[Calendar.DAY_OF_MONTH], c[Calendar.MONTH] + 1, c[Calendar.YEAR],
        listOf("nedeľa", "pondelok", "utorok", "streda", "štvrtok", "piatok", "sobota")[c[Calendar.DAY_OF_WEEK] - 1])

    /** Clicks a date button and sets the date in the picker with its "Nastav" button. */
    private fun pick(activity: Activity, button: String, rok: Int, mesiac: Int, den: Int) {
        click(activity, button)
        // The dialog opened by the click is the latest one shown.
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(rok, mesiac, den)
        val nastav = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("Nastav", nastav.text)
        nastav.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun saveQueens(vararg names: String) {
        val screen = start(PlemenneMatky::class.java)
        names.forEachIndexed { i, name -> screen.findViewById<EditText>(queens[i]).setText(name) }
        click(screen, "Uložiť")
        // A finishing activity shows that the save click closed the screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun startShowsTodaysCalendarAndAsksForPermissions() {
        // With write access denied, the screen must ask for both permissions.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_CALENDAR)
        val activity = start(MainActivity::class.java)
        val today = Calendar.getInstance()
        assertEquals(label(today), text(activity, R.id.d4))
        today.add(Calendar.DATE, 23)
        // d27 is 23 days after d4, so each label is the base date shifted by the gap between the
        // label numbers.
        assertEquals(label(today), text(activity, R.id.d27))
        assertArrayEquals(arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR),
            shadowOf(activity).lastRequestedPermission.requestedPermissions)
    }

    @Test
    fun eachDateButtonPutsThePickedDateOnItsLabel() {
        val activity = start(MainActivity::class.java)
        val picked = GregorianCalendar(2026, Calendar.MAY, 10)
        for ((button, id) in listOf("Deň 4" to R.id.d4, "Deň 5" to R.id.d5, "Deň 0" to R.id.d0,
                "Deň 14" to R.id.d14, "Deň 16" to R.id.d16, "Deň 27" to R.id.d27)) {
            pick(activity, button, 2026, Calendar.MAY, 10)
            // Whichever button is used, its own label shows exactly the picked date.
            assertEquals(button, label(picked), text(activity, id))
        }
    }

    @Test
    fun pickedDateIsKeptAcrossScreensAndRestarts() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        pick(controller.get(), "Deň 14", 2025, Calendar.FEBRUARY, 3)
        val expected = label(GregorianCalendar(2025, Calendar.FEBRUARY, 3))
        // This cycle keeps the same instance, so the label must survive the restart; the next line
        // checks a fresh activity, which has to read the stored date.
        controller.pause().stop().restart().start().resume()
        assertEquals(expected, text(controller.get(), R.id.d14))
        assertEquals(expected, text(start(MainActivity::class.java), R.id.d14))
    }

    @Test
    fun unreadableStoredDateLeavesToday() {
        // The loader rejects this content, so today's date stays.
        app.openFileOutput(MainActivity.Subor, 0).use { it.write("3.5.26".toByteArray()) }
        assertEquals(label(Calendar.getInstance()), text(start(MainActivity::class.java), R.id.d4))
    }

    @Test
    fun queensAreSavedAndShownAgain() {
        saveQueens("Bella", "", "Cara")
        val screen = start(PlemenneMatky::class.java)
        assertEquals(listOf("Bella", "", "Cara"), queens.take(3).map { text(screen, it) })
    }

    @Test
    fun spinnerListsSavedQueensAndPicksOne() {
        saveQueens("Bella", "Kralovna Alzbeta", "Cara", "Dora")
        val activity = start(MainActivity::class.java)
        val spinner = activity.findViewById<Spinner>(R.id.spinner)
        // The spinner holds 15 entries: the four saved names come first and the rest are blank.
        assertEquals(15, spinner.adapter.count)
        assertEquals(listOf("Bella", "Kralovna Alzbeta", "Cara", "Dora", ""),
            (0..4).map { spinner.adapter.getItem(it).toString().trim() })
        spinner.setSelection(2)
        shadowOf(Looper.getMainLooper()).idle()
        // Choosing an entry copies that name into the series field; trim removes any padding.
        assertEquals("Cara", text(activity, R.id.editText1).trim())
    }

    @Test
    fun calendarChoiceIsShownAndSaved() {
        for (name in listOf("Domov", "Včely")) {
            // The provider numbers these rows with _id 1 and 2.
            app.contentResolver.insert(CalendarContract.Calendars.CONTENT_URI,
                ContentValues().apply { put("calendar_displayName", name) })
        }
        // The stored id 1 preselects the first calendar.
        app.openFileOutput(calendarSetup.Subor3, 0).use { it.write("1\n".toByteArray()) }
        var screen = start(calendarSetup::class.java)
        val buttons = listOf(R.id.radioButton1, R.id.radioButton2, R.id.radioButton3,
            R.id.radioButton4, R.id.radioButton5, R.id.radioButton6).map { screen.findViewById<RadioButton>(it) }
        assertEquals(listOf("Domov", "Včely"), buttons.take(2).map { it.text.toString() })
        // Only as many buttons are visible as there are calendars.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE) + List(4) { View.INVISIBLE }, buttons.map { it.visibility })
        assertTrue(buttons[0].isChecked)
        buttons[1].performClick()
        click(screen, "Uložiť")
        assertTrue(screen.isFinishing)
        screen = start(calendarSetup::class.java)
        // A fresh screen reads the saved choice back.
        assertTrue(screen.findViewById<RadioButton>(R.id.radioButton2).isChecked)
    }

    @Test
    fun checkedEventsAreWrittenOnlyWithPermission() {
        // The stored id 2 must end up as calendar_id on every written event.
        app.openFileOutput(calendarSetup.Subor3, 0).use { it.write("2\n".toByteArray()) }
        val activity = start(MainActivity::class.java)
        pick(activity, "Deň 4", 2026, Calendar.JUNE, 10)
        activity.findViewById<EditText>(R.id.seriaCi).setText("5")
        activity.findViewById<EditText>(R.id.editText1).setText("Bella")
        // Only checked boxes produce events; these two give the rows below.
        activity.findViewById<CheckBox>(R.id.checkBox5).isChecked = true
        activity.findViewById<CheckBox>(R.id.checkBox9).isChecked = true
        click(activity, "Zapísať do kalendára")

        val columns = arrayOf("title", "description", "dtstart", "dtend", "eventColor", "calendar_id")
        val rows = calendar.query(CalendarContract.Events.CONTENT_URI, columns, null, null, null)
            .use { c -> generateSequence { if (c.moveToNext()) columns.indices.map { c.getString(it) } else null }.toList() }
        // Events run from 10:00 to 14:00 local time; the provider keeps the millis as Long and
        // getString returns them as text.
        fun at(den: Int, hodina: Int) = GregorianCalendar(2026, Calendar.JUNE, den, hodina, 0).timeInMillis.toString()
        // Rows come back in insert order: the hatching event 12 days after the base date comes
        // first, then the starter event on the base date, with its colour stored as a decimal
        // integer.
        assertEquals(listOf(
            listOf("Séria č.5/2026/Bella", "Liahnutie matiek", at(22, 10), at(22, 14), "${0xFF0000}", "2"),
            listOf("Séria č.5/2026/Bella", "Príprava štartéra", at(10, 10), at(10, 14), "255", "2")), rows)
        assertEquals("Udalosti kalendára 5/2026/Bella boli zapísané", ShadowToast.getTextOfLatestToast())

        shadowOf(app).denyPermissions(Manifest.permission.WRITE_CALENDAR)
        click(activity, "Zapísať do kalendára")
        // Without write permission the click adds nothing, so the count stays at 2.
        assertEquals(2, calendar.query(CalendarContract.Events.CONTENT_URI, columns, null, null, null).count)
    }
}
