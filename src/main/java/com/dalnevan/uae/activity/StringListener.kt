package com.dalnevan.uae.activity

interface StringListener {
    fun onFieldR(value1: String)
    fun onFieldX(value2: String)
    fun onFieldZ(value3: String)
    fun onFieldP(value4: String)
    fun onFieldT(value5: String)
    fun onFieldY(expiryDate: String)
    fun onFieldH(holderName: String)
}
