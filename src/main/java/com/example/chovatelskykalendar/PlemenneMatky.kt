/*
 * Shows fifteen text fields and keeps their contents in a private app file named by Subor2, with
 * one line per field. On creation, nacitajData3 reads the file line by line into the shared matky
 * array and copies slots 0 to 14 into fields m1 to m15. zapisData3 writes the fields back in the
 * same order and then closes the activity. Position in the file is the only link between a line
 * and its field, so the reading and writing orders must match.
 */
package com.example.chovatelskykalendar

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStreamWriter

class PlemenneMatky : Activity() {
    // Kod na ulozenie viacerych EditText boxov v zaznamovom subore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.plemenne_matky)

        // Loading must follow setContentView, because nacitajData3 looks up the EditText views
        // from that layout.
        nacitajData3()
    }

    /**
     * Nothing is saved when the activity pauses; field text reaches the file only through
     * zapisData3.
     */
    override fun onPause() {
        super.onPause()
    }

    //metoda na nahratie dat pri restore
    fun nacitajData3() {
        try {
            // openFileInput throws when the file does not exist yet, as on a first run, and the
            // empty catch then leaves every field with its layout default.
            val vstup = openFileInput(Subor2)
            if (vstup != null) {
                val inputStreamReader = InputStreamReader(vstup)
                val bufferedReader = BufferedReader(inputStreamReader)
                // The buffer is emptied after each line, so it only ever holds the current line.
                val sb = StringBuffer()
                var i = 0
                var line = bufferedReader.readLine()
                while (line != null && i < matky.size) {
                    sb.append(line)
                    // Line i fills slot i. Reading stops after 15 lines, so a longer file still sets
                    // the fields from its first 15 lines.
                    matky[i] = sb.toString()
                    sb.delete(0, sb.length)
                    i++
                    line = bufferedReader.readLine()
                }
                // Slots past the file's last line are not reset. Because matky lives in the
                // companion object, those slots keep null or text from an earlier load in the same
                // process. A null given to setText shows an empty field.
                vstup.close()
                (findViewById<View>(R.id.m1) as EditText).setText(matky[0])
                (findViewById<View>(R.id.m2) as EditText).setText(matky[1])
                (findViewById<View>(R.id.m3) as EditText).setText(matky[2])
                (findViewById<View>(R.id.m4) as EditText).setText(matky[3])
                (findViewById<View>(R.id.m5) as EditText).setText(matky[4])
                (findViewById<View>(R.id.m6) as EditText).setText(matky[5])
                (findViewById<View>(R.id.m7) as EditText).setText(matky[6])
                (findViewById<View>(R.id.m8) as EditText).setText(matky[7])
                (findViewById<View>(R.id.m9) as EditText).setText(matky[8])
                (findViewById<View>(R.id.m10) as EditText).setText(matky[9])
                (findViewById<View>(R.id.m11) as EditText).setText(matky[10])
                (findViewById<View>(R.id.m12) as EditText).setText(matky[11])
                (findViewById<View>(R.id.m13) as EditText).setText(matky[12])
                (findViewById<View>(R.id.m14) as EditText).setText(matky[13])
                (findViewById<View>(R.id.m15) as EditText).setText(matky[14])
            }
        } catch (e: Exception) {
        }
    }

    //metoda na ulozenie dat pri backup
    fun zapisData3(v: View?) {
        try {
            // MODE_PRIVATE replaces the file instead of appending, so each save rewrites all
            // fifteen lines.
            val vystup = openFileOutput(Subor2, MODE_PRIVATE)
            val vystupData = OutputStreamWriter(vystup)
            // Each field is written as its text and one newline, so "Bella" is written as
            // "Bella\n". A newline typed inside a field adds lines and shifts every later field on
            // reload.
            vystupData.write((findViewById<View>(R.id.m1) as EditText).text.toString() + "\n")
            vystupData.write((findViewById<View>(R.id.m2) as EditText).text.toString() + "\n")
            vystupData.write((findViewById<View>(R.id.m3) as EditText).text.toString() + "\n")
            vystupData.write((findViewById<View>(R.id.m4) as EditText).text.toString() + "\n")
            vystupData.write((findViewById<View>(R.id.m5) as EditText).text.toString() + "\n")
            vystupData.write((findViewById<View>(R.id.m6) as EditText).text.toString() + "\n")
            vystupData.write((findViewById<View>(R.id.m7) as EditText).text.toString() + "\n")
            vystupData.write((findViewById<View>(R.id.m8) as EditText).text.toString() + "\n")
            vystupData.write((findViewById<View>(R.id.m9) as EditText).text.toString() + "\n")
            vystupData.write((findViewById<View>(R.id.m10) as EditText).text.toString() + "\n")
            vystupData.write((findViewById<View>(R.id.m11) as EditText).text.toString() + "\n")
            vystupData.write((findViewById<View>(R.id.m12) as EditText).text.toString() + "\n")
            vystupData.write((findViewById<View>(R.id.m13) as EditText).text.toString() + "\n")
            vystupData.write((findViewById<View>(R.id.m14) as EditText).text.toString() + "\n")
            vystupData.write((findViewById<View>(R.id.m15) as EditText).text.toString() + "\n")
            // Closing flushes the text to the file. An exception at any earlier step skips the
            // remaining writes and is swallowed.
            vystupData.close()
        } catch (e: Exception) {
        }
        // The activity finishes whether or not the write succeeded.
        finish()
    }

    companion object {
        /**
         * Index 0 holds m1 and index 14 holds m15. Being in the companion object, the array
         * outlives a single activity instance.
         */
        private val matky: Array<String?> = arrayOfNulls(15)
        /**
         * Both methods read this public var when they run, so they must see the same name for a
         * save to be reloaded.
         */
        var Subor2: String = "data2.tmp"
    }
}
