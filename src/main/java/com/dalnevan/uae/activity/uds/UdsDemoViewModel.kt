/*
 * Holds the screen title as LiveData, starting empty; screens write it through setTitle and
 * observers read getTitle.
 */
package com.dalnevan.uae.activity.uds

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class UdsDemoViewModel : ViewModel() {
     private val title = MutableLiveData<String>("")

    fun getTitle(): LiveData<String>{
        return title
    }

    fun setTitle(newTitle:String){
        title.value = newTitle
    }
}
