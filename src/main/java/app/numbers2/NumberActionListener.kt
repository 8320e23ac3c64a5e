/*
 * Declares callbacks a host supplies to act on a given number or request a refresh.
 */
package app.numbers2

import app.model.marketing.NumberDetails

interface NumberActionListener {
    fun onDetails(number: NumberDetails)
    fun onRename(number: NumberDetails, name: String)
    fun onTerminate(number: NumberDetails)
    fun onActivate(number: NumberDetails)
    fun onChangePlan(number: NumberDetails)
    fun onRefresh()
}
