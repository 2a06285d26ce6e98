/*
 * Lets the user pick one of up to six device calendars with radio buttons and stores the choice as
 * a number from 1 to 6 in the private file named by Subor3. onCreate first loads the stored number
 * into calendarCislo with nacitajData4. Then getCalendars queries the calendar content provider,
 * labels the buttons with calendar names and checks the button matching calendarCislo, so it must
 * run after the load. onRadioButtonClicked updates calendarCislo as the user taps, and zapisData4
 * writes it and closes the screen. The stored number is a button position, not a calendar _id.
 */
package com.example.chovatelskykalendar

import android.app.Activity
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStreamWriter

/* Nastavenie kalendara */
class calendarSetup : Activity() {

    /**
     * This is the 1-based position of the chosen button; 0, the value before any load or tap,
     * checks no button.
     */
    var calendarCislo: Long = 0
    private var m_selectedCalendarId: String = "0"
    /**
     * This is assigned only in getCalendars, when the query returns at least one row. Reading it
     * before then, or when there are no calendars, throws.
     */
    private lateinit var m_calendars: Array<MyCalendar?>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.setup_calendar)

        nacitajData4()


        getCalendars()

    }

    /**
     * Nothing is saved on pause; the choice reaches the file only through zapisData4.
     */
    override fun onPause() {
        super.onPause()

    }




    // implementacia spinner objektu - pouzitie "popis kalendara" z nastaveni Android zariadenia
