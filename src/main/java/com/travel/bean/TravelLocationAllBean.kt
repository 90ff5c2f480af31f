/*
 * Holds a single city name.
 */
package com.travel.bean

/**
 * 城市
 */
class TravelLocationAllBean {
    var city: String = ""
}
