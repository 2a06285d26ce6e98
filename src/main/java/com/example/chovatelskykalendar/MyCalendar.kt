package com.example.chovatelskykalendar

//custom class s nastavitelnym toString
class MyCalendar(var name: String, var id: String) {
    /**
     * ArrayAdapter labels each item with toString(), so the spinner shows the name, not the id.
     */
    override fun toString(): String {
        return name
    }
}
