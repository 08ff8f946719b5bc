/*
 * Holds a name, a phone, an address and an integer score, with a toString that prints all four.
 */
package com.brirafen.courier.db.bean

class OCRValidData {

    var UserName :String? = null
    var Phone:String? = null
    var Address:String? = null
    var Score:Int = 0

    override fun toString(): String {
        return "OCRValidData(UserName=$UserName, Phone=$Phone, Address=$Address, Score=$Score)"
    }




}
