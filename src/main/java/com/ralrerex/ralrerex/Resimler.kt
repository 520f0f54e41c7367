/*
 * Wraps a single nullable integer exposed as the resimler property.
 */
package com.ralrerex.ralrerex

class Resimler(
    var resimler: Int?)
