/*
 * Holds one image entry, a nullable URL and number, with a no-argument constructor.
 */
package com.ralrerex.ralrerex

class DurumGorselleriData(
    var gorselurl: String?,
    var gorselnumara: Int?)
{
    constructor(): this(null, null)
}
