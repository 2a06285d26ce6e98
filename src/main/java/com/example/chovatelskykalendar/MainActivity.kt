/*
 * Shows a timetable of dated rows computed from one picked date, and can write chosen rows as
 * events into the device calendar. It keeps that date, a list of names and a calendar number in
 * app-private files. A button sets a day offset and opens a date picker. onDateSet then runs
 * vypocitajKalendar, which fills the rows and parses six of them into Rok, Mesiac and Den, and
 * zapisData stores the date. On resume, nacitajData, nacitajData2 and nacitajData4 restore the
 * date, the spinner names and calendarCislo, and the rows are recomputed. zapisKalendar later
 * combines those arrays with the checkboxes and text fields to insert one event per checked box
 * through zapisKalendar3.
 */
package com.example.chovatelskykalendar

import android.Manifest
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.CalendarContract
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone

/**
 * Acts as its own spinner listener, so picking a name copies it into the editText1 field that
 * selection refers to.
 */
class MainActivity : AppCompatActivity(), AdapterView.OnItemSelectedListener {

    /**
     * Set in onCreate, before onResume attaches the spinner listener, so the !! in both callbacks
     * runs only after it is assigned.
     */
    private var selection: TextView? = null

    override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
        // position indexes the shared matky array that backs the adapter. Entries keep the newline
        // that nacitajData2 appends, so that newline also reaches the field and, through it, the
        // event titles.
        selection!!.text = matky[position]
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        selection!!.text = ""
    }


    /**
     * The date the picker opens on and the date onResume computes from. It is today from onCreate,
     * replaced by the stored date when nacitajData parses one; mesiac is 0-based, as Calendar
     * uses.
     */
    var rok = 0
    var mesiac = 0
    var den = 0
    /**
     * Day offset set by the nastavDatum buttons and added to the picked date. It is stored as
     * korekcia + 23, so values from -23 to 4 stay two non-negative digits; for example, -10 is
     * saved as 13.
     */
    var korekcia = 0
    var text_obnovene: String? = null
    /**
     * Rok, Mesiac and Den hold six dates, index 0 to 5, parsed from rows d4, d5, d9, d14, d16 and
     * d27. Mesiac here is 1-based because it is read from displayed text.
     */
    var Rok = IntArray(6)
    var Mesiac = IntArray(6)
    var Den = IntArray(6)
    /**
     * calendar_id given to every inserted event; it stays 0 until nacitajData4 parses a number.
     */
    var calendarCislo: Long = 0

    /**
     * Names and calendar number load first, then permissions are requested, then today's date is
     * set; onResume may then replace that date with the stored one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity3)

        nacitajData2()
        nacitajData4()
        setupPermissions()
        selection = findViewById<View>(R.id.editText1) as TextView
        val c = Calendar.getInstance()
        rok = c[Calendar.YEAR]
        mesiac = c[Calendar.MONTH]
        den = c[Calendar.DAY_OF_MONTH]
    }

    /**
     * Runs after onCreate and again on each return from the menu screens, so names and calendar
     * number are reloaded and the adapter is rebuilt over matky.
     */
    override fun onResume() {
        super.onResume()

        // Replaces today's date and korekcia only with fields that parse before any failure.
        nacitajData()
        nacitajData2()
        nacitajData4()

        val spinner = findViewById<View>(R.id.spinner) as Spinner
        spinner.onItemSelectedListener = this
        val adap = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item, matky
        )
        adap.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adap

        // Uses the fields, which nacitajData has set to the last picked date when one is stored.
        vypocitajKalendar(rok, mesiac, den, korekcia)
    }

    override fun onPause() {
        super.onPause()
    }


    private val RECORD_REQUEST_CODE = 101
    private val TAG = "ChovatelskyKalendar"

    /**
     * Requests both calendar permissions together if either is missing; zapisKalendar3 checks
     * write permission again on every insert.
     */
    private fun setupPermissions() {
        val permission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR)
        val permission2 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR)

        if (permission != PackageManager.PERMISSION_GRANTED || permission2 != PackageManager.PERMISSION_GRANTED) {
            Log.i(TAG, "Permission to record denied")
            makeRequest()
        }
    }

    private fun makeRequest() {
        ActivityCompat.requestPermissions(this,
                arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR),
                RECORD_REQUEST_CODE)
    }

    /**
     * Reads the text written by zapisData, laid out as dd.mm.yyyy kk, by fixed positions: day 0-2,
     * month 3-5, year 6-10, offset 11-13. An offset field of 13 gives korekcia -10. Fields are
     * parsed in order rok, mesiac, den, korekcia, so a text cut short after the year still updates
     * the date parts.
     */
    fun nacitajData() {
        try {
            // openFileInput throws when the file does not exist, so a missing file ends in the
            // catch rather than at the null check.
            val inputStream = openFileInput(Subor)
            if (inputStream != null) {
                val inputStreamReader = InputStreamReader(inputStream)
                val bufferedReader = BufferedReader(inputStreamReader)
                var receiveString: String?
                val stringBuilder = StringBuilder()
                while (bufferedReader.readLine().also { receiveString = it } != null) {
                    stringBuilder.append(receiveString)
                    stringBuilder.append("\n")
                }
                inputStream.close()
                val text = stringBuilder.toString()
                val sRok = text.substring(6, 10)
                rok = sRok.toInt()
                val sMesiac = text.substring(3, 5)
                mesiac = sMesiac.toInt()
                val sDen = text.substring(0, 2)
                den = sDen.toInt()
                val sKorekcia = text.substring(11, 13)
                korekcia = sKorekcia.toInt() - 23
            }
        } catch (e: Exception) {
            //no store
        }
    }

    /**
     * Loads names one per line into matky from slot 0. Slots past the last line read keep whatever
     * they held before, since matky is shared and never cleared.
     */
    fun nacitajData2() {
        try {
            val inputStream = openFileInput(Subor2)
            if (inputStream != null) {
                val inputStreamReader = InputStreamReader(inputStream)
                val bufferedReader = BufferedReader(inputStreamReader)
                var receiveString: String? = null
                var count = 0
                val stringBuffer = StringBuffer()
                while (count < matky.size && bufferedReader.readLine().also { receiveString = it } != null) {
                    stringBuffer.append(receiveString)
                    stringBuffer.append("\n")
                    // Each line fills the next slot of matky. Reading stops after 15 lines, so only
                    // the first 15 lines are kept.
                    matky[count] = stringBuffer.toString()
                    stringBuffer.delete(0, stringBuffer.length)
                    count++
                }
                inputStream.close()
            }
        } catch (e: Exception) {
            //no store
        }
    }

    /**
     * Overwrites Subor with the given text; nacitajData depends on the fixed layout that onDateSet
     * builds.
     */
    fun zapisData(text: String?) {
        text_obnovene = text
        try {
            val outputStreamWriter = OutputStreamWriter(openFileOutput(Subor, MODE_PRIVATE))
            outputStreamWriter.write(text_obnovene)
            outputStreamWriter.close()
        } catch (e: Exception) {
            //no store
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_PlemenneMatky -> {
                val intent4 = Intent(baseContext, PlemenneMatky::class.java)
                startActivity(intent4)
                true
            }
            R.id.action_settings -> {
                val intent5 = Intent(baseContext, calendarSetup::class.java)
                startActivity(intent5)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * vypočíta a zobrazí dátumy udalostí od zadaného dátumu posunutého o korekciu
     * @param rok - Rok ID matky '-korekcia'
     * @param mesiac - Mesiac ID matky '-korekcia'
     * @param den - Den ID matky '-korekcia'
     * @param korekcia - počet dní, ktoré sa k dátumu pripočítajú alebo od neho odpočítajú
     */
    fun vypocitajKalendar(rok: Int, mesiac: Int, den: Int, korekcia: Int) {
        // Walks one Calendar from base B = picked date + korekcia. The rows get B-13, B-4, B-3, B,
        // B+1, B+2, B+5, B+10, B+11, B+12, B+13, B+15, B+17, B+19, B+21 and B+23, so each d-number
        // is its day count from d0. Each button offset puts the picked date on one row: 0 on d4,
        // -1 on d5, 4 on d0, -10 on d14, -12 on d16, -23 on d27.
        val c = Calendar.getInstance()
        // The month is 0-based. Hour and minute keep the current time of day.
        c.set(rok, mesiac, den)
        // Calendar.add rolls over month and year boundaries, so a negative offset near the start
        // of a month lands in the previous month.
        c.add(Calendar.DATE, korekcia)
        c.add(Calendar.DATE, -13)
        var textView = findViewById<View>(R.id.d_9) as TextView
        textView.text = datumUdalosti(c)

        c.add(Calendar.DATE, 9)
        textView = findViewById<View>(R.id.d0) as TextView
        textView.text = datumUdalosti(c)

        c.add(Calendar.DATE, 1)
        textView = findViewById<View>(R.id.d1) as TextView
        textView.text = datumUdalosti(c)

        c.add(Calendar.DATE, 3)
        textView = findViewById<View>(R.id.d4) as TextView
        textView.text = datumUdalosti(c)
        // The parse relies on datumUdalosti placing the day at 0-2, the 1-based month at 3-5 and a
        // four-digit year at 6-10.
        val TempSData = textView.text.toString()
        val SRok = TempSData.substring(6, 10) //rok
        Rok[0] = SRok.toInt()
        val SMesiac = TempSData.substring(3, 5) //mesiac
        Mesiac[0] = SMesiac.toInt()
        val SDen = TempSData.substring(0, 2) //den
        Den[0] = SDen.toInt()

        c.add(Calendar.DATE, 1)
        textView = findViewById<View>(R.id.d5) as TextView
        textView.text = datumUdalosti(c)
        val TempSData2 = textView.text.toString()
        val SRok2 = TempSData2.substring(6, 10) //rok
        Rok[1] = SRok2.toInt()
        val SMesiac2 = TempSData2.substring(3, 5) //mesiac
        Mesiac[1] = SMesiac2.toInt()
        val SDen2 = TempSData2.substring(0, 2) //den
        Den[1] = SDen2.toInt()

        c.add(Calendar.DATE, 1)
        textView = findViewById<View>(R.id.d6_7) as TextView
        textView.text = datumUdalosti(c)

        c.add(Calendar.DATE, 3)
        textView = findViewById<View>(R.id.d9) as TextView
        textView.text = datumUdalosti(c)
        val TempSData3 = textView.text.toString()
        val SRok3 = TempSData3.substring(6, 10) //rok
        Rok[2] = SRok3.toInt()
        val SMesiac3 = TempSData3.substring(3, 5) //mesiac
        Mesiac[2] = SMesiac3.toInt()
        val SDen3 = TempSData3.substring(0, 2) //den
        Den[2] = SDen3.toInt()
        // d9_10 shows the same date as d9; d17a and d19a below likewise repeat d17 and d19.
        var textView2 = findViewById<View>(R.id.d9_10) as TextView
        textView2.text = datumUdalosti(c)

        c.add(Calendar.DATE, 5)
        textView = findViewById<View>(R.id.d14) as TextView
        textView.text = datumUdalosti(c)
        val TempSData4 = textView.text.toString()
        val SRok4 = TempSData4.substring(6, 10) //rok
        Rok[3] = SRok4.toInt()
        val SMesiac4 = TempSData4.substring(3, 5) //mesiac
        Mesiac[3] = SMesiac4.toInt()
        val SDen4 = TempSData4.substring(0, 2) //den
        Den[3] = SDen4.toInt()

        c.add(Calendar.DATE, 1)
        textView = findViewById<View>(R.id.d15_16) as TextView
        textView.text = datumUdalosti(c)

        c.add(Calendar.DATE, 1)
        textView = findViewById<View>(R.id.d16) as TextView
        textView.text = datumUdalosti(c)
        val TempSData5 = textView.text.toString()
        val SRok5 = TempSData5.substring(6, 10) //rok
        Rok[4] = SRok5.toInt()
        val SMesiac5 = TempSData5.substring(3, 5) //mesiac
        Mesiac[4] = SMesiac5.toInt()
        val SDen5 = TempSData5.substring(0, 2) //den
        Den[4] = SDen5.toInt()

        c.add(Calendar.DATE, 1)
        textView = findViewById<View>(R.id.d17) as TextView
        textView.text = datumUdalosti(c)
        textView2 = findViewById<View>(R.id.d17a) as TextView
        textView2.text = datumUdalosti(c)

        c.add(Calendar.DATE, 2)
        textView = findViewById<View>(R.id.d19) as TextView
        textView.text = datumUdalosti(c)
        textView2 = findViewById<View>(R.id.d19a) as TextView
        textView2.text = datumUdalosti(c)

        c.add(Calendar.DATE, 2)
        textView = findViewById<View>(R.id.d21) as TextView
        textView.text = datumUdalosti(c)

        c.add(Calendar.DATE, 2)
        textView = findViewById<View>(R.id.d23) as TextView
        textView.text = datumUdalosti(c)

        c.add(Calendar.DATE, 2)
        textView = findViewById<View>(R.id.d25) as TextView
        textView.text = datumUdalosti(c)

        c.add(Calendar.DATE, 2)
        textView = findViewById<View>(R.id.d27) as TextView
        textView.text = datumUdalosti(c)
        val TempSData6 = textView.text.toString()
        val SRok6 = TempSData6.substring(6, 10) //rok
        Rok[5] = SRok6.toInt()
        val SMesiac6 = TempSData6.substring(3, 5) //mesiac
        Mesiac[5] = SMesiac6.toInt()
        val SDen6 = TempSData6.substring(0, 2) //den
        Den[5] = SDen6.toInt()
    }

    /**
     * Builds dd.mm.yyyy - weekday, padding the day and the 1-based month to two digits. The
     * weekday name comes from string resources.
     */
    fun datumUdalosti(den_u: Calendar): String {
        var den = ""
        when (den_u[Calendar.DAY_OF_WEEK]) {
            Calendar.SUNDAY -> den = this.resources.getString(R.string.nedela)
            Calendar.MONDAY -> den = this.resources.getString(R.string.pondelok)
            Calendar.TUESDAY -> den = this.resources.getString(R.string.utorok)
            Calendar.WEDNESDAY -> den = this.resources.getString(R.string.streda)
            Calendar.THURSDAY -> den = this.resources.getString(R.string.stvrtok)
            Calendar.FRIDAY -> den = this.resources.getString(R.string.piatok)
            Calendar.SATURDAY -> den = this.resources.getString(R.string.sobota)
        }
        val mesiac = den_u[Calendar.MONTH] + 1
        return upravHodnotu(den_u[Calendar.DAY_OF_MONTH]) + "." + upravHodnotu(mesiac) + "." + den_u[Calendar.YEAR] + " - " + den
    }

    /**
     * showDialog calls this only the first time for an id and reuses that dialog afterwards, so
     * rok, mesiac and den are read only when it is first built.
     */
    override fun onCreateDialog(id: Int): Dialog {
        val dpd = DatePickerDialog(this, mDateSetListener, rok, mesiac, den)

        // The dialog itself is the positive button's listener, which is how pressing the button
        // delivers the chosen date to mDateSetListener.
        dpd.setButton(DialogInterface.BUTTON_POSITIVE, this.resources.getString(R.string.nastav), dpd)

        return dpd
    }

    /**
     * Checkboxes 5 to 10 pair with index 0 to 5 of the flag, color and event-name arrays, and with
     * the six dates that vypocitajKalendar parsed. onResume runs vypocitajKalendar before any
     * click, so those dates are filled.
     */
    fun zapisKalendar(v: View?) {
        val checkBox5 = findViewById<View>(R.id.checkBox5) as CheckBox
        val checkBox6 = findViewById<View>(R.id.checkBox6) as CheckBox
        val checkBox7 = findViewById<View>(R.id.checkBox7) as CheckBox
        val checkBox8 = findViewById<View>(R.id.checkBox8) as CheckBox
        val checkBox9 = findViewById<View>(R.id.checkBox9) as CheckBox
        val checkBox10 = findViewById<View>(R.id.checkBox10) as CheckBox
        val zoz_check = arrayOf(checkBox5.isChecked, checkBox6.isChecked, checkBox7.isChecked, checkBox8.isChecked, checkBox9.isChecked, checkBox10.isChecked)
        val zoz_farba = intArrayOf(255, 0xFFFF00, 0xFF0000, 0xFFFF00, 0xFF0000, 0x00FF00)
        val zoz_udalosti = arrayOf(
                this.resources.getString(R.string.pripravaStartera),
                this.resources.getString(R.string.prelozenieSerieDoMednika),
                this.resources.getString(R.string.kontrolaZavieckovania),
                this.resources.getString(R.string.skolkovanieMatecnikov),
                this.resources.getString(R.string.liahnutieMatiek),
                this.resources.getString(R.string.prveNakladeneVajicka))


        val consoleSeria: EditText = findViewById(R.id.seriaCi)
        val str_seria = consoleSeria.text.toString()
        var seria = 0
        try {
            seria = str_seria.toInt()
        } catch (e1: NumberFormatException) {
            seria = 0
        }


        val consoleMatka = findViewById<View>(R.id.editText1) as EditText
        val str_matka = consoleMatka.text.toString()
        var zapisane = false
        // Goes from the last index to the first and inserts one event per checked box. Each title
        // joins the seriaC string, the series text as typed, that event's year and the selected
        // name.
        for (i in 5 downTo 0) {
            if (zoz_check[i]) {
                val nazovUdalosti = this.resources.getString(R.string.seriaC) + str_seria + "/" +
                        Rok[i] + "/" + str_matka
                // The insert sits left of || so it runs for every checked box; with the operands
                // swapped, evaluation would stop once zapisane became true. The event name goes to
                // both location and description, and the month is turned back to 0-based.
                zapisane = this.zapisKalendar3(nazovUdalosti, zoz_udalosti[i],
                        zoz_udalosti[i], Rok[i],
                        Mesiac[i] - 1, Den[i], zoz_farba[i], calendarCislo) || zapisane
            }
        }
        // The toast shows the year of index 1, the d5 date, whichever boxes were checked. It shows
        // only when at least one event was inserted.
        if (zapisane) {
            Toast.makeText(this, this.resources.getString(R.string.udalosti_kalendara) + " " + str_seria + "/" + Rok[1] +
                    "/" + str_matka + " " + this.resources.getString(R.string.boli_zapisane), Toast.LENGTH_LONG)
                    .show()
        }
    }

    /**
     * Each nastavDatum button sets korekcia and then opens the same picker, so the offset used on
     * confirm is the one from the last button pressed.
     */
    fun nastavDatum(v: View?) {
        korekcia = 0
        showDialog(DIALOG_DATUM_ID)
    }

    fun nastavDatum1(v: View?) {
        korekcia = -1
        showDialog(DIALOG_DATUM_ID)
    }

    fun nastavDatum2(v: View?) {
        korekcia = 4
        showDialog(DIALOG_DATUM_ID)
    }

    fun nastavDatum3(v: View?) {
        korekcia = -10
        showDialog(DIALOG_DATUM_ID)
    }

    fun nastavDatum4(v: View?) {
        korekcia = -12
        showDialog(DIALOG_DATUM_ID)
    }

    fun nastavDatum5(v: View?) {
        korekcia = -23
        showDialog(DIALOG_DATUM_ID)
    }

    /**
     * The picker hands over a 0-based month, which is saved unchanged. nacitajData reads it back
     * into the 0-based mesiac, so the two stay in step.
     */
    private val mDateSetListener = object : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: DatePicker?, rok1: Int, mesiac1: Int,
                               den1: Int) {
            vypocitajKalendar(rok1, mesiac1, den1, korekcia)
            // With korekcia 4 the stored tail is 27; with -23 it is 00 after padding by
            // upravHodnotu.
            zapisData(upravHodnotu(den1) + "." + upravHodnotu(mesiac1) + "." + rok1 + " " + upravHodnotu(korekcia + 23))
        }
    }

    /**
     * zápis záznamu do kalendára
     * @param title - nadpis záznamu
     * @param location - miesto
     * @param description - popis záznamu (keď nechceš popis, zadaj prázdne miesto)
     * @param year - rok
     * @param month - mesiac
     * @param day - deň
     * @param eventColor - farba označenia
     * @param calID - číslo kalendára (1 - prvý kalendár, 3 - tretí kalendár)
     *
     *
     * Upozornenie: na to aby sa zapísal záznam do kalendára je potrebné získať povolenie k zápisu/čítaniu kalendára.
     * Pokial toto povolenie nie je získané tak nič v kalendári nebude.
     */
    fun zapisKalendar3(title: String?, location: String?, description: String?, year: Int,
                       month: Int, day: Int, eventColor: Int, calID: Long): Boolean {
        // The GregorianCalendar starts at midnight of that day in the default time zone, and start
        // and end are fixed millisecond offsets from it.
        val cal = GregorianCalendar(year, month, day)
        val value = ContentValues()
        val eventTimer = TimeZone.getDefault()
        val cr = this.contentResolver
        value.put("dtstart", cal.timeInMillis + 10 * 60 * 60 * 1000) //10:00
        value.put("dtend", cal.timeInMillis + 14 * 60 * 60 * 1000) //14:00
        value.put("title", title)
        value.put("eventColor", eventColor) //0xFF0000 = červená farba
        value.put("description", description)
        value.put("calendar_id", calID)
        value.put("eventTimezone", eventTimer.id)
        // Without WRITE_CALENDAR the method returns false without inserting anything and without
        // any message.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) !=
                PackageManager.PERMISSION_GRANTED) {
            return false
        }
        // Returns true only when the provider returns a URI for the new row; a null result counts
        // as not written.
        return cr.insert(CalendarContract.Events.CONTENT_URI, value) != null
    }

    /**
     * Reads the file that calendarSetup writes and parses the result into calendarCislo. text
     * starts as 1, so an empty file gives calendar 1. A missing file or a non-number leaves the
     * earlier value, which is 0 on a fresh start.
     */
    fun nacitajData4() {
        try {
            val inputStream = openFileInput(calendarSetup.Subor3)
            if (inputStream != null) {
                val inputStreamReader = InputStreamReader(inputStream)
                val bufferedReader = BufferedReader(inputStreamReader)
                var receiveString = bufferedReader.readLine()
                val stringBuffer = StringBuffer()
                var text = "1"
                while (receiveString != null) {
                    stringBuffer.append(receiveString)
                    text = stringBuffer.toString()
                    // Each pass removes the first nine characters. When lines are nine characters
                    // or fewer, text ends up as the last line alone; a longer line carries its
                    // remainder into the next one.
                    stringBuffer.delete(0, 9)
                    receiveString = bufferedReader.readLine()
                }
                inputStream.close()
                calendarCislo = text.toLong()
            }
        } catch (e: Exception) { //no store
        }
    }

    fun setupCalId(v: View?) {}

    companion object {
        /**
         * Lives in the companion object, so its 15 slots are shared by every instance and outlast
         * recreation of the activity within the process. Its size caps both nacitajData2 and the
         * spinner length.
         */
        private val matky = arrayOf("", "", "", "", "", "", "", "", "", "", "", "", "", "", "")
        var Subor = "data.tmp"
        var Subor2 = "data2.tmp"

        /**
         * Pads values up to 9 with a leading zero, so 7 becomes 07 and 0 becomes 00. Callers pass
         * day, month and korekcia + 23, all at least 0.
         */
        private fun upravHodnotu(hodnota: Int): String {
            var Hodnota = hodnota.toString()
            if (hodnota <= 9) {
                Hodnota = "0$hodnota"
            }
            return Hodnota
        }

        /**
         * Id passed to showDialog; onCreateDialog ignores the id and always builds the date
         * picker.
         */
        const val DIALOG_DATUM_ID = 0
    }
}