// uz sa nepouziva
    private fun populateCalendarSpinner() {
        val spinner = findViewById<View>(R.id.spinner_calendar) as Spinner
        val arrayAdapter = ArrayAdapter(
            applicationContext,
            android.R.layout.simple_spinner_item,
            m_calendars
        )
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = arrayAdapter

        spinner.setSelection(0)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                p_parent: AdapterView<*>?,
                p_view: View,
                p_pos: Int,
                p_id: Long
            ) {
                // ArrayAdapter reports an item's position as its id, and the adapter is built from
                // m_calendars in order, so p_id indexes the same element that was selected.
                val value: MyCalendar = m_calendars[p_id.toInt()]!!
                m_selectedCalendarId = value.id
            }

            override fun onNothingSelected(p_arg0: AdapterView<*>?) {
            }
        }
    }

    // po zobrazeni aktivty "setup calendar" sa do spodnych RadioButton tlacidiel vlozia a zobrazia mena kalendarov z nastaveni zariadenia
    fun getCalendars() {
        // There is one slot per radio button, and slots left null mark buttons to hide.
        val calNames = arrayOfNulls<String>(6)
        val projection =
            arrayOf("_id", "calendar_displayName")
        val calendars = Uri.parse("content://com.android.calendar/calendars")
        val managedCursor: Cursor = managedQuery(calendars, projection, null, null, null)
        // With no calendar rows, this whole block is skipped. The buttons then keep their layout
        // text and stay visible.
        if (managedCursor.moveToFirst()) {
            m_calendars = arrayOfNulls(managedCursor.count)
            val nameCol: Int = managedCursor.getColumnIndex(projection[1])
            val idCol: Int = managedCursor.getColumnIndex(projection[0])
            var i = 0
            do {
                val cName: String = managedCursor.getString(nameCol)
                val cId: String = managedCursor.getString(idCol)
                m_calendars[i] = MyCalendar(cName, cId)
                // tlacidiel je len 6, dalsie kalendare sa nezobrazia
                if (i < calNames.size) {
                    calNames[i] = cName
                }
                ++i
                Log.d("Dostupne kalendare", "calendar Name= $cName   calendar ID= $cId")
            } while (managedCursor.moveToNext())

            /* ak sa najde menej ako 6 kalendarov, nepouzite tlacidla sa skryju
            */
            (findViewById<View>(R.id.radioButton1) as TextView).text = calNames[0]
            val button1 = findViewById<View>(R.id.radioButton1) as RadioButton
            // A blank name also hides the button, so a calendar named " " leaves button 1
            // invisible. INVISIBLE keeps the button's space, so the other buttons do not shift.
            if (calNames[0] == null || calNames[0]!!.isBlank()) {
                button1.visibility = View.INVISIBLE
            }
            (findViewById<View>(R.id.radioButton2) as TextView).text = calNames[1]
            val button2 = findViewById<View>(R.id.radioButton2) as RadioButton
            if (calNames[1] == null || calNames[1]!!.isBlank()) {
                button2.visibility = View.INVISIBLE
            }
            (findViewById<View>(R.id.radioButton3) as TextView).text = calNames[2]
            val button3 = findViewById<View>(R.id.radioButton3) as RadioButton
            if (calNames[2] == null || calNames[2]!!.isBlank()) {
                button3.visibility = View.INVISIBLE
            }
            (findViewById<View>(R.id.radioButton4) as TextView).text = calNames[3]
            val button4 = findViewById<View>(R.id.radioButton4) as RadioButton
            if (calNames[3] == null || calNames[3]!!.isBlank()) {
                button4.visibility = View.INVISIBLE
            }
            (findViewById<View>(R.id.radioButton5) as TextView).text = calNames[4]
            val button5 = findViewById<View>(R.id.radioButton5) as RadioButton
            if (calNames[4] == null || calNames[4]!!.isBlank()) {
                button5.visibility = View.INVISIBLE
            }
            (findViewById<View>(R.id.radioButton6) as TextView).text = calNames[5]
            val button6 = findViewById<View>(R.id.radioButton6) as RadioButton
            if (calNames[5] == null || calNames[5]!!.isBlank()) {
                button6.visibility = View.INVISIBLE
            }

            // A value of 0 or above 6 checks no button. A stored 3 checks radioButton3 even if the
            // third calendar returned is now a different one.
            when (calendarCislo.toInt()) {
                1 -> button1.isChecked = true
                2 -> button2.isChecked = true
                3 -> button3.isChecked = true
                4 -> button4.isChecked = true
                5 -> button5.isChecked = true
                6 -> button6.isChecked = true

            }
        }
    }

    /**
     * Only a tap that leaves a button checked changes the value; for example, tapping radioButton4
     * sets 4. Views that are not RadioButtons are ignored. The value stays in memory until
     * zapisData4 writes it.
     */
    fun onRadioButtonClicked(view: View) {
        // Is the button now checked?
        if (view is RadioButton) {
            val checked = view.isChecked

            // Check which radio button was clicked
            when (view.id) {
                R.id.radioButton1 -> if (checked) {
                    calendarCislo = 1L
                }

                R.id.radioButton2 -> if (checked) {
                    calendarCislo = 2L
                }

                R.id.radioButton3 -> if (checked) {
                    calendarCislo = 3L
                }

                R.id.radioButton4 -> if (checked) {
                    calendarCislo = 4L
                }

                R.id.radioButton5 -> if (checked) {
                    calendarCislo = 5L
                }

                R.id.radioButton6 -> if (checked) {
                    calendarCislo = 6L
                }
            }
        }
    }

    /**
     * This returns the in-memory value, which reflects the file only after nacitajData4 and any
     * taps since then.
     */
    fun cisloKalendara(): Long {
        return calendarCislo
    }

    fun nacitajData4() {
        try {
            val vstup = openFileInput(Subor3)
            if (vstup != null) {
                val inputStreamReader = InputStreamReader(vstup)
                val bufferedReader = BufferedReader(inputStreamReader)
                val sb = StringBuffer()
                // Any line read replaces this starting "1". An existing but empty file skips the
                // loop and so yields 1, which checks button 1. A missing file throws before this
                // point and leaves calendarCislo at 0.
                var rozdelenie = "1"
                var line = bufferedReader.readLine()
                while (line != null) {
                    sb.append(line)
                    rozdelenie = sb.toString()
                    // Each pass removes up to nine characters, which clears the single short
                    // number that zapisData4 writes. For a file holding "3\n", rozdelenie ends as
                    // "3".
                    sb.delete(0, 9)
                    line = bufferedReader.readLine()
                }
                vstup.close()
                // Text that is not a number makes toLong throw, and the catch then leaves
                // calendarCislo unchanged.
                calendarCislo = rozdelenie.toLong()
            }
        } catch (e: Exception) {
        }
    }

    //metoda na ulozenie radiobuttonov do pomocneho suboru pri restore
    fun zapisData4(v: View?) {
        try {
            val vystup = openFileOutput(Subor3, MODE_PRIVATE)
            val vystupData = OutputStreamWriter(vystup)
            // This writes for example "4\n" and overwrites the previous choice; 0 is written when
            // no button was loaded or tapped.
            vystupData.write("$calendarCislo\n")
            vystupData.close()
        } catch (e: Exception) {
        }
        // The screen closes even if the write failed.
        finish()
    }

    /**
     * Subor3 is a public var that nacitajData4 and zapisData4 read when they run, so both must see
     * the same name for a saved choice to load.
     */
    companion object {
        //Subor3 pre zapis dat
        var Subor3 = "data3.tmp"
    }
}
