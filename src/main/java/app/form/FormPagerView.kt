/*
 * Contract for a paged form view: the caller supplies the presenter, theme, pages and page count,
 * then moves between pages with showNextPage and showPreviousPage while getCurrentItem reports the
 * shown index.
 */
package app.form

import com.usabilla.sdk.ubform.sdk.form.model.UbInternalTheme
import com.usabilla.sdk.ubform.sdk.page.presenter.b_2
import presenter.FormPresenter

interface FormPagerView {
    fun setCurrentPage(currentPage: Int)
    fun setFormPresenter(formPresenter: FormPresenter)
    fun setPageCount(pageCount: Int)
    fun setTheme(theme: UbInternalTheme)

    fun setPages(pages: List<b_2>)
    fun setNavigationColors(backgroundColor: Int, selectedItemColor: Int, defaultItemColor: Int)
    fun getCurrentItem(): Int
    fun showNextPage()
    fun showPreviousPage()
}
