package app.numbers2

import app.model.marketing.NumberDetails as NumberDetails2

/**
 * Receives user actions from the numbers section, each with the affected number.
 */
interface NumberActionListener {
    fun onDetails(number: NumberDetails2)
    fun onRename(number: NumberDetails2, name: String)
    fun onTerminate(number: NumberDetails2)
    fun onActivate(number: NumberDetails2)
    fun onChangePlan(number: NumberDetails2)
    fun onRefresh()
}
