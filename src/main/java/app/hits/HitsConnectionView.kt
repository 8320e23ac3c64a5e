/*
 * Links a searcher's response to a view: while connected, each non-null response is turned into a
 * list by the presenter and handed to the view. connect and disconnect pass the same listener
 * object to the response's b and c.
 */
package app.hits

import f2.b_2
import y1.c_2

public data class HitsConnectionView<R, T>(
    private val searcher: b_2<R>,
    private val view: a2.b_2<T>,
    private val presenter: (R) -> List<T>
) : c_2() {

    init {
        c2.b_2.a()
    }

    // Passes every non-null response through the presenter into the view
    private val responseListener: (R?) -> Unit = { response ->
        if (response != null) {
            view.k(presenter(response))
        }
    }

    public override fun connect() {
        super.connect()
        searcher.response.b(responseListener)
    }

    public override fun disconnect() {
        super.disconnect()
        searcher.response.c(responseListener)
    }
}
